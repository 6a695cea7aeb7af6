/*
 * Lets the user build an ordered list of content blocks: images, video, audio, text paragraphs and
 * links. The header and toolbar clicks all go through onViewClicked. That method either opens a
 * media picker, whose result comes back in onActivityResult, or opens a text input dialog. Both
 * paths append ContentItem entries to contentItems, refresh the adapter and scroll to the newest
 * row. Tapping a row plays, previews or opens it according to its type string. Edited text returns
 * as an EventBus TextChangeEvent, which rewrites or removes that row. The activity registers on
 * the bus in onCreate; onDestroy unregisters it, unbinds the views and releases the audio player.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.pushcontent;

import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chen.baseui.activity.BaseActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.villager.commenplayer.ViedeoPlayActivity;
import com.ralvonex.zhengecun.ui.main.common.webview.WebViewActivity;
import com.ralvonex.zhengecun.widget.ScrollLayoutManager;
import com.ralvonex.zhengecun.widget.SyBoldTextView;
import com.ralvonex.zhengecun.widget.SyFontTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActiveInfo;
import unnamed.AudioPlayer;
import unnamed.ContentItem;
import unnamed.ImageConfig;
import unnamed.ImageDialog;
import unnamed.ImageLoader2;
import unnamed.ImageOptions;
import unnamed.CommentInputDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.MediaTypes;
import unnamed.PictureSelectionOptions;
import unnamed.MediaPicker;
import unnamed.StatusBarConfig;
import unnamed.StringUtils2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TextChangeEvent;

/**
 * Implements ContentActionListener so the delete control on each adapter row calls back into
 * onItemDelete with that row's position.
 */
public class AddContentActivity extends BaseActivity implements AddContentDetailAdapter.ContentActionListener {

    public SyFontTextView tvHeadLeft;
    public SyBoldTextView tvHeadTitle;
    public SyFontTextView tvHeaderRight;
    public RelativeLayout rlHeader;
    public RecyclerView recyclerView;
    public LinearLayout llAddPicture;
    public LinearLayout llAddVideo;
    public LinearLayout llAddAudio;
    public LinearLayout llAddLink;
    public LinearLayout llAddText;
    public ImageView ivPreview;
    public Unbinder unbinder;
    public StatusBarConfig immersionBar;
    public AddContentDetailAdapter detailAdapter;
    public ImageDialog previewDialog;
    public CommentInputDialog inputDialog;
    /**
     * Handed to the adapter in initView. The pickers and the input dialog append to this list
     * directly and then call notifyDataSetChanged, rather than adding through the adapter.
     */
    public List<ContentItem> contentItems = new ArrayList<>();
    /**
     * Replaced by each picker result and only read inside onActivityResult to build new items.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * Kept as a field so new rows can be scrolled into view with smoothScrollToPosition after an
     * append.
     */
    public ScrollLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return 2131492914;
    }

    @Override
    public void initView(View view) {
        // The returned Unbinder is kept because onDestroy must call unbind on it. Until this line
        // runs, every view field is null.
        unbinder = ButterKnife.bind(this, view);
        initImmersionBar();
        // The adapter gets this activity both as its Context and, on the next line, as the
        // listener for row deletes.
        detailAdapter = new AddContentDetailAdapter(contentItems, this);
        detailAdapter.setContentItemClickListener(this);
        layoutManager = new ScrollLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(detailAdapter);
        detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on the row's type string. A type other than audio, img, p, video or
                // link does nothing on click.
                if (detailAdapter.getData().get(position).type.equals("audio")) {
                    ImageView image = view.findViewById(R.id.iv_head_pic);
                    ImageView audioPlayButton = view.findViewById(R.id.iv_play_audio);
                    // An audio row with an empty src shows a toast instead of starting playback.
                    if (!StringUtils2.isEmpty(detailAdapter.getData().get(position).src)) {
                        String src = detailAdapter.getData().get(position).src;
                        AudioPlayer.play(AddContentActivity.this, src, image, audioPlayButton, true);
                    } else {
                        showToast("该文件已失效!");
                    }

                } else if (detailAdapter.getData().get(position).type.equals("img")) {
                    showImagePreview(AddContentActivity.this, detailAdapter.getData().get(position).src);
                } else if (detailAdapter.getData().get(position).type.equals("p")) {
                    String src = detailAdapter.getData().get(position).src;
                    // Text rows open the editor with their current text and row position;
                    // onTextChange later finds the row to update by event.position.
                    EditContentActivity.launch(AddContentActivity.this, src, position);
                } else if (detailAdapter.getData().get(position).type.equals("video")) {
                    String src = detailAdapter.getData().get(position).src;
                    String cover = "";
                    if (!StringUtils2.isEmpty(detailAdapter.getData().get(position).thumb)) {
                        cover = detailAdapter.getData().get(position).thumb;
                    }
                    // Videos are launched from src with an empty first string argument.
                    ViedeoPlayActivity.launch(AddContentActivity.this, "", src);
                } else if (detailAdapter.getData().get(position).type.equals("link")) {
                    String src = detailAdapter.getData().get(position).src;
                    // Links open in the in-app web view, using the stored string as the address.
                    WebViewActivity.start(AddContentActivity.this, "", src);
                }
            }
        });
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must happen before any TextChangeEvent is posted, or onTextChange never
        // sees it. It is paired with unregister in onDestroy so the bus drops its reference to
        // this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding clears every bound view field and click listener. A second unbind throws
        // IllegalStateException, so this must run only once.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Releases the player that row clicks may have started through AudioPlayer.play.
        AudioPlayer.release();
    }

    public final void initImmersionBar() {
        immersionBar = StatusBarConfig.with(this);
        immersionBar.setFitsSystemWindows(false)
                .setDarkFont(true)
                .setStatusBarColor(2131099774, 0f)
                .setKeyboardEnable(true)
                .init();
    }

    /**
     * Image picker: it accepts between one and three images and reports back under request code
     * 666. That code is matched in onActivityResult.
     */
    public final void openImagePicker() {
        PictureSelectionOptions selectionOptions = MediaPicker.create(this)
                .openGallery(MediaTypes.ofImage());
        selectionOptions.theme(2131886913);
        selectionOptions.maxSelectNum(3);
        selectionOptions.minSelectNum(1);
        selectionOptions.imageSpanCount(3);
        selectionOptions.selectionMode(2);
        selectionOptions.previewImage(true);
        selectionOptions.previewVideo(true);
        selectionOptions.enablePreviewAudio(true);
        selectionOptions.isCamera(false);
        selectionOptions.isZoomAnim(true);
        selectionOptions.compressMode(1);
        selectionOptions.glideOverride(160, 160);
        selectionOptions.isGif(false);
        selectionOptions.openClickSound(false);
        selectionOptions.previewEggs(false);
        selectionOptions.forResult(666);
    }

    /**
     * Video picker: the options match the image picker except for one item, a different selection
     * mode and request code 777.
     */
    public final void openVideoPicker() {
        PictureSelectionOptions selectionOptions = MediaPicker.create(this)
                .openGallery(MediaTypes.ofVideo());
        selectionOptions.theme(2131886913);
        selectionOptions.maxSelectNum(1);
        selectionOptions.minSelectNum(1);
        selectionOptions.imageSpanCount(3);
        selectionOptions.selectionMode(1);
        selectionOptions.previewImage(true);
        selectionOptions.previewVideo(true);
        selectionOptions.enablePreviewAudio(true);
        selectionOptions.isCamera(false);
        selectionOptions.isZoomAnim(true);
        selectionOptions.compressMode(1);
        selectionOptions.glideOverride(160, 160);
        selectionOptions.isGif(false);
        selectionOptions.openClickSound(false);
        selectionOptions.previewEggs(false);
        selectionOptions.forResult(777);
    }

    /**
     * Audio picker: it takes one item and uses request code 888. The rest of the options match the
     * video picker.
     */
    public final void openAudioPicker() {
        PictureSelectionOptions selectionOptions = MediaPicker.create(this)
                .openGallery(MediaTypes.ofAudio());
        selectionOptions.theme(2131886913);
        selectionOptions.maxSelectNum(1);
        selectionOptions.minSelectNum(1);
        selectionOptions.imageSpanCount(3);
        selectionOptions.selectionMode(1);
        selectionOptions.previewImage(true);
        selectionOptions.previewVideo(true);
        selectionOptions.enablePreviewAudio(true);
        selectionOptions.isCamera(false);
        selectionOptions.isZoomAnim(true);
        selectionOptions.compressMode(1);
        selectionOptions.glideOverride(160, 160);
        selectionOptions.isGif(false);
        selectionOptions.openClickSound(false);
        selectionOptions.previewEggs(false);
        selectionOptions.forResult(888);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here, so contentItems is left unchanged.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 666:
                // Each picked file becomes one img row built from its real path, with an empty
                // second argument. Rows are added in the picker's order.
                selectedMedia = MediaPicker.obtainResult(data);
                for (int i = 0; i < selectedMedia.size(); i++) {
                    ContentItem contentItem = new ContentItem(selectedMedia.get(i).getRealPath(), "", "img");
                    contentItems.add(contentItem);
                }
                detailAdapter.notifyDataSetChanged();
                // Scrolls to the last index after appending. For example, 2 existing rows plus 3
                // picked images give 5 rows, and the list scrolls to index 4.
                layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), contentItems.size() - 1);
                break;
            case 777:
                selectedMedia = MediaPicker.obtainResult(data);
                for (int i = 0; i < selectedMedia.size(); i++) {
                    ContentItem contentItem = new ContentItem(selectedMedia.get(i).getRealPath(), "", "video");
                    contentItems.add(contentItem);
                }
                detailAdapter.notifyDataSetChanged();
                layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), contentItems.size() - 1);
                break;
            case 888:
                selectedMedia = MediaPicker.obtainResult(data);
                for (int i = 0; i < selectedMedia.size(); i++) {
                    ContentItem contentItem = new ContentItem(selectedMedia.get(i).getRealPath(), "", "audio");
                    contentItems.add(contentItem);
                }
                detailAdapter.notifyDataSetChanged();
                layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), contentItems.size() - 1);
                break;
            default:
                break;
        }
    }

    /**
     * A static entry point that just forwards to the instance method on the given activity.
     */
    public static void showImagePreview(AddContentActivity context, String imagePath) {
        context.showPreviewDialog(imagePath);
    }

    /**
     * Builds a new dialog on every call, loads the image into it with a cross-fade, widens the
     * dialog to the display width and closes it when the image is tapped.
     */
    public final void showPreviewDialog(String imagePath) {
        View view = getLayoutInflater().inflate(2131493303, null);
        ImageView iconIv = view.findViewById(R.id.image);
        ImageConfig.Builder builder = new ImageConfig.Builder(300);
        builder.setCrossFadeEnabled(true);
        ImageConfig config = builder.build();
        ImageLoader2.with(this).load(imagePath).transition(ImageOptions.withCrossFade(config)).into(iconIv);
        previewDialog = new ImageDialog(this, 0, 0, view, 2131886327);
        Display d = getWindowManager().getDefaultDisplay();
        // The window attributes are read, changed and written back before show so the new width
        // takes effect.
        WindowManager.LayoutParams p = previewDialog.getWindow().getAttributes();
        p.width = d.getWidth();
        previewDialog.getWindow().setAttributes(p);
        previewDialog.show();
        // The dismiss listener refers to the previewDialog field, which always holds the dialog
        // that is open at that moment.
        iconIv.setOnClickListener(view1 -> previewDialog.dismiss());
    }


    /**
     * Delivered on the main thread because it changes adapter data. An empty text removes the row
     * at event.position; any other text replaces that row's src.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTextChange(TextChangeEvent event) {
        String showText = event.newText;
        int position = event.position;
        //传递的是空的
        if (StringUtils2.isEmpty(showText)) {
            detailAdapter.remove(position);
        } else {
            detailAdapter.getData().get(position).src = showText;
        }
        // After a removal, this refreshes the row that moved into the same index.
        detailAdapter.notifyItemChanged(position);
    }

    @Override
    public void onItemDelete(int position) {
        // Called from a row's delete control. The adapter removes the item and updates the list.
        detailAdapter.remove(position);
    }

    /**
     * All eight clickable views bound in the ViewBinding route here, and the case is chosen by the
     * view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_header_right:
                // The publish button only shows a success toast here.
                showToast("发布成功!");
                break;
            // Text opens the input dialog with type 1, and link opens it with type 2.
            case R.id.ll_photo_video:
                openImagePicker();
                break;
            case R.id.ll_video:
                openVideoPicker();
                break;
            case R.id.ll_audio:
                openAudioPicker();
                break;
            case R.id.ll_link:
                showInputDialog(2);
                break;
            case R.id.ll_text:
                showInputDialog(1);
                break;
            case R.id.iv_preview:
                //跳转到预览界面
                ActiveInfo info = new ActiveInfo();
                info.title = "测试测试测试标题";
                info.created_at = "2021-12-21 15:45:46";
                info.fullname = "小明";
                info.content = new ArrayList<>();
                info.address = "测试地址测试地址";
                info.start_time = "2021-12-21 15:45:46";
                info.end_time = "2021-12-23 15:45:46";
                info.status = 0;
                ActiveInfo.ContentValue contentValue = new ActiveInfo.ContentValue();
                contentValue.value = contentItems;
                info.content.add(contentValue);
                ContentReviewActivity.launch(this, info, true);
                break;

            default:
                break;
        }
    }

    /**
     * Type 1 adds a text paragraph with a 1000-character limit. Any other value adds a link with a
     * 100-character limit. A new dialog is created on every call.
     */
    public void showInputDialog(int type) {
        inputDialog = new CommentInputDialog(this, 2131886894);
        inputDialog.setMaxLength(type == 1 ? 1000 : 100);
        inputDialog.setHint(type == 1 ? "输入公告内容" : "输入链接");
        inputDialog.setmOnTextSendListener(new CommentInputDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                if (type == 1) {
                    // Sent text is stored as-is as the row's src, with an empty second argument.
                    // Then the list refreshes and scrolls to the new last row.
                    ContentItem contentItem = new ContentItem(msg, "", "p");
                    contentItems.add(contentItem);
                } else {
                    ContentItem contentItem = new ContentItem(msg, "", "link");
                    contentItems.add(contentItem);
                }
                detailAdapter.notifyDataSetChanged();
                layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), contentItems.size() - 1);
            }

            // Closing the dialog without sending adds nothing.
            @Override
            public void onInputDismiss(String msg) {
            }
        });
        inputDialog.show();
    }
}
