package unnamed;

import java.util.List;

/** What a search-all finds for a keyword: villages, life halls, users and goods. */
public class SearchResult {
    /**
     * Villages and life halls come in the same VillageItem shape.
     */
    public List<VillageItem> village_list;
    public List<VillageItem> life_list;
    public List<UserItem> customer_list;
    public List<GoodsItem> goods_list;
}
