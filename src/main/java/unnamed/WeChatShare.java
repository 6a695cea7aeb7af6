/*
 * Builds WeChat SDK share requests for a web page, an image or plain text, and hands each one to
 * the IWXAPI object that the private constructor creates. Every share method sends to a friend
 * chat when scene is 0 and to the moments timeline for any other value, so 1 and 2 both go to the
 * timeline. Every share method returns whatever api.sendReq reports. A caller gets an instance
 * from getInstance, which makes a new one on each call.
 */
package unnamed;

import com.tencent.mm.opensdk.modelmsg.WXTextObject;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/** Shares a web page or a picture to a WeChat friend (scene 0) or the moments (scene 1) through the WeChat SDK. */
public class WeChatShare {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private final IWXAPI api;

    private WeChatShare(Context context) {
        // The API object is created once per instance with APP_ID and is reused by every share and
        // by the install check.
        api = WXAPIFactory.createWXAPI(context, APP_ID);
    }

    public static WeChatShare getInstance(Context context) {
        // The application context is passed, not the caller's, so an Activity handed in is not
        // kept alive by the API object.
        return new WeChatShare(context.getApplicationContext());
    }

    public boolean shareWebPage(String url, String title, Bitmap thumb, String description, int scene) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = description;
        if (thumb != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The thumbnail is sent as JPEG bytes at quality 80; when thumb is null, thumbData
            // stays unset and the page goes without a picture.
            thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
            message.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        // The transaction is a type prefix followed by the current milliseconds, which tells one
        // request apart from another of the same kind.
        request.transaction = "webpage" + System.currentTimeMillis();
        request.message = message;
        request.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        return api.sendReq(request);
    }

    public boolean shareLink(String title, String description, Bitmap thumb, String url, int scene) {
        // Only reorders the arguments into shareWebPage's order: url first, then title, thumb and
        // description.
        return shareWebPage(url, title, thumb, description, scene);
    }

    public boolean shareImage(Bitmap bitmap, int scene) {
        // The bitmap is wrapped as the message's media object, and no title or description is set.
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        request.transaction = "img" + System.currentTimeMillis();
        request.message = message;
        request.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        return api.sendReq(request);
    }

    public boolean shareText(String text, int scene) {
        WXMediaMessage message = new WXMediaMessage(new WXTextObject(text));
        // The text is also copied into the description, alongside the text object that carries it.
        message.description = text;
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        request.transaction = "text" + System.currentTimeMillis();
        request.message = message;
        request.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        return api.sendReq(request);
    }

    public boolean isWechatInstalled() {
        return api.isWXAppInstalled();
    }

    /** A web page shared with its picture's address: the page goes without a thumbnail. */
    public boolean shareWebPage(Context context, String url, String title, String imageUrl, String description, int scene) {
        return shareWebPage(url, title, null, description, scene);
    }
}
