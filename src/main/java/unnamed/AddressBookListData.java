package unnamed;

import com.ralvonex.zhengecun.widget.slidbar.PinyinUtils;

import java.util.Comparator;
import java.util.List;

/** The members of one address book group. */
public class AddressBookListData {
    public List<MemberListData.MemberItem> list;

    /** By the first letter of the name's pinyin, those without one ('#') last. */
    public static class MemberComparator implements Comparator<MemberListData.MemberItem> {
        @Override
        public int compare(MemberListData.MemberItem a, MemberListData.MemberItem b) {
            char x = PinyinUtils.getFirstLetter(a.fullname), y = PinyinUtils.getFirstLetter(b.fullname);
            // Worked: 'B' vs '#' gives -1, '#' vs '#' gives 0; names sharing an initial compare
            // equal.
            return x == y ? 0 : x == '#' ? 1 : y == '#' ? -1 : Character.compare(x, y);
        }
    }
}
