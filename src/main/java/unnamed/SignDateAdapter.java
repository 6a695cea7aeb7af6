/*
 * Shows a list of date strings in a RecyclerView, one centred TextView per entry, built without a
 * layout file. addData replaces the list rather than appending to it, and a null list leaves it
 * empty.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The days the user has signed in this week, one cell each. */
public class SignDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<String> dates = new ArrayList<>();

    public SignDateAdapter(Context context) {
        this.context = context;
    }

    /** Shows the week's sign-in days (each load hands the whole week again). */
    public void addData(List<String> signDates) {
        dates.clear();
        if (signDates != null) {
            dates.addAll(signDates);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each cell is a bare TextView made in code, so onBindViewHolder can cast itemView
        // straight to TextView.
        TextView day = new TextView(context);
        day.setGravity(Gravity.CENTER);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(day) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(dates.get(position));
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }
}
