/*
 * Screen for adding a new receipt address or editing a stored one, selected by the sourceType
 * argument. parseArguments reads the arguments. initView then sets the title, asks the presenter
 * to load the stored address when editing, and turns the default switch on. Region ids come from
 * the address picker popup or from the loaded record, while name, phone and house number are read
 * from the edit fields only when save is tapped. After validation the presenter sends an add or
 * update request. Its callbacks hide the loader, show a toast, post an event and pop this fragment
 * on success.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.receiptadress.addadress;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.ClearableEditText;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.SwitchButton;
import com.wang.avi.AVLoadingIndicatorView;

import unnamed.AddAddressEvent;
import unnamed.AddReceiptAdressView;
import unnamed.AddressDetailData;
import unnamed.AddressPickerPopup;
import unnamed.ApplyResponse;
import unnamed.BaseMvpFragment;
import unnamed.CountFormatter;
import unnamed.EventBusHelper;
import unnamed.FragmentHelper;
import unnamed.UpdateAddressEvent;

public class AddReceiptAdressFragment extends BaseMvpFragment<AddReceiptAdressPresenter> implements AddReceiptAdressView {

    public ClearableEditText edtName;

    public ImageView ckChoseMan;

    public ImageView ckChoseWomen;

    public ClearableEditText edtMobile;

    public TextView tvSelectAdress;

    public LinearLayout llReceiptAdress;

    public ClearableEditText edtHouseNumber;

    public TextView tvAdHome;

    public TextView tvAdCompany;

    public TextView tvParentsHome;

    public TextView tvSetNormal;

    public SwitchButton switchButton;

    public LoadingButton lbtnSaveAdress;

    public AVLoadingIndicatorView aviLoadingView;
    /**
     * Kept in step with switchButton by its listener and sent as the isDefault parameter;
     * setupSwitchButton starts it at 1.
     */
    public int isDefault=0;//默认 0 非默认地址  1 设置为默认
    public int addressId;
    /**
     * Read from the arguments; it chooses the title, whether a stored record is loaded, and which
     * presenter call save makes.
     */
    public int sourceType; //0 添加地址 1 编辑地址
    public Unbinder unbinder;

    /**
     * For a new address the four region ids stay null until the picker reports a selection; in
     * edit mode onAddressLoaded fills them from the stored record.
     */
    public String provinceId;//省id
    public String cityId;//市id
    public String areaId;//区县id
    public String townId;//乡镇id
    public String street;
    public String areaInfo="";//所选地区
    /**
     * Sent with every add or update request; nothing in this class reassigns village or group, so
     * they go out as these initial empty strings.
     */
    public String village="";//村
    public String group="";//组

    /**
     * Snapshots of the edit fields, taken afresh each time save is tapped.
     */
    public String receiveName;
    public String receiveTel;
    public String address;

    /**
     * Stores the arguments under the keys "id" and "sourceType", which parseArguments reads back;
     * addressId is used only on the edit path.
     */
    public static AddReceiptAdressFragment newInstance(int addressId,int sourceType) {
        AddReceiptAdressFragment fragment = new AddReceiptAdressFragment();
        Bundle args = new Bundle();

        args.putInt("id", addressId);
        args.putInt("sourceType",sourceType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void parseArguments(Bundle bundle) {
        super.parseArguments(bundle);
        // getInt returns 0 for a missing key, so a bundle without these keys behaves as add mode.
        addressId = bundle.getInt("id");
        sourceType= bundle.getInt("sourceType");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_receipt_adress;
    }

    /**
     * In edit mode the load request is sent before setupSwitchButton runs; when its result
     * arrives, onAddressLoaded overrides the switch state and isDefault set here.
     */
    @Override
    public void initView(View view) {
        toolbar.setVisibility(View.VISIBLE);
        if (sourceType==0){
            titleView.setText("添加地址");
        }else {
            titleView.setText("编辑地址");
            presenter.loadAddress(addressId);
        }
         /*开关切换*/
        setupSwitchButton();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout first; ButterKnife then binds the views into this
        // fragment's fields, and the returned Unbinder is released in onDestroyView.
        View view=super.onCreateView(inflater, container, savedInstanceState);
        unbinder=ButterKnife.bind(AddReceiptAdressFragment.this,view);
        return  view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners; the binding throws if unbind is called
        // a second time.
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        // The keyboard is hidden for every click, before the switch on the view id.
        KeyboardUtils.hideSoftInput(activity);//隐藏软键盘
        switch (view.getId()) {
            case R.id.ll_receipt_adress:
                // The picker is shown 300 ms later, after the keyboard-hide request above, rather
                // than in the same click.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        showAddressDialog();
                    }

                }, 300);
                break;
            case R.id.lbtn_save_adress:
                receiveName=edtName.getText().toString().trim();
                receiveTel=edtMobile.getText().toString().trim();
                address=edtHouseNumber.getText().toString().trim();
                // areaInfo is re-read from the label, so in edit mode the loaded area_info text
                // passes the region check even if the picker is never opened.
                areaInfo=tvSelectAdress.getText().toString().trim();

                // Checks run in the order name, phone present, phone format, region, detail
                // address; the first failure shows its toast and returns before the loader
                // appears, so a blank name with a valid phone reports only the name.
                if (TextUtils.isEmpty(receiveName)){
                    showToast("请输入姓名!");
                    return;
                }
                if (TextUtils.isEmpty(receiveTel)){
                    showToast("请输入手机号!");
                    return;
                }
                if (!CountFormatter.isValidPhone(receiveTel)){
                    showToast("请输入正确的手机号!");
                    return;
                }
                if (TextUtils.isEmpty(areaInfo)){
                    showToast("请选择收货地址!");
                    return;
                }
                if (TextUtils.isEmpty(address)){
                    showToast("请输入详细地址!");
                    return;
                }
                // The loader stays visible until the presenter's finished callback calls
                // hideLoading.
                showLoading();
                if (sourceType==0){
                    //0 添加地址 1 编辑地址
                    presenter.addAddress(provinceId,cityId,areaId,townId,village,group,address,receiveTel,receiveName,isDefault);
                }else if (sourceType==1){
                    presenter.updateAddress(addressId,provinceId,cityId,areaId,townId,village,group,address,receiveTel,receiveName,isDefault);
                }
                break;
        }
    }

    /**
     * Held only while a popup is in use; both callbacks dismiss it and set it to null, so the next
     * tap builds a fresh popup.
     */
    public AddressPickerPopup addressDialog;
    //选择地址
    @SuppressLint("WrongConstant")
    public void showAddressDialog() {
        // While a popup is still held, the existing instance is shown again instead of creating
        // another.
        if (addressDialog == null) {
            addressDialog = new AddressPickerPopup(activity, 4);
            addressDialog.setCallback(new AddressPickerPopup.AddressSelectionListener() {
                @Override
                public void onAddressSelected(String fullAddress,String provinceId,String cityId,String areaId,String townId,String street,String village) {
                    // The ids are stored in the fields that save sends; street is kept but not
                    // passed to add or update.
                    tvSelectAdress.setText(fullAddress);

                    areaInfo=fullAddress;
                    AddReceiptAdressFragment.this.provinceId=provinceId;
                    AddReceiptAdressFragment.this.cityId=cityId;
                    AddReceiptAdressFragment.this.areaId=areaId;
                    AddReceiptAdressFragment.this.townId=townId;
                    AddReceiptAdressFragment.this.street=street;

                    if (addressDialog!=null){
                        addressDialog.dismiss();
                        addressDialog=null;
                    }
                }

                @Override
                public void onDismissed() {
                    if (addressDialog!=null){
                        addressDialog.dismiss();
                        addressDialog=null;
                    }
                }
            });
            addressDialog.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            addressDialog.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // The popup is anchored to the ll_parent view of this fragment's layout.
            addressDialog.show(findViewById(R.id.ll_parent));
        } else {
            addressDialog.show(findViewById(R.id.ll_parent));
        }
    }

    /**
     * 显示Loading
     */
    public void showLoading() {
        aviLoadingView.setVisibility(View.VISIBLE);
        aviLoadingView.show();
    }

    /**
     * 隐藏Loading
     */
    public void hideLoading() {
        aviLoadingView.setVisibility(View.GONE);
        aviLoadingView.hide();
    }


    /**
     * A failed load only shows the message; the form stays as it is and save still uses the
     * addressId from the arguments.
     */
    @Override
    public void onLoadAddressFailed(String message) {
        showToast(message);
    }

    @Override
    public void onUpdateAddressFailed(String message) {
        showToast(message);
    }

    @Override
    public void onAddAddressFailed(String message) {
        showToast(message);
    }

    /**
     * setChecked(false) followed by toggle leaves the switch on, matching isDefault = 1; the
     * listener is attached last, so only later changes reach it.
     */
    public final void setupSwitchButton() {
        switchButton.setChecked(false);
        switchButton.toggle(); //切换
        isDefault=1;
        switchButton.setAnimationEnabled(false);
        switchButton.setShadowEffect(true);
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked){
                    isDefault=1;
                }else {
                    isDefault = 0;
                }
            }
        });
    }

    @Override
    public void onAddressLoaded(AddressDetailData addressDetailData) {
        // Copies the stored ids and texts so save works without reopening the picker; village,
        // group and street are not taken from the record.
        isDefault=addressDetailData.is_default;
        provinceId=addressDetailData.province_id;
        cityId=addressDetailData.city_id;
        areaId=addressDetailData.area_id;
        townId=addressDetailData.town_id;
        address=addressDetailData.address;
        receiveTel=addressDetailData.receive_tel;
        receiveName=addressDetailData.receive_name;

        tvSelectAdress.setText(addressDetailData.area_info);
        edtName.setText(addressDetailData.receive_name);
        edtMobile.setText(addressDetailData.receive_tel);
        edtHouseNumber.setText(addressDetailData.address);

        // isDefault keeps the raw stored value, while any non-zero value turns the switch on.
        if (addressDetailData.is_default == 0) {
            switchButton.setChecked(false);
        } else {
            switchButton.setChecked(true);
        }
    }

    @Override
    public void onUpdateAddressSuccess(ApplyResponse apply) {
        // The toast is shown, UpdateAddressEvent is posted on the event bus, and the fragment is
        // popped from its manager.
        showToast("修改成功!");
        EventBusHelper.getInstance().post(new UpdateAddressEvent());
        FragmentHelper.popFragment(getFragmentManager());
    }

    /**
     * Invoked from the presenter's onComplete handler; this is the only place the update loader is
     * hidden.
     */
    @Override
    public void onUpdateAddressFinished() {
        hideLoading();
    }

    @Override
    public void onAddAddressSuccess(ApplyResponse apply) {
        showToast("添加成功!");
        EventBusHelper.getInstance().post(new AddAddressEvent());
        FragmentHelper.popFragment(getFragmentManager());
    }

    /**
     * Same role as onUpdateAddressFinished, for the add request.
     */
    @Override
    public void onAddAddressFinished() {
       hideLoading();
    }
}
