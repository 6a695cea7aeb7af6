package unnamed;

import com.ralvonex.zhengecun.bean.SortModel;

import java.util.Comparator;

/** Villagers by the letter their name is filed under, A to Z, with '#' last. */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel a, SortModel b) {
        // '#' sorts after every letter, and two '#' entries compare equal. A null letter on a
        // non-'#' side throws at compareTo.
        if ("#".equals(a.getSortLetters())) return "#".equals(b.getSortLetters()) ? 0 : 1;
        if ("#".equals(b.getSortLetters())) return -1;
        return a.getSortLetters().compareTo(b.getSortLetters());
    }
}
