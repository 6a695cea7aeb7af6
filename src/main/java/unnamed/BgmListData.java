package unnamed;

public class BgmListData {
}
