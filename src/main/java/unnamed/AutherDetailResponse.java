package unnamed;

/** A user's page (info/other_index): who they are, their counts, and whether the viewer has blocked them. */
public class AutherDetailResponse {
    public String customer_id;
    public String nickname;
    public String avatar;
    public String bg_img;
    public String fly_no;
    public String introduce;
    public String sex;
    public String age;
    public int fans_num;
    public int follow_num;
    public int praise_num;
    public boolean is_black;
}
