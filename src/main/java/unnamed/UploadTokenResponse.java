package unnamed;

public class UploadTokenResponse {
}
