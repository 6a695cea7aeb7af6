/*
 * Mutable pair of a URL and a title string with plain getters and setters.
 */
package unnamed;

public class StringPair {
    public String url;
    public String title;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
