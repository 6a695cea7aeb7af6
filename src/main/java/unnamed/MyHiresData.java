package unnamed;

public class MyHiresData {
}
