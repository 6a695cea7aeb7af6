package unnamed;

/** The signed order string Alipay's app pays. */
public class AliPayInfo {
    public String sign;
}
