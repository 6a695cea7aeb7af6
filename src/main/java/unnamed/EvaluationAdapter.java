/*
 * Binds each goods' comment form and keeps the user's edits in that goods' PhotoSelectConfig.
 * Typed words are written back on each change, while star, picture and add taps go to the listener
 * by adapter position, so the owner can change the list and rebind.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.StarBarView;

import java.util.ArrayList;

/**
 * The goods of an order being commented, one form each: its stars (kept as maxSelectNum), the words (name) and
 * its pictures; picking, previewing and removing pictures and a new star count go to the OnStatusListener.
 */
public class EvaluationAdapter extends RecyclerView.Adapter<EvaluationAdapter.Holder> {

    public interface OnStatusListener {
        void onRemoveImage(int position, int imagePosition);

        void onRatingChanged(int position, int selectedStar);

        void onAddImageClick(int position);

        void onPreviewImage(int position);
    }

    public final ArrayList<PhotoSelectConfig> list;
    public final Context context;
    public OnStatusListener listener;

    public EvaluationAdapter(ArrayList<PhotoSelectConfig> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnStatusListener(OnStatusListener listener) {
        this.listener = listener;
    }

    public ArrayList<PhotoSelectConfig> getList() {
        return list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_evaluation, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PhotoSelectConfig goods = list.get(position);
        View v = holder.itemView;
        // PhotoSelectConfig's fields are reused here: desc holds the goods picture, cover its name
        // and label its spec.
        ImageLoader.loadRounded(context, v.findViewById(R.id.iv_goods_image), goods.getDesc(), 5f);
        ((TextView) v.findViewById(R.id.tv_goods_name)).setText(goods.getCover());
        ((TextView) v.findViewById(R.id.tv_goods_spec)).setText(goods.getLabel());
        StarBarView stars = v.findViewById(R.id.sbv_goods_star);
        // Counts above five can't be drawn, so they show no stars; for example, 6 shows 0.
        stars.setStarRating(goods.getMaxSelectNum() > 5 ? 0 : goods.getMaxSelectNum());
        stars.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Posting lets the star bar apply this touch before its rating is read.
                view.post(() -> listener.onRatingChanged(holder.getAdapterPosition(), (int) stars.getStarRating()));
            }
            // Returning false leaves the touch to the star bar itself, which changes the rating.
            return false;
        });
        EditText content = v.findViewById(R.id.edt_content);
        // A recycled row still holds the watcher of the goods it showed before; removing it first
        // stops setText below from writing this text into that goods.
        if (content.getTag() instanceof TextWatcher) {
            content.removeTextChangedListener((TextWatcher) content.getTag());
        }
        // The text is set before the new watcher is added, so it isn't written back to the same
        // goods.
        content.setText(goods.getName());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                goods.setName(s.toString());
            }
        };
        content.addTextChangedListener(watcher);
        content.setTag(watcher);
        LinearLayout pictures = v.findViewById(R.id.ll_pictures);
        // The pictures are rebuilt from the selected media on each bind, each one a 60dp square.
        pictures.removeAllViews();
        int size = DensityUtils.dp2px(60);
        for (int i = 0; goods.getSelectedMedia() != null && i < goods.getSelectedMedia().size(); i++) {
            ImageView picture = new ImageView(context);
            ImageLoader.load(context, picture, goods.getSelectedMedia().get(i).getPath());
            int index = i;
            // The adapter position is read at tap time, so it stays right after the list changes;
            // the listener must be set before any tap.
            picture.setOnClickListener(view -> listener.onPreviewImage(holder.getAdapterPosition()));
            picture.setOnLongClickListener(view -> {
                // index is the picture's place in the selected media, and a long press asks to
                // remove that one.
                listener.onRemoveImage(holder.getAdapterPosition(), index);
                return true;
            });
            pictures.addView(picture, new LinearLayout.LayoutParams(size, size));
        }
        v.findViewById(R.id.iv_add_picture).setOnClickListener(view -> listener.onAddImageClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
