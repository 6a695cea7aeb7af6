package unnamed;

public class ActivityDetailData {
}
