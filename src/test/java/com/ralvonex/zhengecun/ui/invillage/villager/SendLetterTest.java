/*
 * Posts a letter through SendLetterActivity against a mock backend. An empty submission must be
 * refused with a toast. After the second mail type is picked and the title and content are filled,
 * the submission must succeed, close the page and send type 4 with the content. Polling reuses
 * LettersTest.waitFor.
 */
package com.ralvonex.zhengecun.ui.invillage.villager;

import static com.ralvonex.zhengecun.ui.invillage.villager.LettersTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ralvonex.zhengecun.ui.invillage.villager.mailbox.sendletter.SendLetterActivity;
import testhost.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SendLetterTest {

    @Test
    public void anEmptyLetterIsRefusedAWrittenOneIsPosted() throws Exception {
        Backend backend = new Backend().start();
        backend.answer("/v1/customer/mailbox/types", "{\"code\":200,\"data\":{\"list\":[{\"type\":3,\"type_txt\":\"建议\"},{\"type\":4,\"type_txt\":\"投诉\"}]}}")
                .answer("/v1/customer/mailbox/add_mail", "{\"code\":200,\"data\":{}}");
        HostActivity main = Robolectric.buildActivity(HostActivity.class).setup().get();
        SendLetterActivity.start(main);
        SendLetterActivity letter = Robolectric.buildActivity(SendLetterActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The type list loads on start, and two types come back: type 3, then type 4.
        waitFor(() -> letter.mailTypeAdapter.getItemCount() == 2);
        assertEquals("投信", letter.tvHeaderTitle.getText().toString());

        // Nothing is filled in yet, so submitting stops at the empty-content toast.
        letter.tvCommit.performClick();
        assertEquals("内容不能为空!", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        // Laying out the type list at 720×100 creates holders, so position 1 (type 4) can be
        // clicked.
        letter.rvType.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        letter.rvType.layout(0, 0, 720, 100);
        letter.rvType.findViewHolderForAdapterPosition(1).itemView.performClick();
        letter.edtLetterTitle.setText("垃圾没人收");
        letter.edtLetterContent.setText("村西头的垃圾三天没人收了");
        // The counter shows the content's 12 characters out of 300.
        assertEquals("12/300字", letter.tvContentNum.getText().toString());
        letter.tvCommit.performClick();
        waitFor(() -> "上传成功!".equals(ShadowToast.getTextOfLatestToast()));
        // A successful add_mail finishes the page.
        assertTrue(letter.isFinishing());
        RecordedRequest request;
        // Skips the types request and any others until the add_mail post, waiting up to one second
        // for each.
        do {
            request = backend.server.takeRequest(1, TimeUnit.SECONDS);
        } while (!request.getPath().equals("/v1/customer/mailbox/add_mail"));
        String body = request.getBody().readUtf8();
        // type 4 comes from the selected type, and the content begins with its first character
        // percent-encoded as UTF-8.
        assertTrue(body, body.contains("&type=4&content=%E6%9D%91"));
        backend.stop();
    }
}
