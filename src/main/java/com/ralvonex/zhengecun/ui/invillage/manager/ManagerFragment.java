/*
 * Shows the manager dashboard for the current village: its name, icon, region, the manager's name
 * and badges with pending counts. loadVillageInfo sends three presenter requests whose results
 * come back through showVillageInfo, showVillagers and showMessageCounts. Switching villages goes
 * from showVillageSwitcher through showSwitchConfirm to either a tip for a disabled village or an
 * update of UserManager, a reload and a VillageChangedEvent. EventBus subscriptions reload the
 * data on an identity switch and refresh the counts on request. villageId and villageList are the
 * shared state these paths read.
 */
package com.ralvonex.zhengecun.ui.invillage.manager;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseActivity;
import com.lxj.xpopup.core.BasePopupView;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.invillage.manager.addcontent.AddContentActivity;
import com.ralvonex.zhengecun.ui.invillage.manager.auditing.VillagerAuditingActivity;
import com.ralvonex.zhengecun.ui.invillage.manager.cockpit.CockpitActivity;
import com.ralvonex.zhengecun.ui.invillage.manager.contact.villagecontact.VillageContactFragment;
import com.ralvonex.zhengecun.ui.invillage.manager.dealletter.DealLetterActivity;
import com.ralvonex.zhengecun.ui.invillage.manager.pcgorder.PcgOrderActivity;
import com.ralvonex.zhengecun.ui.invillage.manager.promotioncode.PromotionCodeFragment;
import com.ralvonex.zhengecun.ui.invillage.manager.villagerauth.VillagerAuthActivity;
import com.ralvonex.zhengecun.widget.ChangeVillageDialog;
import com.ralvonex.zhengecun.widget.SyBoldTextView;
import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseMvpFragment;
import unnamed.UserManager;
import unnamed.VillageBeanData;
import unnamed.VillageInfo;
import unnamed.ManagerView;
import unnamed.ImageLoader;
import unnamed.PopupBuilder;
import unnamed.EventBusHelper;
import unnamed.ConfirmDialog;
import unnamed.CollectionUtil;
import unnamed.FragmentHelper;
import unnamed.MessageCountResponse;
import org.greenrobot.eventbus.Subscribe;
import unnamed.RefreshWaitDoEvent;
import unnamed.SwitchIdentityEvent;
import unnamed.VillageChangedEvent;
import unnamed.TipDialog;

@SuppressLint("NonConstantResourceId")
public class ManagerFragment extends BaseMvpFragment<ManagerPresenter> implements ManagerView {

    public ConstraintLayout llManagerAuditing;
    public ConstraintLayout llManagerMailBox;
    public LinearLayout llChangeVillage;
    public LinearLayout llExtension;
    public LinearLayout llManagerContract;
    public LinearLayout llManagerNews;
    public LinearLayout llManagerActive;
    public LinearLayout llPcgOrder;
    public ConstraintLayout llAtuhList;
    public LinearLayout llManagerNotice;
    public ConstraintLayout llCockpit;
    public RelativeLayout rlRootView;
    public TextView tvManagerName;
    public TextView tvVillageAdress;
    public TextView tvLetterMsgNum;
    public TextView tvAuthMsgNum;

    public TextView tvChangeRole;

    public TextView tvAuditingMsgNum;
    public SyBoldTextView tvVillageName;
    public ImageView ivVillageIcon;
    public Unbinder unbinder;

    /**
     * The village every presenter call uses. It is copied from UserManager in initView and
     * chageRole and replaced after a confirmed switch.
     */
    public String villageId;
    /**
     * Starts empty so the switcher has a list before any response arrives. showVillagers replaces
     * it, and the switcher looks entries up by position.
     */
    public List<VillageBeanData.VillageBean> villageList;
    /**
     * Set while the switcher is built. Either listener callback clears it, so the confirm handler
     * dismisses it only if it is still set.
     */
    public ChangeVillageDialog changeVillageDialog;
    /**
     * Created lazily and reused while non-null. Either button dismisses it and clears the field,
     * so the next call builds a new one.
     */
    public TipDialog inputDialog;
    /**
     * Set by builder.create() at the end of showSwitchConfirm. Both confirm-dialog handlers
     * dismiss it.
     */
    public ConfirmDialog tipsDialog;

    @Override
    public int getLayoutId() {
        return 2131493198;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, root);
        // Registering here and unregistering in onDestroyView means the @Subscribe methods receive
        // events only while the view exists.
        EventBusHelper.getDefault().register(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void initView(View root) {
        titleLayout.setVisibility(View.GONE);
        statusBar.setVisibility(View.GONE);
        setTitleBarEnabled(false);
        // Reads the current village before loadVillageInfo uses it.
        villageId = UserManager.getInstance().getVillageId();
        villageList = new ArrayList<>();
        loadVillageInfo();
    }

    /**
     * Fetches the village details, the village list and the pending counts. villageId must be set
     * first, because two of the requests depend on it.
     */
    public final void loadVillageInfo() {
        presenter.getVillageInfo(villageId);
        presenter.getVillageList(1);
        presenter.getWaitDoCount(villageId);
    }


    /**
     * Always re-reads villageId, but reloads only for identity 1. The SwitchIdentityEvent(0)
     * posted from showChangeRoleTips also reaches this method, which updates villageId and skips
     * the reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chageRole(SwitchIdentityEvent event) {
        int role = event.identity;
        villageId = UserManager.getInstance().getVillageId();

        if (role == 1) {
            loadVillageInfo();
        }
    }


    public void showChangeRoleTips() {

        BasePopupView tos = new CommonTipsDialog(context, "提示", "确认切换身份至村民吗？")
                .setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        // Broadcasts the switch over EventBus, so every registered subscriber,
                        // this fragment included, receives it.
                        EventBusHelper.getDefault().post(new SwitchIdentityEvent(0));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        new PopupBuilder.Builder(context)
                .asCustom(tos);
        tos.show();

    }

    @SuppressLint("WrongConstant")
    public final void showVillageSwitcher() {
        // Hands the current villageList to the dialog. If showVillagers has not run yet, that list
        // is still the empty one from initView.
        changeVillageDialog = new ChangeVillageDialog(context, villageList, false)
                .setListener(new ChangeVillageDialog.OnChangeListener() {
                    @Override
                    public void onSelected(int position) {
                        // position indexes villageList, which must still be the list the dialog
                        // was given.
                        showSwitchConfirm(villageList.get(position).village_name,
                                villageList.get(position).village_id, villageList.get(position).status);
                        changeVillageDialog = null;
                    }

                    @Override
                    public void onJoin() {
                        changeVillageDialog = null;
                    }
                });

        new PopupBuilder.Builder(context)
                .asCustom(changeVillageDialog);
        changeVillageDialog.show();
    }


    /**
     * Builds a confirmation for switching to the chosen village. status decides what confirming
     * does.
     */
    public final void showSwitchConfirm(String village_name, String village_id, int status) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.setMessage("确定切换到" + village_name + "吗?");
        builder.setTextColor(getResources().getColor(2131100030));
        builder.setNegativeText("取消");
        builder.setPositiveText("确定");
        builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {
                tipsDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                // status 2 marks a village that has been disabled
                if (status == 2) {
                    // A disabled village leaves villageId and UserManager unchanged and only shows
                    // the tip.
                    showInputDialog(village_name, "由于违反平台规定已被停用，请村两委联系平台进行申诉");
                } else {
                    // The field and UserManager are updated before loadVillageInfo, so the reload
                    // fetches data for the new village.
                    villageId = village_id;
                    UserManager.getInstance().setVillageId(village_id);
                    UserManager.getInstance().setVillageName(village_name);
                    loadVillageInfo();
                    // Sends command 1 only when the stored isPlayMusic flag is 1. If the flag is
                    // unset, it defaults to 0 and nothing is sent.
                    if (App.getSpInt("isPlayMusic", 0) == 1) {
                        sendMusicCommand(1);
                    }
                    // Posted after the local reload, so other subscribers learn the new village
                    // name and id.
                    EventBusHelper.getDefault().post(new VillageChangedEvent(village_name, village_id));
                }
                // Null when onSelected already cleared the field.
                if (changeVillageDialog != null) {
                    changeVillageDialog.dismiss();
                }
                tipsDialog.dismiss();
            }
        });

        tipsDialog = builder.create();
    }


    @SuppressLint("WrongConstant")
    public final void showInputDialog(String village_name, String message) {
        // The listener is attached only when the dialog is first created. A dialog that still
        // exists is shown again as it is.
        if (null == inputDialog) {
            inputDialog = new TipDialog(activity, village_name, message);
            inputDialog.setListener(new TipDialog.TipDialogListener() {
                @Override
                public void onConfirm() {
                    inputDialog.dismiss();
                    inputDialog = null;
                }

                @Override
                public void onCancel() {
                    inputDialog.dismiss();
                    inputDialog = null;
                }
            });
            inputDialog.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            inputDialog.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            // Shows the dialog with the view found by this resource id.
            inputDialog.show(findView(2131298183));
        } else {
            inputDialog.show(findView(2131298183));
        }

    }

    /**
     * Hides both count badges as well as passing the message to showToast, so stale counts are not
     * left showing after a failure.
     */
    @Override
    public void showError(String msg) {
        showToast(msg);
        tvAuditingMsgNum.setVisibility(View.GONE);
        tvLetterMsgNum.setVisibility(View.GONE);

    }

    @Override
    public void showHint(String msg) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showVillageInfo(VillageInfo info) {
        // Uses a drawable resource when the village has no image. The image is drawn with a corner
        // radius of 4.
        ImageLoader.loadRound(context, ivVillageIcon, CollectionUtil.isEmpty(info.image) ? 2131231624 : info.image, 4.0F);
        tvVillageName.setText(info.village_name);
        // Prefers the manager's fullname and falls back to the nickname when fullname is empty,
        // then adds the "·管理员" suffix.
        tvManagerName.setText((CollectionUtil.isEmpty(App.getInstance().getMineInfoBean().fullname) ? App.getInstance().getMineInfoBean().nickname : App.getInstance().getMineInfoBean().fullname)
                + "·管理员");
        tvVillageAdress.setText(info.regions);
    }

    @Override
    public void showVillagers(VillageBeanData villagers) {
        villageList = villagers.data;
    }

    @Override
    public void showMessageCounts(MessageCountResponse response) {
        // A badge is hidden at 0 and shown otherwise. For example, customer_apply_num 3 shows "3"
        // and mail_num 0 hides the letter badge.
        tvAuditingMsgNum.setVisibility(response.customer_apply_num == 0 ? View.GONE : View.VISIBLE);
        tvLetterMsgNum.setVisibility(response.mail_num == 0 ? View.GONE : View.VISIBLE);
        tvAuditingMsgNum.setText(String.valueOf(response.customer_apply_num));
        tvLetterMsgNum.setText(String.valueOf(response.mail_num));
    }

    /**
     * Refreshes only the pending counts, for the village currently in villageId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshWaitDo(RefreshWaitDoEvent post) {
        presenter.getWaitDoCount(villageId);
    }

    /**
     * Sends each tile's id to its screen. Contacts and the promotion code open as fragments added
     * to BaseActivity.CONTAINER_ID, and the other tiles start activities. The three content tiles
     * share AddContentActivity and differ only in the int passed to it.
     */
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_change_village:
                showVillageSwitcher();
                break;
            case R.id.ll_cockpit:
                CockpitActivity.start(context);
                break;
            case R.id.ll_manager_auditing:
                VillagerAuditingActivity.start(context);
                break;
            case R.id.ll_manager_mail_box:
                DealLetterActivity.start(context);
                break;

            case R.id.tv_change_role:
                showChangeRoleTips();
                break;
            case R.id.ll_atuh_list:
                VillagerAuthActivity.start(context);
                break;
            case R.id.ll_manager_contract:
                FragmentHelper.addFragment(getFragmentManager(), new VillageContactFragment(), BaseActivity.CONTAINER_ID);

                break;

            case R.id.ll_extension:
                FragmentHelper.addFragment(getFragmentManager(), new PromotionCodeFragment(), BaseActivity.CONTAINER_ID);
                break;
            case R.id.ll_manager_news:
                AddContentActivity.start(context, 2);
                break;
            case R.id.ll_manager_active:
                AddContentActivity.start(context, 3);
                break;
            case R.id.ll_manager_notice:
                AddContentActivity.start(context, 1);
                break;
            case R.id.ll_pcg_order:
                PcgOrderActivity.start(context);
                break;
        }
    }

    /**
     * Sends a broadcast with the action string and a "command" extra. Any receiver registered for
     * that action gets it.
     */
    public final void sendMusicCommand(int command) {
        Intent intent = new Intent("MusicService.ACTTION_CONTROL");
        intent.putExtra("command", command);
        context.sendBroadcast(intent);
    }

}
