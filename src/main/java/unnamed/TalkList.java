package unnamed;

public class TalkList {

    public static class CreateResult {
    }
}
