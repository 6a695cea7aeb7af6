package unnamed;

public class AutherDetailData {
}
