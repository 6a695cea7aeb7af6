package unnamed;

public class AuthAppResult {
}
