package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/** zxing's decode hints for the scanner: every code format, read hard, text as UTF-8. */
public class DecodeHints {

    /**
     * Every format is tried, so decoding is slower than with a short list; TRY_HARDER slows it
     * further for accuracy.
     */
    public static final Map<DecodeHintType, Object> ALL = new EnumMap<>(DecodeHintType.class);

    static {
        ALL.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.allOf(BarcodeFormat.class));
        ALL.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        ALL.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }
}
