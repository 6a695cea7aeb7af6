package unnamed;

public class MineServiceData {
}
