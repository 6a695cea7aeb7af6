package unnamed;

public class AppUpdateData {
}
