package unnamed;

public class VillageBeanData {
}
