package unnamed;

public class HotVillagesData {
}
