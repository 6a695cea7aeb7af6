package unnamed;

import net.sourceforge.pinyin4j.PinyinHelper;

/** A name in pinyin (pinyin4j), each Chinese character by its first reading; other characters as they are. */
public class PinyinConverter {

    private static final PinyinConverter INSTANCE = new PinyinConverter();

    public static PinyinConverter getInstance() {
        return INSTANCE;
    }

    public String toPinyin(String text) {
        StringBuilder out = new StringBuilder();
        // Null text gives an empty string.
        if (text != null) {
            for (char c : text.toCharArray()) {
                // Readings carry a tone digit, for example 中 gives zhong1, appended as zhong. A
                // null or empty result keeps the character as it is.
                String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
                out.append(readings != null && readings.length > 0 ? readings[0].replaceAll("[0-9]", "") : String.valueOf(c));
            }
        }
        return out.toString();
    }
}
