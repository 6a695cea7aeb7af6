/*
 * Shows the goods of one order for review, lets the user rate each item, attach up to three photos
 * per item and give three order-wide star scores, then submits everything. initView reads the
 * order id from the intent and asks the presenter for the order detail. onOrderDetailLoaded turns
 * each ordered good into a PhotoSelectConfig in goodsList, which the adapter shares and edits
 * through the listener callbacks. On submit, onViewClicked requires all three scores and gathers
 * local photo paths. If there are any, it uploads them and maps the returned URLs back to each
 * good; submitComments then builds the JSON body for the presenter. currentPosition ties a picker
 * result back to the good that opened the picker.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.evaluation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.chen.baseui.activity.BaseMvpActivity;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.bean.OrderDetailBean;
import com.ralvonex.zhengecun.widget.StarBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AutherDetailData;
import unnamed.CommentSuccessEvent;
import unnamed.EvaluationAdapter;
import unnamed.EvaluationView;
import unnamed.ImageEngine;
import unnamed.ImageUploadCallback;
import unnamed.ImageUploader;
import unnamed.PhotoSelectConfig;
import unnamed.PictureOptionsApplier;
import unnamed.PictureSelectorConfig;
import unnamed.StatusBarConfig;
import unnamed.StringUtils2;
import unnamed.ToastUtil2;
import unnamed.MediaMimeType;
import unnamed.MediaPicker;
import unnamed.PickerOptions;
import org.greenrobot.eventbus.EventBus;

/**
 * 订单评价
 */
public class EvaluationActivity extends BaseMvpActivity<EvaluationPresenter> implements EvaluationView, EvaluationAdapter.OnStatusListener {


    public RecyclerView recyclerView;
    public ImageView ivHeaderBack;
    public TextView tvHeaderTitle;
    public TextView tvHeaderRight;
    public RelativeLayout rlHeader;
    public StarBarView sbvStarbar1;
    public StarBarView sbvStarbar2;
    public StarBarView sbvStarbar3;
    public TextView tvWenzi1;
    public TextView tvWenzi2;
    public TextView tvWenzi3;

    /**
     * One entry per ordered good, filled in onOrderDetailLoaded; the adapter is built on this same
     * list, so edits here followed by notifyItemChanged show up in the list.
     */
    public ArrayList<PhotoSelectConfig> goodsList = new ArrayList<>();

    public Unbinder unbinder;
    public String orderId;
    public EvaluationAdapter evaluationAdapter;
    /**
     * Media picked in the last picker session; passed back as the preselection when the picker
     * reopens for the same good, and used by onPreviewImage.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * Index in goodsList of the good whose picker was opened last; onActivityResult stores the
     * picker result at this index.
     */
    public int currentPosition = 0;
    /**
     * Local paths of the photos of all goods, collected when the submit button is tapped and
     * handed to the uploader.
     */
    public List<String> commentImages = new ArrayList<>();
    /**
     * Remote URLs returned by the last successful upload, replaced on each success.
     */
    public List<String> uploadedImages = new ArrayList<>();

    public StatusBarConfig immersionBar;

    //订单详情id
    public String orderDetailId;
    //村id
    public String villageId;

    /**
     * Order-wide scores from the three star bars; 0 means not yet rated and blocks submission in
     * onViewClicked.
     */
    public int productScore = 0;//产品评分
    public int serviceScore = 0;//服务评分
    public int deliveryScore = 0;//配送评分

    @Override
    public int getLayoutId() {
        return 2131493169;
    }

    @Override
    public void showMessage(String message) {

        showToast(message);

    }
    /**
     * 配置图片选择器
     */
    public final void configurePictureSelector() {
        // Settings are 90 by 90 images, crop and compress on, at most 3 images and the default
        // image engine; the applier receives the built config.
        PictureSelectorConfig.PictureSelectorConfigBuilder pb = new PictureSelectorConfig.PictureSelectorConfigBuilder();
        pb.setImageWidth(90);
        pb.setCropEnabled(true);
        pb.setCompressEnabled(true);
        pb.setMaxCount(3);
        pb.setImageHeight(90);
        pb.setImageEngine(ImageEngine.DEFAULT);
        PictureSelectorConfig config = pb.build();
        new PictureOptionsApplier(config);
    }

    /**
     * 配置沉浸式状态栏
     */
    public final void configureImmersionBar() {

        immersionBar = StatusBarConfig.with(this);
        immersionBar.fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.colorPrimary, 0.0f)
                .keyboardEnable(true)
                .init();
    }

    /**
     * 上传图片
     */
    public final void uploadImages(List<String> imagePaths) {

        //上传图片
        ImageUploader uploader = ImageUploader.getInstance();
        uploader.setFiles(imagePaths);
        uploader.setContext(this);
        // Success carries the remote URLs; failure or error hide the loading dialog opened in
        // onViewClicked and show a toast, and nothing is submitted.
        uploader.upload(new ImageUploadCallback() {
            @Override
            public void onSuccess(List<String> uploadedImages) {
                //图片上传成功
                getUploadedImages(EvaluationActivity.this).clear();
                getUploadedImages(EvaluationActivity.this).addAll(uploadedImages);
                //按商品分配已上传的图片地址
                for (PhotoSelectConfig goods : evaluationAdapter.getList()) {
                    List<String> paths = new ArrayList<>();
                    for (LocalMedia media : goods.getSelectedMedia()) {
                        for (String url : uploadedImages) {
                            if (url.endsWith(media.getPath())) {
                                paths.add(url);
                                break;
                            }
                        }
                    }
                    goods.setImagePaths(paths);
                }
                //提交评价
                submitComments();

            }

            @Override
            public void onFailure() {
                hideLoading();
                showToast("图片上传失败");
            }

            @Override
            public void onError(String errorMessage) {
                hideLoading();
                showToast(errorMessage);
            }
        });

    }

    /**
     * 提交评论
     */
    public void submitComments() {

        // Builds {"data":[item,item,...]} by hand, where each item is one good's fields as a
        // Gson-serialized map; for two goods the result is {"data":[{...},{...}]}.
        ArrayList<PhotoSelectConfig> selectedGoods = evaluationAdapter.getList();

        StringBuilder json = new StringBuilder();
        json.append("{\"data\":[");

        for (int i = 0; i < selectedGoods.size(); i++) {

            StringBuilder imageStr = new StringBuilder();
            if (!StringUtils2.isEmpty(selectedGoods.get(i).getImagePaths())) {

                for (int j = 0; j < selectedGoods.get(i).getImagePaths().size(); j++) {
                    imageStr.append(evaluationAdapter.getList().get(i).getImagePaths().get(j) + ",");
                }
            }
            String commentImages = "";

            // Drops the trailing comma left by the loop: URLs u1 and u2 give "u1,u2," and then
            // "u1,u2"; a good without images sends an empty string.
            if (!TextUtils.isEmpty(imageStr.toString())) {
                commentImages = imageStr.toString().substring(0, imageStr.toString().length() - 1);
            }

            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("goods_id", evaluationAdapter.getList().get(i).getPath());
            stringMap.put("content", evaluationAdapter.getList().get(i).getName());
            stringMap.put("spec_id", String.valueOf(evaluationAdapter.getList().get(i).getType()));
            stringMap.put("comment_image", commentImages);
            stringMap.put("is_type", "0");
            // The per-good score is the star count stored by onRatingChanged through
            // setMaxSelectNum; content comes from getName, which onOrderDetailLoaded starts as an
            // empty string.
            stringMap.put("score", String.valueOf(evaluationAdapter.getList().get(i).getMaxSelectNum()));

            String jsonString = new Gson().toJson(stringMap);

            // The last item closes both the array and the object; every other item is followed by
            // a comma.
            if (i == selectedGoods.size() - 1) {

                json.append(jsonString + "]}");
            } else {

                json.append(jsonString + ",");
            }
        }
        // The three order-wide scores travel to the presenter as separate arguments next to this
        // JSON body.
        LogUtils.e(json.toString());

        //提交评论
        presenter.submitComment(json.toString(),orderDetailId,villageId,productScore,serviceScore,deliveryScore);
    }
    @Override
    public void onRemoveImage(int position, int selectedImagePath) {

        PhotoSelectConfig selectConfig = goodsList.get(position);
        List<LocalMedia> numArr = selectConfig.getSelectedMedia();
        // selectedImagePath is an int, so this calls List.remove(int) and removes the photo at
        // that index, not by value.
        numArr.remove(selectedImagePath);
        selectConfig.setSelectedMedia(numArr);
        goodsList.set(position, selectConfig);
        evaluationAdapter.notifyItemChanged(position);
    }

    @Override
    public void onRatingChanged(int position, int selectedStar) {

        // Stores the item's star count where submitComments later reads it as score.
        goodsList.get(position).setMaxSelectNum(selectedStar);
        evaluationAdapter.notifyItemChanged(position);
    }

    @Override
    public void onAddImageClick(int position) {

        // This call must come before currentPosition is updated, because openPictureSelector
        // compares the old position to decide whether to keep the previous selection.
        openPictureSelector(position);
        currentPosition = position;
    }

    @Override
    public void onPreviewImage(int position) {

        // Previews from selectedMedia, the last picker result, starting at the given index.
        MediaPicker.with(this).preview(position, selectedMedia);
    }

    @Override
    public void initView(View rootView) {
        // Binds views against the inflated root and keeps the unbinder for onDestroy.
        unbinder = ButterKnife.bind(this, rootView);
        orderId = getIntent().getStringExtra("orderId");
        configureImmersionBar();
        configurePictureSelector();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);

        // The adapter shares goodsList, which is still empty here and fills once the order detail
        // arrives.
        evaluationAdapter = new EvaluationAdapter(goodsList, this);
        evaluationAdapter.setOnStatusListener(this);
        recyclerView.setAdapter(evaluationAdapter);

        presenter.loadOrderDetail(orderId);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 188 is the request code passed to forResult in openPictureSelector; other requests and
        // cancelled picks are ignored.
        if (resultCode == RESULT_OK && requestCode == 188) {
            selectedMedia = MediaPicker.obtainResult(data);

            // The picked media replace the whole selection of the good at currentPosition.
            PhotoSelectConfig selectConfig = goodsList.get(currentPosition);
            selectConfig.setSelectedMedia(selectedMedia);
            goodsList.set(currentPosition, selectConfig);
            evaluationAdapter.notifyItemChanged(currentPosition);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in initView; the binding throws if it is unbound twice.
        unbinder.unbind();
    }


    /**
     * Click handler wired by the view binding for the back button, the submit button and the three
     * star bars.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:

                beforeFinish();
                finish();
                break;
            case R.id.tv_header_right:
                // Scores are checked in the order product, service, delivery, and only the first
                // missing one is reported.
                if (productScore == 0) {
                    showToast("请给产品描述打分哦!");
                } else if (serviceScore == 0) {
                    showToast("请给服务态度打分哦!");
                } else if (deliveryScore == 0) {
                    showToast("请给发货速度打分哦!");
                } else {

                    showLoading("发布中..");
                    // Collects the local paths of every good's selected photos into commentImages.
                    for (int i = 0; i < evaluationAdapter.getList().size(); i++) {

                        for (int m = 0; m < evaluationAdapter.getList().get(i).getSelectedMedia().size(); m++) {

                            commentImages.add(evaluationAdapter.getList().get(i).getSelectedMedia().get(m).getPath());
                        }
                    }


                    // With no photos the comment goes straight to the server; otherwise it is sent
                    // only after the upload succeeds.
                    if (StringUtils2.isEmpty(commentImages)) {
                        //提交评论
                        submitComments();
                    } else {
                        //上传图片
                        uploadImages(commentImages);
                    }
                }


                break;
            case R.id.sbv_starbar1:
                // Each star bar updates its label and the matching score; the cast truncates the
                // float rating, so 3.5 becomes 3.
                setScoreText(tvWenzi1, sbvStarbar1.getStarRating());
                productScore = (int) sbvStarbar1.getStarRating();
                break;
            case R.id.sbv_starbar2:
                setScoreText(tvWenzi2, sbvStarbar2.getStarRating());
                serviceScore = (int) sbvStarbar2.getStarRating();
                break;
            case R.id.sbv_starbar3:
                setScoreText(tvWenzi3, sbvStarbar3.getStarRating());
                deliveryScore = (int) sbvStarbar3.getStarRating();
                LogUtils.e(deliveryScore + "");
                break;
            default:
                break;
        }
    }


    /**
     * 调用第三方图片选择器
     */
    public final void openPictureSelector(int position) {

        // Keeps the previous selection only when the picker reopens for the same good; a different
        // good starts with an empty selection.
        if (currentPosition != position) {
            selectedMedia = new ArrayList<>();
        }
        //调用第三方图片选择器组件
        PickerOptions options = MediaPicker.with(this).openGallery(MediaMimeType.ofImage());
        options.theme(2131886913);
        options.maxSelectNum(3);
        options.minSelectNum(1);
        options.imageSpanCount(3);
        options.selectionMode(2);
        options.previewImage(true);
        options.previewMode(3);
        options.isCamera(true);
        options.isZoomAnim(true);
        options.enableCrop(false);
        options.compress(true);
        options.compressMode(1);
        options.thumbnailSize(160, 160);
        options.isGif(false);
        options.openClickSound(false);
        options.cropCircle(false);
        options.selectionMedia(selectedMedia);
        options.forResult(188);
    }


    @Override
    public void onRequestFinished() {

        // Called by the presenter when the submit request completes, closing the dialog opened on
        // submit.
        hideLoading();
    }

    /**
     * Launches the screen for one order; initView reads the id back under the same "orderId" key.
     */
    public static void start(Context context, String orderId) {

        Intent i = new Intent(context, EvaluationActivity.class);
        i.putExtra("orderId", orderId);
        context.startActivity(i);
    }

    @Override
    public void showErrorMessage(String message) {
        showError(message);
    }

    @Override
    public void onCommentSuccess(AutherDetailData data) {

        ToastUtil2.show(this, "评价成功!");
        // Posts a CommentSuccessEvent on the default EventBus before closing, so subscribers can
        // react to the new comment.
        EventBus.getDefault().post(new CommentSuccessEvent());
        finish();


    }

    /**
     * Maps a whole-star rating from 5 down to 1 to a label; any other value, such as 0 or 2.5,
     * leaves the current text unchanged.
     */
    public final void setScoreText(TextView textView, float score) {

        if (score == 5) {
            textView.setText("非常好");
        } else if (score == 4) {
            textView.setText("很好");
        } else if (score == 3) {
            textView.setText("一般");
        } else if (score == 2) {
            textView.setText("很差");
        } else if (score == 1) {
            textView.setText("非常差");
        }
    }

    @Override
    public void onOrderDetailLoaded(OrderDetailBean data) {


        // Each ordered good gets its own empty media list and URL list, so later per-good edits
        // never share a list.
        for (int i = 0; i < data.order_goods.size(); i++) {
            PhotoSelectConfig photoSelectConfig = new PhotoSelectConfig();
            List<LocalMedia> selectedMedias = new ArrayList<>();
            List<String> imagePaths = new ArrayList<>();
            photoSelectConfig.setPath(data.order_goods.get(i).goods_id);
            photoSelectConfig.setCover(data.order_goods.get(i).goods_name);
            photoSelectConfig.setLabel(data.order_goods.get(i).goods_spec);
            photoSelectConfig.setDesc(data.order_goods.get(i).image);
            photoSelectConfig.setType(data.order_goods.get(i).spec_id);
            photoSelectConfig.setName("");
            photoSelectConfig.setSelectedMedia(selectedMedias);
            photoSelectConfig.setImagePaths(imagePaths);
            goodsList.add(photoSelectConfig);
        }

        // Kept for submitComment, which sends both values with the comment.
        orderDetailId = data.id;
        villageId = data.village_id;

        evaluationAdapter.notifyDataSetChanged();
    }

    /**
     * Static accessor through which the upload callback reaches uploadedImages.
     */
    public static List getUploadedImages(EvaluationActivity activity) {
        return activity.uploadedImages;
    }
}
