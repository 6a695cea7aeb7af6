package unnamed;

public class AutherDetailData {
    public String is_ok;
}
