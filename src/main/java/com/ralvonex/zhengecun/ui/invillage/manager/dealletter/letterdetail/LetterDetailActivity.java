/*
 * Hosts LetterDetailFragment for one letter, passing it the mail id and a role number. start puts
 * the mail id and a boolean manager flag into the intent. initView turns that flag into role 2
 * when true and 1 otherwise, then adds the fragment to the fl_letter_detail container.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.dealletter.letterdetail;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.villager.myletter.letterdetail.LetterDetailFragment;

/** A letter to the village office, as its writer (role 1) or the manager who handles it (role 2) sees it. */
public class LetterDetailActivity extends BaseActivity {

    public static void start(Context context, String mailId, boolean manager) {
        context.startActivity(new Intent(context, LetterDetailActivity.class).putExtra("mail_id", mailId).putExtra("manager", manager));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_letter_detail;
    }

    @Override
    public void initView(View view) {
        // A missing "manager" extra defaults to false, which gives role 1.
        int role = getIntent().getBooleanExtra("manager", false) ? 2 : 1;
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_letter_detail, LetterDetailFragment.newInstance(role, getIntent().getStringExtra("mail_id"))).commit();
    }
}
