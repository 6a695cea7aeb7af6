package unnamed;

public class MsgWindowsData {
}
