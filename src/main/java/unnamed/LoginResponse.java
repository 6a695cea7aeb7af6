package unnamed;

public class LoginResponse {
}
