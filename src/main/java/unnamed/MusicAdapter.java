/*
 * Shows a list of background music, one row per TCMusicInfo in the list it is given, and forwards
 * taps to a listener set from outside. onBindViewHolder picks each row's texts from the item's
 * isPlaying and down_status fields. Whoever handles a tap changes an item and calls updateItem, so
 * that only that row is redrawn. The list is held by reference, so changes made to it elsewhere
 * also show after a notify.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;
import com.tencent.qcloud.ugckit.component.progressbutton.SampleProgressButton;
import com.tencent.qcloud.ugckit.module.effect.bgm.TCMusicInfo;

import java.util.List;

/** The background music rows: a tap on the name plays it; the button downloads it (1), shows its progress (2), then uses it (3). */
public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.MusicHolder> {

    public interface OnClickSubItemListener {
        void onClickPlay(int position);

        void onClickUseBtn(SampleProgressButton button, int position);
    }

    public final Context context;
    public final List<TCMusicInfo> musics;
    public OnClickSubItemListener listener;

    public MusicAdapter(Context context, List<TCMusicInfo> musics) {
        this.context = context;
        this.musics = musics;
    }

    public void setOnClickSubItemListener(OnClickSubItemListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the item and redraws only its row; position must lie within the list, or set()
     * throws.
     */
    public void updateItem(int position, TCMusicInfo music) {
        musics.set(position, music);
        notifyItemChanged(position);
    }

    @Override
    public MusicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MusicHolder(LayoutInflater.from(context).inflate(R.layout.item_bgm_music, parent, false));
    }

    @Override
    public void onBindViewHolder(MusicHolder holder, int position) {
        TCMusicInfo music = musics.get(position);
        holder.name.setText(music.isPlaying ? "♪ " + music.music_name : music.music_name);
        // down_status 3 shows 使用, 2 shows the progress as a percent such as 40%, and any other
        // value shows 下载.
        holder.use.setText(music.down_status == 3 ? "使用" : music.down_status == 2 ? music.progress + "%" : "下载");
        // The position is read from the holder at tap time, so a row that has moved since binding
        // still reports where it is now; the listener must be set before any tap.
        holder.name.setOnClickListener(v -> listener.onClickPlay(holder.getAdapterPosition()));
        holder.use.setOnClickListener(v -> listener.onClickUseBtn(holder.use, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return musics.size();
    }

    public static class MusicHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final SampleProgressButton use;

        public MusicHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_music_name);
            use = view.findViewById(R.id.btn_music_use);
        }
    }
}
