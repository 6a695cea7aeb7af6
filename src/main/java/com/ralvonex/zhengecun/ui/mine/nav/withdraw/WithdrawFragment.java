/*
 * Lets the user withdraw part of a balance passed in at creation, to either an Alipay or a WeChat
 * account. On start it asks the presenter for the saved accounts and keeps one record and one id
 * per type. isAlipay decides which record the label shows, which id is checked before submitting
 * and which id is sent on confirm. Submitting checks the typed amount against the balance and a
 * 1.00 minimum, then asks for confirmation before the presenter withdraws. Accounts set up in
 * AccountSetFragment come back as a PayAccountEvent. A successful withdrawal posts
 * WithdrawSuccessEvent and pops the screen.
 */
package com.ralvonex.zhengecun.ui.mine.nav.withdraw;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chen.baseui.activity.BaseActivity;
import com.lxj.xpopup.core.BasePopupView;
import com.ralvonex.zhengecun.ui.mine.nav.withdraw.accountset.AccountSetFragment;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.MoneyEditText;
import com.ralvonex.zhengecun.widget.SyFontTextView;
import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseFragment2;
import unnamed.CountFormatter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FragmentNavigator;
import unnamed.MoneyFormatter;
import unnamed.PayAccountEvent;
import unnamed.PopupBuilder;
import unnamed.StringUtils2;
import unnamed.ToastUtil2;
import unnamed.WalletAccountListResp;
import unnamed.WithdrawResp;
import unnamed.WithdrawSuccessEvent;
import unnamed.WithdrawView;

public class WithdrawFragment extends BaseFragment2<WithdrawPresenter> implements WithdrawView {

    public Unbinder unbinder;
    public SyFontTextView tvAll;
    public LoadingButton lbtnCommit;
    public MoneyEditText edtInputMoney;
    public SyFontTextView tvChangeAccount;
    public ImageView ivWechatpay;
    public ImageView ivAlipay;
    public SyFontTextView tvAccount;
    public SyFontTextView tvCanWithdrawMoney;
    /**
     * Amount available to withdraw, read from the arguments. A missing key reads as 0, which makes
     * the all-amount button refuse.
     */
    public double balance;
    public boolean isAlipay = true;//支付宝提现是默认选择
    /**
     * Start as empty records so togglePayType can read account_id before any list or event has
     * filled them.
     */
    public WalletAccountListResp.Account alipayAccount = new WalletAccountListResp.Account();
    public WalletAccountListResp.Account wechatAccount = new WalletAccountListResp.Account();
    /**
     * Ids actually sent to the presenter. Each stays null until the list or a PayAccountEvent
     * supplies one, and submit refuses to continue while the selected one is empty.
     */
    public String alipayAccountId, wechatAccountId;
    public CommonTipsDialog tipsDialog;

    public static WithdrawFragment newInstance(double balance) {
        WithdrawFragment fragment = new WithdrawFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("balance", balance);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);

        balance = bundle.getDouble("balance");
    }

    @Override
    public int getLayoutId() {
        return 2131493297;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so account events only reach the
        // fragment while its views are bound. The pairing also keeps a recreated view from
        // registering an instance that is still registered.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView(View view) {
        mTitle.setText("提现");
        tvCanWithdrawMoney.setText("当前可提现金额" + MoneyFormatter.format("###,###,##0.00", balance) + "元");
        edtInputMoney.setMax(10000);
        // The account labels are filled in only when this request answers, through onAccountList
        // or onAccountListFailed.
        mPresenter.loadAccountList();

    }


    @Override
    public void onAccountList(WalletAccountListResp walletAccountListResp) {
        //type 1 支付宝，type 2 微信
        if (!StringUtils2.isEmpty(walletAccountListResp.list)) {
            // A later entry of the same type overwrites an earlier one, so the last Alipay entry
            // and the last WeChat entry win.
            for (int i = 0; i < walletAccountListResp.list.size(); i++) {
                if (walletAccountListResp.list.get(i).type == 1) {
                    alipayAccount = walletAccountListResp.list.get(i);
                    // The Alipay id is taken only when the entry has an account string. Otherwise
                    // the record is kept, but submitting with Alipay stays blocked.
                    if (!StringUtils2.isEmpty(walletAccountListResp.list.get(i).account)) {
                        tvAccount.setText("支付宝账号: " + CountFormatter.mask( walletAccountListResp.list.get(i).account));
                        tvAccount.setTextColor(getResources().getColor(2131100030));
                        tvChangeAccount.setText("修改");
                        alipayAccountId = walletAccountListResp.list.get(i).account_id;
                    } else {
                        tvAccount.setText("未设置");
                        tvAccount.setTextColor(getResources().getColor(2131100018));
                        tvChangeAccount.setText("设置");
                    }
                } else if (walletAccountListResp.list.get(i).type == 2) {
                    // WeChat entries are only stored, not displayed; togglePayType shows them when
                    // the user switches.
                    wechatAccount = walletAccountListResp.list.get(i);
                    wechatAccountId = walletAccountListResp.list.get(i).account_id;
                }
            }
        } else {
            // With no accounts at all, the label wording depends on the selected type: Alipay
            // shows not set, WeChat shows not bound.
            if (isAlipay) {
                tvAccount.setText("未设置");
                tvAccount.setTextColor(getResources().getColor(2131100018));
                tvChangeAccount.setText("设置");
            } else {
                tvAccount.setText("未绑定");
                tvAccount.setTextColor(getResources().getColor(2131100018));
                tvChangeAccount.setText("设置");
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            //全部
            case 2131298721:
                if (balance == 0) {
                    showToast("当前余额不足!");
                    return;
                }
                // Fills the field with the whole balance using the ungrouped two-decimal pattern,
                // so submit can parse it back.
                edtInputMoney.setText(MoneyFormatter.format("0.00", this.balance));

                break;
            //提交。
            case 2131297493:
                String money = edtInputMoney.getText().toString().trim();
                // Checks run in this order: account id for the selected type, empty amount, above
                // balance, zero, then below the 1.00 minimum. The first check that fails stops the
                // submit.
                if (isAlipay) {
                    //支付宝
                    if (StringUtils2.isEmpty(alipayAccountId)) {
                        showToast("请设置支付宝账户!");
                        return;
                    }
                } else {//微信
                    if (StringUtils2.isEmpty(wechatAccountId)) {
                        showToast("请设置微信账户!");
                        return;
                    }
                }
                if (StringUtils2.isEmpty(money)) {
                    showToast("请输入提现金额!");
                    return;
                }
                // An amount above the balance is replaced by the balance, and the submit stops
                // without a message, so the user must tap again. For example, balance 50 and input
                // 80 leaves the balance in the field and opens no dialog.
                if (Double.parseDouble(money) > balance) {
                    edtInputMoney.setText(MoneyFormatter.format("0.00", this.balance));
                    return;
                }
                if (Double.parseDouble(money) == 0.00) {
                    showToast("请输入提现金额!");
                    return;
                }
                // Amounts strictly between 0 and 1, such as 0.5, are refused; exactly 1 passes.
                if (Double.parseDouble(money) < 1.0 && Double.parseDouble(money) > 0.00) {
                    showToast("最低提现1.00元!");
                    return;
                }
                KeyboardUtils.hideSoftInput(mActivity);
                // The amount that reaches the presenter is this re-formatted string, not the raw
                // field text; only the title shows the raw text.
                showConfirmDialog("提现金额 " + money + " 元", "", MoneyFormatter.format("###,###,##0.00", Double.parseDouble(money)));

                break;
            case 2131298780:
                // AccountSetFragment gets 0 for Alipay and 1 for WeChat, unlike the 1 and 2 used
                // for types in the account list.
                if (isAlipay) {
                    FragmentNavigator.addFragment(getFragmentManager(), AccountSetFragment.newInstance(0), BaseActivity.containerId);
                } else {
                    FragmentNavigator.addFragment(getFragmentManager(), AccountSetFragment.newInstance(1), BaseActivity.containerId);
                }
                break;
            // Both payment-type views toggle, so tapping either one switches the selection,
            // whichever is current.
            case 2131297151:
            case 2131297427:
                togglePayType();
                break;

            default:
                break;
        }
    }

    // 在支付宝与微信之间切换提现方式
    public final void togglePayType() {
        // Each branch flips isAlipay, swaps both icons and redraws the label from the stored
        // record of the newly selected type. An empty account_id means no account.
        if (isAlipay) {
            ivAlipay.setImageResource(2131231102);
            ivWechatpay.setImageResource(2131231668);
            isAlipay = false;
            //显示设置数据。

            if (StringUtils2.isEmpty(wechatAccount.account_id)) {
                tvAccount.setText("未绑定");
                tvAccount.setTextColor(getResources().getColor(2131100018));
                tvChangeAccount.setText("设置");
            } else {
                // WeChat shows the account name unmasked, while Alipay shows the masked account
                // string.
                tvAccount.setText("微信账号: " + wechatAccount.wechat_name);
                tvAccount.setTextColor(getResources().getColor(2131100030));
                tvChangeAccount.setText("修改");
            }
        } else {
            ivAlipay.setImageResource(2131231103);
            ivWechatpay.setImageResource(2131231667);
            isAlipay = true;
            if (StringUtils2.isEmpty(alipayAccount.account_id)) {
                tvAccount.setText("未设置");
                tvAccount.setTextColor(getResources().getColor(2131100018));
                tvChangeAccount.setText("设置");
            } else {
                tvAccount.setText("支付宝账号: " + CountFormatter.mask(alipayAccount.account));
                tvAccount.setTextColor(getResources().getColor(2131100030));
                tvChangeAccount.setText("修改");
            }
        }
    }

    @Override
    public void onWithdrawSuccess(WithdrawResp withdrawResp) {
        ToastUtil2.showSuccess(mActivity, "提现申请成功!请耐心等待..");
        // Other subscribers learn of the withdrawal before this screen closes.
        EventBus.getDefault().post(new WithdrawSuccessEvent());
        // The pop is delayed by 500 ms so the success toast appears before the fragment leaves.
        // The Handler binds to the looper of the thread running this callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FragmentNavigator.popBack(getFragmentManager());
            }
        }, 500);

    }


    @Override
    public void onAccountListFailed(String msg) {
        showToast(msg);
        if (isAlipay) {
            tvAccount.setText("未设置");
            tvAccount.setTextColor(getResources().getColor(2131100018));
            tvChangeAccount.setText("去设置");
        } else {
            tvAccount.setText("未绑定");
            tvAccount.setTextColor(getResources().getColor(2131100018));
            tvChangeAccount.setText("去设置");
        }
    }

    @Override
    public void onWithdrawFailed(String msg) {
        // The server message is not shown; the user always sees the same fixed failure text.
        ToastUtil2.showError(mActivity, "提现失败,请重试!");
    }

    //确认对话框
    public final void showConfirmDialog(String title, String content, final String money) {

        // The id is chosen when confirm is tapped, from isAlipay at that moment, while the amount
        // was fixed when the dialog was built.
        tipsDialog = new CommonTipsDialog(mActivity, title, content).setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                if (isAlipay) {
                    mPresenter.withdraw(alipayAccountId, money);
                } else {
                    mPresenter.withdraw(wechatAccountId, money);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        PopupBuilder.Builder builder = new PopupBuilder.Builder(mActivity);
        BasePopupView popupView = tipsDialog;
        builder.asCustom(popupView);
        popupView.show();

    }

    //设置/绑定账户事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payAccountEvet(PayAccountEvent evet) {
        // The event is applied to whichever type is selected now, relying on the account screen
        // having been opened for that same type. Its fields are copied into the stored record so a
        // later toggle redisplays them. Its id is copied too, so submit is no longer blocked.
        if (isAlipay) {//支付宝
            tvAccount.setText("支付宝账号: " + CountFormatter.mask(evet.getAccount()));
            tvAccount.setTextColor(getResources().getColor(2131100030));
            tvChangeAccount.setText("修改");
            alipayAccount.type = 1;
            alipayAccount.account = evet.getAccount();
            alipayAccount.fullname = evet.getFullname();
            alipayAccount.account_id = evet.getAccount_id();
            alipayAccountId=evet.getAccount_id();

        } else {
            tvAccount.setText("微信账号: " + evet.getAccountName());
            tvAccount.setTextColor(getResources().getColor(2131100030));
            tvChangeAccount.setText("修改");
            wechatAccount.type = 2;
            wechatAccount.account = evet.getAccount();
            wechatAccount.fullname = evet.getFullname();
            wechatAccount.account_id = evet.getAccount_id();
            wechatAccountId=evet.getAccount_id();
        }


    }
}
