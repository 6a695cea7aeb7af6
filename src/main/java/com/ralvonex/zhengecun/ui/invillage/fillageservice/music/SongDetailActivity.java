/*
 * Shows a now-playing screen for one song, chosen by the "position" intent extra, and drives
 * playback only by broadcasting integer commands on "MusicService.ACTTION_CONTROL". Two receivers
 * registered in initView listen for "MusicService.PROGRESS" and "MusicService.ACTTION_UPDATE", and
 * they update the shared fields status, progress, duration, currentNumber and songInfo, which
 * onClick then reads to pick the next command. The cover is fetched on a background thread by
 * loadCover, and that thread feeds the gramophone view and a Palette-derived gradient behind the
 * whole layout. Both receivers are unregistered in onDestroy.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.music;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.palette.graphics.Palette;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.service.MusicService;
import com.ralvonex.zhengecun.widget.SyBoldTextView;
import com.ralvonex.zhengecun.widget.musicwedget.GramophoneView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import unnamed.DateUtils;
import unnamed.Logger2;
import unnamed.PlayerController;
import unnamed.PlaylistPopup;
import unnamed.SongInfo;
import unnamed.SongProvider;
import unnamed.StatusBarConfig;

/**
 * Buttons only send commands; icons and the seek bar change in response to broadcasts, apart from
 * the play-mode icon, which the menu sets directly.
 */
public class SongDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Song shown on screen; initView sets it from the launching position, and the status receiver
     * replaces it when status 0 arrives.
     */
    public SongInfo songInfo;
    public int screenWidth;
    public Toolbar toolbar;
    /**
     * Starts null and stays null until loadCover finishes; applyGradientBackground reads it, so it
     * must only run after a decode.
     */
    public Bitmap coverBitmap = null;
    public SyBoldTextView titleView;
    public ImageView playButton;
    public ImageView previousButton;
    public ImageView nextButton;
    public ImageView playModeButton;
    public ImageView playlistButton;
    public SeekBar seekBar;
    /**
     * Index the activity asks to play; it is sent as "number" with command 0, so it must be set
     * before sendControl(0).
     */
    public int currentNumber;
    public TextView currentTimeView;
    public TextView durationView;
    public int duration, progress;
    public ProgressReceiver progressReceiver;
    public StatusReceiver statusReceiver;
    public StatusBarConfig statusBarConfig;

    public GramophoneView gramophoneView;
    /**
     * Playback state as reported by broadcasts: 0 shows the pause icon and spins the gramophone, 1
     * and 2 stop it, 3 is only recorded, and -1 is stored when the extra is missing.
     */
    public int status;
    public int position;
    /**
     * Kept on the service's 8–10 command scale, so the launching extra is offset by 8.
     */
    public int playMode;
    /**
     * Fallback gradient colors, used when the palette finds no light or dark vibrant swatch.
     */
    public int firstColor;
    public int secondColor;

    @Override
    public boolean useDefaultStatusBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_page;
    }

    public final void initStatusBar() {
        statusBarConfig = StatusBarConfig.from(this);
        statusBarConfig
                // 是否全屏显示
                .setFullScreen(false)
                .setFitsSystemWindows(true)
                // 设置状态栏颜色
                .setStatusBarColor(R.color.colorBackground,0.0f)
                // 状态栏字体颜色是否为深，true表示黑色字体
                .setDarkFont(true)
                // 生效状态栏配置
                .apply();
    }
    /**
     * Opens the playlist popup anchored to the bottom center of the root layout.
     */
    @SuppressLint("WrongConstant")
    public void showPlaylist(){
        PlaylistPopup popupWindow = new PlaylistPopup(this);
        popupWindow.showAtLocation(findViewById(R.id.all_background), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
    }
    /**
     * Generates the palette asynchronously from coverBitmap, then sets a two-color gradient with a
     * random direction as the background of the root layout.
     */
    public void applyGradientBackground(){

        RelativeLayout rootLayout = findViewById(R.id.all_background);
        Palette.from(coverBitmap).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                GradientDrawable.Orientation gradientNum;
                int colorTwo = palette.getDarkVibrantColor(secondColor);

                int[] colors = {palette.getLightVibrantColor(firstColor), colorTwo};
                // Math.random() is in [0,1), so num is 0–7; value 7 falls through to the default
                // TL_BR, which gives eight equally likely directions.
                int num=(int) (Math.random() * 8);
                switch (num){
                    case 0:
                        gradientNum= GradientDrawable.Orientation.TOP_BOTTOM;
                        break;
                    case 1:
                        gradientNum= GradientDrawable.Orientation.TR_BL;
                        break;
                    case 2:
                        gradientNum= GradientDrawable.Orientation.RIGHT_LEFT;
                        break;
                    case 3:
                        gradientNum= GradientDrawable.Orientation.BR_TL;
                        break;
                    case 4:
                        gradientNum= GradientDrawable.Orientation.BOTTOM_TOP;
                        break;
                    case 5:
                        gradientNum= GradientDrawable.Orientation.BL_TR;
                        break;
                    case 6:
                        gradientNum= GradientDrawable.Orientation.LEFT_RIGHT;
                        break;
                    default:gradientNum= GradientDrawable.Orientation.TL_BR;
                }
                GradientDrawable gradientDrawable = new GradientDrawable(
                        gradientNum, colors);
                rootLayout.setBackground(gradientDrawable);

            }
        });
    }
    /**
     * Reads the playback snapshot from the launching intent, fills the views and registers both
     * receivers. The play command is sent last, so the service starts the intended song only after
     * the listeners are in place.
     */
    @Override

    public void initView(View view) {
        initStatusBar();
        toolbar=view.findViewById(R.id.tool_music_page);
        firstColor=getResources().getColor(R.color.pink_gradient_color10);
        secondColor=getResources().getColor(R.color.pink_gradient_color9);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent=getIntent();
        currentNumber =intent.getIntExtra("current_number",0);
        // With no extra, status defaults to 2, which leads to the unconditional play command at
        // the end of this method.
        status=intent.getIntExtra("current_status",2);
        String statusText = "current_status =" + status;

        progress=intent.getIntExtra("current_progress",0);
        position=intent.getIntExtra("position",0);
        songInfo=SongProvider.getSong(position);
        gramophoneView=findViewById(R.id.gramophone);
        // The cover radius and the bitmap size passed to loadCover are both a quarter of this
        // width.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        // The network download in loadCover must not block the UI thread, so it runs on its own
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadCover(songInfo.getImage(), screenWidth / 4, screenWidth / 4);
            }
        }).start();
        //当前是否为暂停状态，非暂停状态则进行动画绘制
        if (status == 0) {
            gramophoneView.setPlaying(true);
        } else {
            gramophoneView.setPlaying(false);
        }
        titleView=findViewById(R.id.title);
        titleView.setText(songInfo.getTitle());
        playButton=findViewById(R.id.play);
        if (status == 0) {
            playButton.setImageDrawable(getResources().getDrawable(R.drawable.pause_music_theme));
        } else {
            playButton.setImageDrawable(getResources().getDrawable(R.drawable.play_music_theme));
        }
        playButton.setOnClickListener(this);
        nextButton=findViewById(R.id.go_to_next);
        nextButton.setOnClickListener(this);
        previousButton=findViewById(R.id.go_to_previous);
        previousButton.setOnClickListener(this);
        playlistButton=findViewById(R.id.music_list);
        playlistButton.setOnClickListener(this);
        seekBar=findViewById(R.id.seekBar_music);
        currentTimeView=findViewById(R.id.current_time);
        durationView=findViewById(R.id.duration);
        progress=intent.getIntExtra("current_progress",0);
        // durationView shows the elapsed progress and currentTimeView shows the total length; the
        // receivers keep this same pairing.
        durationView.setText(DateUtils.formatTime(progress));
        duration=songInfo.getDuration();
        currentTimeView.setText(DateUtils.formatTime(duration));
        // The max is set before the progress so that a progress value above the old max is not
        // clamped.
        seekBar.setMax(duration);
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 拖动结束后通知服务跳转到指定进度
                Intent intent1=new Intent("MusicService.ACTTION_CONTROL");
                // Command 11 is a seek; it is sent only when the drag ends, so intermediate
                // positions during the drag are not sent.
                intent1.putExtra("command", 11);
                intent1.putExtra("seekBar_progress",seekBar.getProgress());
                sendBroadcast(intent1);
            }
        });
        progressReceiver=new ProgressReceiver();
        IntentFilter progressFilter=new IntentFilter("MusicService.PROGRESS");
        // Passing a permission string means only senders that hold that permission can deliver
        // broadcasts to this receiver.
        registerReceiver(progressReceiver,progressFilter, "com.ralvonex.zhengecun.openadsdk.permission.TT_PANGOLIN",null);

        //注册广播接收器，用于接收服务传来的播放状态
        statusReceiver = new StatusReceiver();
        IntentFilter statusFilter = new IntentFilter("MusicService.ACTTION_UPDATE");
        registerReceiver(statusReceiver, statusFilter,"com.ralvonex.zhengecun.openadsdk.permission.TT_PANGOLIN",null);
        playModeButton=findViewById(R.id.music_mode);
        playModeButton.setOnClickListener(this);
        // Example: a "current_PlayMode" extra of 2 becomes 10 and shows the single icon; values
        // outside 0–2 match no case and leave the layout's default icon.
        playMode=intent.getIntExtra("current_PlayMode",0)+8;

        switch (playMode){
            case 8:
                playModeButton.setImageDrawable(getDrawable(R.drawable.ic_shun));
                break;
            case 9:
                playModeButton.setImageDrawable(getDrawable(R.drawable.ic_random));
                break;
            case 10:
                playModeButton.setImageDrawable(getDrawable(R.drawable.ic_single));
                break;
        }

        // When the service is in state 0 or 1 on a different song, it switches to the tapped
        // position and the bar resets to 0. If it is already on that song, nothing is sent and
        // playback continues.
        if(status==0){

           if(currentNumber!=position){
                currentNumber =position;
                sendControl(0);
                seekBar.setProgress(0);
            }

        }
        else if(status==1){
            if(currentNumber!=position){
                currentNumber =position;
                sendControl(0);
                seekBar.setProgress(0);
            }
        }
        else{
            // In any other state, the tapped song is always started, even if it is already the
            // current one.
            currentNumber =position;
            sendControl(0);

        }

    }

    /**
     * The play button sends command 1 from status 0, command 3 from status 1 and command 0 from
     * status 2; from status 3 or -1 it sends nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.play:
                // 根据当前播放状态发送对应的控制命令
                switch (status){
                    case 0:
                        sendControl(1);
                        break;
                    case 1:
                        sendControl(3);
                        break;
                    case 2:
                        sendControl(0);
                        break;
                }


                break;
            case R.id.go_to_next:
                sendControl(4);
                break;
            case R.id.go_to_previous:
                sendControl(5);
                break;
            case R.id.music_list:
                showPlaylist();
                break;
            case R.id.music_mode:
                showPlayModeMenu(playModeButton);
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The null checks cover an activity that is destroyed before initView has registered the
     * receivers; unregistering a receiver that was never registered throws.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(progressReceiver!=null){
            unregisterReceiver(progressReceiver);
        }
        if(statusReceiver!=null){
            unregisterReceiver(statusReceiver);
        }
        coverBitmap=null;
    }

    /**
     * Only command 0 carries a "number" extra, taken from currentNumber. Command 1 also writes
     * isPlayMusic = 0 through App before it broadcasts.
     */
    public final void sendControl(int command){
        Intent intent=new Intent("MusicService.ACTTION_CONTROL");
        intent.putExtra("command",command);
        if(command==0) {
            intent.putExtra("number", currentNumber);
        }
        else if(command==1){
            App.putInt("isPlayMusic", 0);
        }

        sendBroadcast(intent);
    }
    /**
     * Handles progress broadcasts: "content" 4 carries a new position and 5 carries a new total
     * length. Any other value only refreshes the play icon.
     */
    public class ProgressReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            int action=intent.getIntExtra("content",0);
            // The play icon is redrawn from the shared status on every tick, which keeps it in
            // line with the last status broadcast.
            if(status==0){
                playButton.setImageDrawable(getDrawable(R.drawable.pause_music_theme));
            }
            else{
                playButton.setImageDrawable(getDrawable(R.drawable.play_music_theme));
            }
            switch (action){
                case 4:
                    progress=intent.getIntExtra("current_progress",0);
                    seekBar.setProgress(progress);
                    durationView.setText(DateUtils.formatTime(progress));
                    break;
                case 5:
                    duration=intent.getIntExtra("duration",0);
                    seekBar.setMax(duration);
                    currentTimeView.setText(DateUtils.formatTime(duration));
                    break;
            }
        }
    }

    /**
     * Handles state broadcasts. Status 0 reloads the song at the index reported by MusicService,
     * which covers next, previous and automatic advance.
     */
    public class StatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger2.log("详情页收到了消息");
            status=intent.getIntExtra("status",-1);
            switch (status){
                case 0:
                    currentNumber=MusicService.getCurrentNumber();
                    // Title, max and cover are all refreshed from this lookup, so a track change
                    // made by the service shows up here without the activity sending anything.
                    songInfo=SongProvider.getSong(currentNumber);
                    duration=songInfo.getDuration();
                    playButton.setImageDrawable(getDrawable(R.drawable.pause_music_theme));
                    seekBar.setMax(duration);
                    currentTimeView.setText(DateUtils.formatTime(duration));
                    titleView.setText(songInfo.getTitle());
                    status=0;
                    String image=songInfo.getImage();
                    // Captured into a local before the thread starts, so a later status 0 that
                    // replaces songInfo does not change which URL this thread loads.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            loadCover(image, screenWidth / 4, screenWidth / 4);
                        }
                    }).start();
                    gramophoneView.setPlaying(true);

                    break;
                case 1:
                    playButton.setImageDrawable(getDrawable(R.drawable.play_music_theme));
                    status=1;
                    gramophoneView.setPlaying(false);
                    break;
                case 2:
                    // State 2 also calls PlayerController.pause() directly, in addition to
                    // stopping the gramophone.
                    PlayerController.pause();
                    status=2;
                    gramophoneView.setPlaying(false);
                    break;
                case 3:
                    status=3;
                    break;
                case 6:
                    // Only the field changes here; the mode icon keeps whatever the menu or
                    // initView last set.
                    playMode=intent.getIntExtra("playMode",8);
                    break;
            }
        }
    }
    /**
     * Runs off the UI thread. A null URL, one not starting with "http", or a failed download all
     * fall back to the bundled default_music drawable. In each case the bitmap goes to the
     * gramophone view and then colors the background.
     */
    public final void loadCover(String url, int width, int height) {
        if(url!=null) {
            if (!url.startsWith("http")) {
                coverBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_music);
            } else {
                URL cover = null;
                try {
                    cover = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    // A MalformedURLException above is only logged and leaves cover null, so this
                    // call cannot proceed normally in that case.
                    HttpURLConnection conn = (HttpURLConnection) cover.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream in = conn.getInputStream();
                    // decodeStream returns null when the bytes are not a decodable image; that
                    // null is then passed on to the palette and the gramophone view.
                    coverBitmap = BitmapFactory.decodeStream(in);
                    applyGradientBackground();
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    coverBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_music);
                }
            }
        }
        else {
            coverBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_music);
        }

        gramophoneView.setPictureRes(coverBitmap);
        gramophoneView.setPictureRadius(screenWidth / 4);
        applyGradientBackground();
    }
    /**
     * Shows the play-mode menu. Choosing an item broadcasts command 8, 9 or 10 and swaps the icon
     * at once, without waiting for a status broadcast.
     */
    @SuppressLint("RestrictedApi")
    public final void showPlayModeMenu(View view){
        PopupMenu popupMenu=new PopupMenu(SongDetailActivity.this,view);
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu_music,popupMenu.getMenu());
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent intent=new Intent("MusicService.ACTTION_CONTROL");
                switch (item.getItemId()){
                    case R.id.music_shun:
                        intent.putExtra("command", 8);
                        playModeButton.setImageDrawable(getDrawable(R.drawable.ic_shun));
                        break;
                    case R.id.music_random:
                        intent.putExtra("command",9);
                        playModeButton.setImageDrawable(getDrawable(R.drawable.ic_random));
                        break;
                    case R.id.music_single:
                        intent.putExtra("command",10);
                        playModeButton.setImageDrawable(getDrawable(R.drawable.ic_single));
                        break;
                }
                // An item with none of the three ids still broadcasts, but with no "command"
                // extra.
                sendBroadcast(intent);
                return true;
            }
        });
        // 通过反射让弹出菜单显示图标
        try {
            // Reads PopupMenu's private "mPopup" field to reach its MenuPopupHelper. If the field
            // is missing or inaccessible, the error is only logged and the menu shows without
            // icons.
            Field field=popupMenu.getClass().getDeclaredField("mPopup");
            field.setAccessible(true);
            MenuPopupHelper popupHelper= (MenuPopupHelper) field.get(popupMenu);
            popupHelper.setForceShowIcon(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


    }
}
