package com.ralvonex.zhengecun.widget.slidbar;

import net.sourceforge.pinyin4j.PinyinHelper;

/** The letter a name is filed under in the address book: its first character's pinyin initial (pinyin4j). */
public class PinyinUtils {

    /** 'A'..'Z', or '#' for a name that starts with neither a letter nor a Chinese character. */
    public static char getFirstLetter(String name) {
        if (name == null || name.isEmpty()) return '#';
        char c = name.charAt(0);
        // For a Chinese character, the first letter of its first pinyin reading is used, so a
        // character with several readings is filed under the first. Any other character gets no
        // readings and stays as it is.
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
        if (pinyin != null && pinyin.length > 0) c = pinyin[0].charAt(0);
        c = Character.toUpperCase(c);
        return c >= 'A' && c <= 'Z' ? c : '#';
    }
}
