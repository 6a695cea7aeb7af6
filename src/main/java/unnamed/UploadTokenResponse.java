/*
 * Carries one string field, upload_token, and nothing else.
 */
package unnamed;

public class UploadTokenResponse {
    public String upload_token;
}
