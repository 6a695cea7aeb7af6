package unnamed;

import com.google.gson.JsonParser;

public class JsonUtils {

    /** Whether the text is a JSON object or array. */
    public static boolean isJson(String text) {
        try {
            // Scalars give false; malformed or null text throws and is caught, giving false.
            return JsonParser.parseString(text).isJsonObject() || JsonParser.parseString(text).isJsonArray();
        } catch (RuntimeException e) {
            return false;
        }
    }
}
