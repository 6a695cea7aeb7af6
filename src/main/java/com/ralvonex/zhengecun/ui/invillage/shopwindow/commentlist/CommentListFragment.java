/*
 * Shows a product's reviews as four tabs over a pager of CommentChildFragment pages, one for each
 * review type 0 to 3, all built from the goods id passed in the arguments. The fragment asks its
 * presenter for the comment counts once in initView and writes them into the tab labels when
 * showComments is called back. Tab clicks are wired by the generated binding; each click restyles
 * the four labels and switches the pager to the matching page.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.commentlist;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.commentlist.commentchild.CommentChildFragment;
import com.ralvonex.zhengecun.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment2;
import unnamed.CommentListView;
import unnamed.GoodsCommentBean;
import unnamed.PagerFragmentAdapter;

public class CommentListFragment extends BaseFragment2<CommentListPresenter> implements CommentListView {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; it is null
     * before the view is created.
     */
    public Unbinder unbinder;
    /**
     * The tab labels and the pager are assigned by CommentListFragment_ViewBinding and reset to
     * null on unbind, so they are usable only between onCreateView and onDestroyView.
     */
    public TextView tvTab1;
    public TextView tvTab2;
    public TextView tvTab3;
    public TextView tvTab4;
    public NoScrollViewPager viewpager;
    /**
     * Read from the "goods_id" argument and handed to every child page and to the count request.
     */
    public String goodsId;
    public CommentPagerAdapter pagerAdapter;
    /**
     * This same list object is handed to CommentPagerAdapter, so its order fixes which page index
     * shows which review type.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * The "goods_id" key written here must match the key that parseArguments reads back.
     */
    public static CommentListFragment newInstance(String goodsId) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle b = new Bundle();
        b.putString("goods_id", goodsId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void parseArguments(Bundle bundle) {
        super.parseArguments(bundle);
        // initView uses this value for every child page, so it relies on this having been set
        // first.
        this.goodsId = bundle.getString("goods_id");
    }

    @Override
    public int getLayoutId() {
        return 2131493156;
    }

    @Override
    public void initView(View view) {
        titleBar.setVisibility(View.VISIBLE);
        setupTitleBar();
        titleView.setText("用户评价");
        // Child pages get types 0, 1, 2 and 3 in that order, matching tab1 to tab4 and the page
        // indexes used in onViewClicked.
        fragments.add(CommentChildFragment.newInstance(goodsId, 0));
        fragments.add(CommentChildFragment.newInstance(goodsId, 1));
        fragments.add(CommentChildFragment.newInstance(goodsId, 2));
        fragments.add(CommentChildFragment.newInstance(goodsId, 3));
        pagerAdapter = new CommentPagerAdapter(getChildFragmentManager(), fragments);
        // The limit of 4 matches the four pages added above.
        viewpager.setOffscreenPageLimit(4);
        viewpager.setAdapter(pagerAdapter);
        // Requests type 0, page 1 with a limit of 2; showComments uses only the four counts in the
        // response, not the comment rows.
        presenter.loadComments(goodsId, 0, 1, 2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super.onCreateView returns the inflated view, and it fills the tab
        // and pager fields that initView and showComments rely on.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding twice throws, because the generated unbind clears its target on the first
        // call.
        unbinder.unbind();
    }

    /**
     * Serves pages straight from the list it was given, so getCount and getItem follow any later
     * change to that list.
     */
    public class CommentPagerAdapter extends PagerFragmentAdapter {

        public List<Fragment> fragments;

        public CommentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) { //重复刷新数据
            return -2;
        }
    }

    /**
     * Reached only through the click listeners set in CommentListFragment_ViewBinding. Each branch
     * gives the clicked tab the selected background and text colour, resets the other three, and
     * moves the pager to page 0 to 3 with the smooth-scroll flag off. Tabs 2 to 4 also carry a
     * left icon: the selected one gets drawableDown and the rest get drawableUp, while tab1's icon
     * is never touched. For example, clicking tv_tab3 gives tvTab3 drawableDown, tabs 2 and 4
     * drawableUp, and shows page 2.
     */
    public void onViewClicked(View view) {
        // Both icons are loaded once per click and shared across the tab views.
        Drawable drawableUp = getResources().getDrawable(2131231732);
        Drawable drawableDown = getResources().getDrawable(2131231733);
        switch (view.getId()) {
            case R.id.tv_tab1:
                tvTab1.setBackground(getResources().getDrawable(2131232182));
                tvTab1.setTextColor(getResources().getColor(2131100061));
                tvTab2.setBackground(getResources().getDrawable(2131232181));
                tvTab2.setTextColor(getResources().getColor(2131100060));
                tvTab3.setBackground(getResources().getDrawable(2131232181));
                tvTab3.setTextColor(getResources().getColor(2131100060));
                tvTab4.setBackground(getResources().getDrawable(2131232181));
                tvTab4.setTextColor(getResources().getColor(2131100060));
                tvTab2.setCompoundDrawablesWithIntrinsicBounds(drawableUp, null, null, null);
                tvTab3.setCompoundDrawablesWithIntrinsicBounds(drawableUp, null, null, null);
                tvTab4.setCompoundDrawablesWithIntrinsicBounds(drawableUp, null, null, null);
                viewpager.setCurrentItem(0, false);
                break;
            case R.id.tv_tab2:
                tvTab1.setBackground(getResources().getDrawable(2131232181));
                tvTab1.setTextColor(getResources().getColor(2131100060));
                tvTab2.setBackground(getResources().getDrawable(2131232182));
                tvTab2.setTextColor(getResources().getColor(2131100061));
                tvTab3.setBackground(getResources().getDrawable(2131232181));
                tvTab3.setTextColor(getResources().getColor(2131100060));
                tvTab4.setBackground(getResources().getDrawable(2131232181));
                tvTab4.setTextColor(getResources().getColor(2131100060));
                tvTab2.setCompoundDrawablesWithIntrinsicBounds(drawableDown, null, null, null);
                tvTab3.setCompoundDrawablesWithIntrinsicBounds(drawableUp, null, null, null);
                tvTab4.setCompoundDrawablesWithIntrinsicBounds(drawableUp, null, null, null);
                viewpager.setCurrentItem(1, false);
                break;
            case R.id.tv_tab3:
                tvTab1.setBackground(getResources().getDrawable(2131232181));
                tvTab1.setTextColor(getResources().getColor(2131100060));
                tvTab2.setBackground(getResources().getDrawable(2131232181));
                tvTab2.setTextColor(getResources().getColor(2131100060));
                tvTab3.setBackground(getResources().getDrawable(2131232182));
                tvTab3.setTextColor(getResources().getColor(2131100061));
                tvTab4.setBackground(getResources().getDrawable(2131232181));
                tvTab4.setTextColor(getResources().getColor(2131100060));
                tvTab2.setCompoundDrawablesWithIntrinsicBounds(drawableUp, null, null, null);
                tvTab3.setCompoundDrawablesWithIntrinsicBounds(drawableDown, null, null, null);
                tvTab4.setCompoundDrawablesWithIntrinsicBounds(drawableUp, null, null, null);
                viewpager.setCurrentItem(2, false);
                break;
            case R.id.tv_tab4:
                tvTab1.setBackground(getResources().getDrawable(2131232181));
                tvTab1.setTextColor(getResources().getColor(2131100060));
                tvTab2.setBackground(getResources().getDrawable(2131232181));
                tvTab2.setTextColor(getResources().getColor(2131100060));
                tvTab3.setBackground(getResources().getDrawable(2131232181));
                tvTab3.setTextColor(getResources().getColor(2131100060));
                tvTab4.setBackground(getResources().getDrawable(2131232182));
                tvTab4.setTextColor(getResources().getColor(2131100061));
                tvTab2.setCompoundDrawablesWithIntrinsicBounds(drawableUp, null, null, null);
                tvTab3.setCompoundDrawablesWithIntrinsicBounds(drawableUp, null, null, null);
                tvTab4.setCompoundDrawablesWithIntrinsicBounds(drawableDown, null, null, null);
                viewpager.setCurrentItem(3, false);
                break;
        }
    }

    /**
     * A failed count request leaves the tab labels as they were.
     */
    @Override
    public void showErrorMessage(String msg) {

    }

    @Override
    public void showComments(GoodsCommentBean commentResult) {
        // Each label becomes a fixed prefix plus the count in brackets, so all = 12 gives
        // "全部(12)".
        tvTab1.setText("全部(" + commentResult.all + ")");
        tvTab2.setText("好评(" + commentResult.good + ")");
        tvTab3.setText("中评(" + commentResult.secondary + ")");
        tvTab4.setText("差评(" + commentResult.bad + ")");
    }
}
