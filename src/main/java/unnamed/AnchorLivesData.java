package unnamed;

public class AnchorLivesData {
}
