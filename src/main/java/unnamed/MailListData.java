package unnamed;

/** A page of letters found by their writer's name. */
public class MailListData extends LetterListResponse {
}
