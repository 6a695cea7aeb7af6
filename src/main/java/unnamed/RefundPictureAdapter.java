/*
 * Shows each PictureBean's url as a rounded image in item_refund_picture rows. Taps go to the
 * caller's picture listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ralvonex.zhengecun.R;

/** A refund's pictures; a tap shows them large. */
public class RefundPictureAdapter extends BaseQuickAdapter2<PictureBean> {

    public interface OnPictureClickListener {
        void onClick(View view, int position);
    }

    public RefundPictureAdapter(Context context) {
        super(context, R.layout.item_refund_picture);
    }

    /**
     * The method reference adapts the base click listener, so the caller receives the same view
     * and position.
     */
    public void setOnPictureClickListener(OnPictureClickListener listener) {
        setOnItemClickListener(listener::onClick);
    }

    @Override
    public void convert(View itemView, PictureBean item, int position) {
        ImageLoader.loadRounded(context, (ImageView) itemView.findViewById(R.id.iv_picture), item.url, 5f);
    }
}
