package unnamed;

/** A dynamic as its page shows it: the circle's row, read by its id. */
public class DynamicInfo extends DynamicListBean.Dynamic {
}
