package unnamed;

public class RectifyLogList {
}
