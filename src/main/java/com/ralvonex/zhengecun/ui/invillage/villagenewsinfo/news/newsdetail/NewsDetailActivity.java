/*
 * Shows one news article: its title, author, publish time and a list of mixed content rows, with a
 * popup to share it to WeChat. parseIntent reads the news id, and initView binds the views, sets
 * up the adapter over contentList, then asks the presenter for the article. showNewsDetail stores
 * the result and flattens its content groups into that list. Tapping a row plays audio, opens an
 * image dialog, starts the video player or opens a web view, depending on the row's type. Sharing
 * downloads the article's cover image on a background thread and needs newsDetail to be set first.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.news.newsdetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chen.baseui.activity.BaseMvpActivity;
import com.ralvonex.zhengecun.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.commondetail.CommonDetailAdapter;
import com.ralvonex.zhengecun.ui.invillage.villager.commenplayer.ViedeoPlayActivity;
import com.ralvonex.zhengecun.ui.main.common.webview.WebViewActivity;
import com.ralvonex.zhengecun.widget.SyBoldTextView;
import com.ralvonex.zhengecun.widget.SyFontTextView;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActiveInfo;
import unnamed.AudioPlayer;
import unnamed.CollectionUtil;
import unnamed.ContentItem;
import unnamed.DateUtils;
import unnamed.ImageConfig;
import unnamed.ImageDialog;
import unnamed.ImageLoader2;
import unnamed.ImageOptions;
import unnamed.BottomPopup;
import unnamed.NewsDetailView;
import unnamed.StatusBarConfig;
import unnamed.WeChatShare;

public class NewsDetailActivity extends BaseMvpActivity<NewsDetailPresenter> implements NewsDetailView {

    public RelativeLayout rlRootView;
    public SyBoldTextView tvTitle;
    public SyFontTextView tvAuther;
    public SyFontTextView tvPushTime;
    public ImageView ivHeadBack;
    public SyBoldTextView tvHeadTitle;
    public ImageView ivHeadRight;
    public LinearLayout llHeader;
    public RecyclerView recyclerView;

    /**
     * Article id from the launching intent, or 0 when absent; used both for the fetch and for the
     * share link.
     */
    public int newsId;

    /**
     * Backing list handed to the adapter, so filling it and calling notifyDataSetChanged is how
     * rows appear.
     */
    public List<ContentItem> contentList = new ArrayList<>();
    public CommonDetailAdapter adapter;
    public Unbinder unbinder;
    public StatusBarConfig statusBarConfig;
    /**
     * Last article received; shareToWeChat reads its image and title.
     */
    public ActiveInfo newsDetail;

    /**
     * Source of the audio most recently started from a row tap.
     */
    public String mediaSrc;
    public ImageDialog imageDialog;
    public BottomPopup moreDialog;

    public NewsDetailActivity() {
        String[] otherMoreTitles = new String[]{"撤回"};
        String[] selfMoreTitles = new String[]{"编辑", "删除"};
    }


    @Override
    public void showToast(String msg) {
        super.showToast(msg);
    }

    /**
     * Immersive setup: the layout is drawn under a status bar with dark icons, with keyboard
     * handling enabled.
     */
    public final void initStatusBar() {
        statusBarConfig = StatusBarConfig.with(this);
        statusBarConfig.fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .statusBarColor(2131099774, 0.0f)
                .keyboardEnable(true)
                .init();
    }


    @SuppressLint("WrongConstant")
    public final void showMoreDialog() {
        // Each listener path dismisses the popup and drops the reference, so the next tap on the
        // header icon builds a fresh popup.
        moreDialog = new BottomPopup(this)
                .setListener(new BottomPopup.PopupListener() {

                    @Override
                    public void onCancel() {
                        moreDialog.dismiss();
                        moreDialog = null;
                    }

                    @Override
                    public void onShareSession() {
                        // true shares to a chat session; the timeline path below passes false.
                        shareToWeChat(true);
                        moreDialog.dismiss();
                        moreDialog = null;
                    }

                    @Override
                    public void onShareTimeline() {
                        shareToWeChat(false);
                        moreDialog.dismiss();
                        moreDialog = null;
                    }
                });
        moreDialog.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        moreDialog.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Shown against the root view found by id.
        moreDialog.show(findViewById(com.ralvonex.zhengecun.R.id.rlRootView));
    }


    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return 2131493225;
    }

    @Override
    public void initView(View root) {
        // Status bar setup and binding come first, because the RecyclerView field is only set once
        // ButterKnife has bound the views.
        initStatusBar();
        unbinder = ButterKnife.bind(this, root);
        adapter = new CommonDetailAdapter(contentList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Rows are handled by their type string; types other than audio, img, video and
                // link do nothing.
                if (adapter.getData().get(position).type.equals("audio")){
                    // The row's own start and stop icons are handed to AudioPlayer together with
                    // the source.
                    ImageView ivAudioAnim = view.findViewById(com.ralvonex.zhengecun.R.id.iv_start);
                    ImageView ivAudioPlay = view.findViewById(com.ralvonex.zhengecun.R.id.iv_stop);
                    if (!CollectionUtil.isEmpty(adapter.getData().get(position).src)) {

                            mediaSrc = adapter.getData().get(position).src;
                            AudioPlayer.play(NewsDetailActivity.this, mediaSrc,ivAudioAnim,ivAudioPlay,true);
                    } else {
                        // An audio row with an empty source only shows a toast.
                        showToast("该文件已失效!");
                    }

                } else if (adapter.getData().get(position).type.equals("img")){
                    // Image rows with an empty source are ignored.
                    if (!CollectionUtil.isEmpty(adapter.getData().get(position).src)) {
                    showImageDialog(adapter.getData().get(position).src);
                    }

                }else if (adapter.getData().get(position).type.equals("video")) {
                    if (!CollectionUtil.isEmpty(adapter.getData().get(position).src)) {
                        String url =adapter.getData().get(position).src;
                        if (!CollectionUtil.isEmpty(adapter.getData().get(position).thumb)) {
                            String coverUrl = adapter.getData().get(position).thumb;
                        }

                        // The player is started with an empty title and the row's source URL.
                        ViedeoPlayActivity.start(NewsDetailActivity.this, "", url);
                    }
                }else if (adapter.getData().get(position).type.equals("link")) {
                    // Link rows open the web view with the source as given, without an emptiness
                    // check.
                    String url = adapter.getData().get(position).src;
                    WebViewActivity.start(NewsDetailActivity.this, "",url);
                }

            }
        });
        // The article is requested after the adapter exists, so showNewsDetail can fill the list
        // when the view callback arrives.
        presenter.getNewsDetail(newsId);
    }

    /**
     * Inflates a dialog layout holding one image, loads url into it with a cross-fade, stretches
     * the dialog to the display width and closes it when the image is tapped.
     */
    public final void showImageDialog(String url) {
        View view = getLayoutInflater().inflate(2131493303, null);
        ImageView mIMageView = (ImageView)view.findViewById(R.id.image);
        ImageConfig.Builder builder = new ImageConfig.Builder(300);
        builder.setCrossFadeEnabled(true);
        ImageConfig mImageConfig = builder.build();
        ImageLoader2.with(this).load(url).transition(ImageOptions.withCrossFade(mImageConfig)).into(mIMageView);

        imageDialog = new ImageDialog(this, 0, 0,view, 2131886327);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = imageDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        imageDialog.getWindow().setAttributes(lp);
        imageDialog.show();

        mIMageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageDialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Audio is stopped on destroy, so playback started from a row does not continue after the
        // screen closes.
        AudioPlayer.stop();

    }

    /**
     * Header clicks are routed here by the view binding class: back finishes the activity, and the
     * right icon opens the share popup.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.ralvonex.zhengecun.R.id.ivHeadBack:
                finish();
                break;
            case com.ralvonex.zhengecun.R.id.ivHeadRight:
                showMoreDialog();

                break;

        }
    }


    public final void shareToWeChat(boolean isSession) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        // Without the WeChat app installed, a toast is shown and no thread is started.
        if (!iwxapi.isWXAppInstalled()) {
            Toast.makeText(this, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // The cover image is downloaded off the main thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The share link carries newsId and the stored customer_id, which is empty
                    // when none was ever saved.
                    String customer_id = App.getPreference("customer_id", "");
                    String url = "https://share.news-portal.example/#/news-details?id=" + newsId + "&customer_id=" + customer_id;
                    // Reads newsDetail, so sharing before the article has loaded throws here and
                    // ends in the catch below.
                    URL myFileUrl = new URL(newsDetail.image);
                    Bitmap bitmap = BitmapFactory.decodeStream(myFileUrl.openStream());
                    // The cover is scaled to a 120 by 150 thumbnail, and the full-size bitmap is
                    // recycled once the copy exists.
                    Bitmap compressedBitmap = Bitmap.createScaledBitmap(bitmap, 120, 150, true);

                    bitmap.recycle();

                    // The last argument is 0 for a chat session and 1 for the timeline, following
                    // isSession.
                    if (isSession) {
                        WeChatShare.getInstance(NewsDetailActivity.this).shareWebPage(url, newsDetail.title, compressedBitmap, "点击查看", 0);
                    } else {
                        WeChatShare.getInstance(NewsDetailActivity.this).shareWebPage(url, newsDetail.title, compressedBitmap, "点击查看", 1);
                    }
                } catch (Exception e) {
                    // Any failure, such as an unreachable image or an undecodable stream, is only
                    // printed, and the user sees nothing.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void parseIntent(Intent intent) {
        super.parseIntent(intent);
        newsId = intent.getIntExtra("id", 0);
    }

    @Override
    public void showNewsDetail(ActiveInfo activeInfo) {
        // Kept so sharing can use the title and cover image.
        newsDetail = activeInfo;
        tvTitle.setText(activeInfo.title);
        // The author line stays empty, without the prefix, when fullname is empty.
        tvAuther.setText(CollectionUtil.isEmpty(activeInfo.fullname) ? "" : "发布者: "+activeInfo.fullname);
        // The time view is hidden when created_at is empty; otherwise DateUtils formats it.
        if (CollectionUtil.isEmpty(activeInfo.created_at)) {
            tvPushTime.setVisibility(View.GONE);
        } else {
            tvPushTime.setVisibility(View.VISIBLE);
            String dateTimeFormat4 = DateUtils.formatDateTime(activeInfo.created_at);
            tvPushTime.setText(dateTimeFormat4);
        }
        if (!CollectionUtil.isEmpty(activeInfo.content)) {
            // Each non-null group's value list is appended in order, so groups of 3 and 2 items
            // give 5 rows. contentList is not cleared first.
            for (int i = 0; i < activeInfo.content.size(); i++) {
                if (activeInfo.content.get(i) != null) {
                    contentList.addAll(activeInfo.content.get(i).value);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
