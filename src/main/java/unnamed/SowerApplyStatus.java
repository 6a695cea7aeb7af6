package unnamed;

public class SowerApplyStatus {
}
