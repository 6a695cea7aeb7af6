package unnamed;

public class SowerAccountList {
}
