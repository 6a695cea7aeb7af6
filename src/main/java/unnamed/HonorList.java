package unnamed;

public class HonorList {
}
