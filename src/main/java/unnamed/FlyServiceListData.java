package unnamed;

public class FlyServiceListData {
}
