/*
 * Carries the villagers picked to join a label to whoever listens for the event. The list is
 * stored as given, not copied, so later changes to it show through getSortModels.
 */
package unnamed;

import com.ralvonex.zhengecun.bean.SortModel;

import java.util.List;

/** Villagers were picked to join a label. */
public class SelectVillagerListEvent {
    private final List<SortModel> sortModels;

    public SelectVillagerListEvent(List<SortModel> sortModels) {
        this.sortModels = sortModels;
    }

    public List<SortModel> getSortModels() {
        return sortModels;
    }
}
