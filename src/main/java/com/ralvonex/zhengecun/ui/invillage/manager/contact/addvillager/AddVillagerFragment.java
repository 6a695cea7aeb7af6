/*
 * Collects a name for a given mobile number and submits both, with the current village id, to add
 * that person as a villager. newInstance puts the mobile and a prefilled name into the arguments.
 * initArguments keeps the mobile, and initView shows it and fills the name field from the "name"
 * argument. add checks the trimmed name, calls the API, and on success pops this screen and posts
 * VillagerAddedEvent for listeners.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.contact.addvillager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BaseFragment;
import unnamed.BindVillageResult;
import unnamed.UserManager;
import unnamed.VillagerAddedEvent;

/** Adds the owner of a mobile number to the manager's village, under the name the manager gives (village/customer/add). */
public class AddVillagerFragment extends BaseFragment {

    /**
     * Read once from the arguments, shown as plain text, and sent unchanged with the request.
     */
    public String mobile;
    public EditText edtName;

    public static AddVillagerFragment newInstance(String mobile, String name, boolean edit) {
        AddVillagerFragment fragment = new AddVillagerFragment();
        Bundle args = new Bundle();
        args.putString("mobile", mobile);
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_villager;
    }

    @Override
    public void initArguments(Bundle bundle) {
        mobile = bundle.getString("mobile");
    }

    @Override
    public void initView(View view) {
        titleView.setText("新增村民");
        ((TextView) view.findViewById(R.id.tv_mobile)).setText(mobile);
        edtName = view.findViewById(R.id.edt_name);
        edtName.setText(getArguments().getString("name"));
        view.findViewById(R.id.tv_next).setOnClickListener(v -> add());
    }

    public void add() {
        // Trimmed first, so a name made only of spaces counts as empty and is refused before any
        // request is made.
        String name = edtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入村民姓名");
            return;
        }
        ApiClient.getInstance().addVillager(UserManager.getInstance().getVillageId(), mobile, name).enqueue(new ApiCallback<BindVillageResult>() {
            @Override
            public void onSuccess(BindVillageResult data) {
                showToast("添加成功");
                // The screen pops before the event is posted. On error the server's message is
                // toasted and the screen stays open for another try.
                pop();
                EventBus.getDefault().post(new VillagerAddedEvent());
            }

            @Override
            public void onError(String message) {
                showToast(message);
            }
        });
    }
}
