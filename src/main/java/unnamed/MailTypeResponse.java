package unnamed;

import java.util.List;

/** The kinds a letter can be filed under. */
public class MailTypeResponse {

    public List<MailType> list;

    public static class MailType {
        /**
         * type is the number a letter is filed under; type_txt is its label.
         */
        public int type;
        public String type_txt;
        public boolean isSelected;
    }
}
