/*
 * Composes and publishes a dynamic post for the current village. Every static start method builds
 * one intent with a "type" and either an "image_path" or an "object_id". initIntent reads these
 * into fields, and initView binds the layout and shows the picture only when a path is set.
 * publish checks the input, shows a loading state, and then either posts at once or first gets an
 * upload token, uploads the image, and posts with the stored image's URL as the cover. addBlog
 * sends the request and, on success, posts BlogAddEvent and closes the screen.
 */
package com.ralvonex.zhengecun.ui.invillage.senddynamic;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivitySendDynamicBinding;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BlogAddEvent;
import unnamed.BlogAddResult;
import unnamed.ImageLoader;
import unnamed.PictureOptionsApplier;
import unnamed.PictureSelectorConfig;
import unnamed.StringUtils2;
import unnamed.UploadTokenResponse;
import unnamed.GoodsDetail;
import unnamed.VideoItem;
import unnamed.UserManager;

/** Posts a dynamic to the village: the text written, with the picture it was opened with (uploaded first). */
public class SendDynamicActivity extends BaseActivity {

    /**
     * The post type, passed through to addBlog; it defaults to 2 when the intent has no "type".
     */
    public int type;
    public String imagePath;
    /**
     * Set only by startWithShow; addBlog sends it, or an empty string when it is null.
     */
    public String objectId;
    public EditText edtContent;
    public ActivitySendDynamicBinding binding;

    public static void start(Context context, int type, String imagePath) {
        startWithImage(context, type, imagePath);
    }

    public static void startWithImage(Context context, int type, String imagePath) {
        Intent intent = new Intent(context, SendDynamicActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("image_path", imagePath);
        context.startActivity(intent);
    }

    public static void startWithPinGoods(Context context, int type, GoodsDetail goods) {
        startWithGoods(context, type, goods);
    }

    /** Posts about an order (a group-buy): the words alone. */
    public static void startWithOrder(Context context, int type, String orderId) {
        startWithImage(context, type, null);
    }

    /** Posts about a good: its picture goes with the words. */
    public static void startWithGoods(Context context, int type, GoodsDetail goods) {
        startWithImage(context, type, goods.goods_master_image);
    }

    /** Posts about a video: its cover goes with the words. */
    public static void startWithVideo(Context context, int type, VideoItem video) {
        startWithImage(context, type, video.video_thumb);
    }

    /** Forwards a dynamic: the words go with the dynamic's id. */
    public static void startWithShow(Context context, int type, String showId) {
        context.startActivity(new Intent(context, SendDynamicActivity.class).putExtra("type", type).putExtra("object_id", showId));
    }

    /** The screen sets its content through its data binding. */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initIntent(Intent intent) {
        type = intent.getIntExtra("type", 2);
        imagePath = intent.getStringExtra("image_path");
        objectId = intent.getStringExtra("object_id");
    }

    @Override
    public void initView(View root) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_dynamic);
        View view = binding.rootLayout;
        edtContent = view.findViewById(R.id.edt_content);
        ImageView picture = view.findViewById(R.id.iv_picture);
        // Both checks test the same path, so a null or empty path hides the picture and skips
        // loading it.
        picture.setVisibility(StringUtils2.isEmpty(imagePath) ? View.GONE : View.VISIBLE);
        if (StringUtils2.isNotEmpty(imagePath)) {
            ImageLoader.load(this, picture, imagePath);
        }
        view.findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        view.findViewById(R.id.tv_publish).setOnClickListener(v -> publish());
    }

    public final void publish() {
        String content = edtContent.getText().toString().trim();
        // A post needs words or a picture. For example, blank text with an image path still
        // publishes, with the image alone.
        if (StringUtils2.isEmpty(content) && StringUtils2.isEmpty(imagePath)) {
            showToast("说点什么吧~");
            return;
        }
        showLoading("发布中..");
        // With no picture the post goes out at once with an empty cover, and no upload takes
        // place.
        if (StringUtils2.isEmpty(imagePath)) {
            addBlog(content, "");
            return;
        }
        // The key is the current time in milliseconds with a .png suffix under android/dynamic/.
        // The same key is sent for the token and used for the upload.
        String key = "android/dynamic/" + System.currentTimeMillis() + ".png";
        ApiClient.getInstance().getUploadToken(key).enqueue(new ApiCallback<UploadTokenResponse>() {
            @Override
            public void onSuccess(UploadTokenResponse data) {
                // The upload callback receives the stored key k. On success it builds the cover
                // URL from a fixed image-host prefix plus k and posts; on failure it hides the
                // loading state and toasts, which ends the flow.
                new PictureOptionsApplier(new PictureSelectorConfig.PictureSelectorConfigBuilder().build())
                        .upload(imagePath, key, data.upload_token, (k, info, response) -> {
                            if (info.isOk()) {
                                addBlog(content, "https://img.media.example/" + k);
                            } else {
                                hideLoading();
                                showToast("图片上传失败");
                            }
                        }, null);
            }

            @Override
            public void onFailure(String message) {
                // The loading state shown in publish must be hidden on this path, because addBlog
                // is never reached here.
                hideLoading();
                showToast(message);
            }
        });
    }

    public final void addBlog(String content, String cover) {
        // Most arguments are fixed zeros or empty strings; only the village id, type, object id,
        // cover and content vary between calls.
        ApiClient.getInstance().addBlog(UserManager.getInstance().getVillageId(), 0, type, 0, 0, objectId == null ? "" : objectId, 0, "", cover, 0, 0,
                content, "", "", "", "", "", "", new HashMap<>()).enqueue(new ApiCallback<BlogAddResult>() {
            @Override
            public void onSuccess(BlogAddResult data) {
                showToast("发布成功");
                EventBus.getDefault().post(new BlogAddEvent());
                finish();
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }

            @Override
            public void onFinish() {
                // The loading state is hidden here rather than in onSuccess or onFailure.
                hideLoading();
            }
        });
    }
}
