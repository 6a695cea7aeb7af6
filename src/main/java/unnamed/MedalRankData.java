package unnamed;

public class MedalRankData {
}
