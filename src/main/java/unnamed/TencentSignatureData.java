package unnamed;

public class TencentSignatureData {
}
