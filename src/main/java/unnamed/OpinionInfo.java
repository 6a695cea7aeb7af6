package unnamed;

public class OpinionInfo {
}
