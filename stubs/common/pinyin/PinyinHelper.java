// Stand-in for the pinyin helper of the indexable list library: upper-case pinyin of one character, through ICU.
package common.pinyin;

import android.icu.text.Transliterator;

public final class PinyinHelper {
    private static Transliterator transliterator;

    private PinyinHelper() {
    }

    /** Pinyin of a Chinese character in upper case without tones; other characters as they are. */
    public static synchronized String toPinyin(char c) {
        if (Character.UnicodeScript.of(c) != Character.UnicodeScript.HAN) {
            return String.valueOf(c);
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin/Names; Latin-ASCII; Any-Upper");
        }
        return transliterator.transliterate(String.valueOf(c)).trim();
    }
}
