/*
 * Covers the village room-rental flow across four screens: the search list, a room's page, the
 * user's own rooms, and the form for posting a room. The intent each click launches is fed to the
 * next screen, so extras such as roomId and isMyType travel as they do in the app. Posting a room
 * makes three calls in an order the test enforces, because requestTo drops requests to other
 * paths. First comes an upload token request naming the picked file, then the upload itself sent
 * to the local Backend through a system property, and finally the room form carrying the uploaded
 * image address.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice;

import static com.ralvonex.zhengecun.ui.invillage.fillageservice.ConsultationTest.waitFor;
import static com.ralvonex.zhengecun.ui.invillage.fillageservice.ConsultationTest.requestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.imagepicker.bean.ImageItem;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor.MyRoomRealtorActivity;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor.MyRoomRentActivity;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor.RealtorInfoActivity;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor.RealtorSearchActivity;
import testhost.HostActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import backend.Backend;
import unnamed.UploadZone;

/** Renting rooms in the village: the search list, a room's page, posting a room. */
@RunWith(RobolectricTestRunner.class)
public class RealtorTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void searchListsRoomsAndARoomsPageShowsIt() throws Exception {
        backend.answer("/v1/customer/hire/index", "{\"code\":200,\"data\":{\"data\":[{\"id\":31,\"title\":\"村东两居室\",\"price\":800,\"area\":75.5,\"hire_type\":1}]}}");
        backend.answer("/v1/customer/hire/info", "{\"code\":200,\"data\":{\"id\":31,\"title\":\"村东两居室\",\"price\":800,\"area\":75.5,"
                + "\"status\":1,\"hire_type\":1,\"direction\":\"朝南\",\"house_type\":[\"2\",\"1\",\"1\"],\"master\":\"赵大\",\"sex\":1,"
                + "\"mobile\":\"13800138000\",\"address\":\"村东头\",\"desc\":\"家电齐全\",\"images\":[\"http://img.example/1.jpg\"]}}");
        HostActivity opener = Robolectric.buildActivity(HostActivity.class).setup().get();
        opener.startActivity(new Intent(opener, RealtorSearchActivity.class));
        RealtorSearchActivity search = Robolectric.buildActivity(RealtorSearchActivity.class, shadowOf(opener).getNextStartedActivity()).setup().get();
        waitFor(() -> search.adapter.getData().size() == 1);
        // The search asks for pages of ten rooms.
        assertEquals("10", requestTo(backend, "/v1/customer/hire/index").getRequestUrl().queryParameter("per_page"));
        androidx.recyclerview.widget.RecyclerView list = search.refreshLayout.getRecyclerView();
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // After layout, clicking the first row starts the room page with room id 31 as an int
        // extra.
        list.getChildAt(0).performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(31, open.getIntExtra("roomId", 0));

        RealtorInfoActivity info = Robolectric.buildActivity(RealtorInfoActivity.class, open).setup().get();
        // A non-null room shows that the info answer has been applied to the page.
        waitFor(() -> info.room != null);
        assertEquals("村东两居室", info.homeTitle.getText().toString());
        // The three house_type counts 2, 1 and 1 fill the room, hall and bathroom slots of the
        // unit type text.
        assertEquals("2室1厅1卫", info.infoUnitType.getText().toString());
        // The owner is expected to show as the surname from master followed by an honorific chosen
        // by sex, with 1 giving the male form.
        assertEquals("赵先生", info.homeName.getText().toString());
        // hire_type 1 shows as a whole rental; the next test shows hire_type 2 as a shared one.
        assertEquals("整租", info.allTypeAnd.getText().toString());
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals text, returning
     * null when none matches. It is used to find a dialog button by its label.
     */
    private static TextView textOf(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textOf(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void myRoomsOpenAsTheOwnersAndARoomIsTakenOff() throws Exception {
        // One listed room and an empty down_list give a single row.
        backend.answer("/v1/customer/hire/mine", "{\"code\":200,\"data\":{\"up_list\":[{\"id\":31,\"title\":\"村东两居室\",\"price\":800}],\"down_list\":[]}}");
        backend.answer("/v1/customer/hire/info", "{\"code\":200,\"data\":{\"id\":31,\"title\":\"村东两居室\",\"status\":1,\"hire_type\":2,"
                + "\"house_type\":[],\"master\":\"赵大\",\"sex\":2,\"images\":[]}}");
        backend.answer("/v1/customer/hire/change", "{\"code\":200,\"data\":{\"is_ok\":\"true\"}}");
        HostActivity opener = Robolectric.buildActivity(HostActivity.class).setup().get();
        opener.startActivity(new Intent(opener, MyRoomRealtorActivity.class));
        MyRoomRealtorActivity mine = Robolectric.buildActivity(MyRoomRealtorActivity.class, shadowOf(opener).getNextStartedActivity()).setup().get();
        waitFor(() -> mine.searchAdapter.getData().size() == 1);
        mine.recyclerView.measure(0, 0);
        mine.recyclerView.layout(0, 0, 480, 800);
        mine.recyclerView.getChildAt(0).performClick();
        Intent open = shadowOf(mine).getNextStartedActivity();
        // Rooms opened from the owner's list carry isMyType true, which is expected to give the
        // page its take-off button.
        assertTrue(open.getBooleanExtra("isMyType", false));

        RealtorInfoActivity info = Robolectric.buildActivity(RealtorInfoActivity.class, open).setup().get();
        waitFor(() -> info.room != null);
        assertEquals("合租", info.allTypeAnd.getText().toString());
        assertEquals("下架该房源", info.infoDel.getText().toString());
        info.infoDel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm button lives in the window's views, so it is found by its label.
        textOf(info.getWindow().getDecorView(), "确定").performClick();
        String sent = requestTo(backend, "/v1/customer/hire/change").getBody().readUtf8();
        // Taking room 31 off sends status 2.
        assertEquals("id=31&status=2", sent);
        // On success the page closes and then shows its toast.
        waitFor(() -> info.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void postingARoomNeedsPicturesThenUploadsThemAndSendsTheRoom() throws Exception {
        backend.answer("/v1/common/file/return_token", "{\"code\":200,\"data\":{\"upload_token\":\"t0k\"}}");
        // answer returns the backend, so calls can be chained. The /upload path serves as the
        // upload target.
        backend.answer("/v1/customer/hire/add", "{\"code\":200,\"data\":{}}").answer("/upload", "{}");
        // Sets the property named by UploadZone.URL_PROPERTY to the local server's /upload
        // address, so the upload request is recorded like the others.
        System.setProperty(UploadZone.URL_PROPERTY, backend.server.url("/upload").toString());
        HostActivity opener = Robolectric.buildActivity(HostActivity.class).setup().get();
        opener.startActivity(new Intent(opener, MyRoomRentActivity.class));
        MyRoomRentActivity rent = Robolectric.buildActivity(MyRoomRentActivity.class, shadowOf(opener).getNextStartedActivity()).setup().get();
        // Sending with no picture stops at the picture check first.
        rent.cunSend.performClick();
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        // Builds a picker result by hand: one ImageItem pointing at an empty temp file, delivered
        // through onActivityResult with the codes and extra key the form reads.
        ImageItem picture = new ImageItem();
        java.io.File photo = java.io.File.createTempFile("room", ".jpg");
        picture.path = photo.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(picture);
        rent.onActivityResult(100, 1004, new Intent().putExtra("extra_result_items", picked));
        rent.editInfo.setText("家电齐全，拎包入住");
        rent.cunAddress.setText("村东头8号");
        rent.cunTitle.setText("村东两居室");
        // The whole-rent checkbox is expected to give hire_type 1 in the sent form.
        rent.cunAllCheckBox.performClick();
        rent.cunMoney.setText("800");
        rent.cunPath.setText("朝南");
        rent.cunUserName.setText("赵大");
        rent.cunSize.setText("75.5");
        rent.cunShi.setText("2");
        rent.cunTing.setText("1");
        rent.cunWei.setText("1");
        rent.cunPhone.setText("13800138000");
        // Registered just before the code button is used, which is the only point where it is
        // needed.
        backend.answer("/v1/customer/code/get_code_new", "{\"code\":200,\"data\":{}}");
        rent.getCOde.performClick();
        assertEquals("13800138000", requestTo(backend, "/v1/customer/code/get_code_new").getRequestUrl().queryParameter("mobile"));
        // The code button is disabled once the code request has gone through.
        waitFor(() -> !rent.getCOde.isEnabled());
        rent.cunCode.setText("1357");
        rent.cunSend.performClick();

        // The token request names the temp file.
        assertTrue(requestTo(backend, "/v1/common/file/return_token").getBody().readUtf8().contains(photo.getName()));
        // The upload body carries the token "t0k" from the token answer.
        assertTrue(requestTo(backend, "/upload").getBody().readUtf8().contains("t0k"));
        String sent = java.net.URLDecoder.decode(requestTo(backend, "/v1/customer/hire/add").getBody().readUtf8(), "UTF-8");
        // house_type goes out as an indexed array from the room counts, and each uploaded picture
        // becomes an images[n] entry under a fixed address prefix.
        assertTrue(sent, sent.contains("hire_type=1") && sent.contains("house_type[0]=2") && sent.contains("code=1357")
                && sent.contains("images[0]=https://img.cdn.example/android/villageAdmin/cover/img/"));
        // After success the form closes and opens the owner's room list.
        waitFor(() -> rent.isFinishing());
        assertEquals(MyRoomRealtorActivity.class.getName(), shadowOf(rent).getNextStartedActivity().getComponent().getClassName());
    }
}
