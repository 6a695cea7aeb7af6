package unnamed;

/** The first notices of a village as its page shows them (the same page as its notice list). */
public class NoticeListInfo extends VillageOutNoticeResult {
}
