package unnamed;

public class ShareLikeResult {
}
