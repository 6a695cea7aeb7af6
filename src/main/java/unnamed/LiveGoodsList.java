package unnamed;

public class LiveGoodsList {
}
