/*
 * Lists suggested keywords as plain single-line rows and hands a tapped keyword to the listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/** Keywords the map service suggests when a search found no place; a tap searches for one. */
public class SuggestionAdapter extends ArrayAdapter<String> {

    public interface OnSuggestionClickListener {
        void onSuggestionClick(String keyword);
    }

    public OnSuggestionClickListener suggestionListener;

    public SuggestionAdapter(List<String> keywords, Context context) {
        super(context, android.R.layout.simple_list_item_1, keywords);
    }

    public void setOnSuggestionSearchListener(OnSuggestionClickListener listener) {
        suggestionListener = listener;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View row = super.getView(position, view, parent);
        // Set on every bind, so a recycled row's listener is replaced and reports the keyword at
        // its current position; with no listener set, a tap does nothing.
        row.setOnClickListener(v -> {
            if (suggestionListener != null) suggestionListener.onSuggestionClick(getItem(position));
        });
        return row;
    }
}
