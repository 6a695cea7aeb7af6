package unnamed;

public class GroupShowData {
}
