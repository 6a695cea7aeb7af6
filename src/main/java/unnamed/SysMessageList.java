package unnamed;

public class SysMessageList {
}
