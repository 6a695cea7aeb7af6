package unnamed;

/** MediaTypes under another name. */
public class MediaMimeType extends MediaTypes {
}
