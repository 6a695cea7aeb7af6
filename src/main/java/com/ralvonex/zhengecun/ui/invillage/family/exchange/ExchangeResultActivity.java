/*
 * Shows the outcome of a goods exchange and offers two ways out. start packs the success flag,
 * message, village id and family id into the Intent under keys that initIntent reads back, and
 * initView picks the icon, titles and button text from the flag. Returning after success looks up
 * the family's village entry and opens the family home screen; returning after failure just
 * closes. The record button opens ExchangeRecordActivity for the same village.
 */
package com.ralvonex.zhengecun.ui.invillage.family.exchange;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.invillage.family.MyHomeMangerActivity;

import unnamed.ActivityExchangeResultBinding;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.VillageBeanData;
import androidx.databinding.DataBindingUtil;
import com.gyf.immersionbar.ImmersionBar;

public class ExchangeResultActivity extends BaseActivity {

    private boolean isSuccess;
    private String message;
    private String villageId;
    private String familyId;
    private ImmersionBar immersionBar;
    private ActivityExchangeResultBinding binding;

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Opts out of the base class's default immersion bar, since initStatusBar configures its own.
     */
    @Override
    public boolean useDefaultImmersionBar() {
        return false;
    }

    @Override
    public void initView(View view) {
        initStatusBar();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_redeem_result);
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });

        binding.ivResult.setImageResource(isSuccess ? R.drawable.success : R.drawable.fail);
        binding.tvTitle.setText(isSuccess ? "兑换成功" : "兑换失败");
        binding.tvResult.setText(!isSuccess ? "兑换失败" : "兑换成功");
        binding.tvMessage.setText(message);
        binding.tvReturn.setText(isSuccess ? "返回家风银行" : "返回兑换页");
        binding.tvReturn.setOnClickListener(v -> {
            // finish runs right after enterFamilyHome starts its request, so the home screen is
            // opened later from the callback, still using this activity as context.
            if (isSuccess)
                enterFamilyHome();
            finish();
        });
        binding.tvRecord.setOnClickListener(v -> {
            ExchangeRecordActivity.start(ExchangeResultActivity.this, villageId);
            finish();
        });
    }

    private void enterFamilyHome() {
        // Fetches the villages for the role stored in App (default 0), opens the entry whose
        // family_id equals familyId, and otherwise falls back to the first entry; an empty or null
        // list, an error or a failure opens nothing.
        ApiClient.getInstance().getVillageListByRole(App.getInt("role", 0)).enqueue(new ApiCallback<VillageBeanData>() {
            @Override
            public void onSuccess(VillageBeanData er) {
                if (er.data != null && !er.data.isEmpty()) {
                    for (int i = 0; i < er.data.size(); i++) {
                        VillageBeanData.VillageBean villageBean = er.data.get(i);
                        if (familyId.equals(villageBean.family_id)) {
                            MyHomeMangerActivity.start(ExchangeResultActivity.this, villageBean);
                            return;
                        }
                    }
                    MyHomeMangerActivity.start(ExchangeResultActivity.this, er.data.get(0));
                }
            }

            @Override
            public void onError(String str) {
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void initStatusBar() {
        immersionBar = ImmersionBar.with(this);
        // White status bar with dark icons, the layout not fitted to system windows, and keyboard
        // handling enabled.
        immersionBar.fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white, 0.0F)
                .keyboardEnable(true)
                .init();
    }

    public static void start(Context context, boolean isSuccess, String message, String villageId, String familyId) {
        Intent starter = new Intent(context, ExchangeResultActivity.class);
        starter.putExtra("isSuccess", isSuccess);
        starter.putExtra("message", message);
        starter.putExtra("village_id", villageId);
        starter.putExtra("family_id", familyId);
        context.startActivity(starter);
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // Defaults to failure when the flag is missing, so a start without it shows the fail icon
        // and texts.
        isSuccess = intent.getBooleanExtra("isSuccess", false);
        message = intent.getStringExtra("message");
        villageId = intent.getStringExtra("village_id");
        familyId = intent.getStringExtra("family_id");
    }
}
