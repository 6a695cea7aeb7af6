package unnamed;

/** CountFormatter's checks under another name. */
public class ValidateUtils extends CountFormatter {
}
