/*
 * Callbacks for the redeem screen: good details, redeem result and failure messages.
 */
package unnamed;

public interface RedeemView extends BaseView {

    void showGoodsDetail(GoodsDetailData data);

    void showErrorMessage(String msg);

    void onRedeemSuccess(AutherDetailData data);

    void showFailMessage(String msg);
}
