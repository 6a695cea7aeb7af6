package unnamed;

public class BlogShowData {
}
