package unnamed;

public class RectifyLogInfo {
}
