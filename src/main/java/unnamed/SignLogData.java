package unnamed;

public class SignLogData {
}
