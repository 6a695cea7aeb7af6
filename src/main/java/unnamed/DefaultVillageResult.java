package unnamed;

public class DefaultVillageResult {
}
