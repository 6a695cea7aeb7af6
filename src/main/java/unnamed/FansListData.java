package unnamed;

public class FansListData {
}
