/*
 * Collects a name, mobile number and message and submits them as a consultation, in one of two
 * modes chosen by the source argument. Source 0 is a product consultation: it shows a header with
 * the service image, title and description and posts to submitBankFollow with the service id. Any
 * other value hides the header and posts to submitLawFollow without an id. initView relies on the
 * fields that readArguments sets, prefills name and mobile from the app's user info and keeps a
 * character counter. The button click, routed through the generated binding, validates the input,
 * shows a loading indicator and on success leaves the screen after a short delay.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.thirdservicelist.servicedetail.consultation;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.widget.ClearableEditText;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.SyBoldTextView;
import com.ralvonex.zhengecun.widget.SyFontTextView;

import unnamed.ApiClient;
import unnamed.ApiCallback;
import unnamed.BaseFragment;
import unnamed.BindVillageResult;
import unnamed.CountFormatter;
import unnamed.FragmentNavigator;
import unnamed.ImageLoader;
import unnamed.StringUtils2;
import unnamed.ToastUtil2;

/**
 * 金融服务
 */

public class FinancialConsultationFragment extends BaseFragment {
    public ImageView ivIcon;
    public SyBoldTextView tvTitle;
    public SyFontTextView tvDesc;
    public ClearableEditText edtName;
    public ClearableEditText edtMobile;
    public EditText edtContent;
    public TextView tvFontNum;
    public LoadingButton lbtn;
    public LinearLayout llTop;

    public Unbinder unbinder;
    /**
     * 0 selects product mode and any other value selects the law mode; ServiceDetailFragment
     * always passes 0.
     */
    public int source;
    public String title;
    public String desc;
    /**
     * Stored under the key "imagUrl" both in newInstance and in readArguments, so the two must
     * stay spelled alike.
     */
    public String imageUrl;
    /**
     * Sent only by the product-mode request.
     */
    public String id;

    public static FinancialConsultationFragment newInstance(int source, String title, String desc, String imageUrl,String id) {
        final Bundle args = new Bundle();
        args.putInt("source", source);
        args.putString("title", title);
        args.putString("desc", desc);
        args.putString("imagUrl", imageUrl);
        args.putString("id", id);

        final FinancialConsultationFragment fragment = new FinancialConsultationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131493171;
    }

    @Override
    public void initView(View view) {
        // The screen title follows source in the same way as the header visibility and the request
        // chosen in submitConsultation.
        titleView.setText(source == 0 ? "产品咨询" : "法务咨询");

        if (source == 0) {
            llTop.setVisibility(View.VISIBLE);
            // When imageUrl is empty, a drawable resource id is loaded instead of the URL.
            ImageLoader.loadRoundImage(activity, ivIcon, StringUtils2.isEmpty(imageUrl) ? 2131231440 : imageUrl, 5);
            tvTitle.setText(title);
            tvDesc.setText(desc);
        } else {
            llTop.setVisibility(View.GONE);
        }

        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 300; for example, 12 characters display as
                // "12/300字".
                tvFontNum.setText(String.valueOf(s.length()) + "/300字");
                // The toast fires on every change at or past 300 characters, so each further edit
                // repeats it.
                if (s.length() >= 300) {
                    showToast("最多输入300个字哦！");
                }
            }
        });
        // Name and mobile are prefilled from the app's stored user info and can still be edited.
        edtName.setText(App.getInstance().getMineInfoBean().fullname);
        edtMobile.setText(App.getInstance().getMineInfoBean().mobile);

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
    }

    /**
     * Called by the generated binding with the clicked view; only the id that binding uses for
     * lbtn is handled.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131297486:
                // The values are trimmed, so input made only of spaces counts as empty.
                String name = edtName.getText().toString().trim();
                String mobile = edtMobile.getText().toString().trim();
                String content = edtContent.getText().toString().trim();
                // The checks run in order (name, mobile present, mobile format, content), and the
                // first one that fails shows a toast and returns without submitting.
                if (StringUtils2.isEmpty(name)) {
                    showToast("姓名不能为空哦!");
                    return;
                }
                if (StringUtils2.isEmpty(mobile)) {
                    showToast("手机号不能为空哦!");
                    return;
                }
                if (!CountFormatter.isMobile(mobile)) {
                    showToast("请输入正确的手机号!");
                    return;
                }
                if (StringUtils2.isEmpty(content)) {
                    showToast("咨询内容不能为空哦!");
                    return;
                }
                submitConsultation(name, mobile, content);

                break;
            default:
                break;
        }
    }


    @Override
    public void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        source = bundle.getInt("source");
        title = bundle.getString("title");
        desc = bundle.getString("desc");
        id = bundle.getString("id");
        imageUrl=bundle.getString("imagUrl");
    }

    /**
     * 提交咨询
     */
    public final void submitConsultation(String name, String mobile, String content) {
        // The loading indicator is shown before either request is sent and is hidden in onFinish.
        showLoading("请稍后..");
        if (source == 0) {//产品
            ApiClient.getApi().submitBankFollow(id, name, mobile, content)
                    .enqueue(new ApiCallback<BindVillageResult>() {
                        @Override
                        public void onSuccess(BindVillageResult bindVillageResult) {
                            ToastUtil2.show(activity, "提交成功！请耐心等待工作人员的回复！");
                            // After the success toast, the screen pops itself off the fragment
                            // stack 500 ms later.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    FragmentNavigator.popBack(getFragmentManager());
                                }
                            }, 500);
                        }

                        @Override
                        public void onFinish() {
                            // Hides the loading indicator; onError only shows the message and
                            // leaves the form filled in.
                            hideLoading();
                        }

                        @Override
                        public void onError(String errorMsg) {
                            showToast(errorMsg);
                        }


                    });
        } else {//法务
            // In law mode the service id is not sent.
            ApiClient.getApi().submitLawFollow(name, mobile, content)
                    .enqueue(new ApiCallback<BindVillageResult>() {
                        @Override
                        public void onSuccess(BindVillageResult bindVillageResult) {
                            ToastUtil2.show(activity, "提交成功！请耐心等待工作人员的回复！");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    FragmentNavigator.popBack(getFragmentManager());
                                }
                            }, 500);
                        }

                        @Override
                        public void onFinish() {
                            hideLoading();
                        }

                        @Override
                        public void onError(String errorMsg) {
                            showToast(errorMsg);
                        }


                    });
        }


    }
}
