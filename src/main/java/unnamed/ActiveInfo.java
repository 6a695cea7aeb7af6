package unnamed;

public class ActiveInfo {
}
