package unnamed;

import com.ralvonex.zhengecun.bean.ShopCarBean;

import java.util.List;

/** The cart's goods that can no longer be bought. */
public class LapseCommodityBean {
    /**
     * Uses the cart's goods type, so the list can go straight into LapseCommodityAdapter.setData.
     */
    public List<ShopCarBean.ListBean.GoodsBean> list;
}
