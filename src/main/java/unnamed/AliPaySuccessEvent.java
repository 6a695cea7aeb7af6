package unnamed;

/** Alipay answered that an order was paid. */
public class AliPaySuccessEvent {
}
