/*
 * Holds an upload's HTTP status and error text, and counts it as a success only when both agree.
 */
package unnamed;

/** How an upload to the file store ended. */
public class UploadResult {

    public final int statusCode;
    public final String error;

    public UploadResult(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    /**
     * A status of 200 that still carries error text counts as failed.
     */
    public boolean isOk() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{statusCode:" + statusCode + ", error:" + error + "}";
    }
}
