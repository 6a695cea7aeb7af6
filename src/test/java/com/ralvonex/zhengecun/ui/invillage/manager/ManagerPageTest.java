/*
 * Drives MainActivity's manager page against a Backend stub. setUp sets village 7 and a user
 * fullname on the App and UserManager singletons before building the activity. Every test first
 * calls managerPage, which stubs the page's three requests and posts SwitchIdentityEvent(1) so the
 * page replaces the in-village tab. The tests then click into the village switcher, the auditing
 * and contact screens, the label editor or the notice editor. Each checks outgoing requests with
 * requestTo and follows new screens with opened for activities and top for fragments. tearDown
 * drains the looper, destroys the activity and stops the stub.
 */
package com.ralvonex.zhengecun.ui.invillage.manager;

import static com.ralvonex.zhengecun.ui.invillage.manager.ManagerToolsTest.layout;
import static com.ralvonex.zhengecun.ui.invillage.manager.ManagerToolsTest.requestTo;
import static com.ralvonex.zhengecun.ui.invillage.villager.LettersTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.invillage.manager.addcontent.AddContentActivity;
import com.ralvonex.zhengecun.ui.invillage.manager.addcontent.SettingPublishActivity;
import com.ralvonex.zhengecun.ui.invillage.manager.auditing.VillagerAuditingActivity;
import com.ralvonex.zhengecun.ui.invillage.manager.contact.addvillager.setlabel.SetLabelFragment;
import com.ralvonex.zhengecun.ui.invillage.manager.contact.label.LabelFragment;
import com.ralvonex.zhengecun.ui.invillage.manager.contact.label.addlabel.AddLabelFragment;
import com.ralvonex.zhengecun.ui.invillage.manager.contact.villagecontact.VillageContactFragment;
import com.ralvonex.zhengecun.ui.invillage.manager.contact.villagecontact.VillagerInfoActivity;
import com.ralvonex.zhengecun.ui.main.MainActivity;
import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import java.net.URLDecoder;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.AuditingListFragment;
import unnamed.LabelDeleteConfirmListener;
import unnamed.SwitchIdentityEvent;
import unnamed.UserInfoBean;
import unnamed.UploadZone;
import unnamed.UserManager;

/** The manager's page in the in-village tab's place, and the screens it opens for auditing, labels and publishing. */
@RunWith(RobolectricTestRunner.class)
public class ManagerPageTest {

    /**
     * A fresh stub is started for each test and stopped in tearDown.
     */
    private Backend backend;
    private MainActivity main;
    /**
     * The controller is kept so tearDown can destroy the same MainActivity it set up.
     */
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        // Village 7 is set before MainActivity is built, so every request the page makes carries
        // village_id=7.
        UserManager.getInstance().setVillageId("7");
        UserInfoBean me = new UserInfoBean();
        // Only fullname is set; the manager page shows it as 王村长·管理员.
        me.fullname = "王村长";
        App.getInstance().setMineInfoBean(me);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        // Pending main-thread work is run before destroying, so nothing queued by the test touches
        // a destroyed activity.
        shadowOf(Looper.getMainLooper()).idle();
        controller.destroy(); // its EventBus subscription goes with it
        backend.stop();
    }

    private ManagerFragment managerPage() throws Exception {
        // The stubs are answered before the event is posted, so the page's first loads find them.
        // There are two villages, the second (id 8) with status 1, and 3 auditing requests with 0
        // letters.
        backend.answer("/v1/customer/village/info", "{\"code\":200,\"data\":{\"village_name\":\"张村\",\"regions\":\"一镇\"}}")
                .answer("/v1/customer/village/customer_village_list", "{\"code\":200,\"data\":{\"data\":[{\"village_id\":\"7\",\"village_name\":\"张村\"},"
                        + "{\"village_id\":\"8\",\"village_name\":\"李村\",\"status\":1}]}}")
                .answer("/v1/village/manage/message_counts", "{\"code\":200,\"data\":{\"customer_apply_num\":3,\"mail_num\":0}}");
        // Posting alone does not show the page; the idle that follows runs the subscriber's
        // fragment swap, after which main.managerFragment is set.
        EventBus.getDefault().post(new SwitchIdentityEvent(1)); // as the in-village tab's 切换管理员 posts it
        shadowOf(Looper.getMainLooper()).idle();
        return main.managerFragment;
    }

    /**
     * Takes the next intent `from` started and checks that it targets `type`. It then builds and
     * sets up that activity with the same intent, so its extras arrive. If another activity was
     * started the assertion fails; if none was, getNextStartedActivity returns null.
     */
    private <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Drains the looper first, so pending fragment transactions commit. It then returns the last
     * fragment of the type in the activity's manager, which for added screens is the newest one,
     * or null when none is present.
     */
    private static <T extends Fragment> T top(FragmentActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        T found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) found = type.cast(f);
        }
        return found;
    }

    @Test
    public void theManagersPageTakesTheInVillageTabsPlaceAndGivesItBack() throws Exception {
        // The current tab is captured before switching, so the test can check that it is hidden
        // and later shown again.
        Fragment tab = main.tabController.mCurrentFragment;
        ManagerFragment manager = managerPage();
        assertTrue(tab.isHidden());
        assertTrue(manager.isVisible());
        assertEquals("7", requestTo(backend, "/v1/village/manage/message_counts").getRequestUrl().queryParameter("village_id"));
        // The auditing badge shows customer_apply_num 3, while mail_num 0 leaves the letter badge
        // GONE.
        waitFor(() -> "3".contentEquals(manager.tvAuditingMsgNum.getText()));
        assertEquals(View.VISIBLE, manager.tvAuditingMsgNum.getVisibility());
        assertEquals(View.GONE, manager.tvLetterMsgNum.getVisibility());
        waitFor(() -> "张村".contentEquals(manager.tvVillageName.getText()));
        assertEquals("王村长·管理员", manager.tvManagerName.getText().toString());

        // The switcher lists only the villages loaded when it opens, so the test waits for both
        // entries first.
        waitFor(() -> manager.villageList.size() == 2); // the switcher lists the villages loaded by then
        manager.llChangeVillage.performClick(); // to another village the user manages
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView villages = main.getWindow().getDecorView().findViewById(R.id.rv_village);
        // The RecyclerView has no child rows until it is measured and laid out; layout comes from
        // ManagerToolsTest.
        layout(villages);
        // Row 1 is the second answered village, id 8, and the confirm dialog that follows switches
        // UserManager to it.
        villages.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("8", UserManager.getInstance().getVillageId());
        RecordedRequest info;
        // Info requests for village 7 were also recorded, so the loop passes over them until one
        // asks for village 8. requestTo fails after about five seconds if none does.
        do {
            info = requestTo(backend, "/v1/customer/village/info");
        } while (!"8".equals(info.getRequestUrl().queryParameter("village_id")));

        manager.tvChangeRole.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        CommonTipsDialog tips = null;
        // The role tips dialog is attached as a child of the decor view rather than shown as a
        // Dialog, so it is found by scanning the decor's direct children.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof CommonTipsDialog) tips = (CommonTipsDialog) decor.getChildAt(i);
        }
        tips.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming gives the in-village tab its place back: the manager page is hidden and the
        // captured tab is visible.
        assertTrue(manager.isHidden());
        assertFalse(tab.isHidden());
    }

    @Test
    public void aWaitingRequestIsPassedFromItsDetails() throws Exception {
        ManagerFragment manager = managerPage();
        // These stubs are added after managerPage and before the click that loads them. The single
        // waiting entry has status 0.
        backend.answer("/v1/village/customer/wait_audit_customers", "{\"code\":200,\"data\":{\"data\":[{\"customer_id\":\"c1\",\"fullname\":\"李四\","
                        + "\"nickname\":\"小李\",\"mobile\":\"13900000000\",\"join_time\":\"2026-12-01\",\"status\":0}]}}")
                .answer("/v1/village/customer/wait_customer_detail", "{\"code\":200,\"data\":{\"fullname\":\"李四\",\"nickname\":\"小李\",\"sex\":1,"
                        + "\"mobile\":\"13900000000\",\"invite_info\":{}}}")
                .answer("/v1/village/customer/audit_customer", "{\"code\":200,\"data\":{}}");
        manager.llManagerAuditing.performClick();
        VillagerAuditingActivity auditing = opened(main, VillagerAuditingActivity.class);
        // The fragment at index 1 is the waiting list, which is why its request is expected to
        // carry status 0.
        AuditingListFragment waiting = (AuditingListFragment) auditing.fragments.get(1);
        // The adapter is null until the fragment's view is created, so it is checked before size.
        waitFor(() -> waiting.adapter != null && waiting.adapter.getData().size() == 1);
        RecordedRequest list;
        // Other tabs may request the same path with another status, so requests are passed over
        // until one has status 0.
        do {
            list = requestTo(backend, "/v1/village/customer/wait_audit_customers");
        } while (!"0".equals(list.getRequestUrl().queryParameter("status")));
        assertEquals("7", list.getRequestUrl().queryParameter("village_id"));
        layout(auditing.getWindow().getDecorView());
        View row = waiting.refreshLayout.getRecyclerView().getChildAt(0);
        // A row shows fullname, then the nickname in brackets.
        assertEquals("李四(昵称:小李)", ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("待审核", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        row.performClick();

        VillagerInfoActivity info = opened(auditing, VillagerInfoActivity.class);
        // The detail request sends the row's customer_id, c1, as village_customer_id.
        assertEquals("c1", requestTo(backend, "/v1/village/customer/wait_customer_detail").getRequestUrl().queryParameter("village_customer_id"));
        waitFor(() -> "李四".contentEquals(info.infoName.getText()));
        assertEquals(View.VISIBLE, info.infoOk.getVisibility());
        info.infoOk.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup decor = (ViewGroup) info.getWindow().getDecorView();
        // The confirm view with id ok is found in the info activity's decor view, where the
        // approve dialog is attached.
        View ok = decor.findViewById(R.id.ok);
        ok.performClick();
        RecordedRequest audit = requestTo(backend, "/v1/village/customer/audit_customer");
        // The body is URL-decoded before comparing. It approves with type 1 and an empty remark,
        // and sends the ids as an indexed array.
        assertEquals("village_id=7&customer_ids[0]=c1&type=1&remark=", URLDecoder.decode(audit.getBody().readUtf8(), "UTF-8"));
        waitFor(() -> "已通过".equals(ShadowToast.getTextOfLatestToast()));

        backend.answer("/v1/village/customer/customer_list", "{\"code\":200,\"data\":{\"data\":[{\"customer_id\":\"c1\",\"fullname\":\"李四\"}]}}");
        manager.llAtuhList.performClick(); // the villagers not yet authenticated
        com.ralvonex.zhengecun.ui.invillage.manager.villagerauth.VillagerAuthActivity auth =
                opened(main, com.ralvonex.zhengecun.ui.invillage.manager.villagerauth.VillagerAuthActivity.class);
        // The list opened from llAtuhList asks for is_authentication=0.
        assertEquals("0", requestTo(backend, "/v1/village/customer/customer_list").getRequestUrl().queryParameter("is_authentication"));
        waitFor(() -> auth.adapter.getItemCount() == 1);
    }

    @Test
    public void aVillagerFromTheContactsIsAuthenticatedAndTheirVideosOpen() throws Exception {
        ManagerFragment manager = managerPage();
        // The villager has is_authentication 0 and one group, 党员, and one shared video, v1.
        backend.answer("/v1/village/customer/customer_list", "{\"code\":200,\"data\":{\"data\":[{\"customer_id\":\"c2\",\"fullname\":\"赵六\",\"mobile\":\"13700000000\"}]}}")
                .answer("/v1/village/customer/customer_detail", "{\"code\":200,\"data\":{\"customer_id\":\"c2\",\"fullname\":\"赵六\",\"status\":1,"
                        + "\"is_authentication\":0,\"groups\":[{\"group_name\":\"党员\"}],\"invite_info\":{}}}")
                .answer("/v1/customer/info/my_share", "{\"code\":200,\"data\":{\"data\":[{\"id\":\"v1\",\"video_thumb\":\"https://img/v.jpg\"}]}}")
                .answer("/v1/village/customer/customer_authentication", "{\"code\":200,\"data\":{}}");
        manager.llManagerContract.performClick();
        VillageContactFragment contacts = top(main, VillageContactFragment.class);
        waitFor(() -> contacts.adapter.getItemCount() == 1);
        // The whole decor view is laid out so the contacts RecyclerView creates its first row.
        layout(main.getWindow().getDecorView());
        ((androidx.recyclerview.widget.RecyclerView) contacts.getView().findViewById(R.id.rv_villagers)).getChildAt(0).performClick();

        VillagerInfoActivity info = opened(main, VillagerInfoActivity.class);
        // The detail and video requests go out together in either order, so they are collected
        // into a map keyed by path. The loop polls up to 500 times at 10 ms, draining the looper
        // whenever none arrives.
        java.util.Map<String, RecordedRequest> asked = new java.util.HashMap<>(); // both at once, either first
        for (int i = 0; i < 500 && asked.size() < 2; i++) {
            RecordedRequest r = backend.server.takeRequest(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (r == null) shadowOf(Looper.getMainLooper()).idle();
            else if (r.getPath().contains("customer_detail") || r.getPath().contains("my_share")) asked.put(r.getRequestUrl().encodedPath(), r);
        }
        assertEquals("c2", asked.get("/v1/village/customer/customer_detail").getRequestUrl().queryParameter("village_customer_id"));
        assertEquals("c2", asked.get("/v1/customer/info/my_share").getRequestUrl().queryParameter("share_customer_id"));
        waitFor(() -> "赵六".contentEquals(info.infoName.getText()) && info.videoAdapter.getData().size() == 1);
        assertTrue(info.infoLabel.getText().toString().endsWith("党员"));
        // With is_authentication 0 the expected button text is 认证村民.
        assertEquals("认证村民", info.infoAuth.getText().toString());
        layout(info.getWindow().getDecorView());
        // Tapping the first video starts the common video player.
        info.recyclerView.getChildAt(0).performClick();
        assertEquals(com.ralvonex.zhengecun.ui.index.recommend.smallvideo.CommonVideoPlayerActivity.class.getName(),
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        info.infoAuth.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        java.util.ArrayList<View> buttons = new java.util.ArrayList<>();
        // Every view reading 确定 in the decor view is collected, and the last one found is clicked.
        info.getWindow().getDecorView().findViewsWithText(buttons, "确定", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(buttons.size() - 1).performClick();
        // The body is compared undecoded, since every character in it is plain ASCII.
        assertEquals("village_id=7&customer_id=c2", requestTo(backend, "/v1/village/customer/customer_authentication").getBody().readUtf8());
        // After authenticating, a second detail request is expected; requestTo fails if none
        // arrives.
        requestTo(backend, "/v1/village/customer/customer_detail"); // the villager's details load again
    }

    @Test
    public void labelsAreListedMadeAndDeleted() throws Exception {
        ManagerFragment manager = managerPage();
        // An empty villager list is enough for the contacts page. The label list has one group,
        // g1, and adding a label answers g2.
        backend.answer("/v1/village/customer/customer_list", "{\"code\":200,\"data\":{\"data\":[]}}")
                .answer("/v1/village/group/index", "{\"code\":200,\"data\":{\"data\":[{\"group_id\":\"g1\",\"group_name\":\"党员\"}]}}")
                .answer("/v1/village/group/add_group", "{\"code\":200,\"data\":{\"group_id\":\"g2\"}}")
                .answer("/v1/village/group/delete_group", "{\"code\":200,\"data\":{}}");
        manager.llManagerContract.performClick();
        VillageContactFragment contacts = top(main, VillageContactFragment.class);
        contacts.getView().findViewById(R.id.tv_contact_labels).performClick();
        LabelFragment labels = top(main, LabelFragment.class);
        waitFor(() -> labels.adapter.getItemCount() == 1);
        assertEquals("7", requestTo(backend, "/v1/village/group/index").getRequestUrl().queryParameter("village_id"));

        labels.newLabel.performClick();
        AddLabelFragment add = top(main, AddLabelFragment.class);
        // An empty name is refused with a toast before any request is made.
        add.sure.performClick();
        assertEquals("请输入标签名称", ShadowToast.getTextOfLatestToast());
        add.edtLabelName.setText("老人");
        // Draining the looper lets the debounced sure button accept the second click.
        shadowOf(Looper.getMainLooper()).idle();
        add.sure.performClick();
        assertEquals("village_id=7&group_name=老人", URLDecoder.decode(requestTo(backend, "/v1/village/group/add_group").getBody().readUtf8(), "UTF-8"));
        // After a successful add, the add-label fragment is removed, so top finds none.
        waitFor(() -> top(main, AddLabelFragment.class) == null);
        requestTo(backend, "/v1/village/group/index"); // the label list loads again

        // This stands in for the swipe menu: the confirm listener for position 0 deletes the first
        // label, g1.
        new LabelDeleteConfirmListener(labels, 0).onConfirm(); // the swipe menu's 删除, confirmed
        assertEquals("village_id=7&group_id=g1", requestTo(backend, "/v1/village/group/delete_group").getBody().readUtf8());
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aNoticeWithItsPickedCoverIsPublishedToTheVillagersOfAChosenLabel() throws Exception {
        // These stubs are answered before managerPage, because the editor's upload needs them as
        // soon as a cover is picked.
        backend.answer("/v1/village/group/index", "{\"code\":200,\"data\":{\"data\":[{\"group_id\":\"g1\",\"group_name\":\"党员\"}]}}")
                .answer("/v1/village/notice/add", "{\"code\":200,\"data\":{}}")
                .answer("/v1/common/file/return_token", "{\"code\":200,\"data\":{\"upload_token\":\"up\"}}")
                .answer("/upload", "{\"key\":\"k\"}");
        System.setProperty(UploadZone.URL_PROPERTY, backend.server.url("/upload").toString());
        // Granting the storage and camera permissions lets the picker open without a permission
        // prompt.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ManagerFragment manager = managerPage();
        manager.llManagerNotice.performClick();
        AddContentActivity editor = opened(main, AddContentActivity.class);
        assertEquals("新增公告", editor.binding.titleText.getText().toString());
        editor.binding.actionView.performClick();
        // Publishing without a cover is refused before the title is checked.
        assertEquals("请选择封面!", ShadowToast.getTextOfLatestToast());

        // the cover: PictureSelector's screen, then the picture it hands back, uploaded
        ViewGroup richEditor = editor.binding.richEditor;
        // The rich editor's first child is the cover slot. The 100 ms idle lets the picker's
        // start, if posted with a delay, take place.
        richEditor.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        Intent picker = shadowOf(editor).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), picker.getComponent().getClassName());
        // A three-byte temp PNG stands in for a picked picture. LocalMedia gets its real path, so
        // the editor has a local file to upload.
        File picture = File.createTempFile("cover", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia picked = LocalMedia.generateLocalMedia(picture.getPath(), "image/png");
        picked.setRealPath(picture.getPath());
        // putIntentResult wraps the single pick in a result intent, and receiveResult hands it to
        // the editor as the picker's RESULT_OK.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
        requestTo(backend, "/v1/common/file/return_token");
        waitFor(() -> editor.coverPath != null);
        // The cover path, once set, ends with the local file path.
        assertTrue(editor.coverPath, editor.coverPath.endsWith(picture.getPath()));

        editor.binding.actionView.performClick();
        // With a cover but no title, the next refusal is the title toast.
        assertEquals("请填写标题!", ShadowToast.getTextOfLatestToast());
        ((TextView) richEditor.getChildAt(1)).setText("停水通知");
        ((TextView) ((ViewGroup) richEditor.getChildAt(2)).getChildAt(0)).setText("周六停水");
        editor.binding.actionView.performClick();
        // Child 1 is the title field and child 2 wraps the body text. Once both are filled, the
        // publish click opens SettingPublishActivity.
        SettingPublishActivity publish = opened(editor, SettingPublishActivity.class);
        ((android.widget.CheckBox) publish.findViewById(R.id.check_label)).setChecked(true);
        publish.findViewById(R.id.picker_label_text).performClick();
        SetLabelFragment setLabel = top(publish, SetLabelFragment.class);
        // flowlayout2 lists the village's labels. Tapping g1 places one entry in flowlayout1, the
        // chosen set, which sure then copies into text_label.
        waitFor(() -> setLabel.flowlayout2.getChildCount() == 1);
        setLabel.flowlayout2.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, setLabel.flowlayout1.getChildCount());
        setLabel.sure.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("党员", ((TextView) publish.findViewById(R.id.text_label)).getText().toString());

        publish.findViewById(R.id.finished_text).performClick();
        String body = URLDecoder.decode(requestTo(backend, "/v1/village/notice/add").getBody().readUtf8(), "UTF-8");
        // The decoded body lists the title, the cover path, the body wrapped in a p tag and
        // HTML-escaped, then object_type 1 and the chosen group g1 as an indexed array. Field
        // order is part of the check.
        assertTrue(body, body.startsWith("village_id=7&type_id=1&title=停水通知&image_src=" + editor.coverPath + "&content=<p>" + android.text.Html.escapeHtml("周六停水") + "</p>&object_type=1&activity_object_groups[0]=g1"));
        waitFor(() -> "发布成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The 300 ms idle lets a delayed finish run after the success toast.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue(publish.isFinishing());
    }
}
