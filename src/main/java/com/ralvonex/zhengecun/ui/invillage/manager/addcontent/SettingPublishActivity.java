/*
 * Collects the publishing settings for a notice, a news item or an activity whose title, body and
 * cover arrive from the launching screen as intent extras. startPublishActivity packs those
 * extras, initIntent reads them, and initView uses the type to choose which blocks to show before
 * wiring every listener. The user then picks labels through SetLabelFragment, which reports back
 * by an EventBus LabelSelectEvent. Times come from a wheel picker, and a hot mark image is picked
 * from the gallery and uploaded. Listeners and callbacks fill the shared fields labelType,
 * labelMap, the flags and uploadedCoverUrl, which submit validates and sends to addNotice or
 * addActivity before posting ContentPublishedEvent and closing the screen.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.addcontent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chen.baseui.activity.BaseActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.bean.VillagerLabelList;
import com.ralvonex.zhengecun.ui.invillage.manager.contact.addvillager.setlabel.SetLabelFragment;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.SwitchButton;
import com.ralvonex.zhengecun.widget.SyBoldTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiClient;
import unnamed.ContentPublishedEvent;
import unnamed.UserManager;
import unnamed.ToastUtil2;
import unnamed.LabelSelectEvent;
import unnamed.ImageLoader;
import unnamed.MediaPicker;
import org.greenrobot.eventbus.EventBus;
import unnamed.StringUtils2;
import unnamed.PictureSelectHelper;
import unnamed.FragmentNavigator;
import unnamed.ImageUploader;
import org.greenrobot.eventbus.Subscribe;
import unnamed.PermissionHelper;
import unnamed.ImageUploadCallback;
import com.bigkoo.pickerview.TimePickerView;

public class SettingPublishActivity extends BaseActivity {

    /**
     * 公告:<br>
     * 1---公告；<br>
     * 2---新闻；<br>
     * 3---活动;
     */
    private int activityType = 1;
    /**
     * title, content and coverImage come only from the intent extras and are passed unchanged to
     * addNotice or addActivity; nothing on this screen edits them.
     */
    private String title;
    private String content;
    private String coverImage;
    private ImageView backButton;
    private SyBoldTextView titleText;
    private CheckBox typeCheckDefault;
    private CheckBox typeCheckOther;
    private CheckBox typeCheckLabel;
    private TextView labelValueText;
    private TextView labelPickerButton;
    private TextView activityStartText;
    private TextView activityEndText;
    /**
     * noticeLayoutA, B and C hold activity-only settings: toggleNewsLayout shows them for type 3
     * and hides them for types 1 and 2.
     */
    private LinearLayout noticeLayoutA;
    private EditText locationInput;
    private LinearLayout noticeLayoutB;
    private SwitchButton timeLimitSwitch;
    private TextView signupStartText;
    private TextView signupEndText;
    private LinearLayout noticeLayoutC;
    private SwitchButton personLimitSwitch;
    private EditText personLimitInput;
    private LinearLayout signupTimeLayout;
    private SwitchButton formSwitch;
    private CheckBox formOptionA;
    private CheckBox formOptionB;
    private CheckBox formOptionC;
    private CheckBox formOptionD;
    private CheckBox formOptionE;
    private CheckBox formOptionF;
    private LinearLayout formLayout;
    private LinearLayout alternativeLayout;
    private CheckBox hotMarkNoneCheck;
    private CheckBox hotMarkCheck;
    private ImageView hotMarkImage;
    private CheckBox flagCheckOne;
    private CheckBox flagCheckTwo;
    private LoadingButton submitButton;
    /**
     * 上传大热标记图片成功后返回的地址
     */
    private String uploadedCoverUrl;
    /**
     * 标签类型: 1-按标签选择, 0与2不选标签
     */
    private int labelType;
    /**
     * 标签id数据集合
     */
    private Map<String, String> labelMap = new LinkedHashMap<>();
    /**
     * flagCheckOne 是否勾选, 0-否, 1-是
     */
    private int flagOne = 0;
    /**
     * flagCheckTwo 是否勾选, 0-否, 1-是
     */
    private int flagTwo;
    /**
     * 是否为大热标记,0---不是大热，1--是大热图
     */
    private int hotMarkFlag = 0;
    /**
     * Holds the last gallery pick. It is handed back to the picker when the hot mark image is
     * tapped again, and onActivityResult replaces it.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * The extra keys must match the ones initIntent reads. A type other than 1, 2 or 3 leaves the
     * title text unset and the three activity blocks at their layout visibility.
     */
    public static void startPublishActivity(Context context, int type, String title, String content, String coverImage) {
        Intent intent = new Intent(context, SettingPublishActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("coverImage", coverImage);
        context.startActivity(intent);
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // Without a "type" extra the screen falls back to 1, the notice type.
        activityType = intent.getIntExtra("type", 1);
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        coverImage = intent.getStringExtra("coverImage");
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_setting_publish_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets getLabelEvent receive LabelSelectEvent from the label fragment. The
        // matching unregister in onDestroy stops delivery to a finished screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView(View view) {
        backButton = view.findViewById(R.id.back_button);
        titleText = view.findViewById(R.id.title_text);
        RelativeLayout type = view.findViewById(R.id.rl_type);
        SyBoldTextView label = view.findViewById(R.id.label);
        typeCheckDefault = view.findViewById(R.id.check_default);
        typeCheckOther = view.findViewById(R.id.check_other);
        typeCheckLabel = view.findViewById(R.id.check_label);
        labelValueText = view.findViewById(R.id.text_label);
        labelPickerButton = view.findViewById(R.id.picker_label_text);
        activityStartText = view.findViewById(R.id.activity_start_text);
        activityEndText = view.findViewById(R.id.activity_end_text);
        noticeLayoutA = view.findViewById(R.id.notice_layout_a);
        locationInput = view.findViewById(R.id.input_location);
        noticeLayoutB = view.findViewById(R.id.notice_layout_b);
        timeLimitSwitch = view.findViewById(R.id.time_limit_switch);
        signupStartText = view.findViewById(R.id.signup_start_text);
        signupEndText = view.findViewById(R.id.signup_end_text);
        noticeLayoutC = view.findViewById(R.id.notice_layout_c);
        personLimitSwitch = view.findViewById(R.id.person_limit_switch);
        personLimitInput = view.findViewById(R.id.person_input);
        signupTimeLayout = view.findViewById(R.id.signup_time_layout);
        formSwitch = view.findViewById(R.id.form_switch);
        formOptionA = view.findViewById(R.id.form_check_a);
        formOptionB = view.findViewById(R.id.form_check_b);
        formOptionC = view.findViewById(R.id.form_check_c);
        formOptionD = view.findViewById(R.id.form_check_d);
        formOptionE = view.findViewById(R.id.form_check_e);
        formOptionF = view.findViewById(R.id.form_check_f);
        formLayout = view.findViewById(R.id.form_layout);
        alternativeLayout = view.findViewById(R.id.alternative_layout);
        SyBoldTextView time = view.findViewById(R.id.time);
        hotMarkNoneCheck = view.findViewById(R.id.hot_mark_none_check);
        hotMarkCheck = view.findViewById(R.id.hot_mark_has_check);
        hotMarkImage = view.findViewById(R.id.hot_mark_img);
        flagCheckOne = view.findViewById(R.id.flagCheckOne);
        flagCheckTwo = view.findViewById(R.id.flagCheckTwo);
        submitButton = view.findViewById(R.id.finished_text);

        // Types 1 and 2 share the short layout and differ only in the title text, while type 3
        // also shows location, signup and form settings.
        switch (activityType) {
            case 1:
                //公告
                titleText.setText("发布公告");
                toggleNewsLayout(true);
                break;
            case 2:
                //新闻
                titleText.setText("发布新闻");
                toggleNewsLayout(true);
                break;
            case 3:
                //活动
                titleText.setText("发布活动");
                toggleNewsLayout(false);
                break;
        }

        bindClickListeners();
        bindCheckListeners();
    }

    /**
     * true hides all three activity blocks and false shows them; nothing else on the screen
     * changes.
     */
    private void toggleNewsLayout(boolean isNews) {
        noticeLayoutA.setVisibility(isNews ? View.GONE : View.VISIBLE);
        noticeLayoutB.setVisibility(isNews ? View.GONE : View.VISIBLE);
        noticeLayoutC.setVisibility(isNews ? View.GONE : View.VISIBLE);
    }

    private void bindCheckListeners() {
        // The three type boxes act as a radio group: checking one sets labelType to 0, 2 or 1 and
        // clears the other two. Only the checked transition acts, so clearing a box by hand leaves
        // labelType at its last value.
        typeCheckDefault.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked) {
                labelType = 0;
                typeCheckOther.setChecked(false);
                typeCheckLabel.setChecked(false);
                labelValueText.setVisibility(View.GONE);
                labelPickerButton.setVisibility(View.GONE);
            }
        });
        typeCheckOther.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked) {
                labelType = 2;
                typeCheckDefault.setChecked(false);
                typeCheckLabel.setChecked(false);
                labelValueText.setVisibility(View.GONE);
                labelPickerButton.setVisibility(View.GONE);
            }
        });
        typeCheckLabel.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked) {
                labelType = 1;
                typeCheckDefault.setChecked(false);
                typeCheckOther.setChecked(false);
                // The chosen-labels text is shown again only if labelMap already holds entries
                // from an earlier pick.
                labelValueText.setVisibility(StringUtils2.isEmpty(labelMap) ? View.GONE : View.VISIBLE);
                labelPickerButton.setVisibility(View.VISIBLE);
            }
        });
        // Checking hotMarkCheck makes this listener clear hotMarkNoneCheck, whose own listener
        // sets hotMarkCheck to true again. setChecked notifies only on a real change, so the
        // exchange stops after one round. hotMarkFlag and the image visibility follow hotMarkCheck
        // alone.
        hotMarkNoneCheck.setOnCheckedChangeListener((view, isChecked) -> {
            hotMarkCheck.setChecked(!isChecked);
        });
        hotMarkCheck.setOnCheckedChangeListener((view, isChecked) -> {
            hotMarkNoneCheck.setChecked(!isChecked);
            hotMarkFlag = isChecked ? 1 : 0;
            hotMarkImage.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        flagCheckOne.setOnCheckedChangeListener((view, isChecked) -> {
            flagOne = isChecked ? 1 : 0;
        });
        flagCheckTwo.setOnCheckedChangeListener((view, isChecked) -> {
            flagTwo = isChecked ? 1 : 0;
        });
        // Shows or hides the signup times, the signup layout and alternativeLayout together.
        // submitActivity checks signup times, the person limit and the form only while this switch
        // is on.
        timeLimitSwitch.setOnCheckedChangeListener((SwitchButton view, boolean isChecked) -> {
            signupStartText.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            signupEndText.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            signupTimeLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            alternativeLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        // Turning the form off clears A, C and E. Their pair listeners then check B, D and F, so
        // each pair still has exactly one box checked and the form bits drop to 0.
        formSwitch.setOnCheckedChangeListener((SwitchButton view, boolean isChecked) -> {
            formLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            if (!isChecked) {
                formOptionA.setChecked(false);
                formOptionC.setChecked(false);
                formOptionE.setChecked(false);
            }
        });
        personLimitSwitch.setOnCheckedChangeListener((SwitchButton view, boolean isChecked) -> {
            personLimitInput.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        // The six options form three exclusive pairs, A/B, C/D and E/F. Each box sets its partner
        // to the opposite state, so only A, C and E need to be read when building the form value.
        formOptionA.setOnCheckedChangeListener((view, isChecked) -> {
            formOptionB.setChecked(!isChecked);
        });
        formOptionB.setOnCheckedChangeListener((view, isChecked) -> {
            formOptionA.setChecked(!isChecked);
        });
        formOptionC.setOnCheckedChangeListener((view, isChecked) -> {
            formOptionD.setChecked(!isChecked);
        });
        formOptionD.setOnCheckedChangeListener((view, isChecked) -> {
            formOptionC.setChecked(!isChecked);
        });
        formOptionE.setOnCheckedChangeListener((view, isChecked) -> {
            formOptionF.setChecked(!isChecked);
        });
        formOptionF.setOnCheckedChangeListener((view, isChecked) -> {
            formOptionE.setChecked(!isChecked);
        });
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(v -> finish());
        // Tapping the image asks for permission, then opens the gallery seeded with selectedMedia.
        // The pick comes back through onActivityResult.
        hotMarkImage.setOnClickListener(v -> PermissionHelper.requestPermission(this, () -> PictureSelectHelper.openGallery(this, 1, selectedMedia, 1, false,  false)));
        submitButton.setOnClickListener(v -> submit());
        labelPickerButton.setOnClickListener(v -> {
            // The fragment is shown in the base class's containerId. Its selection returns as a
            // LabelSelectEvent handled by getLabelEvent.
            FragmentNavigator.showFragment(getSupportFragmentManager(), SetLabelFragment.newSourceInstance(1), containerId);
        });
        // Each time field passes its own code, 1 to 4, which tells showTimePicker which text to
        // fill.
        activityStartText.setOnClickListener(v -> showTimePicker(1));
        activityEndText.setOnClickListener(v -> showTimePicker(2));
        signupStartText.setOnClickListener(v -> showTimePicker(3));
        signupEndText.setOnClickListener(v -> showTimePicker(4));
    }

    private void submit() {
        // uploadedCoverUrl is set only by a successful upload. Choosing the hot mark and
        // submitting before the upload finishes, or after it failed, stops here.
        if (hotMarkFlag == 1 && StringUtils2.isEmpty(uploadedCoverUrl)) {
            showToast("请上传大热标记图片");
            return;
        }
        // Type 3 goes to the activity path. Every other type takes the notice/news path, which
        // ignores location, times and the form.
        if (activityType == 3) {
            submitActivity();
        } else {
            submitNews();
        }
    }

    private void submitNews() {
        showLoading("发布中..");
        // The cover URL is sent only when hotMarkFlag is 1, otherwise an empty string. labelMap is
        // sent as it stands, whatever labelType is.
        ApiClient.getApi().addNotice(UserManager.getInstance().getVillageId(), activityType, title, coverImage, content, labelType, labelMap, flagOne, flagTwo, hotMarkFlag, hotMarkFlag == 1 ? uploadedCoverUrl : "")
                .observe(this, result -> {
                    hideLoading();
                    if (result.isSuccess()) {
                        ToastUtil2.show(this, "发布成功!");
                        // Posting ContentPublishedEvent lets other screens refresh. The close is
                        // posted 300 ms later on the main looper, after the toast is shown.
                        EventBus.getDefault().post(new ContentPublishedEvent());
                        new Handler().postDelayed(this::finish, 300);
                    } else {
                        showToast(result.message);
                    }
                });
    }

    private void submitActivity() {
        String location = locationInput.getText().toString().trim();
        // The time texts stay empty until the picker fills them, so an empty string means no time
        // was chosen.
        String startTime = activityStartText.getText().toString();
        String endTime = activityEndText.getText().toString();
        int timeLimit = timeLimitSwitch.isChecked() ? 1 : 0;
        boolean personSwitch = personLimitSwitch.isChecked();
        String personText = personLimitInput.getText().toString().trim();
        // The limit is 0 when the switch is off or the field is blank, and otherwise the typed
        // number.
        int personLimit = personLimitSwitch.isChecked() && !personText.isEmpty() ? Integer.parseInt(personText) : 0;
        String signupStartTime = signupStartText.getText().toString();
        String signupEndTime = signupEndText.getText().toString();
        int formSwitch2 = formSwitch.isChecked() ? 1 : 0;

        // 报名表单选项按位组合: A=1, C=2, E=4
        int form = (formOptionA.isChecked() ? 1 : 0) + (formOptionC.isChecked() ? 2 : 0) + (formOptionE.isChecked() ? 4 : 0);
        // The checks run in this order: activity times, location, labels, then the signup rules
        // only when the time limit is on. The first one that fails shows a toast and returns
        // before any request is made.
        if (StringUtils2.isEmpty(startTime) || StringUtils2.isEmpty(endTime)) {
            showToast("请选择活动时间!");
            return;
        }
        if (StringUtils2.isEmpty(location)) {
            showToast("请填写活动地点!");
            return;
        }
        if (labelType == 1 && StringUtils2.isEmpty(labelMap)) {
            showToast("请选择标签!");
            return;
        }
        if (timeLimit == 1) {
            if (StringUtils2.isEmpty(signupStartTime) || StringUtils2.isEmpty(signupEndTime)) {
                showToast("请选择报名时间!");
                return;
            }
            if (personSwitch && StringUtils2.isEmpty(personLimit)) {
                showToast("请填写人数上限!");
                return;
            }
            if (formSwitch2 == 1) {
                if (form == 0) {
                    showToast("请完善报名表单!");
                    return;
                }
            }
        }
        // Times go out as the formatted picker strings. timeLimit and formSwitch2 are sent as 0/1
        // beside the form bits and the shared label, flag and hot mark values.
        ApiClient.getApi().addActivity(UserManager.getInstance().getVillageId(), activityType, title, coverImage, location, startTime, endTime,
                timeLimit, personLimit, content, labelType, labelMap,
                signupStartTime, signupEndTime, form, formSwitch2, flagOne, flagTwo, hotMarkFlag, uploadedCoverUrl)
                .observe(this, result -> {
                    if (result.isSuccess()) {
                        ToastUtil2.show(this, "发布成功!");
                        EventBus.getDefault().post(new ContentPublishedEvent());
                        new Handler().postDelayed(this::finish, 300);
                    } else {
                        showToast(result.message);
                    }
                });
    }

    @SuppressLint("SimpleDateFormat")
    private void showTimePicker(int type) {
        // Produces text such as "2030-05-01 08:30:00". submitActivity sends it as is.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        // Calendar months start at 0, so this is 1 January 2035 at 00:00:00. Together with
        // startCal, which is now, it bounds the picker through setRangDate.
        endCal.set(2035, 0, 1, 0, 0, 0);

        // The callback writes the formatted date into the text chosen by type. A type outside 1 to
        // 4 writes nothing.
        TimePickerView.Builder builder = new TimePickerView.Builder(this, (date, v) -> {
            switch (type) {
                case 1:
                    //开始时间
                    activityStartText.setText(sdf.format(date));
                    break;
                case 2:
                    //结束时间
                    activityEndText.setText(sdf.format(date));
                    break;
                case 3:
                    //报名开始时间
                    signupStartText.setText(sdf.format(date));
                    break;
                case 4:
                    //报名结束时间
                    signupEndText.setText(sdf.format(date));
                    break;
            }
        });
        builder.setType(TimePickerView.Type.ALL);
        // All six columns (year to second) get empty unit labels.
        builder.setLabel("", "", "", "", "", "");
        builder.setTitleText("选择时间");
        builder.setDividerColor(Color.DKGRAY);
        // The picker opens on the current moment, the lower end of the allowed range.
        builder.setDate(startCal);
        builder.setSubmitColor(getResources().getColor(R.color.colorPrimary));
        builder.setCancelColor(getResources().getColor(R.color.cl_1998F0));
        builder.setRangDate(startCal, endCal);
        TimePickerView pvTime = builder.build();
        pvTime.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLabelEvent(LabelSelectEvent event) {
        // An empty selection is ignored, so the earlier labelMap and label text stay in place.
        if (StringUtils2.isEmpty(event.getIds())) {
            return;
        }
        labelMap = event.getIds();
        List<VillagerLabelList.LabelList> labels = event.getmLabelList();
        // Joins non-null group names with commas and drops the trailing comma. Names "x", null,
        // "y" build "x,y," and end as "x,y".
        StringBuilder value_name = new StringBuilder();
        for (int i = 0; i < labels.size(); i++) {
            String name = labels.get(i).group_name;
            if (name != null) {
                value_name.append(name).append(",");
            }
        }
        String labelValue = (value_name.length() == 0) ? "" : value_name.substring(0, value_name.length() - 1);
        // The text is made visible even when every group name was null and the joined string is
        // empty.
        labelValueText.setVisibility(View.VISIBLE);
        labelValueText.setText(labelValue);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any RESULT_OK result is taken as the gallery pick. The
        // upload starts first, then the first item is shown as the preview.
        if (resultCode == RESULT_OK) {
            selectedMedia = MediaPicker.obtainResult(data);
            uploadSelectedImages(selectedMedia);
            ImageLoader.load(hotMarkImage, selectedMedia.get(0).getRealPath());
        }
    }

    /**
     * 批量上传选择的图片
     */
    private void uploadSelectedImages(List<LocalMedia> data) {
        // With nothing picked, a toast is shown and uploadedCoverUrl keeps its old value.
        if (StringUtils2.isEmpty(data)) {
            showToast("请选择图片!");
            return;
        }
        List<String> photoPaths = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            photoPaths.add(data.get(i).getRealPath());
        }
        // The uploader is a shared instance, so its paths and context are set right before each
        // upload.
        ImageUploader uploader = ImageUploader.getInstance();
        uploader.setPaths(photoPaths);
        uploader.setContext(SettingPublishActivity.this);
        uploader.upload(new ImageUploadCallback() {
            @Override
            public void onSuccess(List<String> imageUrls) {
                // Only the first returned URL is kept. This value lets submit pass its hot mark
                // check and is sent as the hot mark image.
                uploadedCoverUrl = imageUrls.get(0);
            }

            @Override
            public void onFailure() {
                // Failure and error leave uploadedCoverUrl unchanged, so a hot mark submit is
                // blocked until a later upload succeeds.
                showToast("图片上传失败!请重试哦~");
            }

            @Override
            public void onError(String errorMessage) {
                showToast(errorMessage);
            }
        });
    }
}
