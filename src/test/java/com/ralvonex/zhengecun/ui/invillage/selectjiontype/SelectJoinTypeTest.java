/*
 * Walks a villager who is not yet authenticated through both ways of joining. Searching for the
 * home village opens the authentication fragment with the chosen region. Searching for another
 * village posts the choice on the default EventBus and closes the search screen. A mock backend
 * answers both searches, and each search screen is built from the intent its tap on the join-type
 * screen started.
 */
package com.ralvonex.zhengecun.ui.invillage.selectjiontype;

import static com.ralvonex.zhengecun.ui.invillage.villager.LettersTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.invillage.selectjiontype.searchbindother.SearchBindOtherActivity;
import com.ralvonex.zhengecun.ui.invillage.selectjiontype.searchbindvillage.SearchBindActivity;
import com.ralvonex.zhengecun.ui.invillage.villager.villagerauth.VillagerAuthFragment;
import testhost.HostActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import unnamed.InVillageEvent;

@RunWith(RobolectricTestRunner.class)
public class SelectJoinTypeTest {

    /**
     * Filled in delivery order by onChosen while this object is registered; the test reads only
     * the first event.
     */
    public final List<InVillageEvent> chosen = new ArrayList<>();

    @Subscribe
    public void onChosen(InVillageEvent event) {
        chosen.add(event);
    }

    private static void tapFirstRow(RecyclerView list) {
        // Exact specs give the list a 720 by 1200 area, so row 0 gets a view holder; before layout
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aVillagerFindsTheHomeRegionAndAFriendAnotherVillage() throws Exception {
        Backend backend = new Backend().start();
        backend.answer("/v1/customer/village/search_region", "{\"code\":200,\"data\":{\"data\":[{\"region_id\":\"31\",\"region_name\":\"张村\"}]}}")
                .answer("/v1/customer/village/search", "{\"code\":200,\"data\":{\"data\":[{\"village_id\":\"5\",\"village_name\":\"李庄\"}]}}");
        // Stored before any screen is built, so screens that read isAuth when they open see 0.
        App.putInt("isAuth", 0);
        HostActivity main = Robolectric.buildActivity(HostActivity.class).setup().get();
        SelectJoinTypeActivity.start(main);
        SelectJoinTypeActivity select = Robolectric.buildActivity(SelectJoinTypeActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        select.findViewById(R.id.ll_join_home).performClick();
        Intent home = shadowOf(select).getNextStartedActivity();
        assertEquals(SearchBindActivity.class.getName(), home.getComponent().getClassName());
        SearchBindActivity search = Robolectric.buildActivity(SearchBindActivity.class, home).setup().get();
        search.cleditSearch.setText("张村");
        search.tvSearch.performClick();
        waitFor(() -> search.adapter.getItemCount() == 1);
        tapFirstRow(search.refreshlayout.getRecyclerView());
        // The loop keeps the last VillagerAuthFragment the manager lists; with none, auth stays
        // null and the next line throws.
        VillagerAuthFragment auth = null;
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            auth = f instanceof VillagerAuthFragment ? (VillagerAuthFragment) f : auth;
        }
        // The region_id from the search answer, 31, arrives as the fragment's villageId.
        assertEquals("31", auth.villageId);
        assertEquals(1, auth.source);

        select.findViewById(R.id.ll_join_other).performClick();
        SearchBindOtherActivity other = Robolectric.buildActivity(SearchBindOtherActivity.class,
                shadowOf(select).getNextStartedActivity()).setup().get();
        other.cleditSearch.setText("李庄");
        other.tvSearch.performClick();
        waitFor(() -> other.adapter.getItemCount() == 1);
        // Registered only around the tap, so only the event that tap posts is collected. It is
        // unregistered before the asserts so the process-wide default bus does not keep this test
        // object.
        EventBus.getDefault().register(this);
        tapFirstRow(other.refreshlayout.getRecyclerView());
        EventBus.getDefault().unregister(this);
        assertEquals("5", chosen.get(0).village_id);
        assertEquals("李庄", chosen.get(0).village_name);
        assertTrue(other.isFinishing());
        backend.stop();
    }
}
