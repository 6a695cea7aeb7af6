package unnamed;

public class MailTypesData {
}
