package unnamed;

public class MallClassData {
}
