/*
 * Gson fills these fields from the server's answer and then passes them to the WeChat payment
 * call.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/** The signed request WeChat's app pays. */
public class WechatPayInfo {
    public Sign sign;

    public static class Sign {
        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        /**
         * "package" is a Java keyword, so the field uses another name and is mapped back here.
         */
        @SerializedName("package")
        public String packageX;
        public String sign;
    }
}
