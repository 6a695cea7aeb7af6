/*
 * Lists members with avatar and full name, and tapping a row opens that member's detail screen
 * with true as the third argument. Each row shows a letter header only when it is the first row
 * whose name has the same first letter, as found by getPositionByChar.
 */
package com.ralvonex.zhengecun.ui.invillage.cunge.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.ui.index.recommend.autherdetail.AutherDetailActivity;
import com.ralvonex.zhengecun.widget.slidbar.PinyinUtils;

import unnamed.ImageLoader;
import unnamed.MemberListData;

public class AddressBookListAdapter extends BaseQuickAdapter<MemberListData.MemberItem, BaseViewHolder> {
    public AddressBookListAdapter() {
        super(2131493313);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AutherDetailActivity.startWithAddress(mContext, getItem(position).customer_id, true);

            }
        });
    }

    @Override
    public void convert(BaseViewHolder helper, MemberListData.MemberItem item) {
        ImageView groupIcon = helper.getView(2131297164);
        ImageLoader.load(mContext,groupIcon,item.avatar);
        TextView groupTitle=helper.getView(2131298970);
        TextView code=helper.getView(2131296584);
        LinearLayout headerLayout=helper.getView(2131298532);
        groupTitle.setText(item.fullname);
        // Example: for names whose first letters are A, A, B, row 0 shows header A, row 1 hides
        // its header, and row 2 shows B. Headers only group correctly when the data is ordered by
        // this letter.
        char groupChar = PinyinUtils.getFirstLetter(item.fullname);
        String fortest="PinyinUtils: "+groupChar+item.fullname;
        int position = getPositionByChar(groupChar);
        if (helper.getLayoutPosition() != position) {
            headerLayout.setVisibility(View.GONE);
        } else {
            code.setText(String.format("%s", groupChar));
            headerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Linear scan that returns the first index whose name has first letter c, or -1 when none
     * does. It runs once for each bound row, so binding cost grows with list size.
     */
    public int getPositionByChar(char c) {
        for (int x = 0; x < getData().size(); x++) {
            if (PinyinUtils.getFirstLetter(this.getData().get(x).fullname) == c) {
                return x;
            }
        }
        return -1;
    }
}
