/*
 * Stand-in for Tencent's MLVB live room (com.tencent.liteav's LiveRoom with its IM chat group; a stream player and
 * a chat server, native and not served), under the name the audience's page uses. There is no live stream or chat
 * server here: entering a room, playing and sending answer each callback with an error that says so (and the log
 * says it too); the room keeps who the viewer is. The anchor's side (the pusher: camera preview, creating the room,
 * pausing, recording) has no camera or push server either: the preview stays dark and creating a room answers with
 * the same error.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveRoomManager {

    public static final int ERR_NO_SERVICE = -1;
    public static final String NO_SERVICE = "no live stream or chat server here";
    private static final String TAG = "LiveRoomManager";
    private static LiveRoomManager instance;

    public String userName;
    public String userAvatar;
    public Bitmap defaultAvatar;
    public LiveRoomListener listener;
    public String roomId;
    public final TXBeautyManager beautyManager = new TXBeautyManager();
    public boolean pushing;

    public static synchronized LiveRoomManager getInstance(Context context) {
        if (instance == null) {
            instance = new LiveRoomManager();
        }
        return instance;
    }

    public void setUserInfo(String userName, String avatar) {
        this.userName = userName;
        this.userAvatar = avatar;
    }

    public void setListener(LiveRoomListener listener) {
        this.listener = listener;
    }

    public void setDefaultAvatar(Bitmap avatar) {
        this.defaultAvatar = avatar;
    }

    public void enterRoom(String roomId, String groupId, String imGroupId, String playUrl, TXCloudVideoView view,
                          LiveRoomListener.JoinCallback callback) {
        this.roomId = roomId;
        Log.w(TAG, "enterRoom " + roomId + " (" + playUrl + "): " + NO_SERVICE);
        if (callback != null) callback.onError(ERR_NO_SERVICE, NO_SERVICE);
    }

    public void playVideo(String url, TXCloudVideoView view, LiveRoomListener.PlayCallback callback) {
        Log.w(TAG, "play " + url + ": " + NO_SERVICE);
        if (callback != null) callback.onError(ERR_NO_SERVICE, NO_SERVICE);
    }

    public void sendCommand(String command, String message, LiveRoomListener.MessageCallback callback) {
        Log.w(TAG, "send " + command + " " + message + ": " + NO_SERVICE);
        if (callback != null) callback.onError(ERR_NO_SERVICE, NO_SERVICE);
    }

    public void reportStat(StatAction action, String key, int value, LiveRoomListener.MessageCallback callback) {
        Log.w(TAG, "report " + action + " " + key + " " + value + ": " + NO_SERVICE);
        if (callback != null) callback.onError(ERR_NO_SERVICE, NO_SERVICE);
    }

    /** Leaving a room nobody could enter is done at once. */
    public void setLeaveCallback(LiveRoomListener.LeaveCallback callback) {
        roomId = null;
        if (callback != null) callback.onSuccess();
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    /** The picture sent while the anchor pauses (there is no stream to send it in). */
    public void setBackgroundImage(Bitmap image) {
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        Log.w(TAG, "camera preview: no camera here");
    }

    public void createRoom(String pushUrl, String roomId, String groupId, String imGroupId, String name, String info,
                           LiveRoomListener.CreateRoomCallback callback) {
        this.roomId = roomId;
        Log.w(TAG, "createRoom " + roomId + " (" + pushUrl + "): " + NO_SERVICE);
        if (callback != null) callback.onError(ERR_NO_SERVICE, NO_SERVICE);
    }

    /**
     * Only clears a flag here, while the live room SDK pauses the stream push itself.
     */
    public void pausePusher() {
        pushing = false;
    }

    public void resumePusher() {
        pushing = true;
    }

    /**
     * Does nothing here, while the live room SDK switches between the front and back camera.
     */
    public void switchCamera() {
    }

    public void startRecord() {
        Log.w(TAG, "record: " + NO_SERVICE);
    }
}
