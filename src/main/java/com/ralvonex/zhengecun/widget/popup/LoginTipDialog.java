/*
 * Bottom popup prompting the user to log in, with a close icon, a main login button and two
 * alternative login options, all routed through onClick to the LoginTipListener.
 */
package com.ralvonex.zhengecun.widget.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.LoadingButton;

public class LoginTipDialog extends BottomPopupView implements View.OnClickListener {
    public LoginTipListener listener;

    public LoginTipDialog(Context context) {
        super(context);
    }

    public interface LoginTipListener{
        void onConfirm();
        void onFirstOption();
        void onSecondOption();

    }
    public LoginTipDialog setOnLoginTipListener(LoginTipListener l){

        listener = l;
        return this;
    }

    /**
     * Suppresses the lint warning about switching on resource IDs.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {

        // Without a listener every click is ignored, including close, so the popup cannot be
        // closed from its own buttons.
        if(listener == null) return;
        switch (v.getId()){
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.lb_confirm:
                listener.onConfirm();
                dismiss();
                break;
            // The two options do not dismiss, leaving the popup open for the listener to decide.
            case R.id.tv_first_login:
                listener.onFirstOption();
                break;
            case R.id.tv_second_login:
                listener.onSecondOption();
                break;
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_login_tip;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Binds all four clickable views to this one handler, which tells them apart by ID.
        ImageView cancel = findViewById(R.id.iv_cancel);
        Button login = (LoadingButton) findViewById(R.id.lb_confirm);
        TextView firstLogin = findViewById(R.id.tv_first_login);
        TextView secondLogin = findViewById(R.id.tv_second_login);
        cancel.setOnClickListener(this);
        login.setOnClickListener(this);
        firstLogin.setOnClickListener(this);
        secondLogin.setOnClickListener(this);
    }
}
