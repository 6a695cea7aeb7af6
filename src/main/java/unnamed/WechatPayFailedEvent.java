package unnamed;

/** WeChat answered that an order was not paid. */
public class WechatPayFailedEvent {
}
