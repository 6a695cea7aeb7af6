package unnamed;

/** RefundsDetailBean under the name the refund detail page reads it by. */
public class RefundDetailBean extends RefundsDetailBean {
}
