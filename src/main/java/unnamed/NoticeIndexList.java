package unnamed;

public class NoticeIndexList {
}
