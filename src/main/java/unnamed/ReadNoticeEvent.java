package unnamed;

/** The points task "read the notices": the in-village tab shows them. */
public class ReadNoticeEvent {
}
