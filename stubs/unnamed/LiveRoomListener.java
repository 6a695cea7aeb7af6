/* Stand-in for Tencent's MLVB live room listener (the live room SDK and its IM server, not served), under the name the audience's page uses: the callbacks of the room's calls */
package unnamed;

public interface LiveRoomListener {

    interface JoinCallback {
        void onSuccess(LiveInfo roomInfo);

        void onError(int code, String message);
    }

    interface PlayCallback {
        void onSuccess();

        void onError(int code, String message);
    }

    interface LeaveCallback {
        void onSuccess();

        void onError(int code, String message);
    }

    interface MessageCallback {
        void onSuccess();

        void onError(int code, String message);
    }

    interface CreateRoomCallback {
        void onError(int code, String message);
    }
}
