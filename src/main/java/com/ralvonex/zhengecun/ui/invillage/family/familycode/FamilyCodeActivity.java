/*
 * Builds a QR code that invites someone into the user's family. The current user's name, the bound
 * village's family id and the stored customer id go into a JSON object. That JSON is URL-encoded
 * into the info parameter of a share link, which is drawn as a 600 by 600 bitmap.
 */
package com.ralvonex.zhengecun.ui.invillage.family.familycode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chen.baseui.activity.BaseActivity;
import com.google.gson.Gson;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;

import unnamed.FamilyInviteInfo;
import unnamed.QrCodeGenerator;
import unnamed.UrlEncoder;
import unnamed.UserManager;
import unnamed.VillageBeanData;

/** The family's code: a QR code of the invitation to join it, for a family member to scan. */
public class FamilyCodeActivity extends BaseActivity {

    public VillageBeanData.VillageBean village;

    public static void start(Context context, VillageBeanData.VillageBean village) {
        // The extra key must match the one handleIntent reads.
        context.startActivity(new Intent(context, FamilyCodeActivity.class).putExtra("bindedVillageBean", village));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_familycode;
    }

    @Override
    public void handleIntent(Intent intent) {
        // initView uses this without a null check, so start must always supply the village.
        village = (VillageBeanData.VillageBean) intent.getSerializableExtra("bindedVillageBean");
    }

    @Override
    public void initView(View view) {
        findViewById(R.id.iv_family_code_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_family_code_title)).setText(village.village_family_title);
        FamilyInviteInfo invite = new FamilyInviteInfo(UserManager.getInstance().getUserName(), village.family_id,
                App.getPrefString("customer_id", ""));
        // Gson writes the invite as JSON, and URL-encoding it keeps characters such as braces and
        // quotes inside a single query value.
        String link = "https://m.share.example/#/family/invite?info=" + UrlEncoder.encode(new Gson().toJson(invite));
        ((ImageView) findViewById(R.id.iv_family_code)).setImageBitmap(
                QrCodeGenerator.createQrCode(link, 600, 600, "UTF-8", "L", "0", Color.BLACK, Color.WHITE, null, 0.2f, null));
    }
}
