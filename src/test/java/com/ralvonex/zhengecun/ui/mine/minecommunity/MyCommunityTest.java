package com.ralvonex.zhengecun.ui.mine.minecommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chen.baseui.activity.BaseActivity;
import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.index.villagedetail.VillageDetailActivity;
import com.ralvonex.zhengecun.ui.main.MainActivity;
import com.ralvonex.zhengecun.ui.mine.minecommunity.mycompany.MyCompanyFragment;
import com.ralvonex.zhengecun.ui.mine.minecommunity.myvillage.MyVillageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.FragmentNavigator;
import unnamed.UserManager;

/** My villages and companies, opened from the mine tab as MineFragment opens them. */
@RunWith(RobolectricTestRunner.class)
public class MyCommunityTest {

    private static final String VILLAGES = "/v1/customer/village/customer_village_list";

    private Backend backend;
    private ActivityController<MainActivity> controller;
    private MainActivity host;

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private RecordedRequest request(String path) throws InterruptedException {
        for (RecordedRequest r; (r = backend.server.takeRequest(10, TimeUnit.SECONDS)) != null; ) {
            if (r.getPath().startsWith(path)) return r;
        }
        throw new AssertionError("no request to " + path);
    }

    private static View row(RefreshLayout list, int position) {
        RecyclerView rows = list.getRecyclerView();
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private <F extends Fragment> F show(F screen) {
        FragmentNavigator.addFragment(host.getSupportFragmentManager(), screen, BaseActivity.containerId);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        host = controller.get();
        UserManager.getInstance().setVillageId("1");
    }

    @After
    public void tearDown() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        UserManager.getInstance().setVillageId("");
        App.putInt("role", 0);
        controller.destroy();
        backend.stop();
    }

    @Test
    public void myVillagesAreListedSwitchedMadeDefaultAndLeft() throws Exception {
        backend.answer(VILLAGES, "{\"code\":200,\"data\":{\"data\":[{\"village_id\":\"1\",\"village_name\":\"柳河村\",\"is_default\":1},"
                        + "{\"village_id\":\"2\",\"village_name\":\"桃源村\"}]}}")
                .answer("/v1/customer/village/set_default_village", "{\"code\":200,\"data\":{}}")
                .answer("/v1/customer/village/leave", "{\"code\":200,\"data\":{}}");
        MyVillageFragment villages = show(new MyVillageFragment());
        await(() -> villages.adapter.getItemCount() == 2);
        RecordedRequest asked = request(VILLAGES);
        assertEquals("0", asked.getRequestUrl().queryParameter("is_role"));
        assertEquals("1", asked.getRequestUrl().queryParameter("type"));
        assertEquals("我的村社", villages.titleText.getText().toString());
        assertEquals(View.VISIBLE, row(villages.refreshlayout, 0).findViewById(R.id.tv_current).getVisibility());

        row(villages.refreshlayout, 1).findViewById(R.id.tv_switch).performClick();
        assertEquals("2", UserManager.getInstance().getVillageId());

        row(villages.refreshlayout, 1).findViewById(R.id.iv_more).performClick();
        villages.bottomDialog.findViewById(R.id.tv_set_default).performClick();
        assertEquals("2", request("/v1/customer/village/set_default_village").getRequestUrl().queryParameter("village_id"));
        await(() -> "已将桃源村设为默认村庄!".equals(ShadowToast.getTextOfLatestToast()));
        request(VILLAGES); // the list loads again
        await(() -> !villages.refreshlayout.isRefreshing());

        row(villages.refreshlayout, 1).findViewById(R.id.iv_more).performClick();
        villages.bottomDialog.findViewById(R.id.tv_quit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("2", request("/v1/customer/village/leave").getRequestUrl().queryParameter("village_id"));
        await(() -> villages.adapter.getItemCount() == 1);
        assertEquals("您已退出村庄!", ShadowToast.getTextOfLatestToast());
        // the current village was left: the default one becomes current
        assertEquals("1", UserManager.getInstance().getVillageId());

        row(villages.refreshlayout, 0).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(VillageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("village_id"));
    }

    @Test
    public void myCompaniesAreAskedForByRoleAndAFailureIsShown() throws Exception {
        App.putInt("role", 3);
        backend.answer(VILLAGES, "{\"code\":500,\"message\":\"服务繁忙\"}");
        MyCompanyFragment companies = show(new MyCompanyFragment());
        RecordedRequest asked = request(VILLAGES);
        assertEquals("3", asked.getRequestUrl().queryParameter("is_role"));
        assertEquals("2", asked.getRequestUrl().queryParameter("type"));
        TextView state = (TextView) ((ViewGroup) companies.refreshlayout.getRecyclerView().getParent()).getChildAt(1);
        await(() -> state.getVisibility() == View.VISIBLE && "服务繁忙".equals(state.getText().toString()));
        assertEquals(0, companies.adapter.getItemCount());
    }
}
