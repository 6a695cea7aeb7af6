/*
 * Builds a bottom-sheet popup that offers link sharing, a poster card with a QR code, and
 * moderation actions for one of several content kinds chosen by the integer shareType. Each
 * constructor stores one data object and the type. onCreate binds and wires the views, then
 * updateButtonVisibility adjusts the action rows for that type and calls updatePosterContent,
 * which fills the poster and renders its QR bitmap. onClick moves between a link-options state and
 * a poster state using the isPosterMode and isOptionsOpen flags, builds share strings from the
 * stored object, and passes results to a ShareListener before dismissing. Only the data field that
 * matches shareType is filled, so the type must agree with the constructor used.
 */
package com.ralvonex.zhengecun.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lxj.xpopup.core.BottomPopupView;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.mine.login.OneKeyLoginActivity;

import unnamed.AutherDetailResponse;
import unnamed.FamilyInviteInfo;
import unnamed.VillageBeanData;
import unnamed.GoodsDetail;
import unnamed.GoodsInfoBrief;
import unnamed.ImageCropType;
import unnamed.ImageLoader;
import unnamed.Logger2;
import unnamed.MoneyFormatter;
import unnamed.PlaybackInfo;
import unnamed.QrCodeGenerator;
import unnamed.ShareParams;
import unnamed.StringUtils2;
import unnamed.UrlEncoder;
import unnamed.UserManager;
import unnamed.VideoItem;
import unnamed.VillageInfo;

/**
 * Acts as its own click handler, so every wired view goes through the single onClick switch and is
 * told apart by its view id.
 */
public class ShareBottomDialog extends BottomPopupView implements View.OnClickListener {

    /**
     * Null until setShareListener is called. Every callback site checks for null, so with no
     * listener the actions do nothing except the login redirect and the dismiss.
     */
    public ShareListener listener = null;
    public Context context;

    /**
     * One data object per content kind. Each typed constructor sets only one of these, and the
     * others stay null. Code that reads one must therefore run only under the matching shareType.
     */
    public VideoItem videoInfo;
    public PlaybackInfo liveInfo;
    public AutherDetailResponse userInfo;
    public VillageInfo villageInfo;
    public GoodsInfoBrief goodsInfoBrief;
    public VillageBeanData.VillageBean familyInfo;

    /**
     * Read only by the type 7 branches, which also use its ssg_id and ems.id.
     */
    public GoodsDetail goodsInfo;
    /**
     * Set by the text_feicun_share click. It holds the URL-encoded ShareParams text inside fixed
     * prefix and suffix markers.
     */
    public String shareFeiCunText;
    /**
     * Set to true when the right share button opens the options panel and to false when the left
     * one opens it. Closing the panel does not reset it, so the value from the last opening is
     * what the listener receives.
     */
    public boolean isLinkWithCover = false;
    /**
     * Tracks whether layoutShareOptions is shown. The left and right share buttons toggle it only
     * outside poster mode.
     */
    public boolean isOptionsOpen = false;
    /**
     * False at first. The edit row sets it to true, and type 8 sets it in updateButtonVisibility.
     * While it is true, the left, right and copy buttons act on the poster bitmap instead of the
     * link panel.
     */
    public boolean isPosterMode = false;
    /**
     * These four are filled in per type only by the text_share_poster click. A type without a
     * branch there, such as 8, leaves them as they were, which at first is null.
     */
    public String shareUrl;
    public String shareDescription;
    public String shareSubtitle;
    public String shareImageUrl;

    /**
     * Selects all per-type behaviour. The shown branches handle 0 (videoInfo), 1 (userInfo), 2
     * (villageInfo), 3 (goodsInfoBrief), 4 and 5 (liveInfo), 7 (goodsInfo) and 8 (familyInfo). Any
     * other value skips every branch.
     */
    public int shareType = 0;

    public LinearLayout layoutShareLeft;
    public LinearLayout layoutShareRight;
    public LinearLayout layoutPosterAction;
    public LinearLayout layoutInvite;
    public TextView textCancel;
    public TextView textBlack;
    public TextView textSave;
    public LinearLayout layoutReport;
    public LinearLayout layoutCopy;
    public LinearLayout layoutDismiss;
    public LinearLayout layoutEdit;
    public LinearLayout layoutBlock;
    public LinearLayout layoutPullBlack;

    public LinearLayout layoutPoster;
    public ImageView imageAvatar;
    public ImageView imageQrPlaceholder;
    public ImageView imageOwnerAvatar;
    public ImageView imageVerified;
    public ImageView imageBackground;
    public TextView textNickname;
    public TextView textTitle;
    public TextView textSubtitle;
    public TextView textContent;
    public ImageView imageQrCode;
    public ImageView imageShare;
    public RelativeLayout layoutHeader;
    public LinearLayout layoutShareOptions;
    public TextView textSharePoster;
    public TextView textFeiCunShare;


    /**
     * Sets only the context, so shareType keeps its default of 0 and no data object is stored.
     */
    public ShareBottomDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The type 0 branches read videoInfo, including share_customer, share_id, title and video
     * fields. Because these overloads differ only in their second parameter type, a literal null
     * second argument would be ambiguous, so callers must pass a typed reference.
     */
    public ShareBottomDialog(Context context, VideoItem videoInfo, int shareType) {
        super(context);
        this.context = context;
        this.videoInfo = videoInfo;
        this.shareType = shareType;
    }

    /**
     * The type 1 branches read customer_id, nickname, avatar, bg_img and is_black from userInfo.
     */
    public ShareBottomDialog(Context context, AutherDetailResponse userInfo, int shareType) {
        super(context);
        this.context = context;
        this.userInfo = userInfo;
        this.shareType = shareType;
    }

    /**
     * The type 2 branches read village_id, village_name, image, bgm_img and profile from
     * villageInfo.
     */
    public ShareBottomDialog(Context context, VillageInfo villageInfo, int shareType) {
        super(context);
        this.context = context;
        this.villageInfo = villageInfo;
        this.shareType = shareType;
    }

    /**
     * The type 3 branches read id, ssg_id, goods_name, goods_subname, goods_price and
     * goods_master_image from goodsInfoBrief.
     */
    public ShareBottomDialog(Context context, GoodsInfoBrief goodsInfoBrief, int shareType) {
        super(context);
        this.context = context;
        this.goodsInfoBrief = goodsInfoBrief;
        this.shareType = shareType;
    }

    /**
     * The type 7 branches also dereference goodsInfo.ems, so ems must be set whenever this type is
     * used.
     */
    public ShareBottomDialog(Context context, GoodsDetail goodsInfo, int shareType) {
        super(context);
        this.context = context;
        this.goodsInfo = goodsInfo;
        this.shareType = shareType;
    }

    /**
     * Shared by types 4 and 5. The link branches also dereference liveInfo.village_info.
     */
    public ShareBottomDialog(Context context, PlaybackInfo liveInfo, int shareType) {
        super(context);
        this.context = context;
        this.liveInfo = liveInfo;
        this.shareType = shareType;
    }

    /**
     * Used only by type 8 to build the family invite poster and its QR link.
     */
    public ShareBottomDialog(Context context, VillageBeanData.VillageBean familyInfo, int shareType) {
        super(context);
        this.context = context;
        this.familyInfo = familyInfo;
        this.shareType = shareType;
    }


    /**
     * BottomPopupView inflates this layout before onCreate. Every id looked up in onCreate has to
     * exist in it.
     */
    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_share_bottom;
    }

    /**
     * Returns this so the call can be chained after a constructor. It must be called before the
     * user taps an action, because callbacks read the field when the tap happens.
     */
    public ShareBottomDialog setShareListener(ShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Runs after the layout is inflated. All view fields are assigned here, and the per-type setup
     * runs only after they are, because it writes to many of these views.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        layoutShareLeft = findViewById(R.id.layout_share_left);
        layoutShareRight = findViewById(R.id.layout_share_right);
        layoutPosterAction = findViewById(R.id.layout_poster_action);
        layoutInvite = findViewById(R.id.layout_invite);
        textSave = findViewById(R.id.tv_save);
        layoutReport = findViewById(R.id.layout_report);
        layoutCopy = findViewById(R.id.ll_copy);
        layoutDismiss = findViewById(R.id.layout_dismiss);
        textCancel = findViewById(R.id.tv_cancel);
        layoutEdit = findViewById(R.id.layout_edit);
        layoutBlock = findViewById(R.id.layout_block);
        layoutPullBlack = findViewById(R.id.layout_pull_black);
        textBlack = findViewById(R.id.tv_black);

        LinearLayout layoutShare = findViewById(R.id.layout_share);
        layoutShareLeft.setOnClickListener(this);
        layoutShareRight.setOnClickListener(this);
        layoutPosterAction.setOnClickListener(this);
        layoutInvite.setOnClickListener(this);
        layoutCopy.setOnClickListener(this);
        layoutReport.setOnClickListener(this);
        layoutEdit.setOnClickListener(this);
        layoutDismiss.setOnClickListener(this);
        layoutBlock.setOnClickListener(this);
        layoutPullBlack.setOnClickListener(this);
        textCancel.setOnClickListener(this);
        // Poster views are looked up after the action rows. None of them is touched until
        // updateButtonVisibility runs at the end.
        layoutPoster = findViewById(R.id.layout_poster);
        imageAvatar = findViewById(R.id.image_avatar);
        imageQrPlaceholder = findViewById(R.id.image_qr_placeholder);
        ImageView imageIcon = findViewById(R.id.image_icon);
        imageBackground = findViewById(R.id.image_background);
        textNickname = findViewById(R.id.text_nickname);
        textSubtitle = findViewById(R.id.text_subtitle);
        textTitle = findViewById(R.id.text_title);
        textContent = findViewById(R.id.tv_content);
        imageQrCode = findViewById(R.id.image_qr_code);
        imageShare = findViewById(R.id.image_share);
        layoutHeader = findViewById(R.id.layout_header);
        imageOwnerAvatar = findViewById(R.id.image_owner_avatar);
        imageVerified = findViewById(R.id.image_verified);
        imageShare.setOnClickListener(this);
        layoutShareOptions = findViewById(R.id.layout_share_options);
        textSharePoster = findViewById(R.id.text_share_poster);
        textFeiCunShare = findViewById(R.id.text_feicun_share);
        textSharePoster.setOnClickListener(this);
        textFeiCunShare.setOnClickListener(this);

        // Must stay last: it writes to textSharePoster, layoutShareOptions, imageVerified and the
        // poster views, all of which are assigned above.
        updateButtonVisibility();
    }


    /**
     * Dispatches on the clicked view id. Switching on R.id values needs them to be compile-time
     * constants, as they are in an application module. Most branches end by calling dismiss. The
     * edit row and the left/right buttons outside poster mode only change visibility.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles poster mode. A logged-out user is sent to the login screen and the sheet
            // closes without any change of state. The options panel is hidden first so the link
            // options and the poster never show together.
            case R.id.layout_edit:
                if (!UserManager.getInstance().isLogin()) {
                    OneKeyLoginActivity.start(context);
                    dismiss();
                    return;
                }
                layoutShareOptions.setVisibility(GONE);
                // Second tap: leaves poster mode and hides the poster. For types 2 and 3 the
                // poster action row is hidden with it, since it was made visible only on entering.
                if (isPosterMode) {
                    isPosterMode = false;
                    layoutPoster.setVisibility(GONE);
                    if (shareType == 3 || shareType == 2)
                        layoutPosterAction.setVisibility(GONE);
                    return;
                }
                // First tap: enters poster mode. For example, after one tap isPosterMode is true
                // and the poster is visible, and a second tap returns both to their starting
                // state.
                isPosterMode = true;
                layoutPoster.setVisibility(VISIBLE);
                if (shareType == 3 || shareType == 2)
                    layoutPosterAction.setVisibility(VISIBLE);

                break;
            // In poster mode it saves the poster image through onSaveBitmapToAlbum. Otherwise it
            // opens or closes the link options, and an opening marks the link as one with a cover.
            case R.id.layout_share_right:
                if (isPosterMode) {
                    // getDrawingCache builds a bitmap only while caching is enabled, so caching is
                    // turned on right before the bitmap is read.
                    layoutPoster.setDrawingCacheEnabled(true);
                    if (listener != null) {
                        listener.onSaveBitmapToAlbum(layoutPoster.getDrawingCache());
                    }
                    dismiss();
                } else {
                    // Trace: closed, then tap gives open with isLinkWithCover true, then tap again
                    // gives closed with isLinkWithCover still true.
                    if (isOptionsOpen) {
                        isOptionsOpen = false;
                        layoutShareOptions.setVisibility(GONE);
                    } else {
                        isOptionsOpen = true;
                        isLinkWithCover = true;
                        layoutShareOptions.setVisibility(VISIBLE);
                    }
                }
                break;
            // Mirrors the right button. In poster mode the bitmap goes to onSaveBitmap, and an
            // opening of the panel sets isLinkWithCover to false.
            case R.id.layout_share_left:
                if (isPosterMode) {
                    layoutPoster.setDrawingCacheEnabled(true);
                    if (listener != null) {
                        listener.onSaveBitmap(layoutPoster.getDrawingCache());
                    }
                    dismiss();
                } else {
                    if (isOptionsOpen) {
                        isOptionsOpen = false;
                        layoutShareOptions.setVisibility(GONE);
                    } else {
                        isOptionsOpen = true;
                        isLinkWithCover = false;
                        layoutShareOptions.setVisibility(VISIBLE);
                    }
                }
                break;
            // Requires login. In poster mode it passes the poster bitmap to onShareBitmap,
            // otherwise it calls onReport. It dismisses in both cases.
            case R.id.ll_copy:
                if (!UserManager.getInstance().isLogin()) {
                    OneKeyLoginActivity.start(context);
                    dismiss();
                    return;
                }
                if (isPosterMode) {
                    layoutPoster.setDrawingCacheEnabled(true);
                    if (listener != null) {
                        listener.onShareBitmap(layoutPoster.getDrawingCache());
                    }
                } else {
                    if (listener != null) {
                        listener.onReport();
                    }
                }
                dismiss();
                break;
            // Logged-in users trigger onFavorite. Others are sent to login. The sheet closes
            // either way.
            case R.id.layout_report:

                if (UserManager.getInstance().isLogin()) {
                    if (listener != null) {
                        listener.onFavorite();
                    }
                } else {
                    OneKeyLoginActivity.start(context);
                }
                dismiss();
                break;

            // Shown for type 1, where textBlack reads one of two labels chosen by
            // userInfo.is_black. Switching the blocked state itself is left to the listener.
            case R.id.layout_pull_black:
                if (UserManager.getInstance().isLogin()) {
                    if (listener != null) {
                        listener.onBlock();
                    }
                } else {
                    OneKeyLoginActivity.start(context);
                }

                dismiss();
                break;
            // Has no login check. For type 0 this row is visible only when the stored customer id
            // matches the video sharer, as set in updateButtonVisibility.
            case R.id.layout_dismiss:
                if (listener != null) {
                    listener.onDelete();
                }
                dismiss();
                break;
            // Passes the live poster View, not a bitmap, so the listener can render or share it
            // itself. Type 8 is the type that makes this row visible.
            case R.id.layout_invite:
                if (UserManager.getInstance().isLogin()) {
                    if (listener != null) {
                        listener.onShareView(layoutPoster);
                    }
                } else {
                    OneKeyLoginActivity.start(context);
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            // For types 2 and 3 the row appears only in poster mode, so it shares the poster
            // directly. For other types it shares the poster if it is visible, otherwise it asks
            // the listener to refresh.
            case R.id.layout_poster_action:
                if (UserManager.getInstance().isLogin()) {
                    if (listener != null) {
                        if (shareType == 3 || shareType == 2)
                            listener.onShareView(layoutPoster);
                        else {
                            if (layoutPoster.getVisibility() == VISIBLE)
                                listener.onShareView(layoutPoster);
                            else
                                listener.onRefresh();
                        }
                    }
                } else {
                    OneKeyLoginActivity.start(context);
                }
                dismiss();
                break;
            // Has no login check, unlike the other poster sharing paths.
            case R.id.image_share:
                if (listener != null) {
                    listener.onShareView(layoutPoster);
                }
                dismiss();
                break;
            case R.id.layout_block:
                if (listener != null) {
                    listener.onClose();
                }
                dismiss();
                break;
            // Requires login. It builds the URL, description, subtitle and image for shareType and
            // passes them to onShareLinkDetailed together with the cover flag from the last panel
            // opening.
            case R.id.text_share_poster:
                if (!UserManager.getInstance().isLogin()) {
                    OneKeyLoginActivity.start(context);
                    dismiss();
                    return;
                }
                if (shareType == 0) {
                    // Each query value is appended as it stands, with an empty string for a
                    // missing nickname, title, video or thumbnail. A fixed default image link
                    // replaces an empty sharer avatar.
                    shareUrl = "https://m.share.example/#/video-share?a1=" + (StringUtils2.isEmpty(videoInfo.share_customer.nickname) ? "" : videoInfo.share_customer.nickname) +
                            "&a2=" + (StringUtils2.isEmpty(videoInfo.title) ? "" : videoInfo.title) +
                            "&a3=" + (StringUtils2.isEmpty(videoInfo.share_customer.avatar) ? "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=249589786,2941481629&fm=26&gp=0.jpg" : videoInfo.share_customer.avatar) +
                            "&a4=" + (StringUtils2.isEmpty(videoInfo.video_src) ? "" : videoInfo.video_src) +
                            "&a5=" + (StringUtils2.isEmpty(videoInfo.video_thumb) ? "" : videoInfo.video_thumb) +
                            "&id=" + videoInfo.share_id;
                    // The description begins with "@" plus the nickname stored in preferences
                    // under "mynickname". An empty preference leaves just "@" before the fixed
                    // text.
                    shareDescription = "@" + App.getPrefString("mynickname", "") + "给你分享了一个有趣的视频";
                    // When the title is empty, a fixed prompt is used as the subtitle.
                    shareSubtitle = StringUtils2.isEmpty(videoInfo.title) ? "点击查看更多精彩内容~" : videoInfo.title;
                    shareImageUrl = StringUtils2.isEmpty(videoInfo.video_thumb) ? "" : videoInfo.video_thumb;
                } else if (shareType == 1) {
                    // The user link carries only customer_id, and the image is the user avatar or
                    // an empty string.
                    shareUrl = "https://m.share.example/#/person-info" + "?a1=" + userInfo.customer_id;
                    shareDescription = "@" + App.getPrefString("mynickname", "") + "给你分享了@" + userInfo.nickname + "的主页";
                    shareSubtitle = "点击查看更多精彩内容~";
                    shareImageUrl = StringUtils2.isEmpty(userInfo.avatar) ? "" : userInfo.avatar;
                } else if (shareType == 2) {
                    // The village link carries village_id, and the description embeds
                    // village_name.
                    shareUrl = "https://m.share.example/#/village-info" + "?a1=" + villageInfo.village_id;
                    shareDescription = "@" + App.getPrefString("mynickname", "") + "给你分享了" + villageInfo.village_name + "的主页";
                    shareSubtitle = "点击查看更多精彩内容~";
                    shareImageUrl = StringUtils2.isEmpty(villageInfo.image) ? "" : villageInfo.image;
                } else if (shareType == 3) {
                    // The brief goods link carries only the goods id. The subtitle joins
                    // goods_name and a fixed prompt with "..".
                    shareUrl = "https://web.share.example/village" + ".html?a1=" + goodsInfoBrief.id;
                    shareDescription = "@" + App.getPrefString("mynickname", "") + "给你分享了一个好物";
                    shareSubtitle = goodsInfoBrief.goods_name + ".." + "点击查看更多精彩内容~";
                    shareImageUrl = StringUtils2.isEmpty(goodsInfoBrief.goods_master_image) ? "" : goodsInfoBrief.goods_master_image;
                } else if (shareType == 7) {
                    // The same URL, built the same way, is the QR payload for type 7 in
                    // updatePosterContent. The two must change together or the poster and the link
                    // will point to different places.
                    shareUrl = "https://m.share.example/#/goods-details?goods_id=" + goodsInfo.id + "&ssg_id=" + goodsInfo.ssg_id + "&ems_id=" + goodsInfo.ems.id + "&share_cid=" + App.getPrefString("customer_id", "");
                    shareDescription = "@" + App.getPrefString("mynickname", "") + "给你分享了一个好物";
                    shareSubtitle = goodsInfo.goods_name + ".." + "点击查看更多精彩内容~";
                    shareImageUrl = StringUtils2.isEmpty(goodsInfo.goods_master_image) ? "" : goodsInfo.goods_master_image;
                } else if (shareType == 4) {
                    // The live room link carries status, image, title and village name and image
                    // as a1 to a5, so village_info must not be null.
                    shareUrl = "https://web.share.example/liveBroadcast.html?" + "a1=" + liveInfo.status + "&a2=" + liveInfo.image + "&a3=" + liveInfo.title + "&a4=" + liveInfo.village_info.village_name + "&a5=" + liveInfo.village_info.image;
                    shareDescription = "@" + App.getPrefString("mynickname", "") + "给你分享了一个直播间";
                    shareSubtitle = liveInfo.title + ".." + "点击查看更多精彩内容~";
                    shareImageUrl = StringUtils2.isEmpty(liveInfo.image) ? "" : liveInfo.image;
                } else if (shareType == 5) {
                    // The replay link carries the village image, the village name and the title,
                    // in that order.
                    shareUrl = "https://web.share.example/replay.html?" + "a1=" + liveInfo.village_info.image + "&a2=" + liveInfo.village_info.village_name + "&a3=" + liveInfo.title;
                    shareDescription = "@" + App.getPrefString("mynickname", "") + "给你分享了一个直播回放";
                    shareSubtitle = liveInfo.title + ".." + "点击查看更多精彩内容~";
                    shareImageUrl = StringUtils2.isEmpty(liveInfo.image) ? "" : liveInfo.image;
                }
                // Because isLinkWithCover is not reset here, the flag reflects whichever share
                // button last opened the panel.
                if (listener != null) {
                    listener.onShareLinkDetailed(isLinkWithCover, shareUrl, shareDescription, shareSubtitle, shareImageUrl);
                }
                dismiss();
                break;
            // Builds the in-app share text. ShareParams carries the current customer id, a fixed
            // source tag, the numeric type, the content id and extra fields; its toString is
            // URL-encoded and wrapped in fixed marker text. No login check is made here.
            case R.id.text_feicun_share:
                if (shareType == 0) {
                    shareFeiCunText = "&飞村&ΨΨ" + UrlEncoder.encode(new ShareParams(App.getPrefString("customer_id", ""), "fillage", 0, videoInfo.share_id, "", 0, "").toString()) + "ΨΨ打开飞村查看";
                } else if (shareType == 1) {
                    shareFeiCunText = "&飞村&ΨΨ" + UrlEncoder.encode(new ShareParams(App.getPrefString("customer_id", ""), "fillage", 1, userInfo.customer_id, "", 0, "").toString()) + "ΨΨ打开飞村查看";
                } else if (shareType == 2) {
                    shareFeiCunText = "&飞村&ΨΨ" + UrlEncoder.encode(new ShareParams(App.getPrefString("customer_id", ""), "fillage", 2, villageInfo.village_id, "", 0, "").toString()) + "ΨΨ打开飞村查看";
                } else if (shareType == 7) {
                    // The ShareParams overload for type 7 adds ssg_id and ems.id. The one for type
                    // 3 adds only ssg_id.
                    shareFeiCunText = "&飞村&ΨΨ" + UrlEncoder.encode(new ShareParams(App.getPrefString("customer_id", ""), "fillage", 7, goodsInfo.id, "", 0, goodsInfo.ssg_id, goodsInfo.ems.id).toString()) + "ΨΨ打开飞村查看";
                } else if (shareType == 3) {
                    shareFeiCunText = "&飞村&ΨΨ" + UrlEncoder.encode(new ShareParams(App.getPrefString("customer_id", ""), "fillage", 3, goodsInfoBrief.id, "", 0, goodsInfoBrief.ssg_id).toString()) + "ΨΨ打开飞村查看";
                } else if(shareType == 4){
                    // The live types pass live_id, village_id and the live type number, where the
                    // other types pass an empty string and 0.
                    shareFeiCunText = "&飞村&ΨΨ" + UrlEncoder.encode(new ShareParams(App.getPrefString("customer_id", ""), "fillage", 4, liveInfo.live_id, liveInfo.village_id, liveInfo.type, "").toString()) + "ΨΨ打开飞村查看";
                } else if(shareType == 5){
                    shareFeiCunText = "&飞村&ΨΨ" + UrlEncoder.encode(new ShareParams(App.getPrefString("customer_id", ""), "fillage", 5, liveInfo.live_id, liveInfo.village_id, liveInfo.type, "").toString()) + "ΨΨ打开飞村查看";
                }
                // Type 8 has no branch above, so for it shareFeiCunText stays at its previous
                // value, null on a first tap.
                if (listener != null) {
                    listener.onShareLink(isLinkWithCover, shareFeiCunText);
                }
                dismiss();
                break;
        }
    }


    /**
     * Adjusts the action rows to shareType and then fills the poster. Types with no case keep the
     * layout's own visibility but still reach updatePosterContent. Called once from onCreate.
     */
    public final void updateButtonVisibility() {
        switch (shareType) {
            case 0://feed
                // Compares the "customer_id" preference with the video sharer's id. A null sharer
                // id makes equals false, so the viewer is treated as not the owner.
                if (App.getPrefString("customer_id", "").equals(videoInfo.share_customer.customer_id)) {

                    // The owner gets delete instead of report. The block row becomes INVISIBLE
                    // rather than GONE, so it keeps its space and the row layout does not shift.
                    layoutDismiss.setVisibility(VISIBLE);
                    layoutReport.setVisibility(GONE);
                    layoutBlock.setVisibility(View.INVISIBLE);
                } else {

                    layoutDismiss.setVisibility(GONE);
                    layoutReport.setVisibility(VISIBLE);
                    layoutBlock.setVisibility(VISIBLE);
                }

                break;
            // The user page shows the pull-black row, and its label comes from is_black. Copy and
            // the poster action are hidden.
            case 1://user
                layoutDismiss.setVisibility(GONE);
                layoutCopy.setVisibility(GONE);
                layoutPosterAction.setVisibility(GONE);
                layoutPullBlack.setVisibility(VISIBLE);
                layoutBlock.setVisibility(GONE);
                textBlack.setText(userInfo.is_black ? "解除拉黑" : "拉黑");
                break;
            // The brief goods type hides textSharePoster, so only the in-app share text is offered
            // in the options panel.
            case 3:
                layoutDismiss.setVisibility(GONE);
                layoutBlock.setVisibility(GONE);
                layoutPosterAction.setVisibility(GONE);
                textSave.setText("保存海报");
                textSharePoster.setVisibility(GONE);
                break;
            // Like type 3, but it keeps the link option and hides the copy row.
            case 2:

                layoutDismiss.setVisibility(GONE);
                layoutBlock.setVisibility(GONE);
                layoutPosterAction.setVisibility(GONE);
                textSave.setText("保存海报");

                layoutCopy.setVisibility(GONE);
                break;
            // Hiding the edit row means type 7 can never enter poster mode. Its poster is still
            // filled in below.
            case 7:

                layoutDismiss.setVisibility(GONE);
                layoutBlock.setVisibility(GONE);
                layoutPosterAction.setVisibility(GONE);
                layoutEdit.setVisibility(GONE);
                break;
            // Types 4 and 5 hide the same rows. Report is INVISIBLE so its space in the row stays.
            case 4:

                layoutDismiss.setVisibility(GONE);
                layoutCopy.setVisibility(GONE);
                layoutReport.setVisibility(View.INVISIBLE);
                layoutPosterAction.setVisibility(GONE);
                layoutEdit.setVisibility(GONE);
                layoutBlock.setVisibility(GONE);
                break;
            case 5:

                layoutDismiss.setVisibility(GONE);
                layoutCopy.setVisibility(GONE);
                layoutReport.setVisibility(View.INVISIBLE);
                layoutPosterAction.setVisibility(GONE);
                layoutEdit.setVisibility(GONE);
                layoutBlock.setVisibility(GONE);
                break;
            // The family invite opens straight in poster mode. Every other action is hidden,
            // invite and the poster are shown, and isPosterMode is set so that the left and right
            // buttons would act on the poster bitmap.
            case 8:
                layoutDismiss.setVisibility(GONE);
                layoutCopy.setVisibility(GONE);
                layoutPosterAction.setVisibility(GONE);
                layoutPullBlack.setVisibility(GONE);
                layoutBlock.setVisibility(GONE);
                layoutReport.setVisibility(GONE);
                layoutEdit.setVisibility(GONE);

                layoutShareOptions.setVisibility(GONE);
                layoutInvite.setVisibility(VISIBLE);
                layoutPoster.setVisibility(VISIBLE);
                imageVerified.setImageResource(R.mipmap.ic_icon_invite_icon);
                isPosterMode = true;
                break;
        }
        // Runs for every type, even when the poster starts hidden, so the QR is ready by the time
        // the edit row reveals it.
        updatePosterContent();
    }

    /**
     * Fills the poster for shareType: header avatar and nickname, rounded background, title,
     * content text and QR code. Each branch decodes the share logo, scales it to 100x100, frees
     * the decoded source and renders an 800x800 black-on-white QR with level "L", margin "0" and
     * the logo at ratio 0.2.
     */
    public final void updatePosterContent() {
        if (shareType == 0) {
            layoutHeader.setVisibility(VISIBLE);
            imageQrPlaceholder.setVisibility(VISIBLE);
            imageOwnerAvatar.setVisibility(GONE);
            // The ternary mixes a drawable id and a string, so loadAvatar receives a resource when
            // the "myavatar" preference is empty and a URL string otherwise.
            ImageLoader.loadAvatar(context, imageAvatar, StringUtils2.isEmpty(App.getPrefString("myavatar", "")) ? R.mipmap.new_messagelist_user_icon : App.getPrefString("myavatar", ""));
            textNickname.setText(App.getPrefString("mynickname", ""));
            // The background is drawn with 10.0 corner rounding and cropped from the top.
            ImageLoader.loadRounded(context, imageBackground, videoInfo.video_thumb, 10.0F, ImageCropType.CropType.TOP);

            // An empty sharer nickname leaves the title blank instead of showing a lone "@".
            textTitle.setText(StringUtils2.isEmpty(videoInfo.share_customer.nickname) ? "" : "@" + videoInfo.share_customer.nickname);
            textTitle.setTextColor(context.getResources().getColor(R.color.whether));
            textContent.setText(StringUtils2.isEmpty(videoInfo.title) ? "打开飞村app扫码即可查看这条动态哦~" : videoInfo.title);
            // The QR payload is the plain ShareParams text with type 0 and share_id. These are the
            // same fields the in-app share text uses, but they are not URL-encoded here.
            ShareParams shareParams = new ShareParams(App.getPrefString("customer_id", ""), "fillage", 0, videoInfo.share_id, "", 0, "");
            Logger2.log(shareParams.toString());
            String shareString = shareParams.toString();
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_icon_share_dark);

            // 设置logo的大小
            Bitmap logo = Bitmap.createScaledBitmap(bitmap, 100, 100, true);


            bitmap.recycle();
            Bitmap image = QrCodeGenerator.createQrCode(
                    shareString,
                    800,
                    800,
                    "UTF-8",
                    "L",
                    "0",
                    Color.BLACK,
                    Color.WHITE,
                    logo,
                    0.2F,
                    null
            );
            imageQrCode.setImageBitmap(image);
        } else if (shareType == 1) {
            layoutHeader.setVisibility(VISIBLE);
            imageQrPlaceholder.setVisibility(GONE);
            imageOwnerAvatar.setVisibility(VISIBLE);
            ImageLoader.loadAvatar(context, imageAvatar, StringUtils2.isEmpty(App.getPrefString("myavatar", "")) ? R.mipmap.new_messagelist_user_icon : App.getPrefString("myavatar", ""));
            textNickname.setText(App.getPrefString("mynickname", ""));
            ImageLoader.loadAvatar(context, imageOwnerAvatar, StringUtils2.isEmpty(userInfo.avatar) ? R.mipmap.new_messagelist_user_icon : userInfo.avatar);
            // Falls back to a bundled default image when the user has no bg_img.
            ImageLoader.loadRounded(context, imageBackground, StringUtils2.isEmpty(userInfo.bg_img) ? R.mipmap.ic_default_img : userInfo.bg_img, 10.0F, ImageCropType.CropType.TOP);
            textTitle.setText(StringUtils2.isEmpty(userInfo.nickname) ? "" : userInfo.nickname + "  的主页");
            textTitle.setTextColor(context.getResources().getColor(R.color.whether));
            textContent.setText("打开飞村app扫码查看更多精彩内容~");

            ShareParams shareParams = new ShareParams(App.getPrefString("customer_id", ""), "fillage", 1, userInfo.customer_id, "", 0, "");
            Logger2.log(shareParams.toString());

            String shareString = shareParams.toString();
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_icon_share_dark);

            // 设置logo的大小
            Bitmap logo = Bitmap.createScaledBitmap(bitmap, 100, 100, true);


            bitmap.recycle();
            Bitmap image = QrCodeGenerator.createQrCode(
                    shareString,
                    800,
                    800,
                    "UTF-8",
                    "L",
                    "0",
                    Color.BLACK,
                    Color.WHITE,
                    logo,
                    0.2F,
                    null
            );
            imageQrCode.setImageBitmap(image);
        } else if (shareType == 2) {
            layoutHeader.setVisibility(VISIBLE);
            imageQrPlaceholder.setVisibility(GONE);
            imageOwnerAvatar.setVisibility(VISIBLE);
            ImageLoader.loadAvatar(context, imageAvatar, StringUtils2.isEmpty(App.getPrefString("myavatar", "")) ? R.mipmap.new_messagelist_user_icon : App.getPrefString("myavatar", ""));
            textNickname.setText(App.getPrefString("mynickname", ""));
            ImageLoader.loadAvatar(context, imageOwnerAvatar, StringUtils2.isEmpty(villageInfo.image) ? R.mipmap.new_messagelist_user_icon : villageInfo.image);
            ImageLoader.loadRounded(context, imageBackground, StringUtils2.isEmpty(villageInfo.bgm_img) ? R.mipmap.m_pontic_img : villageInfo.bgm_img, 10.0F, ImageCropType.CropType.TOP);
            textTitle.setText(StringUtils2.isEmpty(villageInfo.village_name) ? "" : villageInfo.village_name + "  的主页");
            textTitle.setTextColor(context.getResources().getColor(R.color.whether));
            textContent.setText(StringUtils2.isEmpty(villageInfo.profile) ? "打开飞村app扫码查看更多精彩内容~" : villageInfo.profile);
            ShareParams shareParams = new ShareParams(App.getPrefString("customer_id", ""), "fillage", 2, villageInfo.village_id, "", 0, "");
            Logger2.log(shareParams.toString());

            String shareString = shareParams.toString();
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_icon_share_dark);

            // 设置logo的大小
            Bitmap logo = Bitmap.createScaledBitmap(bitmap, 100, 100, true);


            bitmap.recycle();
            Bitmap image = QrCodeGenerator.createQrCode(
                    shareString,
                    800,
                    800,
                    "UTF-8",
                    "L",
                    "0",
                    Color.BLACK,
                    Color.WHITE,
                    logo,
                    0.2F,
                    null
            );
            imageQrCode.setImageBitmap(image);
        } else if (shareType == 3) {
            layoutHeader.setVisibility(VISIBLE);
            imageQrPlaceholder.setVisibility(GONE);
            imageOwnerAvatar.setVisibility(GONE);
            ImageLoader.loadAvatar(context, imageAvatar, StringUtils2.isEmpty(App.getPrefString("myavatar", "")) ? R.mipmap.new_messagelist_user_icon : App.getPrefString("myavatar", ""));
            textNickname.setText(App.getPrefString("mynickname", ""));
            ImageLoader.loadRounded(context, imageBackground, StringUtils2.isEmpty(goodsInfoBrief.goods_master_image) ? R.mipmap.m_pontic_img : goodsInfoBrief.goods_master_image, 10.0F, ImageCropType.CropType.TOP);
            // The pattern ###,###,##0.00, read as a DecimalFormat pattern, turns 1234.5 into
            // "1,234.50", which is shown as "¥1,234.50".
            textTitle.setText("¥" + MoneyFormatter.format("###,###,##0.00", goodsInfoBrief.goods_price));
            // Red marks the title as a price. The non-goods types use the whether color.
            textTitle.setTextColor(context.getResources().getColor(R.color.red));
            textContent.setText(StringUtils2.isEmpty(goodsInfoBrief.goods_subname) ? "打开飞村app扫码查看更多精彩内容~" : goodsInfoBrief.goods_subname);
            ShareParams shareParams = new ShareParams(App.getPrefString("customer_id", ""), "fillage", 3, goodsInfoBrief.id, "", 0, goodsInfoBrief.ssg_id);
            Logger2.log(shareParams.toString());

            String shareString = shareParams.toString();
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_icon_share_dark);

            // 设置logo的大小
            Bitmap logo = Bitmap.createScaledBitmap(bitmap, 100, 100, true);


            bitmap.recycle();
            Bitmap image = QrCodeGenerator.createQrCode(
                    shareString,
                    800,
                    800,
                    "UTF-8",
                    "L",
                    "0",
                    Color.BLACK,
                    Color.WHITE,
                    logo,
                    0.2F,
                    null
            );
            imageQrCode.setImageBitmap(image);
        } else if (shareType == 7) {
            layoutHeader.setVisibility(VISIBLE);
            imageQrPlaceholder.setVisibility(GONE);
            imageOwnerAvatar.setVisibility(GONE);
            ImageLoader.loadAvatar(context, imageAvatar, StringUtils2.isEmpty(App.getPrefString("myavatar", "")) ? R.mipmap.new_messagelist_user_icon : App.getPrefString("myavatar", ""));
            textNickname.setText(App.getPrefString("mynickname", ""));
            ImageLoader.loadRounded(context, imageBackground, StringUtils2.isEmpty(goodsInfo.goods_master_image) ? R.mipmap.m_pontic_img : goodsInfo.goods_master_image, 10.0F, ImageCropType.CropType.TOP);
            textTitle.setText(String.format("¥%s", MoneyFormatter.format("###,###,##0.00", goodsInfo.goods_price)));
            textTitle.setTextColor(context.getResources().getColor(R.color.red));
            textContent.setText(StringUtils2.isEmpty(goodsInfo.goods_subname) ? "打开飞村app扫码查看更多精彩内容~" : goodsInfo.goods_subname);
            // Unlike most types, the QR encodes the web goods link rather than ShareParams text.
            // It matches the shareUrl built for type 7 in onClick.
            String shareString = "https://m.share.example/#/goods-details?goods_id=" + goodsInfo.id + "&ssg_id=" + goodsInfo.ssg_id + "&ems_id=" + goodsInfo.ems.id + "&share_cid=" + App.getPrefString("customer_id", "");
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_icon_share_dark);

            // 设置logo的大小
            Bitmap logo = Bitmap.createScaledBitmap(bitmap, 100, 100, true);


            bitmap.recycle();
            Bitmap image = QrCodeGenerator.createQrCode(
                    shareString,
                    800,
                    800,
                    "UTF-8",
                    "L",
                    "0",
                    Color.BLACK,
                    Color.WHITE,
                    logo,
                    0.2F,
                    null
            );
            imageQrCode.setImageBitmap(image);
        } else if (shareType == 4) {
            layoutHeader.setVisibility(VISIBLE);
            imageQrPlaceholder.setVisibility(GONE);
            imageOwnerAvatar.setVisibility(GONE);
            ImageLoader.loadAvatar(context, imageAvatar, StringUtils2.isEmpty(App.getPrefString("myavatar", "")) ? R.mipmap.new_messagelist_user_icon : App.getPrefString("myavatar", ""));
            textNickname.setText(App.getPrefString("mynickname", ""));
            ImageLoader.loadRounded(context, imageBackground, StringUtils2.isEmpty(liveInfo.image) ? R.mipmap.m_pontic_img : liveInfo.image, 10.0F, ImageCropType.CropType.TOP);

            textTitle.setText(StringUtils2.isEmpty(liveInfo.title) ? "" : liveInfo.title);
            textTitle.setTextColor(context.getResources().getColor(R.color.whether));
            textContent.setText(StringUtils2.isEmpty(liveInfo.description) ? "打开飞村app扫码即可查看这个直播哦~" : liveInfo.description);
            ShareParams shareParams = new ShareParams(App.getPrefString("customer_id", ""), "fillage", 4, liveInfo.live_id, "", 0, "");
            Logger2.log(shareParams.toString());
            String shareString = shareParams.toString();
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_icon_share_dark);

            // 设置logo的大小
            Bitmap logo = Bitmap.createScaledBitmap(bitmap, 100, 100, true);


            bitmap.recycle();
            Bitmap image = QrCodeGenerator.createQrCode(
                    shareString,
                    800,
                    800,
                    "UTF-8",
                    "L",
                    "0",
                    Color.BLACK,
                    Color.WHITE,
                    logo,
                    0.2F,
                    null
            );
            imageQrCode.setImageBitmap(image);
        } else if (shareType == 5) {
            layoutHeader.setVisibility(VISIBLE);
            imageQrPlaceholder.setVisibility(GONE);
            imageOwnerAvatar.setVisibility(GONE);
            ImageLoader.loadAvatar(context, imageAvatar, StringUtils2.isEmpty(App.getPrefString("myavatar", "")) ? R.mipmap.new_messagelist_user_icon : App.getPrefString("myavatar", ""));
            textNickname.setText(App.getPrefString("mynickname", ""));
            ImageLoader.loadRounded(context, imageBackground, StringUtils2.isEmpty(liveInfo.image) ? R.mipmap.m_pontic_img : liveInfo.image, 10.0F, ImageCropType.CropType.TOP);

            textTitle.setText(StringUtils2.isEmpty(liveInfo.title) ? "" : liveInfo.title);
            textTitle.setTextColor(context.getResources().getColor(R.color.whether));
            textContent.setText(StringUtils2.isEmpty(liveInfo.description) ? "打开飞村app扫码即可查看这个直播回放哦~" : liveInfo.description);
            ShareParams shareParams = new ShareParams(App.getPrefString("customer_id", ""), "fillage", 4, liveInfo.live_id, "", 0, "");
            Logger2.log(shareParams.toString());

            String shareString = shareParams.toString();
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_icon_share_dark);

            // 设置logo的大小
            Bitmap logo = Bitmap.createScaledBitmap(bitmap, 100, 100, true);


            bitmap.recycle();
            Bitmap image = QrCodeGenerator.createQrCode(
                    shareString,
                    800,
                    800,
                    "UTF-8",
                    "L",
                    "0",
                    Color.BLACK,
                    Color.WHITE,
                    logo,
                    0.2F,
                    null
            );
            imageQrCode.setImageBitmap(image);
        } else if (shareType == 8) {
            layoutHeader.setVisibility(VISIBLE);
            imageQrPlaceholder.setVisibility(GONE);
            imageOwnerAvatar.setVisibility(VISIBLE);
            ImageLoader.loadAvatar(context, imageOwnerAvatar, StringUtils2.isEmpty(familyInfo.family_owner_avatar) ? R.mipmap.new_messagelist_user_icon : familyInfo.family_owner_avatar);
            ImageLoader.loadRounded(context, imageBackground, StringUtils2.isEmpty(familyInfo.family_poster) ? R.mipmap.ic_default_img : familyInfo.family_poster, 10.0F, ImageCropType.CropType.TOP);

            textNickname.setText(App.getPrefString("mynickname", ""));
            ImageLoader.loadAvatar(context, imageAvatar, StringUtils2.isEmpty(App.getPrefString("myavatar", "")) ? R.mipmap.new_messagelist_user_icon : App.getPrefString("myavatar", ""));

            textSubtitle.setText("正在邀请你加入我家");
            // Without a family_owner, a fixed phrase is used as the title.
            textTitle.setText(StringUtils2.isEmpty(familyInfo.family_owner) ? "他的家庭" : familyInfo.family_owner + "的家庭");
            textTitle.setTextColor(context.getResources().getColor(R.color.whether));
            textContent.setText("快扫码加入我家吧~");

            // The invite payload holds the user name from UserManager, the family id and the
            // stored customer id. It is serialised to JSON with Gson.
            FamilyInviteInfo familyInviteInfo=new FamilyInviteInfo(UserManager.getInstance().getUserName(),familyInfo.family_id,App.getPrefString("customer_id",""));
            Logger2.log(new Gson().toJson(familyInviteInfo));
            // The JSON is URL-encoded before being appended as the info parameter, so the QR holds
            // a single link that is safe to scan.
            String shareString = "https://m.share.example/#/family/invite?info="+UrlEncoder.encode(new Gson().toJson(familyInviteInfo));
            Logger2.log(shareString);
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_icon_share_dark);

            // 设置logo的大小
            Bitmap logo = Bitmap.createScaledBitmap(bitmap, 100, 100, true);


            bitmap.recycle();
            Bitmap image = QrCodeGenerator.createQrCode(
                    shareString,
                    800,
                    800,
                    "UTF-8",
                    "L",
                    "0",
                    Color.BLACK,
                    Color.WHITE,
                    logo,
                    0.2F,
                    null
            );
            imageQrCode.setImageBitmap(image);
        }
    }

    /**
     * Receives every outcome of the sheet. Each action that reaches the listener dismisses the
     * sheet right after calling it.
     */
    public interface ShareListener {
        /**
         * Called from the copy row in poster mode with the poster's drawing cache bitmap.
         */
        void onShareBitmap(Bitmap bitmap);

        /**
         * Given the poster layout View itself, by the invite row, the poster action row and the
         * share image.
         */
        void onShareView(View view);

        /**
         * Receives shareFeiCunText and the cover flag from the last panel opening.
         */
        void onShareLink(boolean isLinkWithCover, String link);

        /**
         * Receives the link fields built for shareType in the text_share_poster branch.
         */
        void onShareLinkDetailed(boolean isLinkWithCover, String shareUrl, String shareDescription, String shareSubtitle, String shareImageUrl);

        /**
         * Called from the pull-black row, and only for logged-in users.
         */
        void onBlock();

        /**
         * Called from the report row, and only for logged-in users.
         */
        void onFavorite();

        /**
         * Called from the block row, with no login check.
         */
        void onClose();

        /**
         * Called from the copy row when not in poster mode.
         */
        void onReport();
        /**
         * Called from the poster action row for types other than 2 and 3 while the poster is
         * hidden.
         */
        void onRefresh();

        /**
         * Called from the left share button in poster mode.
         */
        void onSaveBitmap(Bitmap bitmap);

        /**
         * Called from the right share button in poster mode.
         */
        void onSaveBitmapToAlbum(Bitmap bp);

        /**
         * Called from the delete row, with no login check.
         */
        void onDelete();
    }
}
