package unnamed;

/** A goods item in the search-all results, shown as a mall's goods are. */
public class GoodsItem extends GoodsListResponse.Item {
}
