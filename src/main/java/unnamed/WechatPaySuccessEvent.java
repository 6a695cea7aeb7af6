package unnamed;

/** WeChat answered that an order was paid. */
public class WechatPaySuccessEvent {
}
