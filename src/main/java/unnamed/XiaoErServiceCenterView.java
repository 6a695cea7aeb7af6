/*
 * Gets the centre's index, the end of a refresh, and the outcome of an application, each with
 * error text.
 */
package unnamed;

import com.ralvonex.zhengecun.bean.SowerIndexBean;

public interface XiaoErServiceCenterView extends BaseView {

    void showSowerIndex(SowerIndexBean result);

    void showLoadError(String msg);

    void finishRefresh();

    void showApplyResult(AutherDetailData result);

    void showApplyError(String msg);
}
