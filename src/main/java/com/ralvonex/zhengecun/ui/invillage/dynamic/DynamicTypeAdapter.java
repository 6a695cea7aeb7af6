/*
 * Binds a mixed feed of village posts into a RecyclerView, picking one of six row layouts by view
 * type (image grid, video, single picture, repost, goods or order, and news-style posts) and
 * sending taps on rows and their child views to detail, player, login, report and purchase
 * screens. convert fills the header shared by all rows (author, time, badges, label, village).
 * Except for view type 5 it also fills the like and comment bar, then dispatches on view type.
 * Repost rows get a nested card, inflated by addRepostContent, addVideoContent or addGoodsContent
 * into a FrameLayout. Each VideoView that is bound is stored in videoViews under its adapter
 * position, and playVideo and updateVideoOverlay use that map together with the layout manager to
 * start one muted preview and reset the others. Likes are applied locally through toggleLike, and
 * deletion runs through a popup menu, a confirm dialog and a server call that announces success on
 * EventBus.
 */
package com.ralvonex.zhengecun.ui.invillage.dynamic;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chen.baseui.activity.BaseActivity;
import com.lxj.xpopup.core.BasePopupView;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.index.recommend.autherdetail.AutherDetailActivity;
import com.ralvonex.zhengecun.ui.index.recommend.smallvideo.CommonVideoPlayerActivity;
import com.ralvonex.zhengecun.ui.index.recommend.videoreport.VideoReportActivity;
import com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo.PinProductDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo.PinSelectRelayActivity;
import com.ralvonex.zhengecun.ui.invillage.senddynamic.SendDynamicActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.commoditydetail.CommodityDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.commondetail.CommonDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.vote.RoteWebViewActivity;
import com.ralvonex.zhengecun.ui.main.common.ImagePagerActivity;
import com.ralvonex.zhengecun.ui.mine.login.OneKeyLoginActivity;
import com.ralvonex.zhengecun.widget.MoreLineTextView;
import com.ralvonex.zhengecun.widget.SyFontTextView;
import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.BindVillageResult;
import unnamed.ConfirmCallback;
import unnamed.CountFormatter;
import unnamed.DateUtils;
import unnamed.DeleteDynamicEvent;
import unnamed.DensityUtils;
import unnamed.DynamicContentBean;
import unnamed.DynamicListBean;
import org.greenrobot.eventbus.EventBus;
import unnamed.ImageLoader;
import unnamed.LiveDataObserver;
import unnamed.PopupBuilder;
import unnamed.StringUtils2;
import unnamed.UserManager;

public class DynamicTypeAdapter extends BaseMultiItemQuickAdapter<DynamicListBean.Dynamic, BaseViewHolder> {


    /**
     * Holds the most recent delete confirmation dialog; it is replaced each time showDeleteConfirm
     * runs.
     */
    public CommonTipsDialog tipsDialog;

    /**
     * Set by the host screen. Values 0 and 1 show the village name, hide the pinned tag and make
     * the avatar tap do nothing. Value 1 also always offers the delete menu and is passed to the
     * video player launcher. Larger values hide the village name and open the author page on an
     * avatar tap.
     */
    public int displayMode;//显示模式

    /**
     * Maps an adapter position to the VideoView bound at that position. convert fills it for view
     * type 1 and addVideoContent fills it for reposted videos. Entries are added or overwritten on
     * each bind, and this class never removes them.
     */
    public LinkedHashMap<Integer, VideoView> videoViews = new LinkedHashMap<>();
    /**
     * Rounds scale factors to two decimals before Double.parseDouble reads them back. Locale.US
     * keeps the decimal separator a dot, so the parse also succeeds where the device locale uses a
     * comma. Example: 960/1920 formats as "0.50" and parses to 0.5.
     */
    public DecimalFormat decimalFormat = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * 设置列表模式
     */
    public void setDisplayMode(int displayMode) {
        // Takes effect on the next bind; rows already on screen keep their village name and pinned
        // tag state until they are rebound.
        this.displayMode = displayMode;
    }

    /**
     * Starts the muted preview at one adapter position. It first resets every stored player
     * through updateVideoOverlay with 0, which equals View.VISIBLE, so each one stops and shows
     * its cover again. It then loads the URL for this item and hides the overlay. If no VideoView
     * was stored for the position, nothing plays.
     */
    public void playVideo(int position) {
        for (Integer id : videoViews.keySet()) {
            updateVideoOverlay(id, 0);
        }

        DynamicListBean.Dynamic item = getItem(position);
        VideoView videoView = videoViews.get(position);//获取指定下标
        if (videoView == null) {
            return;
        }

        // The depth of the URL follows how the row was built. A plain video post keeps it in
        // content.url, a repost of a video in content.content.url, and a repost of a repost in
        // content.content.content.url. For any other item, setVideoURI is not called.
        if (item != null && item.getItemType() == 1) {
            videoView.setVideoURI(Uri.parse(item.content.url));
        } else if (item != null && item.getItemType() == 3 && item.content != null && item.content.type == 1) {
            videoView.setVideoURI(Uri.parse(item.content.content.url));
        } else if (item != null && item.getItemType() == 3) {
            if (item.content != null) {
                if (item.content.content != null && item.content.content.type == 1) {
                    videoView.setVideoURI(Uri.parse(item.content.content.content.url));
                }
            }
        }

        videoView.start();
        // Passing GONE hides the play button, shows the loading image and installs a prepared
        // listener on this player.
        updateVideoOverlay(position, View.GONE);
    }

    /**
     * Changes the overlay of the row at id, which is an adapter position used both as the
     * videoViews key and for findViewByPosition. VISIBLE stops the player, shows the play button
     * and the cover, and hides the loading image. Any other value hides the play button, shows the
     * loading image and hands the cover and loading views to a VideoPreparedListener. Rows that
     * are off screen are skipped, because the layout manager returns no view for them.
     */
    public void updateVideoOverlay(int id, int visibility) {

        // An empty map means convert and addVideoContent have not stored any player yet, so there
        // is nothing to change.
        if (videoViews.size() == 0) {
            return;
        }

        VideoView videoView = videoViews.get(id);
        if (videoView == null) {
            return;
        }

        if (visibility == View.VISIBLE) {
            videoView.stopPlayback();
        }

        RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        if (layoutManager != null) {
            View item = layoutManager.findViewByPosition(id);
            if (item != null) {
                ImageView playView = item.findViewById(2131297952);
                ImageView preview = item.findViewById(2131299274);
                ImageView loadingState = item.findViewById(2131297048);

                if (playView != null && preview != null) {
                    if (visibility == View.VISIBLE) {
                        playView.setVisibility(View.VISIBLE);
                        preview.setVisibility(View.VISIBLE);
                        loadingState.setVisibility(View.GONE);
                    } else {
                        playView.setVisibility(View.GONE);
                        loadingState.setVisibility(View.VISIBLE);
                        ImageLoader.loadResource(mContext, loadingState, Integer.valueOf(2131231750));

                        videoView.setOnPreparedListener(new VideoPreparedListener(this, preview, loadingState));
                    }
                }
            }
        }

    }

    /**
     * Static entry point that only forwards to deleteDynamic on the given adapter.
     */
    public static void deleteDynamicOf(DynamicTypeAdapter v, String dynamicId) {
        v.deleteDynamic(dynamicId);
    }

    /**
     * Host screen. deleteDynamic uses it as the LiveData lifecycle owner and for failure toasts,
     * and showRelayDialog uses it as the context.
     */
    public BaseActivity activity;

    /**
     * Called from the child click handler before the local toggle, with the position, the post id
     * and the new liked state.
     */
    public OnLikeListener likeListener;//点赞监听

    public void setLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }




    /**
     * Implemented by the host; the adapter itself only updates the local model and the visible
     * row.
     */
    public interface OnLikeListener {
        //点赞/取消
        void onLike(int id, String dynamic, boolean isLiked);

    }

    /**
     * Registers the six row layouts under view types 0 to 5 and installs the two click handlers.
     * The data list starts as null and is supplied later through the base adapter. Both handlers
     * read the item at the tapped position and send a logged-out user to the one-key login screen
     * before anything else happens.
     */
    public DynamicTypeAdapter(BaseActivity activity) {
        super(null);
        this.activity = activity;
        addItemType(2, 2131493040);
        addItemType(1, 2131493050);
        addItemType(0, 2131493039);
        addItemType(3, 2131493049);
        addItemType(4, 2131493048);
        addItemType(5, 2131493046);

        //点击事件监听
        setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            // getItem returns null for a position outside the list, so a stale position ends the
            // tap silently.
            DynamicListBean.Dynamic info = getItem(position);
            if (info == null) {
                return;
            }

            if (!UserManager.getInstance().isLogin()) {//没登录跳转登录页
                OneKeyLoginActivity.start(mContext);
                return;
            }

            switch (view.getId()) {
                // Like tap. The listener receives the inverted current flag first, and toggleLike
                // then flips the model, so both see the same new state. Example: with is_like
                // false, onLike(position, id, true) is called, then is_like becomes true and
                // likes_count rises by one.
                case 2131297510:
                    likeListener.onLike(position, info.id, !(info.is_like));
                    toggleLike(position);
                    break;
                case 2131298204:
                    SendDynamicActivity.startWithShow(mContext, 9, info.id);
                    break;
                case 2131296984:
                case 2131296985:
                    // Two menu triggers share one path. With displayMode 1 the menu always offers
                    // delete. Otherwise delete appears only when can_del is 1, and the report list
                    // is shown in its place.
                    if (displayMode == 1)

                        showItemMenu(view, true, info.id, position);
                    else
                        showItemMenu(view, info.can_del == 1, info.id, position);
                    break;

                case 2131297887:

                    DynamicListBean.Customer customer = info.customer;
                    if (null == customer) {
                        return;
                    }

                    // Avatar taps open the author page only when displayMode is above 1; a post
                    // without an author also ends here.
                    if (displayMode <= 1) {
                        return;
                    }
                    AutherDetailActivity.start(mContext, customer.customer_id);
                    break;

                case 2131296371:
                    DynamicLikeListActivity.start(mContext, info.id);
                    break;


                case 2131297455:

                    DynamicContentBean.Content goodsContent = info.content;

                    if (null == goodsContent) {
                        return;
                    }

                    // Goods taps branch on the post type. For type 7, goods_type 1 opens the shop
                    // commodity page, while other goods open the group-buy page only when a
                    // station id is stored. Every other post type opens the group-buy page with
                    // the content's goods_id and ems_id.
                    if (info.type == 7) {

                        if (info.goods_type == 1) {
                            // ssg_id is passed on only when StringUtils2 reports it as non-empty;
                            // otherwise an empty string is sent.
                            CommodityDetailActivity.startDetailWithSsg(mContext, info.object_id + "", 0, (!StringUtils2.isEmpty(info.ssg_id) ? info.ssg_id : ""));
                        } else {
                            String villageId = UserManager.getInstance().getStationId();
                            // With no stored station id, the relay picker dialog is shown instead
                            // of the product page.
                            if (TextUtils.isEmpty(villageId)) {
                                showRelayDialog();
                            } else {
                                PinProductDetailActivity.start(mContext, info.object_id + "", (!StringUtils2.isEmpty(info.ssg_id) ? info.ssg_id : ""), villageId);
                            }
                        }

                    } else
                        PinProductDetailActivity.start(mContext, goodsContent.goods_id, (!StringUtils2.isEmpty(info.ssg_id) ? info.ssg_id : ""), info.content.ems_id);


                    break;
            }
        });

        //动态跳转点击跳转内容监听
        setOnItemClickListener(new OnItemClickListener() {
            // Row taps. View type 5 opens either the vote page (post type 6) or a detail page.
            // Every other view type opens the post detail with the author's customer id, or an
            // empty string when the post has no author.
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                DynamicListBean.Dynamic info = getItem(position);
                if (info == null) {
                    return;
                }

                if (!UserManager.getInstance().isLogin()) {//没登录跳转登录页
                    OneKeyLoginActivity.start(mContext);
                    return;
                }

                // The first split uses the row's view type, not info.type; info.type only decides
                // between pages inside view type 5.
                int itemType = getDefItemViewType(position);

                switch (itemType) {
                    case 5:
                        if (info.type == 6) {

                            String villageId = UserManager.getInstance().getVillageId();
                            // The vote page URL carries the object id, the user's village id and
                            // the value stored under "token" as query parameters. If nothing is
                            // stored, the token becomes the empty default passed to
                            // App.getSpValue.
                            String url = "https://vote.example/#/vote?id=" + info.object_id + "&villageId=" + villageId + "&token=" + App.getSpValue("token", "");
                            RoteWebViewActivity.start(mContext, "投票", url);

                        } else {
                            // Maps the post type to the kind of detail page: 3 stays 3, 5 becomes
                            // 2, and any other value, including 4, becomes 1.
                            CommonDetailActivity.start(mContext, info.type == 3 ? 3 :
                                            (info.type == 5) ? 2 : 1
                                    , info.object_id, false);
                        }


                        break;
                    default:
                        DynamicInfoActivity.launch(mContext, info.id, info.customer == null ? "" : info.customer.customer_id, (!StringUtils2.isEmpty(info.ssg_id) ? info.ssg_id : ""));
                        break;
                }

            }
        });
    }

    /**
     * Binds one row. The like and comment bar and the like list exist only in layouts other than
     * view type 5, so they are bound inside the first block. The header views are then bound for
     * every type, and the final switch fills the body for the specific type. Rows are recycled, so
     * most branches set visibility both ways instead of relying on layout defaults.
     */
    @Override
    public void convert(BaseViewHolder helper, DynamicListBean.Dynamic item) {
        int type = helper.getItemViewType();


        // View type 5 rows have no like and comment bar, so those views are neither looked up nor
        // bound.
        if (type != 5) {
            helper.addOnClickListener(2131297510, 2131298204);

            TextView likeStatus = helper.getView(2131297511);
            TextView likeCount = helper.getView(2131298397);
            TextView commentIcon = helper.getView(2131298216);
            TextView commentCount = helper.getView(2131298213);

            TextView likeList = helper.getView(2131296371);
            View redraw = helper.getView(2131297514);

            likeStatus.setSelected(item.is_like);

            long count = item.likes_count;
            // The selected state drives the like icon. The text shows the formatted count, or the
            // placeholder "点赞" when the count is zero.
            likeStatus.setText((count == 0) ? "点赞" : CountFormatter.format(count));

            count = item.comments_count;
            commentIcon.setText(count == 0 ? "评论" : CountFormatter.format(count));

            if (item.comments_count == 0) {
                commentCount.setVisibility(View.GONE);
            } else {
                commentCount.setVisibility(View.VISIBLE);
                commentCount.setText("查看全部 " + CountFormatter.format(item.comments_count) + " 条评论");
            }


            //设置点赞列表

            if (item.likes == null || item.likes.size() == 0) {
                likeList.setVisibility(View.GONE);
                redraw.setVisibility(View.GONE);
            } else {
                // Joins at most 16 nicknames (indices 0 to 15), each followed by "、". The suffix
                // depends on the full list size, not on how many names were joined. With 12 likes,
                // all 12 names appear followed by "等人赞过". With 3 likes, the text is the three
                // names followed by "赞过".
                StringBuilder builder = new StringBuilder();
                int i = 0;
                while (i < item.likes.size() && i <= 15) {
                    builder.append(item.likes.get(i).like_customer.nickname + "、");
                    i++;
                }

                likeList.setText(String.format("%s", item.likes.size() > 10 ? builder + "等人赞过" : builder + "赞过"));
                likeList.setVisibility(View.VISIBLE);
                redraw.setVisibility(View.VISIBLE);
            }


            // Taps on the like list reach the child click handler, which opens the screen of users
            // who liked the post.
            helper.addOnClickListener(2131296371);
        }


        // Avatar and both menu triggers are clickable for every view type.
        helper.addOnClickListener(2131297887, 2131296985, 2131296984);

        MoreLineTextView contentText = helper.getView(2131297886);

        TextView villageName = helper.getView(2131297896);
        TextView nameText = helper.getView(2131297891);
        TextView timeText = helper.getView(2131297893);
        ImageView avatar = helper.getView(2131297887);
        ImageView vTag = helper.getView(2131296390);
        SyFontTextView topTag = helper.getView(2131297894);
        ConstraintLayout llTagContent = helper.getView(2131297889);
        TextView labelContent = helper.getView(2131297888);
        ImageView medal = helper.getView(2131297890);
        ImageView labelIcon = helper.getView(2131297441);


        //设置标题
        contentText.setLineText(TextUtils.isEmpty(item.title) ? "" : item.title);

        // An empty title hides the text view completely; repost rows of content type 9 and the
        // default branch later set this text again.
        contentText.setVisibility(TextUtils.isEmpty(item.title) ? View.GONE : View.VISIBLE);

        //设置昵称
        nameText.setText(item.customer == null || StringUtils2.isEmpty(item.customer.nickname) ? "" : item.customer.nickname);
        //设置时间
        if (timeText != null) {
            // Only the time view is checked for null here, so a layout without it still binds.
            timeText.setText(StringUtils2.isEmpty(item.created_at) ? "" : DateUtils.formatTime(item.created_at));
        }
        //置顶
        topTag.setVisibility(item.is_top == 1 ? View.VISIBLE : View.GONE);


        Context context = mContext;

        ImageLoader.display(context, avatar, item.customer == null ? null : item.customer.avatar);

        // Certification types 1 to 3 each pick a badge image; any other non-zero value shows the
        // badge view with the image it already has.
        if (item.customer != null && item.customer.customer_expand != null && item.customer.customer_expand.certification_type != 0) {
            vTag.setVisibility(View.VISIBLE);
            if (item.customer.customer_expand.certification_type == 1) {
                vTag.setImageResource(2131231695);
            } else if (item.customer.customer_expand.certification_type == 2) {
                vTag.setImageResource(2131231696);
            } else if (item.customer.customer_expand.certification_type == 3) {
                vTag.setImageResource(2131231697);
            }
        } else {
            vTag.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(item.medal)) {
            medal.setVisibility(View.VISIBLE);
            ImageLoader.load(context, medal, item.medal);
        } else {
            medal.setVisibility(View.GONE);
        }

        // A label is shown only when it has a color string. If Color.parseColor throws on that
        // string, the exception is caught and the text color stays unchanged.
        if (item.label == null || item.label.color == null) {
            llTagContent.setVisibility(View.GONE);
        } else {
            llTagContent.setVisibility(View.VISIBLE);
            ImageLoader.load(context, labelIcon, item.label.icon);
            labelContent.setText(item.label.label_name);
            try {
                int parseColor = Color.parseColor(item.label.color);
                labelContent.setTextColor(parseColor);
            } catch (Exception e) {

            }

        }


        //设置村名
        if (displayMode <= 1) {
            villageName.setVisibility(View.VISIBLE);
            if (item.village != null) {
                villageName.setText(String.format("·%s", item.village.village_name));
            }
            //不显示村里置顶
            topTag.setVisibility(View.GONE);
        } else {
            villageName.setVisibility(View.GONE);
        }


        switch (type) {
            case 2:
                // Each bind creates a new three-column grid and adapter; for this view type
                // content must be non-null, and an empty image list shows an empty grid.
                RecyclerView imgList = helper.getView(2131297892);
                BaseQuickAdapter quickAdapter = new DynamicTypeImageAdapter();
                imgList.setLayoutManager(new GridLayoutManager(context, 3));
                imgList.setAdapter(quickAdapter);

                quickAdapter.setNewData(item.content.images);

                break;


            case 1:
                //视频动态
                FrameLayout preview_container = helper.getView(2131299293);
                VideoView videoView = helper.getView(2131299273);

                videoView.setBackgroundColor(0);


                // Keyed by layout position so that playVideo and updateVideoOverlay can find this
                // player from the position alone.
                videoViews.put(helper.getLayoutPosition(), videoView);
                ImageView playView = helper.getView(2131297952);
                ImageView preview = helper.getView(2131299274);

                ImageLoader.load(context, preview, item.cover);

                // Both the play button and the cover open the full player for item.object_id
                // through launchShareIdFinish, passing whether displayMode is 1.
                playView.setOnClickListener(v -> {
                    int videoId = helper.getLayoutPosition();
                    videoId = item.object_id;
                    CommonVideoPlayerActivity.launchShareIdFinish(mContext, true, String.valueOf(videoId), displayMode == 1);
                });

                preview_container.setOnClickListener(v -> {
                    int videoId = helper.getLayoutPosition();
                    videoId = item.object_id;
                    CommonVideoPlayerActivity.launchShareIdFinish(mContext, true, String.valueOf(videoId), displayMode == 1);

                });


                //视频播放初始化（防止播放有声音）

                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.setVolume(0, 0);
                    }
                });

                // When the clip ends, the play button and the cover are shown again so the row
                // looks as it did before playback.
                videoView.setOnCompletionListener(mediaPlayer -> {
                    playView.setVisibility(View.VISIBLE);
                    preview.setVisibility(View.VISIBLE);
                });

                // Sizes the container and cover from the video's own pixel size; the step is
                // skipped when either size is 0. A video wider than the screen gets the screen
                // width minus 40dp, and its height follows the rounded ratio. Example: screen
                // 1080px, dp2px(40)=120, video 1920x1080 gives width 960, scale 0.50, height 540.
                // Otherwise the height is capped at 250dp. Example: with dp2px(250)=750, a
                // 720x1280 video gets scale 0.59 and width 424. Smaller videos keep their own
                // size.
                if (item.width != 0 && item.height != 0) {
                    //重新计算视频宽高
                    ConstraintLayout.LayoutParams viewLayoutParams = (ConstraintLayout.LayoutParams) preview_container.getLayoutParams();

                    ViewGroup.LayoutParams lp = preview.getLayoutParams();
                    if (item.width > context.getResources().getDisplayMetrics().widthPixels) {
                        viewLayoutParams.width = context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(40);

                        double scale = Double.parseDouble(decimalFormat.format((double) viewLayoutParams.width / item.width));

                        double height = item.height * scale;
                        lp.width = viewLayoutParams.width;
                        viewLayoutParams.height = lp.height = (int) height;

                    } else {

                        //适配太长的视图
                        if (item.height > DensityUtils.dp2px(250)) {
                            viewLayoutParams.height = DensityUtils.dp2px(250);
                            lp.height = DensityUtils.dp2px(250);

                            double scale = Double.parseDouble(decimalFormat.format((double) DensityUtils.dp2px(250) / item.height));


                            viewLayoutParams.width = (int) (item.width * scale);
                            lp.width = (int) (item.width * scale);

                        } else {
                            viewLayoutParams.width = item.width;
                            viewLayoutParams.height = item.height;

                            lp.width = item.width;
                            lp.height = item.height;
                        }

                    }

                    // Setting the changed params back on each view makes the new sizes take
                    // effect.
                    preview_container.setLayoutParams(viewLayoutParams);
                    preview.setLayoutParams(lp);
                }

                break;

            // Of the registered view types, only 5 reaches this branch. Post types 3, 4 and 5 are
            // tagged as news, notice and activity, and any other type is tagged as a vote.
            default:
                ImageView video_preview = helper.getView(2131297952);

                String label = "";
                if (item.type == 3) {
                    label = "新闻";
                } else if (item.type == 4) {
                    label = "公告";
                } else if (item.type == 5) {
                    label = "活动";
                } else {
                    label = "投票";
                }


                // The cover thumbnail is hidden when there is no cover URL, and its tap handler is
                // still attached.
                if (TextUtils.isEmpty(item.cover)) {
                    video_preview.setVisibility(View.GONE);
                } else {
                    video_preview.setVisibility(View.VISIBLE);
                    ImageLoader.load(context, video_preview, item.cover);
                }

                contentText.setTagText("" + label + "", "\t\t\t\t\t\t\t\t\t\t\t " + item.title, true);

                // Tapping the cover opens the image viewer on that single image and passes the
                // thumbnail's current measured size.
                video_preview.setOnClickListener(v -> {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(item.cover);
                    ImagePagerActivity.startImagePagerActivity(mContext, list, 0, new ImagePagerActivity.ImageSize(video_preview.getMeasuredWidth(), video_preview.getMeasuredHeight()));
                });


                break;

            // Single-picture posts show the first image of content.images. The tap handler falls
            // back to item.cover when there are no images, although the thumbnail is hidden in
            // that case.
            case 0:
                ImageView preIcon = helper.getView(2131297952);


                if (item.content == null || item.content.images == null || item.content.images.size() == 0) {
                    preIcon.setVisibility(View.GONE);
                } else {
                    preIcon.setVisibility(View.VISIBLE);
                    ImageLoader.display(context, preIcon, item.content.images.get(0), 4);
                }

                preIcon.setOnClickListener(v -> {
                    ArrayList list = new ArrayList<>();

                    if (item.content == null || item.content.images == null || item.content.images.size() == 0) {
                        list.add(item.cover);
                    } else {
                        list.add(item.content.images.get(0));
                    }

                    ImagePagerActivity.startImagePagerActivity(mContext, list, 0, new ImagePagerActivity.ImageSize(preIcon.getMeasuredWidth(), preIcon.getMeasuredHeight()));
                });

                break;


            case 3:


                // The nested card is rebuilt on every bind, so the container is cleared first. A
                // null content leaves the row with only the header.
                FrameLayout contentView = helper.getView(2131296941);
                contentView.removeAllViews();

                if (item.content == null) {
                    return;
                }

                // Colours the poster's own "@nickname" wherever it appears in the title.
                highlightMentions(contentText.getText(), item.title, "@" + (item.customer == null ? "" : item.customer.nickname));

                // content.type picks the nested card: 1 is a video, 2 to 4 a text or image repost,
                // 7 goods, 8 an order. 9 is a repost of a repost that dispatches again on the
                // inner type with isb true. Other values leave the container empty.
                switch (item.content.type) {
                    case 1:
                        //纯视频类型判断
                        addVideoContent(false, item, contentView, helper.getLayoutPosition());

                        break;

                    case 2:
                    case 3:
                    case 4:
                        addRepostContent(false, item, contentView);
                        break;


                    case 7://商品
                    case 8://订单
                        addGoodsContent(false, item.content.type, item, contentView, item.content.goods_type);
                        break;


                    case 9://转发的动态
                        // Without an inner post, a type 9 repost shows no card and keeps the outer
                        // title.
                        if (item.content.content == null) {
                            return;
                        }
                        switch (item.content.content.type) {
                            case 2:
                            case 3:
                            case 4:
                                addRepostContent(true, item, contentView);

                                break;

                            case 1:
                                addVideoContent(true, item, contentView, helper.getLayoutPosition());


                                break;


                            case 7://商品
                            case 8://订单
                                addGoodsContent(true, item.content.content.type, item, contentView, item.content.content.goods_type);
                                break;
                        }


                        //设置转发
                        String totalTitle = (TextUtils.isEmpty(item.title) ? "" : item.title) +
                                (TextUtils.isEmpty(item.content.title) ? "" : item.content.title) +
                                (TextUtils.isEmpty(item.content.content.title) ? "" : item.content.content.title);
                        // The title becomes all three levels' titles joined in order, and an empty
                        // one adds nothing; for example "a", "" and "c" give "ac". The highlight
                        // then targets the nickname of the middle level's author.
                        contentText.setLineText(totalTitle);

                        highlightMentions(contentText.getText(), totalTitle, "@" + (item.content.customer == null ? "" : item.content.customer.nickname));


                        break;

                }
                break;

            case 4:
                LinearLayout userList = helper.getView(2131297524);
                TextView orderTag = helper.getView(2131298207);
                TextView desc = helper.getView(2131298199);
                TextView buyCount = helper.getView(2131298032);
                View line = helper.getView(R.id.line);
                TextView price = helper.getView(2131298203);
                ImageView goodsImage = helper.getView(2131298200);

                // For goods and order rows, a null content stops binding here, so the row keeps
                // only the header and the bar.
                if (item.content == null) {
                    return;
                }

                // Post type 8 is an order and shows the order name, the order image and the order
                // tag. Other posts show the goods name and the master image.
                if (item.type == 8) {
                    desc.setText(item.content.order_name);
                    ImageLoader.load(context, goodsImage, item.content.order_image, 4);


                    orderTag.setVisibility(View.VISIBLE);

                } else {
                    desc.setText(item.content.goods_name);
                    ImageLoader.load(context, goodsImage, item.content.goods_master_image, 4);

                    orderTag.setVisibility(View.GONE);

                }


                // The price is shown as the raw goods_price value after a yen sign, with no number
                // formatting.
                price.setText(String.format("¥%s", item.content.goods_price));


                // Buyer avatars are rebuilt on each bind: the list is cleared, and each buyer then
                // adds a 28dp ImageView to it.
                userList.removeAllViews();

                if (item.content.buyers == null) {
                    userList.setVisibility(View.GONE);

                } else {
                    for (int i = 0; i < item.content.buyers.size(); i++) {

                        userList.setVisibility(View.VISIBLE);
                        ImageView headerView = new ImageView(context);
                        ImageLoader.display(context, headerView, item.content.buyers.get(i).avatar);
                        // 设置布局
                        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(28), DensityUtils.dp2px(28));
                        headerView.setLayoutParams(params);
                        userList.setPadding(DensityUtils.dp2px(5), 0, 0, 0);
                        userList.setGravity(Gravity.CENTER);
                        userList.addView(headerView);
                    }
                }

                // Routes a tap on the goods area to the child click handler's goods branch.
                helper.addOnClickListener(2131297455);
                // The buyer count text and its divider line appear together, and only for a
                // non-zero count.
                if (item.content.buy_count != 0) {
                    buyCount.setVisibility(View.VISIBLE);
                    buyCount.setText(String.format("%d 名村友已购买", item.content.buy_count));

                    line.setVisibility(View.VISIBLE);
                } else {
                    line.setVisibility(View.GONE);
                    buyCount.setVisibility(View.GONE);

                }


                break;
        }


    }

    /**
     * 点赞切换
     */
    public void toggleLike(int position) {

        //修改对象并刷新指定item
        DynamicListBean.Dynamic item = getItem(position);
        // Flips is_like and moves likes_count by one in the model. It then rewrites only the like
        // view of the row if that row is on screen, without notifying the adapter, so the row is
        // not rebound. Example: liked with 5 likes becomes unliked with 4, and reaching 0 shows
        // the "点赞" placeholder again. A row that is off screen picks up the new values on its next
        // bind.
        if (item == null) {
            return;
        }

        if (item.is_like) {
            item.is_like = false;
            item.likes_count--;
        } else {
            item.is_like = true;
            item.likes_count++;
        }

        // When there is no recycler view, the model change above still stands and only the
        // on-screen update is skipped.
        if (getRecyclerView() == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        if (layoutManager != null) {
            View view = layoutManager.findViewByPosition(position);
            if (view != null) {
                TextView likeStatus = view.findViewById(2131297511);
                likeStatus.setSelected(item.is_like);

                long count = item.likes_count;
                likeStatus.setText((count == 0) ? "点赞" : CountFormatter.format(count));
            }
        }
    }

    /**
     * 处理转发数据
     */
    public void addRepostContent(boolean isb, DynamicListBean.Dynamic item, FrameLayout layout) {
        // Builds the nested card for a repost whose inner content is text or images, and appends
        // it to layout. With isb, the images and the second author come from two levels down;
        // otherwise from one level down. If neither level has an image list, the text card is
        // used. Fewer than two images use the single-picture card, with the picture hidden at
        // zero. Two or more use the grid card.
        View contentView;

        if (isb && item.content.content.content != null && item.content.content.content.images != null) {
            if (item.content.content.content.images.size() < 2) {
                contentView = LayoutInflater.from(mContext).inflate(2131493042, null);

                ImageView preIcon = contentView.findViewById(2131297952);

                if (item.content.content.content.images.size() == 0) {
                    preIcon.setVisibility(View.GONE);
                } else {
                    preIcon.setVisibility(View.VISIBLE);
                    ImageLoader.load(mContext, preIcon, item.content.content.content.images.get(0));

                    preIcon.setOnClickListener(v -> {
                        ArrayList list = new ArrayList<>();
                        list.add(item.content.content.content.images.get(0));
                        ImagePagerActivity.startImagePagerActivity(mContext, list, 0, new ImagePagerActivity.ImageSize(preIcon.getMeasuredWidth(), preIcon.getMeasuredHeight()));
                    });

                }
            } else {
                contentView = LayoutInflater.from(mContext).inflate(2131493044, null);
                RecyclerView imgList1 = contentView.findViewById(2131297892);

                BaseQuickAdapter quickAdapter = new DynamicTypeImageAdapter();

                imgList1.setAdapter(quickAdapter);

                quickAdapter.setNewData(item.content.content.content.images);
            }

            TextView tUserContent = contentView.findViewById(2131298206);

            tUserContent.setVisibility(View.VISIBLE);


            // The text reads "@outer:title@inner:title". Example: outer nickname "A" with title
            // "hi" and inner nickname "B" with title "yo" give "@A:hi@B:yo". A missing outer
            // author gives "@:", and a missing inner author leaves a bare "@" before its title.
            tUserContent.setText(String.format("@%s%s@%s%s",
                    (item.content.customer == null ? ":" : (item.content.customer.nickname + ":")), (TextUtils.isEmpty(item.content.title) ? "" : item.content.title),
                    (item.content.content.customer == null ? "" : (item.content.content.customer.nickname) + ":"), (TextUtils.isEmpty(item.content.content.title) ? "" : item.content.content.title)));

            //高亮支持
            highlightMentions(tUserContent, tUserContent.getText().toString(), "@" + (item.content.customer == null ? ":" : item.content.customer.nickname));


        } else if (item.content.content != null && item.content.content.images != null) {
            if (item.content.content.images.size() < 2) {
                contentView = LayoutInflater.from(mContext).inflate(2131493042, null);

                ImageView preIcon = contentView.findViewById(2131297952);

                if (item.content.content.images.size() == 0) {
                    preIcon.setVisibility(View.GONE);
                } else {
                    preIcon.setVisibility(View.VISIBLE);
                    ImageLoader.load(mContext, preIcon, item.content.content.images.get(0));

                    preIcon.setOnClickListener(v -> {
                        ArrayList list = new ArrayList<>();
                        list.add(item.content.content.images.get(0));
                        ImagePagerActivity.startImagePagerActivity(mContext, list, 0, new ImagePagerActivity.ImageSize(preIcon.getMeasuredWidth(), preIcon.getMeasuredHeight()));
                    });

                }
            } else {
                contentView = LayoutInflater.from(mContext).inflate(2131493044, null);
                RecyclerView imgList = contentView.findViewById(2131297892);

                BaseQuickAdapter quickAdapter = new DynamicTypeImageAdapter();

                imgList.setAdapter(quickAdapter);

                quickAdapter.setNewData(item.content.content.images);
            }

            TextView tUserContent = contentView.findViewById(2131298206);

            tUserContent.setVisibility(View.VISIBLE);


            tUserContent.setText(String.format("@%s%s",
                    (item.content.customer == null ? ":" : (item.content.customer.nickname + ":")), (TextUtils.isEmpty(item.content.title) ? "" : item.content.title)));


            //高亮支持
            highlightMentions(tUserContent, tUserContent.getText().toString(), "@" + (item.content.customer == null ? ":" : item.content.customer.nickname));


        } else {
            // When no level has an image list, only the text card with the outer author's line is
            // shown.
            contentView = LayoutInflater.from(mContext).inflate(2131493042, null);

            TextView tUserContent = contentView.findViewById(2131298206);

            tUserContent.setVisibility(View.VISIBLE);


            tUserContent.setText(String.format("@%s%s",
                    (item.content.customer == null ? ":" : (item.content.customer.nickname + ":")), (TextUtils.isEmpty(item.content.title) ? "" : item.content.title)));

            //高亮支持
            highlightMentions(tUserContent, tUserContent.getText().toString(), "@" + (item.content.customer == null ? ":" : item.content.customer.nickname));


        }


        layout.addView(contentView);
    }


    /**
     * 添加视频动态类型
     */
    public void addVideoContent(boolean isb, DynamicListBean.Dynamic item, FrameLayout layout, int position) {
        // Builds the nested card for a reposted video and registers its VideoView in videoViews
        // under the row's position so playVideo can drive it. It sizes the preview with the same
        // rules as convert's video rows and sends taps to the full player. With isb, the cover URL
        // comes from the innermost level and the video id from the inner level. Otherwise both
        // come one level up, from content.content.url and content.object_id.
        View contentView = LayoutInflater.from(mContext).inflate(2131493045, null);
        ConstraintLayout container = contentView.findViewById(2131296730);

        ImageView preview = contentView.findViewById(2131299274);
        ImageView playView = contentView.findViewById(2131297952);

        TextView tUserContent = contentView.findViewById(2131298206);


        tUserContent.setVisibility(View.VISIBLE);

        FrameLayout preview_container = contentView.findViewById(2131299293);
        VideoView videoView = contentView.findViewById(2131299273);

        videoView.setBackgroundColor(0);


        videoViews.put(position, videoView);

        // The layout params are read every time, but they are only changed and set back when both
        // video sizes are known.
        ConstraintLayout.LayoutParams viewLayoutParams = (ConstraintLayout.LayoutParams) preview_container.getLayoutParams();

        if (item.width != 0 && item.height != 0) {

            ViewGroup.LayoutParams lp = preview.getLayoutParams();

            if (item.width > mContext.getResources().getDisplayMetrics().widthPixels) {
                viewLayoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(40);

                double scale = Double.parseDouble(decimalFormat.format((double) viewLayoutParams.width / item.width));

                double height = item.height * scale;
                lp.width = viewLayoutParams.width;
                viewLayoutParams.height = lp.height = (int) height;
            } else {

                //适配太长的视图
                if (item.height > DensityUtils.dp2px(250)) {
                    viewLayoutParams.height = DensityUtils.dp2px(250);
                    lp.height = DensityUtils.dp2px(250);

                    double scale = Double.parseDouble(decimalFormat.format((double) DensityUtils.dp2px(250) / item.height));

                    viewLayoutParams.width = (int) (item.width * scale);
                    lp.width = (int) (item.width * scale);

                } else {
                    viewLayoutParams.width = item.width;
                    viewLayoutParams.height = item.height;

                    lp.width = item.width;
                    lp.height = item.height;
                }

            }

            preview_container.setLayoutParams(viewLayoutParams);
            preview.setLayoutParams(lp);
        }

        String videoId;

        // The isb branch needs a non-null url at the deepest level. If it is missing, the
        // single-level branch runs, even for a repost of a repost.
        if (isb && item.content.content.content != null && item.content.content.content.url != null) {
            ImageLoader.load(mContext, preview, item.content.content.content.url);

            videoId = item.content.content.object_id;


            tUserContent.setText(String.format("@%s%s@%s%s",
                    item.content.customer == null ? ":" : (item.content.customer.nickname + ":"),
                    (TextUtils.isEmpty(item.content.title) ? "" : item.content.title),
                    item.content.content.customer == null ? "" : (item.content.content.customer.nickname + ":"),
                    (TextUtils.isEmpty(item.content.content.title) ? "" : item.content.content.title)));
            //高亮支持
            highlightMentions(tUserContent, tUserContent.getText().toString(), "@" + (item.content.content.customer == null ? ":" : item.content.content.customer.nickname));


        } else {

            if (item.content.content != null && item.content.content.url != null) {
                ImageLoader.load(mContext, preview, item.content.content.url);
            }

            videoId = item.content.object_id;

            tUserContent.setText(String.format("@%s%s",
                    item.content.customer == null ? ":" : (item.content.customer.nickname + ":"), (TextUtils.isEmpty(item.content.title) ? "" : item.content.title)));

        }


        // Copied into an effectively final local so that the click listeners can capture it.
        String finalVideoId = videoId;
        playView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This card uses launchShareId, without the finish flag or display mode that the
                // plain video row passes.
                CommonVideoPlayerActivity.launchShareId(mContext, true, String.valueOf(finalVideoId));
            }
        });

        preview_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonVideoPlayerActivity.launchShareId(mContext, true, String.valueOf(finalVideoId));
            }
        });


        //视频播放初始化（防止播放有声音）
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setVolume(0, 0);
            }
        });

        // When the clip ends, the play button and the cover are shown again.
        videoView.setOnCompletionListener(mediaPlayer -> {
            playView.setVisibility(View.VISIBLE);
            preview.setVisibility(View.VISIBLE);
        });


        //高亮支持
        highlightMentions(tUserContent, tUserContent.getText().toString(), "@" + (item.content.customer == null ? ":" : item.content.customer.nickname));


        layout.addView(contentView);
    }

    /**
     * 订单/商品
     *
     * @param isb       是否是转发
     * @param goodsType 商品类型
     */
    public void addGoodsContent(boolean isb, int type, DynamicListBean.Dynamic item, FrameLayout layout, int goodsType) {
        // Builds the nested card for a reposted goods item (type 7) or order (type 8) and appends
        // it to layout. The ids used for the tap come from the same level as the data shown:
        // orders use goods_id and ems_id, goods use the item's own id. Without isb and with no
        // inner content, the method returns before adding anything, leaving the container empty.
        View contentView = LayoutInflater.from(mContext).inflate(2131493043, null);

        TextView desc = contentView.findViewById(2131298199);
        TextView orderTag = contentView.findViewById(2131298202);
        TextView price = contentView.findViewById(2131298203);
        ImageView goodsImage = contentView.findViewById(2131298200);

        TextView tUserContent = contentView.findViewById(2131298206);


        TextView buyCount = contentView.findViewById(2131298032);
        View line = contentView.findViewById(R.id.line);
        LinearLayout userList = contentView.findViewById(2131297524);


        tUserContent.setVisibility(View.VISIBLE);


        // The order tag marks type 8 only.
        orderTag.setVisibility(type == 8 ? View.VISIBLE : View.GONE);

        String goodsId;
        // salesCode stays empty for goods and is filled only for orders.
        String salesCode = "";
        // The two-level branch needs the innermost content; if it is missing, the one-level branch
        // runs instead.
        if (isb && item.content.content.content != null) {

            if (type == 8) {
                desc.setText(item.content.content.content.order_name);
                ImageLoader.load(mContext, goodsImage, item.content.content.content.order_image, 4);
                goodsId = item.content.content.content.goods_id;
                salesCode = item.content.content.content.ems_id;
            } else {
                desc.setText(item.content.content.content.goods_name);
                ImageLoader.load(mContext, goodsImage, item.content.content.content.goods_master_image, 4);

                goodsId = item.content.content.content.id;

            }

            price.setText(String.format("¥%s", item.content.content.content.goods_price));

            tUserContent.setText(String.format("@%s%s@%s%s",
                    item.content.customer == null ? ":" : (item.content.customer.nickname + ":"), (TextUtils.isEmpty(item.content.title) ? "" : item.content.title),
                    item.content.content.customer == null ? "" : (item.content.content.customer.nickname + ":"), (TextUtils.isEmpty(item.content.content.title) ? "" : item.content.content.title)));
            //高亮支持
            highlightMentions(tUserContent, tUserContent.getText().toString(), "@" + (item.content.content.customer == null ? ":" : item.content.content.customer.nickname));

            //计算已购人数
            if (item.content.content.content.buy_count != 0) {
                buyCount.setVisibility(View.VISIBLE);
                buyCount.setText(String.format("%d 名村友已购买", item.content.content.content.buy_count));

                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
                buyCount.setVisibility(View.GONE);

            }


        } else {

            if (item.content.content == null) {
                return;
            }


            if (type == 8) {
                desc.setText(item.content.content.order_name);
                ImageLoader.load(mContext, goodsImage, item.content.content.order_image, 4);

                goodsId = item.content.content.goods_id;
                salesCode = item.content.content.ems_id;
            } else {
                desc.setText(item.content.content.goods_name);
                ImageLoader.load(mContext, goodsImage, item.content.content.goods_master_image, 4);

                goodsId = item.content.content.id;
            }


            price.setText(String.format("¥%s", item.content.content.goods_price));

            tUserContent.setText(String.format("@%s%s",
                    item.content.customer == null ? ":" : (item.content.customer.nickname + ":"), (TextUtils.isEmpty(item.content.title) ? "" : item.content.title)));
            //计算已购人数
            int buy_count = item.content.content.buy_count;
            if (buy_count != 0) {
                buyCount.setVisibility(View.VISIBLE);
                buyCount.setText(String.format("%d 名村友已购买", buy_count));

                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
                buyCount.setVisibility(View.GONE);

            }
        }


        //高亮支持
        highlightMentions(tUserContent, tUserContent.getText().toString(), "@" + (item.content.customer == null ? ":" : item.content.customer.nickname));


        layout.addView(contentView);

        String finalGoodsId = goodsId;
        String finalSalesCode = salesCode;
        // Tap routing mirrors the row's goods branch. Type 7 with goodsType 1 opens the shop page.
        // Other goods open the group-buy page with the stored station id, which may be empty
        // because no relay prompt is shown here. Orders open that page with the sales code.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 7) {
                    if (goodsType == 1) {
                        CommodityDetailActivity.startDetail(mContext, finalGoodsId, 0);
                    } else {
                        String villageId = UserManager.getInstance().getStationId();
                        PinProductDetailActivity.start(mContext, finalGoodsId, "", villageId);
                    }
                } else {
                    PinProductDetailActivity.start(mContext, finalGoodsId, "", finalSalesCode);
                }
            }
        });


    }


    public void highlightMentions(TextView content, String total, String mention) {

        if (TextUtils.isEmpty(total) || TextUtils.isEmpty(mention)) {
            return;
        }

        //移除拼接进来的"null"
        total = total.replaceAll("null", "");

        SpannableStringBuilder style = new SpannableStringBuilder(total);

        //按字面匹配，昵称中的特殊字符不作正则解析
        Pattern pattern = Pattern.compile(Pattern.quote(mention));
        Matcher matcher = pattern.matcher(total);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a match uncoloured.
            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        content.setText(style);
    }


    /**
     * Menu entries. showItemMenu matches the chosen text against these literals, so a label
     * changed here must also be changed in that comparison.
     */
    public final String[] deleteItems = new String[]{"删除"};
    public final String[] reportItems = new String[]{"举报", "不感兴趣"};

    /**
     * 弹出删除／举报／不感兴趣
     *
     * @param v
     * @param self 是否显示删除项
     */
    public final void showItemMenu(View v, boolean self, String dynamic, int position) {
        // Shows a list popup anchored to v. Own posts get only delete, which leads to a confirm
        // dialog. Other posts get report, which opens the report screen for this post, and not
        // interested, matched by index 1, which removes the row locally with no server call.
        PopupBuilder.Builder builder = new PopupBuilder.Builder(mContext);
        builder.atView(v);
        builder.hasShadowBg(false);
        builder.asAttachList(self ? deleteItems : reportItems, null, (p, t) -> {
                    if (t.equals("删除")) {
                        showDeleteConfirm(dynamic);
                    } else if (t.equals("举报")) {
                        VideoReportActivity.start(mContext, dynamic, 7);
                    } else if (p == 1) {
                        //删除子项
                        remove(position);
                    }
                }).show();
    }

    /**
     * Asks for confirmation before deleting; only the confirm action calls deleteDynamic, and
     * cancel does nothing. The dialog is kept in tipsDialog.
     */
    public final void showDeleteConfirm(String dynamic) {
        tipsDialog = new CommonTipsDialog(mContext, "提示", "确定删除动态吗?").setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                deleteDynamic(dynamic);
            }

            @Override
            public void onCancel() {
                //取消
            }
        });

        PopupBuilder.Builder builder = new PopupBuilder.Builder(mContext);
        BasePopupView popupView = tipsDialog;
        builder.asCustom(popupView);
        popupView.show();
    }

    /**
     * 删除动态
     */
    public final void deleteDynamic(final String dynamic) {
        // Sends the delete request and observes the result with activity as the lifecycle owner,
        // so the callback stops once the host is destroyed. On success it only posts a
        // DeleteDynamicEvent with the id and leaves the adapter's data untouched. On failure it
        // shows the server message as a toast.
        ApiClient.getInstance().deleteBlog(dynamic).observe(activity, new LiveDataObserver<ApiResponse<BindVillageResult>>() {
            @Override
            public void onResult(ApiResponse<BindVillageResult> response) {
                if (response.isSuccess()) {
                    EventBus.getDefault().post(new DeleteDynamicEvent(dynamic));
                } else {
                    activity.showToast(response.message);
                }
            }
        });
    }


    //显示选择驿站确认弹框
    public final void showRelayDialog() {

        // Asks the user to choose a relay station when none is stored; confirming opens the
        // selection screen for the host activity.
        final PopupBuilder.Builder builder = new PopupBuilder.Builder(activity);
        builder.asConfirm("", "当前获取不到驿站信息，请选择驿站", new ConfirmCallback() {
            @Override
            public void onConfirm() {
                PinSelectRelayActivity.start(activity);
            }
        }).show();
    }

}
