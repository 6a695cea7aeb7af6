/*
 * Collects a payout account of one of two types and saves it, then closes. Type 0 hides the extra
 * name field, while any other type shows it and requires it. On success a PayAccountEvent carries
 * the entered values and the returned account id to subscribers, and then the screen pops.
 */
package com.ralvonex.zhengecun.ui.mine.nav.withdraw.accountset;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BaseFragment;
import unnamed.PayAccountEvent;
import unnamed.SowerAccountResult;
import unnamed.StringUtils2;

/** Sets the account money is withdrawn to: 0 Alipay (account and real name), 1 WeChat (its name too). */
public class AccountSetFragment extends BaseFragment {

    /**
     * Read from the arguments. It picks the title, whether the extra name field is shown and the
     * type code sent to the server.
     */
    public int accountType;
    public EditText edtAccount;
    public EditText edtFullname;
    public EditText edtWechatName;

    public static AccountSetFragment newInstance(int accountType) {
        AccountSetFragment fragment = new AccountSetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("accountType", accountType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments(Bundle bundle) {
        accountType = bundle.getInt("accountType");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_set;
    }

    @Override
    public void initView(View view) {
        titleView.setText(accountType == 0 ? "设置支付宝账户" : "设置微信账户");
        edtAccount = findView(R.id.edt_account);
        edtFullname = findView(R.id.edt_fullname);
        edtWechatName = findView(R.id.edt_wechat_name);
        // The extra name field is hidden for type 0, but commit still reads its text and sends it.
        edtWechatName.setVisibility(accountType == 0 ? View.GONE : View.VISIBLE);
        ((TextView) findView(R.id.tv_commit)).setOnClickListener(v -> commit());
    }

    public void commit() {
        String account = edtAccount.getText().toString().trim();
        String fullname = edtFullname.getText().toString().trim();
        String wechatName = edtWechatName.getText().toString().trim();
        // Checks run in order and stop at the first empty field, each with its own toast. Text of
        // spaces only is trimmed and counts as empty.
        if (StringUtils2.isEmpty(account)) {
            showToast("请输入账号!");
            return;
        }
        if (StringUtils2.isEmpty(fullname)) {
            showToast("请输入真实姓名!");
            return;
        }
        // The extra name is required only when the type is not 0.
        if (accountType != 0 && StringUtils2.isEmpty(wechatName)) {
            showToast("请输入微信昵称!");
            return;
        }
        showLoading("请稍等..");
        // Type 0 is sent as 1 and any other value as 2, so accountType 1 goes out as 2.
        ApiClient.getApi().setSowerAccount(account, accountType == 0 ? 1 : 2, fullname, wechatName).enqueue(new ApiCallback<SowerAccountResult>() {
            @Override
            public void onSuccess(SowerAccountResult data) {
                // A null reply still posts the event, with a null account id. The event is posted
                // before pop(), so subscribers receive it as this screen closes.
                EventBus.getDefault().post(new PayAccountEvent(account, fullname, data == null ? null : data.account_id, wechatName));
                pop();
            }

            @Override
            public void onError(String message) {
                showToast(message);
            }

            @Override
            public void onFinish() {
                // Hides the loading indicator shown before the request.
                hideLoading();
            }
        });
    }
}
