/*
 * Runs a two-step organization application inside a pager whose pages are an upload form and an
 * auth form. initView fills the page list, attaches the adapter and shows step 0, and showStep
 * keeps the two step icons in line with the current page. Progress is driven by EventBus: an
 * OrganizationInfoBean moves to step 1 and an ApplySuccessEvent closes this fragment. Bus
 * registration lasts from onCreateView to onDestroyView, so events are handled only while the view
 * exists.
 */
package com.ralvonex.zhengecun.ui.mine.setting.settled.organizationsettled;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.mine.setting.settled.organizationsettled.organizationauth.OrganizationAuthFragment;
import com.ralvonex.zhengecun.ui.mine.setting.settled.organizationsettled.uploadorganization.UploadOrganizationFragment;
import com.ralvonex.zhengecun.widget.NoScrollViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApplySuccessEvent;
import unnamed.BaseFragment;
import unnamed.BaseFragmentPagerAdapter;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentNavigator;
import unnamed.OrganizationInfoBean;
import org.greenrobot.eventbus.Subscribe;

public class OrganizationSettledFragment extends BaseFragment{


    ImageView ivStep1;
    ImageView ivStep2;
    NoScrollViewPager viewPager;

    /**
     * The adapter reads pages from this list by index, so its order sets the step numbers: 0 is
     * the upload page and 1 is the auth page.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private PagerAdapter pagerAdapter;

    private Unbinder unbinder;
    @Override
    public int getLayoutId() {
        return 2131493228;
    }

    @Override
    public void initView(View view) {
        titleBar.setVisibility(View.VISIBLE);
        tvTitle.setText("组织入驻申请");
        // Pages must be added before the adapter is set, because getCount returns this list's
        // size.
        fragments.add( new UploadOrganizationFragment());
        fragments.add(new OrganizationAuthFragment());

        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // There are only two pages, so a limit of 2 keeps both page views alive and the auth page
        // stays registered on EventBus while the upload page is showing.
        viewPager.setOffscreenPageLimit(2);
        showStep(0);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the register call in onCreateView and stops subscriber methods from
        // running after unbind nulls the step views and pager that showStep uses.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_step1:

                break;
            case R.id.iv_step2:

                break;
        }
    }


    /**
     * Moves the pager to the given step and swaps both step icons. Only 0 and 1 change the icons;
     * any other value only moves the pager.
     */
    private void showStep(int step) {
        viewPager.setCurrentItem(step);
        if (step == 0) {
            ivStep1.setImageResource(2131231432);
            ivStep2.setImageResource(2131231111);
        } else if (step == 1) {
            ivStep1.setImageResource(2131231431);
            ivStep2.setImageResource(2131231112);
        }
    }


    /**
     * Any OrganizationInfoBean posted on the bus moves to the auth page. The payload is ignored
     * here and is read by OrganizationAuthFragment's own subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadOrgnizationSuccess(OrganizationInfoBean event) {
        showStep(1);

    }


    /**
     * Posted by the auth page after a successful submit. It ends the flow by passing the fragment
     * manager this fragment belongs to into FragmentNavigator.pop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void applyOrgnizationSuccess(ApplySuccessEvent event){

        FragmentNavigator.pop(getFragmentManager());

    }




    /**
     * Returns pages straight from the fragments list, so the same instances are reused instead of
     * being created for each position.
     */
    class PagerAdapter extends BaseFragmentPagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = null;
            return title;

        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {



            return fragments.size();
        }

    }



}
