package unnamed;

public class AutherDetailData {
    public String is_ok;
    public String msg;
    /** 1 when the village must approve the request first */
    public int must_apply;
    /** a count the answer carries, such as the comments left after a deletion */
    public int num;
}
