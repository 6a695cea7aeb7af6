/*
 * Lets the user edit a profile introduction against a 100-character counter and saves it to the
 * server together with the rest of the profile. newInstance packs avatar, nickname, birthday,
 * introduction and sex into arguments, initArguments reads them back into fields, and initView
 * shows the current text with a live counter. On confirm, onViewClicked trims the text, broadcasts
 * it with an IntroductionEvent, then submitUserInfo sends all five fields in one update call.
 * Success broadcasts UserInfoUpdatedEvent and leaves the screen; failure shows the server message
 * and keeps the user here.
 */
package com.ralvonex.zhengecun.ui.mine.setting.edituserinfo.introduction;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.ralvonex.zhengecun.widget.LoadingButton;

import unnamed.BindVillageResult;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BaseFragment;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentNavigator;
import unnamed.IntroductionEvent;
import unnamed.StringUtils2;
import unnamed.UserInfoUpdatedEvent;

public class IntroductionFragment extends BaseFragment {
    public EditText edtContent;
    public Unbinder unbinder;
    public LoadingButton lbtnSure;
    public TextView tvContentNum;
    /**
     * Profile values received in the arguments and sent back as they are, because updateUserInfo
     * takes every profile field at once.
     */
    public String avatar;
    public String nickname;
    public String birthday;
    public String introduction;
    public int sex = 1;

    /**
     * The argument keys written here must match the ones read in initArguments.
     */
    public static IntroductionFragment newInstance(String avatar, String nickname, String birthday, String introduction, int sex) {

        Bundle args = new Bundle();
        args.putString("avatar", avatar);
        args.putString("nickname", nickname);
        args.putString("birthday", birthday);
        args.putString("introduction", introduction);
        args.putInt("sex", sex);
        IntroductionFragment fragment = new IntroductionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131493185;
    }

    @Override
    public void initView(View root) {
        tvTitle.setText("简介");
        // An empty introduction leaves the counter untouched until the first edit.
        if (!StringUtils2.isEmpty(introduction)) {
            edtContent.setText(introduction);
            tvContentNum.setText(introduction.length() + "/100字");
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
                tvContentNum.setText(s.length() + "/100字");
                // The watcher only warns: the message repeats on every change while the length
                // stays at 100 or more, and nothing here truncates the text.
                if (s.length() >= 100) {
                    showMessage("最多输入100个字哦！");
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super has inflated the root, since the bindings look views up inside
        // it.
        unbinder = ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the view fields, and calling it a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

    public void onViewClicked() {
        KeyboardUtils.hideSoftInput(mActivity);

        introduction = edtContent.getText().toString().trim();
        // The event is posted before the request, so subscribers see the new text even if the
        // update then fails.
        EventBus.getDefault().post(new IntroductionEvent(introduction));
        submitUserInfo();
    }

    public final void submitUserInfo() {
        ApiClient.getService().updateUserInfo(nickname, avatar, birthday, introduction, sex)
                .enqueue(new ApiCallback<BindVillageResult>() {
                    @Override
                    public void onSuccess(BindVillageResult result) {
                        EventBus.getDefault().post(new UserInfoUpdatedEvent());
                        FragmentNavigator.popBackStack(getFragmentManager());
                    }

                    @Override
                    public void onError(String message) {
                        showMessage(message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        avatar = bundle.getString("avatar");
        nickname = bundle.getString("nickname");
        birthday = bundle.getString("birthday");
        introduction = bundle.getString("introduction");
        // The default of 1 matches the field initialiser when the key is missing.
        sex = bundle.getInt("sex", 1);
    }
}
