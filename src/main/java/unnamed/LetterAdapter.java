/*
 * Binds each letter to an item_letter row with its title, kind, time and a waiting or handled
 * label, and sends taps to one listener. A row tap goes through the base adapter's item click, and
 * the rating button uses its own click. setNewList and appendList pass straight to setNewData and
 * addData.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

import java.util.List;

/** Letters to the village office: title, kind, time and state; the writer (role 1) may rate a handled one. */
public class LetterAdapter extends BaseQuickAdapter2<LetterListResponse.Letter> {

    public final int role;
    public OnLetterItemClickListener listener;

    public LetterAdapter(Context context, int role) {
        super(context, R.layout.item_letter);
        this.role = role;
    }

    public void setOnLetterItemClickListener(OnLetterItemClickListener listener) {
        this.listener = listener;
        // Row clicks are wired only here, so rows ignore taps until this is called.
        setOnItemClickListener((view, position) -> listener.onItemClick(position));
    }

    public void setNewList(List<LetterListResponse.Letter> list) {
        setNewData(list);
    }

    public void appendList(List<LetterListResponse.Letter> list) {
        addData(list);
    }

    @Override
    public void convert(View itemView, LetterListResponse.Letter item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_title)).setText(item.title);
        ((TextView) itemView.findViewById(R.id.tv_letter_type)).setText(item.type_txt);
        ((TextView) itemView.findViewById(R.id.tv_time)).setText(item.created_at);
        ((TextView) itemView.findViewById(R.id.tv_status)).setText(item.status == 0 ? "待处理" : "已处理");
        TextView evaluate = itemView.findViewById(R.id.tv_evaluate);
        // Shown only for role 1 on a handled letter; role 1 with status 0, or any other role,
        // hides it.
        evaluate.setVisibility(role == 1 && item.status == 1 ? View.VISIBLE : View.GONE);
        // The label is set even when the button is hidden: evaluate 0 asks for a rating, and any
        // other value shows it as done.
        evaluate.setText(item.evaluate == 0 ? "去评价" : "已评价");
        // The handler keeps the position from bind time and reads the listener field when tapped.
        evaluate.setOnClickListener(v -> listener.onEvaluateClick(position));
    }

    public interface OnLetterItemClickListener {
        void onEvaluateClick(int position);

        void onItemClick(int position);
    }
}
