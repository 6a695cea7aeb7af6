package unnamed;

public class BlogIndexData {
}
