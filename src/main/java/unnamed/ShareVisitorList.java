package unnamed;

public class ShareVisitorList {
}
