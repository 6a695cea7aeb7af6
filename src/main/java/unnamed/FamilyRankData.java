package unnamed;

public class FamilyRankData {
}
