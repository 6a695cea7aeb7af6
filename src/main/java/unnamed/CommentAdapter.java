/*
 * Holds one growing list of a good's comments and binds each to item_goods_comment: avatar, name,
 * time, text, spec and star score, then a row of picture tiles rebuilt on every bind. setData
 * replaces the list, addData appends a page and clear empties it, and each change redraws the
 * whole list. A tap on a picture reports the row position, the picture's URL and its index to the
 * single listener, if one is set.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.scorestar.StarLinearLayout;

import java.util.ArrayList;
import java.util.List;

/** A good's comments: who wrote it, the stars, the words and the pictures; a tapped picture goes to the listener. */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.Holder> {

    public interface OnImageItemClickListener {
        void onImageItemClick(View view, int position, String url, int imagePosition);
    }

    /**
     * Lets a caller implement only onCommentImageClick. The default onImageItemClick forwards to
     * it, so the adapter, which only ever calls onImageItemClick, still reaches it.
     */
    public interface OnCommentImageClickListener extends OnImageItemClickListener {
        void onCommentImageClick(View view, int position, String url, int imagePosition);

        @Override
        default void onImageItemClick(View view, int position, String url, int imagePosition) {
            onCommentImageClick(view, position, url, imagePosition);
        }
    }

    public final Context context;
    public final List<CommentResult.CommentList.Data> data = new ArrayList<>();
    public OnImageItemClickListener listener;

    public CommentAdapter(Context context) {
        this.context = context;
    }

    public void setOnEvalutionImagItemClickListener(OnImageItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<CommentResult.CommentList.Data> list) {
        data.clear();
        addData(list);
    }

    /**
     * A null page adds nothing but still redraws, so a failed or empty load leaves the shown rows
     * as they were.
     */
    public void addData(List<CommentResult.CommentList.Data> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void clearData() {
        clear();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CommentResult.CommentList.Data item = data.get(position);
        View v = holder.itemView;
        ImageLoader.loadCircle(context, v.findViewById(R.id.iv_avatar), item.avatar);
        ((TextView) v.findViewById(R.id.tv_name)).setText(item.nickname);
        ((TextView) v.findViewById(R.id.tv_time)).setText(item.create_time);
        ((TextView) v.findViewById(R.id.tv_content)).setText(item.content);
        ((TextView) v.findViewById(R.id.tv_spec)).setText(item.goods_spec);
        ((StarLinearLayout) v.findViewById(R.id.star_score)).setScore(item.score);
        LinearLayout images = v.findViewById(R.id.ll_images);
        // Rows are recycled, so the tiles left from the row's previous comment are removed first;
        // without this, pictures from earlier comments would pile up.
        images.removeAllViews();
        // A null picture list makes no tiles.
        for (int i = 0; item.comment_images != null && i < item.comment_images.size(); i++) {
            ImageView image = new ImageView(context);
            int size = DensityUtils.dp2px(80);
            images.addView(image, new LinearLayout.LayoutParams(size, size));
            ImageLoader.loadRounded(context, image, item.comment_images.get(i), 5f);
            // Copies the loop counter into an effectively final local so the lambda can capture
            // it; each tile keeps its own index.
            int index = i;
            image.setOnClickListener(view -> {
                if (listener != null) {
                    // The row position is read at tap time rather than bind time, so it reflects
                    // any moves since binding. It is RecyclerView.NO_POSITION (-1) while the row
                    // is being removed.
                    listener.onImageItemClick(view, holder.getAdapterPosition(), item.comment_images.get(index), index);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
