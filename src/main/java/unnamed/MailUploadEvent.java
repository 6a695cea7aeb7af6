package unnamed;

/** A letter was posted. */
public class MailUploadEvent {
}
