/*
 * Shows a villager detail page. It reads a village ID from its arguments, sets up the title bar
 * with a two-option popup menu, and fills a ViewPager with two ActiveChildFragment pages that a
 * TabLayout labels. Views are bound by ButterKnife in onCreateView and unbound in onDestroyView,
 * and initView and setupViewPager use those bound fields.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.contact.villagerdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.active.activechild.ActiveChildFragment;

import java.util.ArrayList;

import unnamed.BaseFragment2;
import unnamed.BaseFragmentPagerAdapter;
import unnamed.LabelAdapter;
import unnamed.OnActionSheetSelectListener;
import unnamed.Popup;
import unnamed.VillagerDetailView;

public class VillagerDetailFragment extends BaseFragment2<VillagerDetailPresenter> implements VillagerDetailView {

    public ImageView ivAvatar;
    public TextView tvJihuoStatus;
    public TextView tvName;
    public ImageView ivSex;
    public TextView tvJifen;
    public TextView tvNick;
    public TextView tvMobile;
    public ImageView ivCallPhone;
    public RecyclerView rvLabel;
    public TextView tvIdcard;
    public TextView tvAdress;
    public TabLayout tablayout;
    public ViewPager viewPager;
    public Unbinder unbinder;
    public LabelAdapter labelAdapter;

    /**
     * Read from the "village_id" argument, so it is null if the bundle lacks that key; it is
     * passed on to both child pages.
     */
    public String villageId;

    /**
     * Pages and their tab labels must stay the same length, because getCount reads one list while
     * getPageTitle indexes the other by the same position.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();

    @Override
    public void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        villageId = bundle.getString("village_id");
    }

    @Override
    public int getLayoutId() {
        return 2131493294;
    }

    @Override
    public void initView(View view) {
        titleBar.setVisibility(View.VISIBLE);
        titleText.setText("村民详情");
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(2131231324);
        // more-actions menu anchored to the title bar icon
        this.rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built on every tap and anchored to the tapped view, with a null
                // int array passed alongside the two labels.
                Popup.PopupBuilder popupBuilder = new Popup.PopupBuilder(VillagerDetailFragment.this.getContext());
                popupBuilder.attachTo(view);
                popupBuilder.asAttachList(new String[]{"编辑村民", "移出村庄"}, (int[]) null, new OnActionSheetSelectListener() {

                    @Override
                    public void onSelect(int i, String str) {
                        // Options are matched by their label text, not by index i, so a label
                        // changed in the array must also change here or tapping it does nothing.
                        if (str.equals("编辑村民")) {
                            VillagerDetailFragment.this.showMessage("点了1");
                        } else if (str.equals("移出村庄")) {
                            VillagerDetailFragment.this.showMessage("点了2");
                        }
                    }
                }).show();
            }
        });
        titles.add("视频");
        titles.add("信件");
        // The two pages differ only in their second argument, 0 for the first tab and 1 for the
        // second, and both take villageId as it stands when initView runs.
        fragments.add(ActiveChildFragment.newInstance(0, 0, villageId));
        fragments.add(ActiveChildFragment.newInstance(0, 1, villageId));
        setupViewPager();
        labelAdapter = new LabelAdapter();
        // The horizontal layout puts the labels in one scrolling row; the adapter is attached here
        // without any data.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLabel.setLayoutManager(manager);
        rvLabel.setAdapter(labelAdapter);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound views; ButterKnife.bind
        // pairs this fragment with VillagerDetailFragment_ViewBinding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding a second time throws, since the binding clears its target on the first call.
        unbinder.unbind();
    }

    /**
     * Receives taps on tvJihuoStatus through the listener registered in the view binding.
     */
    public void onViewClicked() {
    }

    public final void setupViewPager() {

        // The child fragment manager makes the pages children of this fragment rather than of the
        // activity.
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // setupWithViewPager builds one tab per page from getPageTitle, so it must follow
        // setAdapter. The color calls then set the unselected and selected text colors and the
        // indicator color.
        tablayout.setupWithViewPager(viewPager);
        tablayout.setTabTextColors(getResources().getColor(2131100036), getResources().getColor(2131100031));
        ((TabLayout) tablayout).setSelectedTabIndicatorColor(getResources().getColor(2131099849));
    }
}
