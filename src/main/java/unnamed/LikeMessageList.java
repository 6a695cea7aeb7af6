package unnamed;

public class LikeMessageList {
}
