package unnamed;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** smartrefresh's OnRefreshListener under the name and method (onLoad) a screen gives it. */
public abstract class RefreshListener implements OnRefreshListener {

    public abstract void onLoad(RefreshLayout refreshLayout);

    /**
     * onLoad gets the same layout and should end the refresh on it.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        onLoad(refreshLayout);
    }
}
