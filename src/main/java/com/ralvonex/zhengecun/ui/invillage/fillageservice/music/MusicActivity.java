/*
 * Lists the village's songs and mirrors the state of MusicService in a play bar. Loaded songs are
 * kept in SongProvider, which both the list adapter and the play bar read, so SongProvider is the
 * shared state. The player's current number, status and play mode come from MusicService's static
 * getters. Commands go the other way as ACTION_CONTROL broadcasts carrying a command and a song
 * number, and each ACTION_UPDATE broadcast from the service redraws the play bar. initView must
 * run first: it starts the service, registers the receiver and starts the first load.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseMvpActivity;
import com.lxj.xpopup.XPopup;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.service.MusicService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.DateUtils;
import unnamed.ImageLoader;
import unnamed.MusicListResponse;
import unnamed.MusicView;
import unnamed.SongInfo;
import unnamed.SongProvider;
import unnamed.StringUtils2;
import unnamed.UserManager;

/** Village music: the songs of the village, played by MusicService, with a play bar at the bottom. */
public class MusicActivity extends BaseMvpActivity<MusicPresenter> implements MusicView {

    /**
     * These view fields are filled by ButterKnife.bind in initView and stay usable until
     * unbinder.unbind runs in onDestroy.
     */
    public RecyclerView rvMusic;
    public ImageView ivNodata;
    public LinearLayout llNodata;
    public ImageView ivHeaderBack;
    public TextView tvHeaderTitle;
    public ProgressBar progressBarActivityDisplay;
    public ImageView albumIcon;
    public TextView playBarSongName;
    public ImageButton playBarBtnPlay;
    public ImageButton playBarBtnNext;
    public ImageButton btnHistoryMenu;
    public LinearLayout playBarBottom;
    public RelativeLayout llContent;
    public SmartRefreshLayout mRefreshLayout;
    public Unbinder unbinder;
    /**
     * Reads SongProvider directly on every bind, so the adapter keeps no list of its own.
     */
    public final SongAdapter adapter = new SongAdapter();
    /**
     * Each update redraws only the play bar; the song list is not touched.
     */
    public final BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showPlayBar();
        }
    };

    public static void start(Context context) {
        context.startActivity(new Intent(context, MusicActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_music;
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        tvHeaderTitle.setText("村里的歌");
        ivHeaderBack.setOnClickListener(v -> finish());
        btnHistoryMenu.setOnClickListener(v -> new XPopup.Builder(this).asCustom(new MusicListPopWindow(this)).show());
        rvMusic.setLayoutManager(new LinearLayoutManager(this));
        rvMusic.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(layout -> loadMusic());
        // The service is started before its broadcasts are listened for. The registration only
        // accepts broadcasts from senders holding MusicService.PERMISSION.
        startService(new Intent(this, MusicService.class));
        registerReceiver(statusReceiver, new IntentFilter(MusicService.ACTION_UPDATE), MusicService.PERMISSION, null);
        loadMusic();
    }

    public final void loadMusic() {
        progressBarActivityDisplay.setVisibility(View.VISIBLE);
        // Asks for page 1 with up to 100 songs of the user's own village, with no further paging.
        // The progress bar stays until showMusicList or showError hides it.
        presenter.loadMusicList(UserManager.getInstance().getVillageId(), 1, 100);
    }

    @Override
    public void showMusicList(MusicListResponse data) {
        progressBarActivityDisplay.setVisibility(View.GONE);
        mRefreshLayout.finishRefresh();
        // On an empty reply SongProvider is left as it was, so songs from an earlier load stay in
        // the list and the play bar while the no-data view shows.
        boolean empty = StringUtils2.isEmpty(data.list);
        llNodata.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (!empty) {
            SongProvider.setSongs(data.list);
        }
        adapter.notifyDataSetChanged();
        showPlayBar();
    }

    @Override
    public void showError(String message) {
        progressBarActivityDisplay.setVisibility(View.GONE);
        mRefreshLayout.finishRefresh();
        // Whether the no-data view shows depends on what SongProvider already holds, so a failed
        // reload keeps earlier songs without showing it.
        llNodata.setVisibility(SongProvider.getSongs().isEmpty() ? View.VISIBLE : View.GONE);
        super.showError(message);
    }

    /** The play bar shows the song the player holds, and whether it plays. */
    public final void showPlayBar() {
        if (SongProvider.getSongs().isEmpty()) {
            playBarBottom.setVisibility(View.GONE);
            return;
        }
        playBarBottom.setVisibility(View.VISIBLE);
        // Clamps the service's index to the last song: with 5 songs and a current number of 7, it
        // shows song 4. An empty list was already ruled out above.
        SongInfo song = SongProvider.getSong(Math.min(MusicService.getCurrentNumber(), SongProvider.getSongs().size() - 1));
        playBarSongName.setText(song.getTitle());
        // A song without a cover falls back to the default_music drawable.
        ImageLoader.loadImage(this, albumIcon, StringUtils2.isEmpty(song.getImage()) ? Integer.valueOf(R.drawable.default_music) : song.getImage());
        // Status 0 shows the pause image; any other status shows the play image.
        playBarBtnPlay.setImageResource(MusicService.getStatus() == 0 ? R.drawable.pause_music_theme : R.drawable.play_music_theme);
    }

    public final void sendControl(int command, int number) {
        sendBroadcast(new Intent(MusicService.ACTION_CONTROL).putExtra("command", command).putExtra("number", number));
    }

    /** Opens the song's own page; it starts the song unless the player already holds it. */
    public final void openSong(int position) {
        Intent intent = new Intent(this, SongDetailActivity.class);
        // The detail screen receives the player's number, status and play mode along with the
        // tapped position.
        intent.putExtra("current_number", MusicService.getCurrentNumber());
        intent.putExtra("current_status", MusicService.getStatus());
        intent.putExtra("position", position);
        // The mode is sent 8 lower than MusicService reports it, so 9 arrives as 1.
        intent.putExtra("current_PlayMode", MusicService.getPlayMode() - 8);
        startActivity(intent);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.play_bar_btn_play:
                int status = MusicService.getStatus();
                // Maps status to command: 0 sends 1, 1 sends 3, and anything else sends 0, always
                // with the current song number.
                sendControl(status == 0 ? 1 : status == 1 ? 3 : 0, MusicService.getCurrentNumber());
                break;
            case R.id.play_bar_btn_next:
                // The next command carries 0 as its number.
                sendControl(4, 0);
                break;
            case R.id.play_bar_bottom:
                // A tap on the bar opens the page of the song the player holds, not a list
                // position.
                openSong(MusicService.getCurrentNumber());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These two calls undo what initView set up: the receiver it registered and the views
        // ButterKnife bound.
        unregisterReceiver(statusReceiver);
        unbinder.unbind();
    }

    public class SongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An anonymous subclass is used because RecyclerView.ViewHolder is abstract; all view
            // lookups happen in onBindViewHolder.
            return new RecyclerView.ViewHolder(LayoutInflater.from(MusicActivity.this).inflate(R.layout.item_music_song, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SongInfo song = SongProvider.getSong(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(song.getTitle());
            ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(DateUtils.formatDuration(song.getDuration()));
            ImageLoader.loadImage(MusicActivity.this, holder.itemView.findViewById(R.id.iv_icon),
                    StringUtils2.isEmpty(song.getImage()) ? Integer.valueOf(R.drawable.default_music) : song.getImage());
            // Reads the holder's position at tap time rather than the bound position, so the right
            // song opens even if rows have moved since binding.
            holder.itemView.setOnClickListener(v -> openSong(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            // Follows SongProvider, so calling notifyDataSetChanged after setSongs is enough to
            // show a new list.
            return SongProvider.getSongs().size();
        }
    }
}
