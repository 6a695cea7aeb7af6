package unnamed;

public class VillagePcgOrderList {
}
