/*
 * Builds the sign-in SDK's request objects and checks their keys, timeouts and callback
 * strategies. It also feeds VendorQueryResponse JSON whose carrier fields were encrypted with
 * AES_KEY. The encrypt helper mirrors the decryption the response performs, so a module is kept
 * only when its fields decrypt with that key. The tests also check how a timeout code, and text
 * that is not JSON, turn into a disabled answer.
 */
package com.mobile.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import com.mobile.auth.callable.AuthCallable;
import com.mobile.auth.gatewayauth.manager.ManagerContext;
import com.mobile.auth.gatewayauth.manager.auth.AuthParams;
import com.mobile.auth.request.AuthRequest;
import com.mobile.auth.request.CoverRequest;
import com.mobile.auth.request.ListRequest;
import com.mobile.auth.response.MessageResponse;
import com.mobile.auth.response.RuleResponse;
import com.mobile.auth.response.VendorQueryResponse;
import com.pellalix.tools.requestqueue.strategy.CallbackStrategy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The one-tap sign-in SDK's requests (their keys and queue settings) and its carrier list answer. */
@RunWith(RobolectricTestRunner.class)
public class AuthRequestsAndResponsesTest {

    /**
     * Sixteen ASCII characters give a 128-bit AES key, shared by encrypt and by each
     * VendorQueryResponse below.
     */
    private static final String AES_KEY = "0123456789abcdef";

    /**
     * Encrypts with AES/ECB/PKCS5 padding and returns Base64 without line breaks, the form each
     * module field takes in the answer.
     */
    private static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    @Test
    public void requestsAreKeyedAndQueuedAsWritten() {
        ManagerContext context = new ManagerContext(RuntimeEnvironment.getApplication());
        // The request's key comes from AuthParams, while the callable keeps the separate string
        // given here; the timeout is stored as it was passed.
        AuthRequest auth = new AuthRequest(context, null, 3000L, "ignored", new AuthParams("login-key"));
        assertEquals("login-key", auth.getKey());
        assertEquals("ignored", ((AuthCallable) auth.callable).key);
        assertEquals(3000L, auth.timeout);

        // Without a timeout argument, a list request defaults to 500 ms and is keyed by its TAG.
        ListRequest list = new ListRequest(null, null);
        assertEquals(ListRequest.TAG, list.getKey());
        assertEquals(500L, list.timeout);
        assertSame(CallbackStrategy.LIST, list.callbackStrategy);
        // A cover request keeps the 800 ms passed in and uses the COVER strategy, not LIST.
        CoverRequest cover = new CoverRequest(null, null, 800L, RuleResponse.class);
        assertEquals(CoverRequest.TAG, cover.getKey());
        assertSame(CallbackStrategy.COVER, cover.callbackStrategy);

        MessageResponse message = new MessageResponse(true, false);
        assertFalse(message.isResultTimeout());
    }

    @Test
    public void theCarrierListIsDecryptedByCarrierAndATimeoutCodeIsSeen() throws Exception {
        // Every field of this module is encrypted with AES_KEY, and its vendor key decrypts to
        // cm_zyhl.
        String module = "{\"vendor_access_id\":\"" + encrypt("id-1") + "\",\"vendor_access_secret\":\"" + encrypt("s-1")
                + "\",\"vendor_key\":\"" + encrypt("cm_zyhl") + "\"}";
        // This module's id and secret are plain text, so it yields no config, as the count of one
        // below shows.
        String other = "{\"vendor_access_id\":\"x\",\"vendor_access_secret\":\"y\",\"vendor_key\":\"" + encrypt("zz") + "\"}";
        VendorQueryResponse answer = new VendorQueryResponse(false, "{\"pns_vendor_query_response\":{\"request_id\":\"r-9\","
                + "\"result\":{\"code\":\"OK\",\"module_list\":{\"module\":[" + module + "," + other + "]}}}}", AES_KEY);
        assertTrue(answer.getEnabled());
        // The token is the answer's request_id.
        assertEquals("r-9", answer.getToken());
        assertEquals(1, answer.getVendorConfigs().size());
        // The one config kept is found under 1, and its vendor key is the decrypted cm_zyhl.
        assertEquals("cm_zyhl", answer.getVendorConfigs().get(1).getVendorKey());
        assertFalse(answer.isResultTimeout());

        VendorQueryResponse empty = new VendorQueryResponse(false, "{\"pns_vendor_query_response\":{\"request_id\":\"r-1\","
                + "\"result\":{\"code\":\"600015\"}}}", AES_KEY);
        assertFalse(empty.getEnabled());
        assertTrue(empty.isResultTimeout());
        // Text that cannot be parsed gives a disabled answer and throws nothing.
        assertFalse(new VendorQueryResponse(false, "not json", AES_KEY).getEnabled());
    }
}
