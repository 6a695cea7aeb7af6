package unnamed;

import com.ralvonex.zhengecun.bean.ShopCarBean;

/** The cart: its goods by store and how many there are. */
public interface ShopCarView extends BaseView {

    void onShopCarLoaded(ShopCarBean freshBean);

    void onShopCarError(String errMsg);

    void onCartCountLoaded(CartCountBean cartBean);

    /**
     * Called once a load ends, after either its data or its error.
     */
    void onLoadFinish();

    /** The cart screen finds its lapsed goods in the cart's own list. */
    default void showLapseCommodity(LapseCommodityBean data) {
    }

    /**
     * Does nothing by default, so screens without lapsed goods need not implement it.
     */
    default void showLapseError(String msg) {
    }
}
