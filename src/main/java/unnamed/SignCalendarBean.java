package unnamed;

import java.util.List;

/** A month of sign-ins (sign/sign_log): each day, whether it was signed, and the month's counts. */
public class SignCalendarBean {
    /**
     * Each day's is_sign is an int flag, and week gives its weekday.
     */
    public int count;
    public int sign_num;
    public List<DayBean> list;

    public static class DayBean {
        public String day;
        public int week;
        public int is_sign;
    }
}
