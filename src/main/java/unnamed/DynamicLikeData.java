package unnamed;

public class DynamicLikeData {
}
