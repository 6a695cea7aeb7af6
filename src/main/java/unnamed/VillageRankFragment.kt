/*
 * Shows a village ranking in one of two modes selected by an integer type: the first three entries
 * fill fixed podium views and any further entries go to a RecyclerView adapter. The fragment is
 * built through newInstance, reads its village id and type back in initArguments, wires the views
 * and click listeners in initView, and then requests the list. The loaded list's first three
 * entries are kept in rankList, which the podium like handlers index into, while the rows beyond
 * them are owned by the adapter. Any mode other than 0 shows like buttons, and a successful like
 * updates both the stored item and the views that display it.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvonex.zhengecun.R
import com.ralvonex.zhengecun.ui.invillage.villagerank.RankChildAdapter

class VillageRankFragment: BaseFragment() {

    companion object {

        /**
         * Stores the village id and type in the argument bundle under the same keys that
         * initArguments reads, so a fragment built any other way keeps the defaults of an empty id
         * and type 0.
         */
        fun newInstance(villageId: String, type: Int): VillageRankFragment {
            val instance = VillageRankFragment()
            val bundle = Bundle()
            bundle.putString("village_id", villageId)
            bundle.putInt("type", type)
            instance.arguments = bundle
            return instance
        }
    }

    private lateinit var avatar1View: ImageView
    private lateinit var rank1NameView: TextView
    private lateinit var rank1PointView: TextView
    private lateinit var rank1LikeView: ImageView

    private lateinit var avatar2View: ImageView
    private lateinit var rank2NameView: TextView
    private lateinit var rank2PointView: TextView
    private lateinit var rank2LikeView: ImageView

    private lateinit var avatar3View: ImageView
    private lateinit var rank3NameView: TextView
    private lateinit var rank3PointView: TextView
    private lateinit var rank3LikeView: ImageView

    /**
     * Left empty unless initArguments finds a bundle; this value is sent with both the list
     * request and every like request.
     */
    private var villageId: String = ""
    /**
     * Mode switch: 0 hides the like buttons and uses the first point suffix, while any other value
     * shows likes and uses the second suffix; only type 1 makes adapter rows likeable.
     */
    private var type: Int = 0

    private lateinit var recyclerView: RecyclerView
    private lateinit var noDataLayout: LinearLayout
    private lateinit var adapter: RankChildAdapter
    /**
     * Holds at most the first three entries of the loaded list, the ones drawn on the podium; it
     * stays empty until a successful response arrives, and the click guards depend on that.
     */
    private var rankList: List<RankListData.RankItem> = emptyList()


    override fun getLayoutId(): Int {
        return 2131493234
    }

    /**
     * The cast on the id throws if the bundle holds no "village_id" string, so bundles from
     * newInstance are the expected input.
     */
    override fun initArguments(bundle: Bundle?) {
        super.initArguments(bundle)
        if (bundle != null) {
            type = bundle.getInt("type")
            villageId = bundle.getString("village_id") as String
        }
    }

    override fun initView(view: View?) {
        // The header, fake status bar and title bar are hidden, so the layout draws its own top
        // area.
        mHeaderView.visibility = View.GONE
        mFakeStatusBar.visibility = View.GONE
        setTitleBarEnabled(false)
        avatar2View = findView(2131297166) as ImageView
        rank2NameView = findView(2131299048) as TextView
        rank2PointView = findView(2131299049) as TextView
        rank2LikeView = findView(2131297326) as ImageView
        val rank2View = findView(2131297703) as LinearLayout

        avatar1View = findView(2131297165) as ImageView
        rank1NameView = findView(2131299046) as TextView
        rank1PointView = findView(2131299047) as TextView
        rank1LikeView = findView(2131297325) as ImageView
        val rank1View = findView(2131297702) as LinearLayout

        avatar3View = findView(2131297167) as ImageView
        rank3NameView = findView(2131299050) as TextView
        rank3PointView = findView(2131299051) as TextView
        rank3LikeView = findView(2131297327) as ImageView
        val rank3View = findView(2131297704) as LinearLayout

        recyclerView = findView(R.id.recyclerView) as RecyclerView
        noDataLayout = findView(2131297680) as LinearLayout

        // The adapter receives the type once at creation, so the type has to be set by
        // initArguments before this point.
        adapter = RankChildAdapter(baseActivity, type)

        recyclerView.layoutManager = LinearLayoutManager(baseActivity)
        recyclerView.adapter = adapter
        recyclerView.isNestedScrollingEnabled = false


        // Each podium like button checks that its index exists in rankList and has not been liked
        // yet, so clicks made before the data loads, or on an empty slot, do nothing.
        rank1LikeView.setOnClickListener {
            if (rankList.isNotEmpty() && !rankList[0].is_zan) {
                likeTopRank(0)
            }
        }

        rank2LikeView.setOnClickListener {
            if (rankList.size > 1 && !rankList[1].is_zan) {
                likeTopRank(1)
            }
        }

        rank3LikeView.setOnClickListener {
            if (rankList.size > 2 && !rankList[2].is_zan) {
                likeTopRank(2)
            }
        }

        // The adapter's position indexes only the rows after the top three, which is why likeItem
        // reads the adapter rather than rankList.
        adapter.setOnItemClickListener { _, _, position ->
            if (type == 1) {
                if (!adapter.getItem(position)!!.is_zan) {
                    likeItem(position)
                }
            }
        }

        // The response arrives through an observer; until showRanks runs, the placeholder lines
        // below show zero counts.
        loadRankList()

        // Only slots two and three are hidden here; slot one's like visibility is set by showRanks
        // when there is data.
        rank2LikeView.visibility = if (type == 0) View.GONE else View.VISIBLE
        rank3LikeView.visibility = if (type == 0) View.GONE else View.VISIBLE
        rank1PointView.text = if (type == 0) "0荣誉分" else "0赞"
        rank2PointView.text = if (type == 0) "0荣誉分" else "0赞"
        rank3PointView.text = if (type == 0) "0荣誉分" else "0赞"
    }

    /**
     * Shows exactly one of the empty-state layout or the list, never both.
     */
    private fun setNoDataVisible(visible: Boolean) {
        noDataLayout.visibility = if (visible) View.VISIBLE else View.GONE
        recyclerView.visibility = if (visible) View.GONE else View.VISIBLE
    }

    /**
     * Fills podium slots 1 through size, with size expected to be 1, 2 or 3; any other value
     * leaves the views unchanged. For size 2, slots one and two are filled and slot three keeps
     * its placeholders.
     */
    private fun showRanks(list: List<RankListData.RankItem>, size: Int) {
        when (size) {
            1 -> {
                ImageLoader.load(baseActivity, avatar1View, list[0].avatar)
                rank1NameView.text = list[0].fullname
                rank1PointView.text = if (type == 0) {
                    "${list[0].num}荣誉分"
                } else {
                    "${list[0].num}赞"
                }
                rank1LikeView.visibility = if (type == 0) View.GONE else View.VISIBLE

                // The like icon is chosen from is_zan, so an entry that is already liked shows the
                // liked image on first draw.
                rank1LikeView.setImageResource(if (list[0].is_zan) 2131231464 else 2131231469)
            }

            2 -> {
                ImageLoader.load(baseActivity, avatar1View, list[0].avatar)
                rank1NameView.text = list[0].fullname
                rank1PointView.text = if (type == 0) {
                    "${list[0].num}荣誉分"
                } else {
                    "${list[0].num}赞"
                }
                rank1LikeView.visibility = if (type == 0) View.GONE else View.VISIBLE

                rank1LikeView.setImageResource(if (list[0].is_zan) 2131231464 else 2131231469)

                ImageLoader.load(baseActivity, avatar2View, list[1].avatar)
                rank2NameView.text = list[1].fullname
                rank2PointView.text = if (type == 0) {
                    "${list[1].num}荣誉分"
                } else {
                    "${list[1].num}赞"
                }
                rank2LikeView.visibility = if (type == 0) View.GONE else View.VISIBLE

                rank2LikeView.setImageResource(if (list[1].is_zan) 2131231464 else 2131231469)
            }

            3 -> {
                ImageLoader.load(baseActivity, avatar1View, list[0].avatar)
                rank1NameView.text = list[0].fullname
                rank1PointView.text = if (type == 0) {
                    "${list[0].num}荣誉分"
                } else {
                    "${list[0].num}赞"
                }
                rank1LikeView.visibility = if (type == 0) View.GONE else View.VISIBLE

                rank1LikeView.setImageResource(if (list[0].is_zan) 2131231464 else 2131231469)

                ImageLoader.load(baseActivity, avatar2View, list[1].avatar)
                rank2NameView.text = list[1].fullname
                rank2PointView.text = if (type == 0) {
                    "${list[1].num}荣誉分"
                } else {
                    "${list[1].num}赞"
                }
                rank2LikeView.visibility = if (type == 0) View.GONE else View.VISIBLE

                rank2LikeView.setImageResource(if (list[1].is_zan) 2131231464 else 2131231469)

                ImageLoader.load(baseActivity, avatar3View, list[2].avatar)
                rank3NameView.text = list[2].fullname
                rank3PointView.text = if (type == 0) {
                    "${list[2].num}荣誉分"
                } else {
                    "${list[2].num}赞"
                }
                rank3LikeView.visibility = if (type == 0) View.GONE else View.VISIBLE

                rank3LikeView.setImageResource(if (list[2].is_zan) 2131231464 else 2131231469)
            }
        }
    }

    /**
     * Posts a like for an adapter row; the position is captured at click time, and the item is
     * read again inside the callback.
     */
    private fun likeItem(position: Int) {
        val api = ApiClient.getVillageApi()
        api.likeVillageCustomer(villageId, adapter.getItem(position)!!.customer_id).observe(baseActivity, object : LiveDataObserver<ApiResponse<BindVillageResult>> {
            override fun onChanged(value: ApiResponse<BindVillageResult>?) {
                // On success the item is marked liked and its count is raised locally, and
                // notifyItemChanged redraws only that row instead of reloading the list.
                if (value!!.isSuccess) {
                    adapter.getItem(position)!!.is_zan = true
                    adapter.getItem(position)!!.num++
                    adapter.notifyItemChanged(position)
                } else {
                    showToast(value.message)
                }
            }
        })
    }

    /**
     * Handles a like on the podium; rankIndex is 0, 1 or 2, matching the guarded click listeners.
     */
    private fun likeTopRank(rankIndex: Int) {

        val api = ApiClient.getVillageApi()
        api.likeVillageCustomer(villageId, rankList[rankIndex].customer_id).observe(baseActivity, object : LiveDataObserver<ApiResponse<BindVillageResult>> {
            override fun onChanged(value: ApiResponse<BindVillageResult>?) {
                if (value!!.isSuccess) {
                    // The text is always rebuilt with the like suffix, because the like buttons
                    // can only be clicked when type is not 0. For example, num 4 becomes "5" plus
                    // that suffix.
                    when (rankIndex) {
                        0 -> {
                            rankList[0].is_zan = true
                            rankList[0].num++
                            rank1LikeView.setImageResource(2131231464)
                            rank1PointView.text = "${rankList[0].num}赞"
                        }

                        1 -> {
                            rankList[1].is_zan = true
                            rankList[1].num++
                            rank2LikeView.setImageResource(2131231464)
                            rank2PointView.text = "${rankList[1].num}赞"
                        }

                        2 -> {
                            rankList[2].is_zan = true
                            rankList[2].num++
                            rank3LikeView.setImageResource(2131231464)
                            rank3PointView.text = "${rankList[2].num}赞"
                        }
                    }
                } else {
                    showToast(value.message)
                }
            }
        })
    }

    /**
     * Requests the ranking and splits the response between the podium and the adapter; any failure
     * or empty list shows the empty-state layout.
     */
    private fun loadRankList() {
        val api = ApiClient.getVillageApi()
        // The request sends type + 1, so type 0 asks for category 1 and type 1 asks for category
        // 2.
        api.getHonorList(villageId, type + 1).observe(baseActivity, object : LiveDataObserver<ApiResponse<RankListData>> {
            override fun onChanged(value: ApiResponse<RankListData>?) {
                if (value!!.isSuccess) {
                    if (StringUtils2.isNotEmpty(value.data.list)) {
                        // With 1 to 3 entries, all of them go on the podium and nothing remains
                        // for the list, so the empty-state layout takes the list's place.
                        if (value.data.list.size < 4) {
                            rankList = value.data.list
                            showRanks(rankList, rankList.size)
                            setNoDataVisible(true)
                        } else {
                            // subList returns views into the response list. With 10 entries,
                            // indices 0 to 2 fill the podium and indices 3 to 9, seven rows, go to
                            // the adapter.
                            rankList = value.data.list.subList(0, 3)
                            showRanks(rankList, rankList.size)
                            adapter.setNewData(value.data.list.subList(3, value.data.list.size))
                            setNoDataVisible(false)
                        }
                    } else {
                        // A successful response with an empty list leaves the podium placeholders
                        // unchanged.
                        setNoDataVisible(true)
                    }
                } else {
                    setNoDataVisible(true)
                }
            }
        })
    }

}
