/*
 * Shows four money figures from a SowerIndexBean and opens the withdrawal screen with the current
 * balance. newInstance puts the bean into the argument bundle, initArguments reads it back, and
 * initView writes each figure into its own text view with the same money pattern.
 */
package com.ralvonex.zhengecun.ui.mine.nav.myincome;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.bean.SowerIndexBean;
import com.ralvonex.zhengecun.ui.mine.nav.withdraw.WithdrawFragment;

import unnamed.BaseFragment;
import unnamed.FragmentNavigator;
import unnamed.MoneyFormatter;

/** 我的收益: the service centre's money (earned, to withdraw, withdrawn, not yet received), and the way to withdraw. */
public class MyIncomeFragment extends BaseFragment {

    /**
     * Source of all four figures. It is never null after initArguments.
     */
    public SowerIndexBean sowerIndex;

    public static MyIncomeFragment newInstance(SowerIndexBean sowerIndex) {
        MyIncomeFragment fragment = new MyIncomeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("sowerIndex", sowerIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments(Bundle bundle) {
        sowerIndex = bundle.getParcelable("sowerIndex");
        // A missing bean is replaced by an empty one so initView never dereferences null. The
        // figures then show whatever defaults that bean holds.
        if (sowerIndex == null) {
            sowerIndex = new SowerIndexBean();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_income;
    }

    @Override
    public void initView(View view) {
        // Each amount uses the pattern ###,###,##0.00, which groups thousands and keeps two
        // decimals, so 1234.5 shows as 1,234.50 and 0 as 0.00.
        titleView.setText("我的收益");
        ((TextView) findView(R.id.tv_total_income)).setText(MoneyFormatter.format("###,###,##0.00", sowerIndex.gross_earnings));
        ((TextView) findView(R.id.tv_balance_money)).setText(MoneyFormatter.format("###,###,##0.00", sowerIndex.balance));
        ((TextView) findView(R.id.tv_withdrawal_amount)).setText(MoneyFormatter.format("###,###,##0.00", sowerIndex.withdrawal_amount));
        ((TextView) findView(R.id.tv_hassaved_money)).setText(MoneyFormatter.format("###,###,##0.00", sowerIndex.no_received_earnings));
        // The balance is read when the button is tapped and passed on as the amount that can be
        // withdrawn. The new screen is added over this one in the activity's container.
        findView(R.id.tv_withdraw).setOnClickListener(v -> FragmentNavigator.addFragment(getFragmentManager(),
                WithdrawFragment.newInstance(sowerIndex.balance), BaseActivity.containerId));
    }
}
