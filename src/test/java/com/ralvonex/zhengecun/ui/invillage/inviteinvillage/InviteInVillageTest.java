/*
 * Hosts InviteInVillageFragment in a HostActivity against a Backend stub, after setting the user,
 * village id and village name on the App and UserManager singletons. The first test checks the
 * name, code, title and QR image, then opens the invite record and checks its counts and its list
 * request. The second test sends the poster as a dynamic through SendDynamicActivity and reads the
 * blog request body. That happens after the picture goes to the upload endpoint, which is
 * redirected to the stub by a system property.
 */
package com.ralvonex.zhengecun.ui.invillage.inviteinvillage;

import static com.ralvonex.zhengecun.ui.invillage.villager.LettersTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.invillage.inviteinvillage.invitevillagerecord.InviteVillageRecordFragment;
import com.ralvonex.zhengecun.ui.invillage.senddynamic.SendDynamicActivity;
import testhost.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.FragmentNavigator;
import unnamed.UserInfoBean;
import unnamed.UploadZone;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class InviteInVillageTest {

    @Test
    public void theInvitationShowsItsCodeAndTheRecordsCountWhoJoined() throws Exception {
        Backend backend = new Backend().start();
        // The record list answers invite_num 3 and success_num 1 as strings, with exactly one
        // record, so the adapter is expected to hold one row.
        backend.answer("/v1/customer/auth/invite_village_list", "{\"code\":200,\"data\":{\"invite_num\":\"3\",\"success_num\":\"1\","
                + "\"data\":[{\"nickname\":\"赵六\",\"status_txt\":\"已加入\"}]}}");
        UserInfoBean me = new UserInfoBean();
        me.nickname = "王五";
        me.customer_id = "1001";
        App.getInstance().setMineInfoBean(me);
        // The village id is set before the fragment exists, because the record request asserted
        // below must carry village_id=12.
        UserManager.getInstance().setVillageId("12");
        UserManager.getInstance().setVillageName("张村");
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        InviteInVillageFragment invite = new InviteInVillageFragment();
        FragmentNavigator.addFragment(activity.getSupportFragmentManager(), invite, BaseActivity.containerId);
        // Draining the looper lets the fragment transaction commit, so the fragment's views are
        // bound before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("王五", invite.tvName.getText().toString());
        // The code line is the fixed label 飞村号 followed by the user's customer_id, 1001.
        assertEquals("飞村号: 1001", invite.tvFillageCode.getText().toString());
        assertEquals("邀请你加入张村", invite.tvInviteTitle.getText().toString());
        assertNotNull(invite.ivScanCode.getDrawable());

        invite.tvInviteRecord.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The loop keeps the last InviteVillageRecordFragment in the manager's list, or null if
        // there is none.
        InviteVillageRecordFragment records = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            records = f instanceof InviteVillageRecordFragment ? (InviteVillageRecordFragment) f : records;
        }
        // This is an effectively final copy, so the waitFor lambda can capture it.
        InviteVillageRecordFragment shown = records;
        waitFor(() -> shown.adapter.getItemCount() == 1);
        assertEquals("3人", shown.tvInvited.getText().toString());
        assertEquals("1人", shown.tvInviteSuccess.getText().toString());
        // takeRequest() returns the first request the stub recorded, so this relies on the record
        // list being the first call made in this test. Its query asks for page 1 in pages of 10
        // for village 12.
        assertTrue(backend.server.takeRequest().getPath().contains("village_id=12&page=1&per_page=10"));
        backend.stop();
    }

    @Test
    public void thePosterGoesOutAsADynamicWithItsPictureUploadedFirst() throws Exception {
        Backend backend = new Backend().start();
        // There are three stubs: an upload token, the upload itself (which answers a key), and the
        // blog post.
        backend.answer("/v1/common/file/return_token", "{\"code\":200,\"data\":{\"upload_token\":\"tk\"}}")
                .answer("/upload", "{\"key\":\"k\"}")
                .answer("/v2/blog/add", "{\"code\":200,\"data\":{}}");
        // Points UploadZone at the stub's /upload URL through the system property, so the picture
        // upload stays local.
        System.setProperty(UploadZone.URL_PROPERTY, backend.server.url("/upload").toString());
        UserManager.getInstance().setVillageId("12");
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        InviteInVillageFragment invite = new InviteInVillageFragment();
        FragmentNavigator.addFragment(activity.getSupportFragmentManager(), invite, BaseActivity.containerId);
        shadowOf(Looper.getMainLooper()).idle();
        View root = invite.getView();
        // The fragment root gets a fixed 720 by 1280 measure and layout before the send click, so
        // its views have a non-zero size when the click handler uses them.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        invite.btnSendDymamic.performClick();
        // The click starts SendDynamicActivity; its intent is taken and used to build the real
        // activity, so extras reach it.
        Intent post = shadowOf(activity).getNextStartedActivity();
        SendDynamicActivity dynamic = Robolectric.buildActivity(SendDynamicActivity.class, post).setup().get();
        dynamic.edtContent.setText("快来加入我们村");
        dynamic.findViewById(R.id.tv_publish).performClick();
        // waitFor comes from LettersTest; it waits for the success toast, which appears only after
        // the token, upload and blog requests have run.
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dynamic.isFinishing());
        String blog = null;
        // Drains every recorded request, stopping after a one-second gap with none, and keeps the
        // body of the last /v2/blog/add.
        for (RecordedRequest r; (r = backend.server.takeRequest(1, TimeUnit.SECONDS)) != null; ) {
            blog = r.getPath().equals("/v2/blog/add") ? r.getBody().readUtf8() : blog;
        }
        // The body must begin with village 12, is_admin 0 and type 2. The cover must be a
        // URL-encoded https link under the media host's android/dynamic path, not a local file.
        assertTrue(blog, blog.startsWith("village_id=12&is_admin=0&type=2&"));
        assertTrue(blog, blog.contains("cover=https%3A%2F%2Fimg.media.example%2Fandroid%2Fdynamic%2F"));
        backend.stop();
    }
}
