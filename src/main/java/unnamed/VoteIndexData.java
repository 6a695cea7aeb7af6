package unnamed;

public class VoteIndexData {
}
