/*
 * Creates or edits one label and its member list. labelId, read from the "id" argument, picks the
 * mode: empty means create, otherwise members are loaded from the server. members holds the
 * displayed list, sorted by pinyin initial and shown through SortAdapter with a side letter bar
 * for jumping; villagers picked in AddMemberFragment arrive as SelectVillagerListEvent, are merged
 * into members and kept in selectedMembers. Saving creates or renames the label, then
 * submitMembers uploads selectedMembers, posts LabelSelectEvent so LabelFragment reloads, and pops
 * this screen. Removing a member is local before the label exists and a server call after.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.contact.label.addlabel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.bean.SortModel;
import com.ralvonex.zhengecun.ui.invillage.manager.contact.label.addmember.AddMemberFragment;
import com.ralvonex.zhengecun.ui.invillage.manager.contact.villagecontact.VillagerInfoActivity;
import com.ralvonex.zhengecun.widget.sortcontact.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AddLabelView;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BaseFragment2;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentNavigator;
import unnamed.LabelMembersResult;
import unnamed.LabelResult;
import unnamed.LabelSelectEvent;
import unnamed.PinyinComparator;
import unnamed.PinyinConverter;
import unnamed.SelectVillagerListEvent;
import unnamed.SortAdapter;
import unnamed.StatusBarUtils;
import unnamed.StringUtils2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UserManager;

public class AddLabelFragment extends BaseFragment2<AddLabelPresenter> implements AddLabelView {

    /**
     * Displayed members in comparator order; loadMembers swaps in a new list, and onViewClicked
     * hands the current one to AddMemberFragment.
     */
    public List<SortModel> members = new ArrayList<>();
    /**
     * Last batch from SelectVillagerListEvent, replaced by each event rather than appended; null
     * until one arrives, which makes submitMembers skip the member upload.
     */
    public List<SortModel> selectedMembers;
    public String initialName;
    /**
     * Empty until the label exists on the server; createLabel fills it from the reply so
     * submitMembers can address the new group.
     */
    public String labelId;
    /**
     * Created by loadMembers or by the first addMember; while null, side-bar touches and
     * removeMember do nothing.
     */
    public SortAdapter adapter;
    public PinyinComparator comparator; //根据拼音来排列ListView里面的数据类
    public PinyinConverter pinyinHelper;
    @Override
    public int getLayoutId() {
        return 2131493138;
    }

    /**
     * Stores id and name under "id" and "name", the keys initArguments reads back.
     */
    public static AddLabelFragment newInstance(String id, String name){
        AddLabelFragment fragment = new AddLabelFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("name", name);
        fragment.setArguments(bundle);
        return fragment;
    }
    public Unbinder unbinder;
    public EditText edtLabelName;
    public ImageView tvAddPeople;
    public TextView tvLabelNum;
    public ListView sortListView;
    public TextView xuanfaText;
    public LinearLayout xuanfuLayout;
    public TextView dialog;
    public SideBar sideBar;
    public ImageView realtorBack;
    public TextView sure;

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Missing keys default to an empty string, which counts as create mode for labelId.
        labelId = bundle.getString("id", "");
        initialName = bundle.getString("name", "");
    }

    @Override
    public void initView(View view) {
        titleBar.setVisibility(View.GONE);
        edtLabelName.setText(initialName);
        sure.setOnClickListener(v -> {
            saveLabel();
        });
        realtorBack.setOnClickListener(v -> pop());
        pinyinHelper = PinyinConverter.getInstance();
        // 根据a-z进行排序源数据
        comparator = new PinyinComparator();
        sideBar.setTextView(dialog);

        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // Before any member exists there is no adapter to search, so the touch is ignored.
                if (adapter == null) {
                    return;
                }

                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no member sorts under that letter, so the list is not scrolled.
                if (position != -1) {
                    sortListView.setSelection(position);
                }

            }
        });

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String uid =
                    ((SortModel) adapter.getItem(position)).customer_id;
                VillagerInfoActivity.start(activity, uid, 0);
            }
        });

        sortListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                confirmRemoveMember(position);
                // Returning true consumes the long press, so onItemClick does not also fire.
                return true;
            }
        });

        // Only an existing label has members to fetch; in create mode the list stays empty until
        // villagers are picked.
        if (!TextUtils.isEmpty(labelId)){
            loadMembers();
        }
        edtLabelName.addTextChangedListener(new TextWatcher(){

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * a is the list position; removeMember runs only on the positive button, and the negative one
     * just dismisses.
     */
    public final void confirmRemoveMember(final int a) {
        new AlertDialog.Builder(getContext()).setTitle("确定移除该成员吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() { //添加"Yes"按钮
                          @Override
                          public void onClick(DialogInterface dialogInterface, int i) {

                              removeMember(a);
                          }
                      }).setNegativeButton("取消", (dialogInterface, i1) -> {
                              dialogInterface.dismiss();

                          }).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtils.setLightStatusBar(activity.getWindow(), true);
        rootView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Bound to the add-people image by the view binding; passes the current members list to
     * AddMemberFragment.
     */
    public void onViewClicked() {
        FragmentNavigator.addFragment(getFragmentManager(), AddMemberFragment.newInstance(members), BaseActivity.containerId);
    }

    /**
     * 更新成员列表
     * @param event 选中的村民
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectVillagerListEvent(SelectVillagerListEvent event) {
        // The new event's list replaces any earlier one in selectedMembers.
        selectedMembers = event.getSortModels();
        StringBuilder stringBuffer = new StringBuilder();
        for (int i = 0; i < selectedMembers.size(); i++) {
            stringBuffer.append(selectedMembers.get(i).getFullname())
                .append(",");
        }
        sure.setEnabled(true);
        for (int i = 0; i < selectedMembers.size(); i++) {
           // Each pick goes through addMember, which skips customer_ids already present and
           // re-sorts after every insert.
           addMember(selectedMembers.get(i));
        }
    }

    /**
     * Maps server customers to SortModel rows, copying name, mobile, avatar and customer_id, and
     * deriving a sort letter from the pinyin of the name.
     */
    public final List<SortModel> buildSortModels(ArrayList<LabelMembersResult.Customer> customers) {
        List<SortModel> models = new ArrayList<>();
        for (int i = 0; i < customers.size(); i++) {
            LabelMembersResult.Customer customer = customers.get(i);
            SortModel sortModel = new SortModel();
            sortModel.setFullname(customer.fullname);
            sortModel.setMobile(customer.mobile);
            sortModel.setIconUrl(customer.avatar);
            sortModel.customer_id = customer.customer_id;
            String pinyin = pinyinHelper.toPinyin(customer.fullname);

            // Empty pinyin gets "#"; otherwise its first character, uppercased, is kept only if it
            // is A to Z, so "wang" gives "W" and "3a" gives "#". addMember repeats this rule, so
            // change both together.
            if (StringUtils2.isEmpty(pinyin)) {
                sortModel.setSortLetters("#");
            } else {
                String sortString = pinyin.substring(0, 1).toUpperCase();

                if (sortString.matches("[A-Z]")) {
                    sortModel.setSortLetters(sortString.toUpperCase());
                } else {
                    sortModel.setSortLetters("#");
                }
            }
            models.add(sortModel);
        }
        return models;
    }

    /**
     * model.customer_id must be non-null, since equals is called on it; a customer_id already in
     * members makes this a no-op.
     */
    public final void addMember(SortModel model) {
        for (int i = 0; i < members.size(); i++) {
            if (model.customer_id.equals(members.get(i).customer_id)){
                return;
            }
        }
        String pinyin = pinyinHelper.toPinyin(model.getFullname());
        if (StringUtils2.isEmpty(pinyin)) {
            model.setSortLetters("#");
        } else {
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                model.setSortLetters(sortString.toUpperCase());
            } else {
                model.setSortLetters("#");
            }
        }
        members.add(model);
        // Keeps members in comparator order after every insert.
        Collections.sort(members, comparator);
        // The first add creates the adapter over members; later adds pass the same list to
        // updateListView.
        if (adapter == null) {
            adapter = new SortAdapter(activity, members);
            sortListView.setAdapter(adapter);
        } else {
            adapter.updateListView(members);
        }
    }

    /**
     * A name that is blank after trimming, such as "  ", stops here with a toast; otherwise
     * labelId picks create or update.
     */
    public final void saveLabel() {
        if (TextUtils.isEmpty(edtLabelName.getText().toString().trim())){
            showToast("请输入标签名称");
            return;
        }
        if (TextUtils.isEmpty(labelId)){
            createLabel();
        } else {
            updateLabel();
        }
    }

    /**
     * The trimmed name is sent with the village id; on success group_id goes into labelId before
     * submitMembers runs, since the member upload needs it.
     */
    public final void createLabel() {
        ApiClient.getInstance()
                 .addVillageGroup(UserManager.getInstance().getVillageId(), edtLabelName.getText().toString().trim())
                 .enqueue(new ApiCallback<LabelResult>() {
                     @Override public void onSuccess(LabelResult model) {
                         labelId = model.group_id;
                         submitMembers();
                     }

                     @Override public void onError(String errorMsg) {
                         showToast(errorMsg);
                     }

                     @Override public void onComplete() {

                     }
                 });
    }

    /**
     * Renames the label under labelId, then runs submitMembers; on error only a toast is shown and
     * the screen stays.
     */
    public final void updateLabel() {
        ApiClient.getInstance()
                          .editGroup(UserManager.getInstance().getVillageId(), labelId, edtLabelName.getText().toString().trim())
                .enqueue(new ApiCallback<Object>() {
                     @Override public void onSuccess(Object model) {
                         submitMembers();
                     }

                     @Override public void onError(String errorMsg) {
                         showToast(errorMsg);
                     }

                     @Override public void onComplete() {

                     }
                 });
    }

    /**
     * Rebuilds members from the server: a fresh sorted list and a new adapter replace the old
     * ones, and the header shows adapter.getCount(), so 4 rows read "标签成员(4)".
     */
    public final void loadMembers() {
        showLoading("加载中...");
        ApiClient.getInstance()
                 .getGroupShow(labelId, UserManager.getInstance().getVillageId())
                .enqueue(new ApiCallback<LabelMembersResult>() {
                    @Override public void onSuccess(LabelMembersResult model) {
                        // The cast needs model.customers to be an ArrayList at runtime.
                        members = buildSortModels((ArrayList<LabelMembersResult.Customer>)model.customers);
                        Collections.sort(members, comparator);
                        adapter = new SortAdapter(activity, members);
                        sortListView.setAdapter(adapter);
                        hideLoading();
                        tvLabelNum.setText(String.format("标签成员(%d)", adapter.getCount()));
                    }

                    @Override public void onError(String errorMsg) {
                        showToast(errorMsg);
                        hideLoading();
                    }

                    @Override public void onComplete() {

                    }
                });
    }

    /**
     * With no selection ever received, nothing is uploaded: the list screen is told to reload and
     * this screen closes.
     */
    public final void submitMembers() {
        if (selectedMembers == null){
            EventBus.getDefault().post(new LabelSelectEvent());
            FragmentNavigator.popFragment(activity.getSupportFragmentManager());
            return;
        }
        // Keys are indexed in order, so two picks give customer_ids[0] and customer_ids[1]; the
        // LinkedHashMap keeps that order, and an emptied list still sends an empty map.
        Map<String, String> map = new LinkedHashMap<>();
        if (!StringUtils2.isEmptyList(selectedMembers)) {
            for (int i = 0; i < selectedMembers.size(); i++) {
                map.put("customer_ids[" + i + "]", selectedMembers.get(i).customer_id);
            }
        }
        ApiClient.getInstance()
                          .addGroup(UserManager.getInstance().getVillageId(), labelId, map)
                .enqueue(new ApiCallback<LabelResult>() {
                     @Override public void onSuccess(LabelResult model) {
                         // LabelSelectEvent makes LabelFragment reload before this screen is
                         // popped; on error the screen stays open.
                         EventBus.getDefault().post(new LabelSelectEvent());
                         FragmentNavigator.popFragment(activity.getSupportFragmentManager());
                     }

                     @Override public void onError(String errorMsg) {
                         showToast(errorMsg);
                     }

                     @Override public void onComplete() {

                     }
                 });
    }

    /**
     * a is an adapter position. Before the label exists the member is dropped locally; after, the
     * server removes it and the list is reloaded.
     */
    public final void removeMember(int a) {
        String uid = UserManager.getInstance().getVillageId();
        if (adapter != null) {
            String cid = ((SortModel)adapter.getItem(a)).customer_id;
            if (TextUtils.isEmpty(labelId)) {
                members.remove(adapter.getItem(a));
                if (selectedMembers != null) {
                    // Iterating backwards lets remove(i) run without shifting entries still to be
                    // checked, and removes every entry with that customer_id.
                    for (int i = selectedMembers.size() - 1; i >= 0; i--) {
                        if (cid.equals(selectedMembers.get(i).customer_id)) {
                            selectedMembers.remove(i);
                        }
                    }
                }
                adapter.updateListView(members);
                return;
            }
            ApiClient.getInstance()
                             .deleteCustomerFromGroup(labelId, uid, cid)
                             .observe(this, response -> {
                                 if (response.isSuccess()) {
                                     // LabelSelectEvent refreshes LabelFragment, and loadMembers
                                     // replaces members and adapter from the server;
                                     // selectedMembers is left as is.
                                     EventBus.getDefault().post(new LabelSelectEvent());
                                     loadMembers();
                                 } else {
                                     showToast(response.message);
                                 }
                             });

        }
    }
}
