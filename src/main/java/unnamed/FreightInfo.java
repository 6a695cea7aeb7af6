package unnamed;

public class FreightInfo {
}
