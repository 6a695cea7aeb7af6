package unnamed;

import java.util.List;

/** The page of an activity, notice or news item: its title and its content in pieces. */
public class ActivityDetailData {
    public String title;
    public List<ContentItem> content;
}
