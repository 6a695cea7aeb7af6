package unnamed;

public class BlacklistData {
}
