package unnamed;

/** ShareInfo under another name. */
public class ShareConstants extends ShareInfo {
}
