/*
 * Holds one MediaPlayer for the service's life and keeps the song index, status and play mode in
 * static fields that screens read without binding. Commands arrive through a receiver registered
 * in onCreate and are applied by control. play resets the player, sets the song's URL and prepares
 * it asynchronously; the prepared listener then starts playback, reports the duration and starts a
 * one-second progress ticker that ends itself once status leaves 0. On completion the next song is
 * chosen by the play mode.
 */
package com.ralvonex.zhengecun.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.IOException;
import java.util.Random;

import unnamed.SongProvider;

/**
 * Plays the village music list (SongProvider) over MediaPlayer. The screens steer it by the broadcast
 * ACTION_CONTROL ("command": 0 play "number", 1 pause, 3 go on, 4 next, 5 previous, 8/9/10 in order /
 * at random / one song, 11 seek to "seekBar_progress"); it tells them its state by ACTION_UPDATE
 * ("status": 0 playing, 1 paused, 2 stopped, 6 new "playMode") and its place by ACTION_PROGRESS
 * ("content" 4 with "current_progress", 5 with "duration").
 */
public class MusicService extends Service {

    public static final String ACTION_CONTROL = "MusicService.ACTTION_CONTROL";
    public static final String ACTION_UPDATE = "MusicService.ACTTION_UPDATE";
    public static final String ACTION_PROGRESS = "MusicService.PROGRESS";
    public static final String PERMISSION = "com.ralvonex.zhengecun.openadsdk.permission.TT_PANGOLIN";

    /**
     * The live instance, set in onCreate and cleared in onDestroy; pausePlayer uses it and does
     * nothing without it. Status starts at 2 (stopped) and the mode at 8 (in order).
     */
    private static MusicService running;
    private static int currentNumber;
    private static int status = 2;
    private static int playMode = 8;

    private MediaPlayer player;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 1000 ms only while status is 0; a pause sets 1, so the next run sends
     * nothing and the chain ends. Callers remove any pending run before posting, so only one chain
     * runs.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (status == 0) {
                sendBroadcast(new Intent(ACTION_PROGRESS).putExtra("content", 4)
                        .putExtra("current_progress", player.getCurrentPosition()));
                handler.postDelayed(this, 1000);
            }
        }
    };
    private final BroadcastReceiver controlReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The default -1 matches no case, so an Intent without "command" is ignored.
            control(intent.getIntExtra("command", -1), intent);
        }
    };

    public static int getCurrentNumber() {
        return currentNumber;
    }

    public static int getStatus() {
        return status;
    }

    public static int getPlayMode() {
        return playMode;
    }

    public static void pausePlayer() {
        // Pauses only a playing service; a paused or stopped one, or none at all, is left alone.
        if (running != null && status == 0) {
            running.control(1, new Intent());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = this;
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            mp.start();
            setStatus(0);
            sendBroadcast(new Intent(ACTION_PROGRESS).putExtra("content", 5).putExtra("duration", mp.getDuration()));
            handler.removeCallbacks(ticker);
            handler.post(ticker);
        });
        // Mode 10 replays the same index; the other modes move on through nextNumber, which picks
        // at random in mode 9.
        player.setOnCompletionListener(mp -> play(playMode == 10 ? currentNumber : nextNumber(1)));
        // Only broadcasts from senders holding PERMISSION reach this receiver.
        registerReceiver(controlReceiver, new IntentFilter(ACTION_CONTROL), PERMISSION, null);
    }

    public final void control(int command, Intent intent) {
        switch (command) {
            case 0:
                play(intent.getIntExtra("number", 0));
                break;
            case 1:
                player.pause();
                setStatus(1);
                break;
            case 3:
                player.start();
                setStatus(0);
                handler.removeCallbacks(ticker);
                handler.post(ticker);
                break;
            case 4:
                play(nextNumber(1));
                break;
            case 5:
                play(nextNumber(-1));
                break;
            case 8:
            case 9:
            case 10:
                // Only later song choices change; the song now playing carries on.
                playMode = command;
                sendBroadcast(new Intent(ACTION_UPDATE).putExtra("status", 6).putExtra("playMode", playMode));
                break;
            case 11:
                player.seekTo(intent.getIntExtra("seekBar_progress", 0));
                break;
        }
    }

    private int nextNumber(int step) {
        int count = SongProvider.getSongs().size();
        if (playMode == 9) {
            return new Random().nextInt(count);
        }
        // Java's % keeps the sign, so count is added back. Example: count 5, current 0, step -1
        // gives (-1 % 5 + 5) % 5 = 4; current 4, step 1 gives 0.
        return ((currentNumber + step) % count + count) % count;
    }

    private void play(int number) {
        // An index outside the list is ignored, leaving the current song and status as they were.
        if (number < 0 || number >= SongProvider.getSongs().size()) {
            return;
        }
        currentNumber = number;
        try {
            // reset lets a used player take a new source; prepareAsync returns at once, and the
            // prepared listener starts the sound.
            player.reset();
            player.setDataSource(SongProvider.getSong(number).getUrl());
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // A failed start reports stopped, though currentNumber already names the new song.
            setStatus(2);
        }
    }

    private void setStatus(int newStatus) {
        status = newStatus;
        sendBroadcast(new Intent(ACTION_UPDATE).putExtra("status", status));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(ticker);
        unregisterReceiver(controlReceiver);
        player.release();
        // Resets status so getStatus reports stopped once the service is gone; currentNumber and
        // playMode keep their values.
        status = 2;
        running = null;
    }
}
