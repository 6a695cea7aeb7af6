/*
 * Fills the shared service-intro layout with the legal-advice title and text. Unlike the
 * family-doctor screen, it keeps the lbtn button and gives it an action.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.legalconsultation;

import android.view.View;
import android.widget.TextView;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.thirdservicelist.servicedetail.consultation.FinancialConsultationFragment;

import unnamed.BaseFragment;
import unnamed.FragmentNavigator;

/** Legal advice: what the service offers, and a button to the legal consultation form. */
public class LegalConsultationFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_intro;
    }

    @Override
    public void initView(View view) {
        titleView.setText("法律咨询");
        ((TextView) view.findViewById(R.id.tv_intro)).setText(R.string.legal_consultation_intro);
        // Adds a FinancialConsultationFragment, titled for legal advice, into
        // BaseActivity.containerId through the parent fragment manager.
        view.findViewById(R.id.lbtn).setOnClickListener(v -> FragmentNavigator.addFragment(getParentFragmentManager(),
                FinancialConsultationFragment.newInstance(1, "法律咨询", "", "", ""), BaseActivity.containerId));
    }
}
