package unnamed;

/** My orders: the list pages ask the backend themselves. */
public interface MyOrderView extends BaseView {
}
