/*
 * Opens the services page from a host activity and checks how it merges the full service catalogue
 * with the user's chosen services. It then clicks each entry to see which screen it opens, and
 * finally edits the choice and saves it. The page flattens the grouped catalogue into one list
 * with a title row before each group, so list positions are offset by the titles. Clicks that open
 * activities are read back from Robolectric's record of started intents. Clicks that push
 * fragments are checked in the fragment manager and popped again, so the next click starts from
 * the page.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice;

import static com.ralvonex.zhengecun.ui.invillage.fillageservice.ConsultationTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.brandmarketing.BrandMarketFragment;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.editfunction.EditFunctionActivity;
import com.ralvonex.zhengecun.calendar.LabelReplaceActivity;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.familydoctor.FamilyDoctorFragment;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.music.MusicActivity;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor.RealtorSearchActivity;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.villagerhealthy.VillagerHealthyActivity;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.thirdservicelist.ThirdServiceListActivity;
import testhost.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;

/** The services page: all services and the chosen ones, a new choice saved, each service opened. */
@RunWith(RobolectricTestRunner.class)
public class EditFunctionTest {

    /**
     * Lays the list out 2000 pixels tall so every row up to position 8 gets a view holder;
     * findViewHolderForAdapterPosition returns null for rows not laid out. The looper is then
     * idled so the click's effects run.
     */
    private static void click(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void servicesLoadOpenAndANewChoiceIsSaved() throws Exception {
        Backend backend = new Backend().start();
        // Two groups of three and four services, with one title row each, flatten to 9 entries: a
        // title at 0, services 1 to 3, a title at 4, and services 5 to 8.
        backend.answer("/v1/customer/fly_service/list", "{\"code\":200,\"data\":{\"list\":[{\"name\":\"便民服务\",\"info\":["
                + "{\"id\":\"1\",\"service_name\":\"村里的歌\",\"is_native\":1,\"description\":\"XQ\"},"
                + "{\"id\":\"2\",\"service_name\":\"金融服务\",\"is_native\":1,\"description\":\"JRFW\"},"
                + "{\"id\":\"3\",\"service_name\":\"品牌营销\",\"is_native\":1,\"description\":\"PPYX\"}]},{\"name\":\"村民服务\",\"info\":["
                + "{\"id\":\"4\",\"service_name\":\"房屋租赁\",\"is_native\":1,\"description\":\"FWZL\"},"
                + "{\"id\":\"5\",\"service_name\":\"健康申报\",\"is_native\":1,\"description\":\"JKSB\"},"
                + "{\"id\":\"6\",\"service_name\":\"身份切换\",\"is_native\":1,\"description\":\"SFQH\"},"
                + "{\"id\":\"7\",\"service_name\":\"家庭医生\",\"is_native\":1,\"description\":\"JTYS\"}]}]}}");
        // Only service 1 is chosen, so position 1 is the one entry expected to be marked isSelect.
        backend.answer("/v1/customer/fly_service/mine_service", "{\"code\":200,\"data\":{\"list\":["
                + "{\"id\":\"1\",\"service_name\":\"村里的歌\",\"is_native\":1,\"description\":\"XQ\"}]}}");
        backend.answer("/v1/customer/fly_service/set_mine", "{\"code\":200,\"data\":{}}");
        HostActivity opener = Robolectric.buildActivity(HostActivity.class).setup().get();
        EditFunctionActivity.launch(opener, false);
        EditFunctionActivity page = Robolectric.buildActivity(EditFunctionActivity.class, shadowOf(opener).getNextStartedActivity()).setup().get();
        // A selectedItems size of 1 shows that the mine_service answer has been applied.
        waitFor(() -> page.selectedItems.size() == 1);
        assertEquals(9, page.allItems.size());
        assertTrue(page.allItems.get(4).isTitle);
        assertTrue(page.allItems.get(1).isSelect);

        // Each position opens by its description code: XQ opens MusicActivity, JRFW opens the
        // third-party list with its code as the type extra, and PPYX pushes BrandMarketFragment.
        click(page.recyclerViewAll, 1);
        assertEquals(MusicActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        click(page.recyclerViewAll, 2);
        Intent third = shadowOf(page).getNextStartedActivity();
        assertEquals(ThirdServiceListActivity.class.getName(), third.getComponent().getClassName());
        assertEquals("JRFW", third.getStringExtra("type"));
        click(page.recyclerViewAll, 3);
        assertTrue(page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BrandMarketFragment));
        // Pops the pushed fragment so the next click reaches the page's list.
        page.getSupportFragmentManager().popBackStackImmediate();
        // Positions 5, 6 and 7, with codes FWZL, JKSB and SFQH, are expected to open these three
        // activities in order.
        Class<?>[] opened = {RealtorSearchActivity.class, VillagerHealthyActivity.class, LabelReplaceActivity.class};
        for (int i = 0; i < opened.length; i++) {
            click(page.recyclerViewAll, 5 + i);
            assertEquals(opened[i].getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        }
        // Position 8, code JTYS, pushes FamilyDoctorFragment instead of starting an activity.
        click(page.recyclerViewAll, 8);
        assertTrue(page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FamilyDoctorFragment));
        page.getSupportFragmentManager().popBackStackImmediate();

        // In edit mode a click on a row changes the choice instead of opening the service, so
        // clicking position 2 adds service 2 and makes two chosen entries.
        page.ivEdit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(page.recyclerViewAll, 2);
        assertEquals(2, page.selectedItems.size());
        // The header's right button saves the choice.
        page.ivHeadRight.performClick();
        RecordedRequest save = null;
        // Polls like requestTo, up to 250 tries of 20 ms, skipping requests to other paths, but
        // without idling the looper.
        for (int i = 0; i < 250 && save == null; i++) {
            RecordedRequest r = backend.server.takeRequest(20, TimeUnit.MILLISECONDS);
            if (r != null && r.getRequestUrl().encodedPath().equals("/v1/customer/fly_service/set_mine")) {
                save = r;
            }
        }
        // The chosen ids are joined by a comma, which form encoding writes as %2C, so ids 1 and 2
        // give "ids=1%2C2".
        assertEquals("ids=1%2C2", save.getBody().readUtf8());
        // A successful save is expected to end edit mode.
        waitFor(() -> !page.editMode);
        backend.stop();
    }
}
