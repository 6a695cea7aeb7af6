package unnamed;

/** The page of an activity, notice or news item, as VillageApi names it: the same answer as ActiveInfo. */
public class ActivityDetailData extends ActiveInfo {
}
