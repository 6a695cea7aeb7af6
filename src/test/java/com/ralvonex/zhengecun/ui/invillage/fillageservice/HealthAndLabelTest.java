/*
 * Exercises two screens reached from the services page: the health declaration form, whose answers
 * are checked before sending, and the medal list, where wearing one medal clears the other. Each
 * test launches the screen from a HostActivity through its static start method. It clicks views
 * through the activity's binding or the list rows, then reads the form body or query back from the
 * local Backend with the shared requestTo helper.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice;

import static com.ralvonex.zhengecun.ui.invillage.fillageservice.ConsultationTest.waitFor;
import static com.ralvonex.zhengecun.ui.invillage.fillageservice.ConsultationTest.requestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.calendar.LabelReplaceActivity;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.villagerhealthy.VillagerHealthyActivity;
import testhost.HostActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import backend.Backend;

/** The health declaration and wearing a medal, as the services page opens them. */
@RunWith(RobolectricTestRunner.class)
public class HealthAndLabelTest {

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
    public void healthDeclarationRefusesUnansweredQuestionsThenSendsTheAnswers() throws Exception {
        backend.answer("/v1/customer/services/health_declare", "{\"code\":200,\"data\":{}}");
        HostActivity opener = Robolectric.buildActivity(HostActivity.class).setup().get();
        VillagerHealthyActivity.start(opener);
        VillagerHealthyActivity form = Robolectric.buildActivity(VillagerHealthyActivity.class, shadowOf(opener).getNextStartedActivity()).setup().get();
        // Submitting with nothing answered stops at the first question's check and shows a toast
        // without sending.
        form.binding.btnSubmit.performClick();
        assertEquals("请确定是否有发热、气促、呼吸道症状!", ShadowToast.getTextOfLatestToast());

        // Answers every question with yes only for the abroad question, and ticks the agreement,
        // so the next failing check is the detail that a yes answer needs.
        form.binding.tvSymptomNo.performClick();
        form.binding.tvRiskAreaNo.performClick();
        form.binding.tvAbroadYes.performClick();
        form.binding.tvContactNo.performClick();
        form.binding.tvRiskContactNo.performClick();
        form.binding.tvAbnormalNo.performClick();
        form.binding.tvCodeGreen.performClick();
        form.binding.cbAgree.performClick();
        form.binding.btnSubmit.performClick();
        assertEquals("请填写近14天去过的国家名!", ShadowToast.getTextOfLatestToast());
        // With the country filled in, every check passes and the form is sent.
        form.binding.etCountry.setText("日本");
        form.binding.btnSubmit.performClick();

        // The body is URL-decoded so that the Chinese country name and the option values can be
        // matched as plain text.
        String sent = java.net.URLDecoder.decode(requestTo(backend, "/v1/customer/services/health_declare").getBody().readUtf8(), "UTF-8");
        // option_1 and option_3 carry the no and yes answers as 0 and 1, and option_7 carries the
        // green code as 0. The country typed for the yes answer goes out as option_3_dec.
        assertTrue(sent, sent.contains("option_1=0") && sent.contains("option_3=1") && sent.contains("option_7=0")
                && sent.contains("option_3_dec=日本"));
        waitFor(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void medalsListAndTheChosenOneIsWorn() throws Exception {
        // Medal 5 starts as the worn one, with is_check 1, and medal 6 is not worn.
        backend.answer("/v1/customer/medal/my_medal", "{\"code\":200,\"data\":{\"data\":["
                + "{\"id\":\"5\",\"label_name\":\"热心村民\",\"is_check\":1},{\"id\":\"6\",\"label_name\":\"致富能手\",\"is_check\":0}]}}");
        backend.answer("/v1/customer/medal/wear_medal", "{\"code\":200,\"data\":{\"is_ok\":\"Y\"}}");
        HostActivity opener = Robolectric.buildActivity(HostActivity.class).setup().get();
        LabelReplaceActivity.start(opener);
        LabelReplaceActivity page = Robolectric.buildActivity(LabelReplaceActivity.class, shadowOf(opener).getNextStartedActivity()).setup().get();
        waitFor(() -> page.labelAdapter.getData().size() == 2);
        RecyclerView list = page.binding.recyclerView.getRecyclerView();
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Row 1 is the unworn medal, so its button offers to wear it.
        TextView wear = list.getChildAt(1).findViewById(R.id.tv_replace);
        assertEquals("佩戴", wear.getText().toString());
        wear.performClick();
        // Wearing a medal sends its id as a query parameter.
        assertEquals("6", requestTo(backend, "/v1/customer/medal/wear_medal").getRequestUrl().queryParameter("id"));
        waitFor(() -> "佩戴成功".equals(ShadowToast.getTextOfLatestToast()));
        // After success the adapter data is updated locally, so only the newly worn medal has
        // is_check 1.
        assertEquals(1, page.labelAdapter.getItem(1).is_check);
        assertEquals(0, page.labelAdapter.getItem(0).is_check);
    }
}
