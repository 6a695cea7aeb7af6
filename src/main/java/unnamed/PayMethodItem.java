package unnamed;

/** A way to pay (alipay or wechat) and whether it is the one chosen (1). */
public class PayMethodItem {
    private final String payMethods;
    /**
     * Only 1 means chosen. Keeping just one item at 1 is left to the screen.
     */
    private int isSelected;

    public PayMethodItem(String payMethods, int isSelected) {
        this.payMethods = payMethods;
        this.isSelected = isSelected;
    }

    public String getPayMethods() {
        return payMethods;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
}
