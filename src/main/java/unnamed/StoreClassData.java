package unnamed;

public class StoreClassData {
}
