/*
 * Lists villagers by name and mobile number in a ListView. It shows the list in the order given
 * and does no sorting of its own. getPositionForSection lets a letter bar jump to the first
 * villager under a letter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.bean.SortModel;

import java.util.List;

/** Villagers sorted by letter, in a ListView the side bar's letters jump through. */
public class SortAdapter extends BaseAdapter {

    private final Context context;
    private List<SortModel> list;

    public SortAdapter(Context context, List<SortModel> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list reference and redraws; the old list is neither copied nor merged.
     */
    public void updateListView(List<SortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /** The first row filed under that letter, or -1. */
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            // Compares the upper-cased first sort letter with section as a character code, so
            // every row needs a non-empty sort letter. For example, section 'B' (66) matches a row
            // whose letters start with b or B.
            if (list.get(i).getSortLetters().toUpperCase().charAt(0) == section) return i;
        }
        return -1;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflates only when no recycled row is given. Both texts are set again on every call, so
        // a reused row never keeps the previous villager.
        if (view == null) view = LayoutInflater.from(context).inflate(R.layout.item_villager_row, parent, false);
        SortModel item = list.get(position);
        ((TextView) view.findViewById(R.id.tv_villager_name)).setText(item.getFullname());
        ((TextView) view.findViewById(R.id.tv_villager_mobile)).setText(item.getMobile());
        return view;
    }
}
