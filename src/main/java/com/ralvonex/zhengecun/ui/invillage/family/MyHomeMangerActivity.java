/*
 * Runs the screen where a family manages its household in a village: motto, total points, members,
 * prizes to redeem, a gift card and a shareable poster. handleIntent reads the village and family
 * record from the intent. initView binds the layout, and setupViews wires the handlers and starts
 * four loads: posters, family, prizes and village card. Their results go into the shared fields
 * familyInfo, villageInfo and posters, and later taps read those fields. Member actions (delete,
 * change role, set main contact) each send one server request, then either patch the adapter or
 * reload the family.
 */
package com.ralvonex.zhengecun.ui.invillage.family;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chen.baseui.activity.BaseActivity;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.family.exchange.ExchangeRecordActivity;
import com.ralvonex.zhengecun.ui.invillage.family.familycode.FamilyCodeActivity;
import com.ralvonex.zhengecun.ui.invillage.family.giftcard.CanUseStoreActivity;
import com.ralvonex.zhengecun.ui.invillage.family.giftcard.GiftCardDialog;
import com.ralvonex.zhengecun.ui.invillage.family.giftcard.GiftCardRuleDialog;
import com.ralvonex.zhengecun.ui.invillage.family.homerectification.RectificationActivity;
import com.ralvonex.zhengecun.widget.ShareBottomDialog;
import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.AutherDetailData;
import unnamed.ApiResponse;
import unnamed.DensityUtils;
import unnamed.ImageLoader;
import unnamed.ImageSaveUtil;
import unnamed.LiveDataObserver;
import unnamed.MemberListData;
import unnamed.MyHomeMangerBinding;
import unnamed.PointListData;
import unnamed.PopupBuilder;
import unnamed.PosterListBean;
import unnamed.RoleListData;
import unnamed.StatusBarConfig;
import unnamed.StringUtils2;
import unnamed.InputDialog;
import unnamed.VillageBeanData;
import unnamed.CardInfo;
import unnamed.ViewBinder;
import unnamed.WeChatShare;

public class MyHomeMangerActivity extends BaseActivity {
    /**
     * Village and family record taken from the intent in handleIntent; setupViews dereferences it,
     * so it must be set before initView runs. It is also written to: loadFamilyInfo stores the
     * owner's name and avatar here, and showShareDialog stores a poster image, so the family code
     * and share screens receive them.
     */
    public VillageBeanData.VillageBean bindedVillage;
    public MyHomeMangerBinding binding;
    /**
     * Latest family payload; stays null until a successful loadFamilyInfo, which is why the
     * total-points click handler falls back to 0.
     */
    public MemberListData familyInfo;
    /**
     * Village point card; null until loadVillageInfo succeeds, and the gift card dialogs return
     * early while it is empty.
     */
    public CardInfo villageInfo;
    public MemberListAdapter memberAdapter;
    public PointListAdapter pointAdapter;
    /**
     * Poster list from loadPosterList; showShareDialog does nothing while this is null.
     */
    public PosterListBean posters;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean needsStatusBarTint() {
        return false;
    }

    /**
     * Fetches the village point card and, on success with data, stores it, shows the gift card
     * section and loads its background with corner radius 5, or the default drawable when bg_img
     * is empty. A success with null data returns early and leaves the section as it was.
     */
    public final void loadVillageInfo() {
        ApiClient.getApi().getPointCard(bindedVillage.village_id).observe(this,
                qw -> {
                    if (qw.isSuccess()) {
                        if (qw.data == null) {
                            return;
                        }
                        villageInfo = qw.data;
                        binding.layoutGiftCard.setVisibility(StringUtils2.isEmpty(villageInfo) ? View.GONE : View.VISIBLE);
                        ImageLoader.load(this, binding.ivGiftCard,
                                StringUtils2.isEmpty(villageInfo.bg_img) ? R.drawable.ic_default_giftcard
                                        : villageInfo.bg_img,
                                5);
                    } else {
                        showToast(qw.message);
                    }
                });
    }

    /**
     * Shows a loading indicator and hides it on any response before branching, so a failed request
     * does not leave it spinning.
     */
    public final void loadFamilyInfo() {
        showLoading("加载中...");
        ApiClient.getApi().getMyFamily(bindedVillage.village_id, bindedVillage.family_id)
                .observe(this, qw -> {
                    hideLoading();
                    if (qw.isSuccess()) {
                        familyInfo = qw.data;
                        if (familyInfo == null) return;
                        // An empty family_instruction shows a fixed default motto instead.
                        binding.tvInstruction.setText(StringUtils2.isEmpty(familyInfo.family_instruction) ? "勤为本,德为先,和为贵,学在前" : familyInfo.family_instruction);
                        // Builds "title:total"; for example, a point title of "Points" and a total
                        // of 120 give "Points:120".
                        binding.tvTotalPoints.setText(String.format("%s:%s", bindedVillage.village_point_title, familyInfo.family_total_points));
                        memberAdapter.setNewData(familyInfo.family_list);
                        binding.tvVerifyCount.setText(String.valueOf(familyInfo.verify_count));
                        // The pending-verification badge is hidden when the count is zero.
                        binding.tvVerifyCount.setVisibility(familyInfo.verify_count == 0 ? View.GONE : View.VISIBLE);
                        // Members whose relation_type is "1" are copied into bindedVillage as
                        // owner; if several match, the last one wins, and if none match, the
                        // previous owner values stay. relation_type must be non-null for every
                        // member because equals is called on it.
                        for (int i = 0; i < familyInfo.family_list.size(); i++) {
                            if (familyInfo.family_list.get(i).relation_type.equals("1")) {
                                //家主
                                bindedVillage.family_owner = familyInfo.family_list.get(i).fullname;
                                bindedVillage.family_owner_avatar = familyInfo.family_list.get(i).avatar;
                            }
                        }
                    } else {
                        showToast(qw.message);
                    }
                });
    }

    public final void loadPrizes() {
        // Requests the first page of 10 prizes with a null first argument, through a callback
        // instead of the LiveData observers used elsewhere.
        ApiClient.getApi().getIntegralIndex(null, 1, 10)
                .enqueue(new ApiCallback<PointListData>() {

                    @Override
                    public void onSuccess(PointListData data) {
                        if (StringUtils2.isEmpty(data)) {
                            return;
                        }
                        // The adapter is replaced even with an empty or null list, and only then
                        // is the empty-state message shown over the grid.
                        pointAdapter.setNewData(data.data);

                        if (StringUtils2.isEmpty(data.data) || data.data.size() == 0) {
                            binding.pointListView.showEmpty("当前暂无奖品", R.drawable.ic_empty_default);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Returns at once if the posters have not loaded yet. Otherwise it picks a poster, opens the
     * share sheet for bindedVillage, and routes the sheet's bitmap and view callbacks to WeChat or
     * to the photo album.
     */
    public void showShareDialog() {
        if (posters == null) return;
        // With an empty poster list, family_poster keeps whatever value it had before.
        if (!StringUtils2.isEmpty(posters.data)) {
            Random random = new Random();
            // nextInt(size) gives 0..size-1; for example, with 3 posters the index is 0, 1 or 2,
            // each equally likely.
            int index = random.nextInt(posters.data.size());
            bindedVillage.family_poster = posters.data.get(index).image;
        }

        BasePopupView dialog = new ShareBottomDialog(this, bindedVillage,
                8).setShareListener(
                new ShareBottomDialog.ShareListener() {

                    @Override
                    public void onShareBitmap(Bitmap bitmap) {

                    }

                    // Sends the bitmap through WeChatShare with 0 as the second argument;
                    // onSaveBitmapToAlbum below does the same with 1.
                    @Override
                    public void onSaveBitmap(Bitmap bitmap) {
                        IWXAPI api = WXAPIFactory.createWXAPI(MyHomeMangerActivity.this, "YOUR_WECHAT_APP_ID");
                        api.registerApp("YOUR_WECHAT_APP_ID");
                        // Both WeChat paths stop here with a toast when the client is not
                        // installed, so shareImage is reached only when WeChat is present.
                        if (!api.isWXAppInstalled()) {
                            Toast.makeText(MyHomeMangerActivity.this, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        WeChatShare.getInstance(MyHomeMangerActivity.this).shareImage(bitmap,0);
                    }

                    @Override
                    public void onSaveBitmapToAlbum(Bitmap bitmap) {
                        IWXAPI api = WXAPIFactory.createWXAPI(MyHomeMangerActivity.this, "YOUR_WECHAT_APP_ID");
                        api.registerApp("YOUR_WECHAT_APP_ID");
                        if (!api.isWXAppInstalled()) {
                            Toast.makeText(MyHomeMangerActivity.this, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        WeChatShare.getInstance(MyHomeMangerActivity.this).shareImage(bitmap,1);

                    }

                    @Override
                    public void onShareLink(boolean weiChatShare, String shareUrl) {

                    }

                    @Override
                    public void onShareView(View view) {
                        // Enables the view's drawing cache so getDrawingCache returns the rendered
                        // view, which is then saved through ImageSaveUtil.
                        view.setDrawingCacheEnabled(true);
                        Bitmap bitmap = view.getDrawingCache();

                        ImageSaveUtil.saveBitmap(MyHomeMangerActivity.this, bitmap);
                    }

                    @Override
                    public void onShareLinkDetailed(boolean weiChatShare, String shareUrl, String title,
                                                    String body, String picUrl) {

                    }

                    @Override
                    public void onReport() {

                    }

                    @Override
                    public void onFavorite() {

                    }

                    @Override
                    public void onDelete() {

                    }

                    @Override
                    public void onBlock() {

                    }

                    @Override
                    public void onRefresh() {

                    }

                    @Override
                    public void onClose() {

                    }
                }
        );
        // The builder wraps the dialog before show, following the pattern used for every popup in
        // this screen.
        new PopupBuilder.Builder(this).asCustom(dialog);
        dialog.show();
    }

    public final void setupViews() {
        // Section titles use the village's own wording; for example, a point title of "Points"
        // makes the goods header "Points商品".
        binding.tvFamilyTitle.setText(bindedVillage.village_family_title);
        binding.tvGoodsTitle.setText(String.format("%s商品", bindedVillage.village_point_title));
        // Posters load early so that the share button normally has data when it is tapped.
        loadPosterList();

        memberAdapter = new MemberListAdapter();
        binding.rvMembers.setAdapter(memberAdapter);

        // The prize adapter receives the family id.
        pointAdapter = new PointListAdapter(bindedVillage.family_id);

        binding.pointListView.setupList(false, new GridLayoutManager(this, 2), pointAdapter);
        binding.pointListView.setRefreshEnabled(false);

        // Opens an input dialog with empty starting text; the text entered is passed to
        // updateInstruction.
        binding.tvEditInstruction.setOnClickListener(v -> InputDialog.create(this, "修改家训", "",
                this::updateInstruction).show());
        binding.tvRectification.setOnClickListener(v -> RectificationActivity.start(this, bindedVillage.family_id));

        binding.tvRank.setOnClickListener(v -> {
            FamilyHomeRankActivity.start(this, bindedVillage);
        });
        //融合礼品卡
        binding.ivGiftCard.setOnClickListener(v -> showGiftCardDialog());
        binding.tvRules.setOnClickListener(v -> showGiftCardRule());
        binding.tvAvailableStores.setOnClickListener(v -> CanUseStoreActivity.start(this));
        binding.tvExchangeRecord.setOnClickListener(v -> ExchangeRecordActivity.start(this, bindedVillage.village_id));
        // Gives the label link styling, with a URLSpan underline and the theme colour; taps are
        // handled by the view's click listener set above, not by the span. The same is done for
        // the rules label below.
        SpannableString busyM = new SpannableString("可用商家");
        busyM.setSpan(new URLSpan(""), 0, "可用商家".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        busyM.setSpan(new ForegroundColorSpan(
                        getResources().getColor(R.color.theme_color)), 0,
                "可用商家".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvAvailableStores.setText(busyM);

        SpannableString busyM2 = new SpannableString("权益规则");
        busyM2.setSpan(new URLSpan(""), 0, "权益规则".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        busyM2.setSpan(new ForegroundColorSpan(
                        getResources().getColor(R.color.theme_color)), 0,
                "权益规则".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvRules.setText(busyM2);

        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        memberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks are told apart by view id: delete asks for confirmation, select
                // toggles the row's mark, and the relation name opens the role picker for that
                // row.
                switch (view.getId()) {
                    case R.id.item_delete:
                        showDeleteMemberDialog(position);
                        break;
                    case R.id.item_select:
                        memberAdapter.toggleSelect(position);
                        break;
                    case R.id.relation_name:
                        showRoleDialog(position);
                        break;
                }
            }
        });


        binding.tvPointDetail.setOnClickListener(v -> {
            JumpPointActivity.start(this, 0, -1, String.valueOf(-1), bindedVillage.family_id,
                    bindedVillage.village_point_title);
        });

        binding.tvTotalPoints.setOnClickListener(v -> {
            // Passes the current total as a string, or "0" when the family has not loaded yet.
            JumpPointActivity.start(this, 2, -1,
                    String.valueOf(familyInfo == null ? 0 : familyInfo.family_total_points),
                    bindedVillage.family_id, bindedVillage.village_point_title);

        });

        binding.ivShare.setOnClickListener(v -> showShareDialog());

        // Toggling on shows the selection marks; toggling off saves each selected member as main contact
        binding.cbMainContact.setOnCheckedChangeListener((buttonView, isChecked) -> {
            List<MemberListData.MemberItem> list = memberAdapter.getData();
            // With no members there is nothing to mark or save, so the handler returns without
            // changing the label.
            if (list.size() == 0) {
                return;
            }
            if (isChecked) {
                binding.cbMainContact.setText("保存");
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isShowSelect = true;

                }
            } else {
                binding.cbMainContact.setText("设置主联系人");
                // Each selected member sends its own setPrimaryContact request, so three selected
                // members give three requests and up to three toasts.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isShowSelect = false;
                    if (list.get(i).selectMember)
                        setPrimaryContact(list.get(i).relation_id);

                }
            }

            // Redraws every row so the selection marks appear or disappear together.
            memberAdapter.notifyDataSetChanged();
        });

        // The loads start only after both adapters exist, because their callbacks write into
        // memberAdapter and pointAdapter.
        loadFamilyInfo();
        loadPrizes();
        loadVillageInfo();
    }

    public final void loadPosterList() {
        // Stores whatever data the response carries without checking isSuccess; posters can stay
        // null, and showShareDialog then does nothing.
        ApiClient.getApi().getFamilyChart(bindedVillage.village_id, "").observe(this,
                new LiveDataObserver<ApiResponse<PosterListBean>>() {
                    @Override
                    public void onChanged(ApiResponse<PosterListBean> data) {
                        posters = data.data;
                    }
                });
    }

    public final void setupPopupStyle() {
        // Makes the status bar transparent and full screen, with light icons.
        StatusBarConfig.with(this)
                .setDarkFont(false)
                .setFullScreen(true)
                .setStatusBarColor(R.color.transparent, 0f)
                .setTransparent(true)
                .init();
    }

    public final void showGiftCardDialog() {
        // Does nothing until the village card has loaded. The popup has no shadow backdrop and
        // does not close on outside taps; it shows the card's scan image.
        if (StringUtils2.isEmpty(villageInfo)) return;
        PopupBuilder.Builder builder = new PopupBuilder.Builder(this);
        builder.setHasShadowBg(false);
        builder.setDismissOnTouchOutside(false);
        BasePopupView giftCardDialog = new GiftCardDialog(this, villageInfo.scan_img);
        builder.asCustom(giftCardDialog);
        giftCardDialog.show();
    }

    public final void showGiftCardRule() {
        // Same guard and popup settings as the gift card dialog; it reads the rule title and
        // content from villageInfo.role.
        if (StringUtils2.isEmpty(villageInfo)) return;
        PopupBuilder.Builder builder = new PopupBuilder.Builder(this);
        builder.setHasShadowBg(false);
        builder.setDismissOnTouchOutside(false);
        BasePopupView giftCardRuleDialog = new GiftCardRuleDialog(this, villageInfo.role.title,
                villageInfo.role.content);
        builder.asCustom(giftCardRuleDialog);
        giftCardRuleDialog.show();
    }

    @Override
    public void initView(View view) {
        // Binding comes first, because the click wiring here and setupViews both use binding.
        binding = ViewBinder.bind(this, R.layout.activity_my_home_manger);
        binding.ivBack.setOnClickListener(v -> finish());
        binding.ivFamilyCode.setOnClickListener(v -> FamilyCodeActivity.start(MyHomeMangerActivity.this, bindedVillage));

        setupPopupStyle();
        setupViews();
    }

    public final void updateInstruction(String instruction) {
        // On a success with is_ok "Y", only the local label is updated with the submitted text,
        // with no reload; any other outcome shows the server message.
        ApiClient.getApi().editFamilyInstruction(bindedVillage.family_id, instruction).observe(this,
                new LiveDataObserver<ApiResponse<AutherDetailData>>() {
                    @Override
                    public void onChanged(ApiResponse<AutherDetailData> qw) {
                        if (qw.isSuccess()) {
                            if (qw.data.is_ok.equals("Y")) {
                                binding.tvInstruction.setText(instruction);
                            } else {
                                showToast(qw.message);
                            }
                        } else {
                            showToast(qw.message);
                        }
                    }
                });
    }

    public final void setPrimaryContact(String relation_id) {
        // Sets one member as main contact and toasts the result; it is called once per selected
        // member when the main-contact toggle is turned off.
        ApiClient.getApi().setFamilyLinkMan(relation_id).observe(this,
                qw -> {
                    if (qw.isSuccess()) {
                        if (qw.data.is_ok.equals("Y")) {
                            showToast("设置成功");
                        } else {
                            showToast(qw.message);
                        }
                    } else {
                        showToast(qw.message);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes family data each time the screen comes back to the foreground, in addition to
        // the load started in setupViews.
        loadFamilyInfo();
    }

    public final void showDeleteMemberDialog(int position) {
        // Deletion runs only on confirm; cancel leaves the list untouched.
        BasePopupView dialog = new CommonTipsDialog(this, "提示",
                "确定删除该成员吗?").setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                deleteMember(position);
            }

            @Override
            public void onCancel() {

            }
        });
        PopupBuilder.Builder builder = new PopupBuilder.Builder(this);
        builder.asCustom(dialog);
        dialog.show();
    }

    public final void showRoleDialog(int member) {
        // Fetches the role list from the server on every tap, then opens the selector for the
        // member at that row index.
        ApiClient.getApi().getFamilyRelationList(null)
                .observe(this, new LiveDataObserver<ApiResponse<RoleListData>>() {
                    @Override
                    public void onChanged(ApiResponse<RoleListData> qw) {
                        if (qw.isSuccess()) {
                            if (qw.data == null) {
                                return;
                            }
                            List<RoleListData.RoleItem> roleItemList = qw.data.list;

                            MyHomeMangerActivity.this.showRoleSelector(roleItemList, member);
                        } else {
                            showToast(qw.message);
                        }
                    }
                });
    }

    public final void deleteMember(int position) {
        // Reads the relation_id at the given adapter position. On a confirmed success the row is
        // removed locally instead of reloading the family.
        ApiClient.getApi().removeFamilyRelation(memberAdapter.getItem(position).relation_id)
                .observe(this, qw -> {
                    if (qw.isSuccess()) {
                        if (qw.data.is_ok.equals("Y")) {
                            memberAdapter.remove(position);
                        } else {
                            showToast(qw.message);
                        }
                    } else {
                        showToast(qw.message);
                    }
                });
    }

    public static void start(Context context, VillageBeanData.VillageBean villageBean) {
        Intent intent = new Intent(context, MyHomeMangerActivity.class);
        // The bean goes in as a Serializable extra under "bindedVillageBean", the same key
        // handleIntent reads back.
        intent.putExtra("bindedVillageBean", villageBean);
        context.startActivity(intent);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Fills bindedVillage, which setupViews and every request in this screen depend on.
        bindedVillage = (VillageBeanData.VillageBean) intent.getSerializableExtra("bindedVillageBean");
    }

    public final void updateMemberRole(int position, String relation_type) {
        // On a confirmed success the whole family is reloaded rather than patching the row, so
        // relation names and the owner fields in bindedVillage refresh together.
        ApiClient.getApi().modifyFamilyRelation(memberAdapter.getItem(position).relation_id, relation_type)
                .observe(this, new LiveDataObserver<ApiResponse<AutherDetailData>>() {
                    @Override
                    public void onChanged(ApiResponse<AutherDetailData> qw) {
                        if (qw.isSuccess()) {
                            if (qw.data.is_ok.equals("Y")) {
                                loadFamilyInfo();
                            } else {
                                showToast(qw.message);
                            }
                        } else {
                            showToast(qw.message);
                        }
                    }
                });
    }

    public final void showRoleSelector(List<RoleListData.RoleItem> list, int member) {
        // Names are collected in the same order as list, so a spinner position indexes straight
        // into list.
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            strings.add(list.get(i).name);
        }

        String[] items = strings.toArray(new String[strings.size()]);

        Dialog dialog = new Dialog(this);

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_role_layout, null);
        ImageView imageView = view.findViewById(R.id.imgClose);
        TextView textView = view.findViewById(R.id.textName);
        // Shows the name of the member whose role is being changed.
        textView.setText(memberAdapter.getItem(member).fullname);
        Button btn = view.findViewById(R.id.btn);
        Spinner spinner = view.findViewById(R.id.spinner);

        imageView.setOnClickListener(v -> dialog.dismiss());

        try {
            // Reaches Spinner's private mPopup by reflection to cap the dropdown height at 50dp;
            // if anything fails, the exception is swallowed and the default height is kept.
            Field field = Spinner.class.getDeclaredField("mPopup");
            field.setAccessible(true);
            // Get private mPopup member variable and try cast to ListPopupWindow
            android.widget.ListPopupWindow popupWindow = (ListPopupWindow) field.get(spinner);
            // Limit the dropdown height
            popupWindow.setHeight(DensityUtils.dp(50));
        } catch (Exception e) {
            // silently fail...
        }

        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, items);
        spinner.setAdapter(adapter);
        // Moves the dropdown 20dp below the spinner.
        spinner.setDropDownVerticalOffset(DensityUtils.dp(20));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                spinner.setSelection(i, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The chosen position maps back to the role list; for example, picking the third
                // name sends list.get(2).relation_type for this member.
                int selected = spinner.getSelectedItemPosition();
                MyHomeMangerActivity.this.updateMemberRole(member, list.get(selected).relation_type);
            }
        });
        dialog.setContentView(view);
        dialog.show();

        // After showing, the dialog window is set to 300dp wide and wraps its content in height.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = DensityUtils.dp(300);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }
}
