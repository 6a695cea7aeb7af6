package unnamed;

import java.util.Locale;

/** A voice note: its length in seconds (or as the server wrote it), and the width its bar takes. */
public class VoiceData {

    public int seconds;
    public String serverDuration = "";
    public String displayDuration = "";
    public boolean loading;

    public int getSeconds() {
        return seconds;
    }

    public String getServerDuration() {
        return serverDuration;
    }

    public String getDisplayDuration() {
        return displayDuration;
    }

    /** Writes the length again as m'ss". */
    public void refresh() {
        // Must be called after seconds changes, or displayDuration keeps the old text. For
        // example, 75 gives 1'15" and 45 gives 45".
        displayDuration = seconds >= 60
                ? String.format(Locale.CHINA, "%d'%02d\"", seconds / 60, seconds % 60)
                : String.format(Locale.CHINA, "%d\"", seconds);
    }

    public boolean isLoading() {
        return loading;
    }

    /** A longer note takes more of the width, a two-minute one all of it. */
    public double getLength(float maxWidth) {
        // 0 s takes 20/140, about 14% of maxWidth. 60 s takes 80/140, about 57%. 120 s or more
        // takes all of it.
        return maxWidth * Math.min(1.0, (20 + seconds) / 140.0);
    }

    public double getLengthForWidth(int width) {
        // The int width widens to float and goes through getLength unchanged.
        return getLength(width);
    }
}
