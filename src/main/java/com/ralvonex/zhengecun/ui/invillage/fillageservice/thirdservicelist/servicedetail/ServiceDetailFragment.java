/*
 * Shows a service's detail page: a list of content items and one action button whose label and
 * target depend on the category code. initView builds the adapter over the shared items list and
 * then asks the presenter to load. The presenter calls back bindData, which tags each item with
 * its group's type, appends the items and refreshes the adapter. Item clicks dispatch on that type
 * to audio playback, a full-width image dialog, a video player or a web view. The button click
 * arrives through the generated binding and opens the financial or operator consultation screen,
 * passing along the image received in bindData.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.thirdservicelist.servicedetail;

import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.thirdservicelist.servicedetail.consultation.FinancialConsultationFragment;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.thirdservicelist.servicedetail.consultation.OperatorConsultationFragment;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.commondetail.CommonDetailAdapter;
import com.ralvonex.zhengecun.ui.invillage.villager.commenplayer.ViedeoPlayActivity;
import com.ralvonex.zhengecun.ui.main.common.webview.WebViewActivity;
import com.ralvonex.zhengecun.widget.LoadingButton;

import java.util.ArrayList;
import java.util.List;

import unnamed.AudioPlayer;
import unnamed.BaseFragment2;
import unnamed.ContentItem;
import unnamed.FragmentNavigator;
import unnamed.ImageConfig;
import unnamed.ImageDialog;
import unnamed.ImageLoader2;
import unnamed.ImageOptions;
import unnamed.ServiceDetailData;
import unnamed.ServiceDetailView;
import unnamed.StringUtils2;

/**
 * 服务
 */

public class ServiceDetailFragment extends BaseFragment2<ServiceDetailPresenter> implements ServiceDetailView {
    /**
     * Filled by ServiceDetailFragment_ViewBinding and set back to null when the binding is
     * unbound.
     */
    public RecyclerView recyclerView;

    /**
     * Its label comes from category, it is hidden when the detail has no content, and its clicks
     * reach onViewClicked.
     */
    public LoadingButton lbtn;

    public String title;
    public String id;
    /**
     * Read from the "desc" argument; "JRFW" and "TXFW" pick the button label and the consultation
     * screen, and any other value keeps the layout's label and makes the button click do nothing.
     */
    public String category;

    public CommonDetailAdapter adapter;
    /**
     * The adapter is built over this same list, and bindData appends into it and then notifies, so
     * the list must not be replaced with a new one.
     */
    public List<ContentItem> items = new ArrayList<>();
    /**
     * Set by bindData and null until the detail loads; it is forwarded to the consultation
     * screens.
     */
    public String image;
    /**
     * Held in a field so the image's click listener can dismiss the dialog it belongs to.
     */
    public ImageDialog dialog;

    /**
     * The keys written here must match those read in readArguments; the third parameter ends up in
     * category, not in a field named desc.
     */
    public static ServiceDetailFragment newInstance(final String title, final String id, final String desc) {
        final Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("id", id);
        args.putString("desc", desc);
        final ServiceDetailFragment fragment = new ServiceDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return 2131493172;
    }


    @Override
    public void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        title = bundle.getString("title");
        id = bundle.getString("id");
        category = bundle.getString("desc");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Stops any audio started from an item click so that it does not keep playing after the
        // view is gone.
        AudioPlayer.release();
    }

    @Override
    public void initView(View view) {
        titleView.setText(title);
        if (category.equals("JRFW")) {//金融服务
            lbtn.setText("我要咨询");
        } else if (category.equals("TXFW")) {//通讯服务
            lbtn.setText("我要办理");
        }
        // The adapter shares items with bindData, so the list starts empty and fills when the load
        // returns.
        adapter = new CommonDetailAdapter(items, activity);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The type checked here was copied onto each item from its content group in
                // bindData, so it matches the group's type string.
                if (adapter.getData().get(position).type.equals("audio")) {//语音
                    ImageView imageView = view.findViewById(R.id.iv_start);
                    ImageView imageView_stop = view.findViewById(R.id.iv_stop);
                    if (!StringUtils2.isEmpty(adapter.getData().get(position).src)) {
                        String audioPath = adapter.getData().get(position).src;
                        // Given the item's start and stop icons; an empty src shows an
                        // expired-file toast instead.
                        AudioPlayer.play(activity, audioPath, imageView, imageView_stop, true);
                    } else {
                        showToast("该文件已失效!");
                    }
                } else if (adapter.getData().get(position).type.equals("img")) {//图片
                    if (!StringUtils2.isEmpty(adapter.getData().get(position).src)) {
                        // Image items with an empty src are ignored.
                        showImage(adapter.getData().get(position).src);
                    }
                } else if (adapter.getData().get(position).type.equals("video")) {//视频
                    if (!StringUtils2.isEmpty(adapter.getData().get(position).src)) {
                        String videUrl = adapter.getData().get(position).src;
                        String imageUrl = "";
                        if (!StringUtils2.isEmpty(adapter.getData().get(position).thumb)) {
                            imageUrl = adapter.getData().get(position).thumb;
                        }
                        ViedeoPlayActivity.start(activity, "", videUrl);
                    }
                } else if (adapter.getData().get(position).type.equals("link")) {//链接
                    String url = adapter.getData().get(position).src;
                    WebViewActivity.start(activity, "", url);
                }
            }
        });

        // Runs after the adapter exists because bindData calls adapter.notifyDataSetChanged when
        // the response arrives.
        presenter.loadDetail(id, category);


    }


    /**
     * 弹窗查看大图
     */
    public final void showImage(String img) {
        View view = getLayoutInflater().inflate(2131493303, null);
        ImageView v_img = view.findViewById(R.id.image);
        // Builds a cross-fade transition from a config made with 300 and applies it while loading
        // the tapped image into the dialog's view.
        ImageConfig.Builder builder = new ImageConfig.Builder(300);
        builder.setCrossFadeEnabled(true);
        ImageConfig config = builder.build();
        ImageLoader2.with(ServiceDetailFragment.this)
                .load(img)
                .transition(ImageOptions.withCrossFade(config))
                .into(v_img);
        dialog = new ImageDialog(activity, 0, 0, view, 2131886327);

        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // Widens the dialog window to the full display width before showing it.
        attributes.width = defaultDisplay.getWidth();
        dialog.getWindow().setAttributes(attributes);
        dialog.show();

        // Tapping the enlarged image closes the dialog.
        v_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Called by the generated binding when lbtn is clicked. JRFW opens the financial screen in
     * source mode 0 (product consultation); TXFW opens the operator screen. If the detail has not
     * loaded yet, image is still null when it is passed on.
     */
    public void onViewClicked() {
        if (this.category.equals("JRFW")) {//金融服务
            FragmentNavigator.showFragment(getFragmentManager(), FinancialConsultationFragment.newInstance(0, title, category, image, id), BaseActivity.containerId);
        } else if (this.category.equals("TXFW")) {//通讯服务
            FragmentNavigator.showFragment(getFragmentManager(), OperatorConsultationFragment.newInstance(title, category, image, id), BaseActivity.containerId);
        }


    }

    @Override
    public void bindData(ServiceDetailData serviceDetailData) {
        // image is stored before the empty check, so it is kept even when there is no content.
        image = serviceDetailData.image;
        // With no content a tip is shown and the button is hidden, so no consultation can start
        // from an empty page.
        if (StringUtils2.isEmpty(serviceDetailData.content)) {
            showTip("暂无相关内容");
            lbtn.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < serviceDetailData.content.size(); i++) {
            // Each group carries a type and a list of values; its type is copied onto every value
            // so the click handler can dispatch per item. For example, an "img" group with 2
            // values followed by an "audio" group with 1 value gives 3 items typed img, img,
            // audio, in that order.
            for (int j = 0; j < serviceDetailData.content.get(i).value.size(); j++) {
                serviceDetailData.content.get(i).value.get(j).type = serviceDetailData.content.get(i).type;
            }
            if (serviceDetailData.content.get(i) != null) {

                // Values are appended in group order to the list the adapter already holds.
                items.addAll(serviceDetailData.content.get(i).value);
            }
        }
        adapter.notifyDataSetChanged();


    }


    @Override
    public void showMessage(String msg) {
        // Errors forwarded by the presenter are shown as a tip.
        showTip(msg);
    }


}
