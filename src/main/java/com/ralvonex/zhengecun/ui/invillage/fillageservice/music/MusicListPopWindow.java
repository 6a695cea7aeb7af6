/*
 * Shows a bottom popup listing the songs that SongProvider returns. onCreate takes that list once
 * and stores it in songs, which the inner adapter reads for both item count and row binding. Each
 * row shows a title, a formatted duration and a cover image. The play-all row only closes the
 * popup.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.music;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.ralvonex.zhengecun.widget.SyBoldTextView;
import com.ralvonex.zhengecun.widget.SyFontTextView;

import java.util.List;

import unnamed.DateUtils;
import unnamed.ImageLoader;
import unnamed.SongInfo;
import unnamed.SongProvider;
import unnamed.StringUtils2;

public class MusicListPopWindow extends BottomPopupView {
    public List<SongInfo> songs;
    public RecyclerView songRecyclerView;
    public SongAdapter adapter;
    public Activity activity;
    public RelativeLayout playAllLayout;
    public TextView countText;

    public MusicListPopWindow(Context context) {
        super(context);
        // The constructor casts its context to Activity, so any other context type throws
        // ClassCastException here.
        activity = (Activity) context;
    }

    @Override
    public int getImplLayoutId() {
        return 2131493612;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The list is read once when the popup is created, and the adapter is not notified later.
        // A null list would throw at the size call below.
        songs = SongProvider.getSongs();
        songRecyclerView = findViewById(2131298049);
        adapter = new SongAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        songRecyclerView.setLayoutManager(linearLayoutManager);
        songRecyclerView.setAdapter(adapter);
        playAllLayout = findViewById(2131298045);
        countText = findViewById(2131298046);
        // For example, three songs show "(3)".
        countText.setText("(" + songs.size() + ")");
        playAllLayout.setOnClickListener(view -> {
            dismiss();
        });
    }

    public class SongAdapter extends RecyclerView.Adapter<SongAdapter.SongViewHolder> {

        @Override
        public SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Passing parent with false gives the row the parent's layout params without attaching
            // it, since RecyclerView attaches rows itself.
            View view = LayoutInflater.from(activity).inflate(2131493414, parent, false);
            return new SongViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final SongViewHolder holder, int position) {
            SongInfo song = songs.get(position);
            holder.titleText.setText(song.getTitle());
            holder.durationText.setText(DateUtils.formatDuration(song.getDuration()));
            // Songs without an image get the default cover
            ImageLoader.loadImage(activity, holder.coverImage, StringUtils2.isEmpty(song.getImage()) ? Integer.valueOf(2131231376) : song.getImage(), 4.0F);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count and onBindViewHolder both read the same songs field, so every position
            // passed to bind is in range.
            return songs.size();
        }



        public class SongViewHolder extends RecyclerView.ViewHolder {
            public SyBoldTextView titleText;
            public SyFontTextView durationText;
            public ImageView coverImage;

            /**
             * Views are looked up once per holder and reused across rebinds.
             */
            public SongViewHolder(View itemView) {
                super(itemView);
                coverImage = itemView.findViewById(2131297248);
                durationText = itemView.findViewById(2131299172);
                titleText = itemView.findViewById(2131299181);
                TextView favouriteText = itemView.findViewById(2131298814);
                TextView shareText = itemView.findViewById(2131298837);
                SeekBar SeekBar = itemView.findViewById(2131298379);
                LinearLayout actionLayout = itemView.findViewById(2131297818);



            }
        }
    }


}
