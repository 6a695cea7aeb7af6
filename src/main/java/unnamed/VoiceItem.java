package unnamed;

/** A recorded voice note in a list: its upload progress (percent) and whether it plays (1) or not (0). */
public class VoiceItem extends VoiceData {

    /**
     * Upload progress is 0 to 100. A failure is tracked separately in uploadFailed.
     */
    public int uploadProgress;
    public boolean uploadFailed;
    public int playState;

    public int getUploadProgress() {
        return uploadProgress;
    }

    public boolean isUploadFailed() {
        return uploadFailed;
    }

    public int getPlayState() {
        return playState;
    }
}
