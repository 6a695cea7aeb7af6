package com.ralvonex.zhengecun.ui.mine.setting.edituserinfo;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;

import unnamed.BaseFragment;
import unnamed.QrCodeGenerator;
import unnamed.UserInfoBean;

/**
 * The user's own 飞村码: their name over a QR code that the app's scanner reads as this villager
 * (a code of type 1 naming the customer).
 */
public class ZhenGeCunCodeFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zhengecun_code;
    }

    @Override
    public void initView(View view) {
        tvTitle.setText("我的飞村码");
        UserInfoBean user = App.getInstance().getMineInfoBean();
        // With no stored id the code carries an empty id.
        String customerId = App.getString("customer_id", "");
        ((TextView) findView(R.id.tv_name)).setText(user.nickname == null ? user.mobile : user.nickname);
        // This is the payload the scanner reads: type 1, with the customer id under both "id" and
        // "customer_id". The name above falls back to the mobile only when nickname is null.
        String code = "{\"tokenbty\":\"zhengecun\",\"type\":1,\"id\":\"" + customerId + "\",\"customer_id\":\"" + customerId + "\"}";
        ((ImageView) findView(R.id.iv_code)).setImageBitmap(
                QrCodeGenerator.createQrCode(code, 600, 600, "UTF-8", "L", "0", Color.BLACK, Color.WHITE, null, 0.2f, null));
    }
}
