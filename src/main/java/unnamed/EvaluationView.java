package unnamed;

import com.ralvonex.zhengecun.bean.OrderDetailBean;

/** Commenting an order's goods: the order, and the answer to the comment. */
public interface EvaluationView extends BaseView {

    void onOrderDetailLoaded(OrderDetailBean data);

    void onCommentSuccess(AutherDetailData data);

    void onRequestFinished();

    /**
     * Both showErrorMessage and showMessage take text ready to show the user.
     */
    void showErrorMessage(String message);

    void showMessage(String message);
}
