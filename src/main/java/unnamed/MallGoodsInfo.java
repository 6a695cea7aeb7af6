package unnamed;

public class MallGoodsInfo {
}
