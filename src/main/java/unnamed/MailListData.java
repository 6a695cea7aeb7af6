package unnamed;

public class MailListData {
}
