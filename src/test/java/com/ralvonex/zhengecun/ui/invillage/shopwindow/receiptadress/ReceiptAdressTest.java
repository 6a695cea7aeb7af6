/*
 * Checks how the order confirmation page gets its receipt address. It first uses the default entry
 * from the address list, then takes whichever address is picked on the address page. The
 * add-address form must refuse a missing name and a bad phone number before it sends a new
 * address. Screens are fragments pushed into a HostActivity with FragmentNavigator, and `top`
 * fetches the one now shown, while the Backend is started inside the test and stopped in tearDown.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.receiptadress;

import static com.ralvonex.zhengecun.ui.invillage.shopwindow.ShopWindowTest.openClicks;
import static com.ralvonex.zhengecun.ui.invillage.shopwindow.ShopWindowTest.requestTo;
import static com.ralvonex.zhengecun.ui.invillage.shopwindow.order.AfterSalesTest.top;
import static com.ralvonex.zhengecun.ui.invillage.villager.LettersTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.bean.ShopCarBean;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.receiptadress.addadress.AddReceiptAdressFragment;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.sureorder.SureOrderFragment;
import testhost.HostActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.Backend;
import unnamed.FragmentNavigator;

@RunWith(RobolectricTestRunner.class)
public class ReceiptAdressTest {

    /**
     * Id 7 is marked is_default and id 8 is not, so the first pick and a changed pick send
     * different address_id values.
     */
    static final String ADDRESSES = "{\"code\":200,\"data\":{\"list\":[{\"id\":7,\"is_default\":1,\"receive_name\":\"王五\",\"receive_tel\":\"13800000000\","
            + "\"area_info\":\"河南省\",\"address\":\"张村1号\"},{\"id\":8,\"receive_name\":\"赵六\",\"receive_tel\":\"13900000000\",\"area_info\":\"河南省\",\"address\":\"李村2号\"}]}}";
    Backend backend;

    @After
    public void tearDown() throws Exception {
        backend.stop();
        openClicks();
    }

    @Test
    public void anOrderTakesTheAddressChosenFromTheListAndANewAddressNeedsItsReceiver() throws Exception {
        openClicks();
        backend = new Backend().start();
        backend.answer("/v1/customer/address/index", ADDRESSES)
                .answer("/v1/customer/order/create_order_before", "{\"code\":200,\"data\":{\"data\":[{\"store_total_price\":10,\"goods\":[{}]}]}}")
                .answer("/v1/customer/address/add", "{\"code\":200,\"data\":{\"id\":\"9\"}}");
        HostActivity screen = Robolectric.buildActivity(HostActivity.class).setup().get();
        // One good of store 5 wrapped in a one-store list, the shape SureOrderFragment.newInstance
        // takes here along with the total "10".
        ShopCarBean.ListBean.GoodsBean egg = new ShopCarBean.ListBean.GoodsBean(0, 0, "88", "1001", "12", "5", "张村小铺", "土鸡蛋",
                "a.jpg", 10, 1, "", "", 0, "", 0);
        List<ShopCarBean.ListBean> order = new ArrayList<>(Collections.singletonList(
                new ShopCarBean.ListBean("5", "张村小铺", new ArrayList<>(Collections.singletonList(egg)))));
        FragmentNavigator.addFragment(screen.getSupportFragmentManager(), SureOrderFragment.newInstance(order, "10", 1, 0), BaseActivity.containerId);
        SureOrderFragment sure = top(screen, SureOrderFragment.class);
        TextView name = sure.getView().findViewById(R.id.tv_adress_name);
        // The page is ready once the default entry's receiver is shown.
        waitFor(() -> "王五".equals(name.getText().toString()));
        // The pre-order request must end with the default address, id 7.
        assertTrue(requestTo(backend, "/v1/customer/order/create_order_before").getBody().readUtf8().endsWith("&address_id=7"));

        sure.getView().findViewById(R.id.ll_select_adress).performClick();
        ReceiptAdressFragment addresses = top(screen, ReceiptAdressFragment.class);
        waitFor(() -> addresses.adapter.getItemCount() == 2);
        // Clicking row 1 picks the second entry (id 8), and the confirmation page must show it and
        // send pre-order again with address_id=8.
        addresses.adapter.onItemClickListener.onItemClick(null, 1);
        waitFor(() -> "赵六".equals(name.getText().toString()));
        assertTrue(requestTo(backend, "/v1/customer/order/create_order_before").getBody().readUtf8().endsWith("&address_id=8"));

        sure.getView().findViewById(R.id.ll_select_adress).performClick();
        ReceiptAdressFragment again = top(screen, ReceiptAdressFragment.class);
        again.getView().findViewById(R.id.tv_add_address).performClick();
        AddReceiptAdressFragment add = top(screen, AddReceiptAdressFragment.class);
        // On an empty form, the name check fires first.
        add.lbtnSaveAdress.performClick();
        assertEquals("请输入姓名!", ShadowToast.getTextOfLatestToast());
        add.edtName.setText("孙七");
        // A five-digit number must fail the phone check; openClicks runs before the repeated save
        // click.
        add.edtMobile.setText("12345");
        openClicks();
        add.lbtnSaveAdress.performClick();
        assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast());
        add.edtMobile.setText("13700000000");
        // The area is set as plain text on the selector view.
        add.tvSelectAdress.setText("河南省郑州市");
        add.edtHouseNumber.setText("王村3号");
        openClicks();
        add.lbtnSaveAdress.performClick();
        String sent = URLDecoder.decode(requestTo(backend, "/v1/customer/address/add").getBody().readUtf8(), "UTF-8");
        // The decoded body must hold the house number, phone and name in that order, followed by
        // is_default.
        assertTrue(sent, sent.contains("&address=王村3号&receive_tel=13700000000&receive_name=孙七&is_default="));
        waitFor(() -> "添加成功!".equals(ShadowToast.getTextOfLatestToast()));
    }
}
