package unnamed;

public class ShareGoodsList {
}
