package unnamed;

public class HotGroupData {
}
