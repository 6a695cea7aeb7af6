/*
 * Fills the shared service-intro layout with the family-doctor title and text. It hides the
 * layout's lbtn button, so this screen only describes the service.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.familydoctor;

import android.view.View;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

import unnamed.BaseFragment;

/** The family doctor service: what it offers the villagers. */
public class FamilyDoctorFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_intro;
    }

    @Override
    public void initView(View view) {
        titleView.setText("家庭医生");
        ((TextView) view.findViewById(R.id.tv_intro)).setText(R.string.family_doctor_intro);
        view.findViewById(R.id.lbtn).setVisibility(View.GONE);
    }
}
