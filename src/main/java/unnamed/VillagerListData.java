package unnamed;

import com.ralvonex.zhengecun.bean.SortModel;

import java.util.List;

/** One page of the village's villagers (village/customer/customer_list). */
public class VillagerListData {
    /**
     * One page only. Later pages come from separate requests.
     */
    public List<SortModel> data;
}
