package unnamed;

public class VideoListResponse {
}
