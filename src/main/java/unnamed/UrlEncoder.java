package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** A text made safe for a link's query (UTF-8). */
public class UrlEncoder {

    public static String encode(String text) {
        try {
            // Spaces become "+", not %20, and a null text throws.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
