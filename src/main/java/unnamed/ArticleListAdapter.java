/*
 * Binds ArticleListResponse.Article items into RecyclerView rows inflated from item_activity,
 * showing the item image, title and formatted start time. An optional click listener receives the
 * row position, and it is attached while a row binds, so it should be set before rows are bound.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

import java.util.Date;

public class ArticleListAdapter extends RecyclerHolderAdapter<ArticleListResponse.Article, ArticleListAdapter.ViewHolder> {
    public Context context;

    /**
     * Keeps the context for image loading in every bind.
     */
    public ArticleListAdapter(Context context) {
        this.context = context;
    }

    public ArticleListAdapter.ItemClickListener itemClickListener;
    public void setOnRv3ItemClickListener(ArticleListAdapter.ItemClickListener listener){
        itemClickListener = listener;
    };

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, ArticleListResponse.Article data) {
        // Attached only if a listener is set when this row binds; rows bound earlier get no click
        // handler until they are bound again.
        if (itemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when the row was bound.
                    itemClickListener.onItemClick(position);
                }
            });
        }

        // Loads the item image, passing 5 as the corner size and applying the rounding to the left
        // corners.
        ImageLoader.load(context, holder.ivIcon, data.image, 5, CornerTransform.Corner.LEFT);
        holder.tvTitle.setText(data.title);
        // When start_time is empty, tvTime is left untouched, so a recycled row keeps its earlier
        // text.
        if (!StringUtils2.isEmpty(data.start_time)) {
            Date time = DateUtils.parse(data.start_time);
            // Shows the parsed time as year-month-day and 24-hour hours:minutes.
            holder.tvTime.setText(DateUtils.format(time, "yyyy-MM-dd HH:mm"));
        }
        // The second image always shows the default icon and the container is always hidden,
        // whatever the item holds.
        ImageLoader2.with(context).load(R.mipmap.ic_default_icon).into(holder.ivImage);
        holder.llContainer.setVisibility(View.GONE);
    }

    /**
     * Looks up each row view once when the row is inflated, so binding does not repeat
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerHolder {
        public final ImageView ivIcon;
        public final TextView tvTitle;
        public final TextView tvTime;
        public final ImageView ivImage;
        public final LinearLayout llContainer;

        public ViewHolder(View view) {
            super(view);

            ivIcon = view.findViewById(R.id.iv_icon);
            ivImage = view.findViewById(R.id.iv_image);
            tvTitle = view.findViewById(R.id.tv_title);
            llContainer = view.findViewById(R.id.ll_container);
            TextView tvExtra = view.findViewById(R.id.tv_extra);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }

    public interface ItemClickListener{
        void onItemClick(int position);
    }
}
