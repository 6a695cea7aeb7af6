/*
 * Offers to invite a phone number, taken from the "phone" intent extra, to the current village.
 * initView inflates the layout through data binding and adds a padded TextView that names the
 * number to the root layout. Tapping that text sends the invite with the current village id. On
 * success it toasts and closes the activity; on error it toasts the server message and leaves the
 * screen open so the user can tap again.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.contact.villagecontact;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;

import unnamed.AcitivityAddPersonSendBinding;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BindVillageResult;
import unnamed.UserManager;

/** Someone who has signed up but joined no village: the manager sends the number ("phone") an invitation to the village (village/customer/send_invite). */
public class AddPersonSendActivity extends BaseActivity {

    public AcitivityAddPersonSendBinding binding;

    @Override
    public void initView(View view) {
        binding = DataBindingUtil.setContentView(this, R.layout.acitivity_add_person_send);
        String phone = getIntent().getStringExtra("phone");
        TextView text = new TextView(this);
        text.setText(phone + " 尚未加入村庄，发送邀请");
        // setPadding takes pixels, so this is 48 px on each side whatever the screen density.
        text.setPadding(48, 48, 48, 48);
        binding.rootLayout.addView(text);
        text.setOnClickListener(v -> ApiClient.getInstance().sendInvite(UserManager.getInstance().getVillageId(), phone)
                .enqueue(new ApiCallback<BindVillageResult>() {
                    @Override
                    public void onSuccess(BindVillageResult data) {
                        showToast("邀请已发送");
                        finish();
                    }

                    @Override
                    public void onError(String message) {
                        showToast(message);
                    }
                }));
    }
}
