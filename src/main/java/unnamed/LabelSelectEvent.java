package unnamed;

import com.ralvonex.zhengecun.bean.VillagerLabelList;

import java.util.List;
import java.util.Map;

/** Labels were chosen or changed: their ids as request fields, and the labels themselves. */
public class LabelSelectEvent {
    /**
     * Request field names mapped to label ids; either field stays null until its setter is called.
     */
    private Map<String, String> ids;
    private List<VillagerLabelList.LabelList> mLabelList;

    public Map<String, String> getIds() {
        return ids;
    }

    public void setIds(Map<String, String> ids) {
        this.ids = ids;
    }

    public List<VillagerLabelList.LabelList> getmLabelList() {
        return mLabelList;
    }

    public void setmLabelList(List<VillagerLabelList.LabelList> labels) {
        mLabelList = labels;
    }
}
