package unnamed;

public class GroupAddResult {
}
