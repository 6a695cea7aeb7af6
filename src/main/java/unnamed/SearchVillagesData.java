package unnamed;

public class SearchVillagesData {
}
