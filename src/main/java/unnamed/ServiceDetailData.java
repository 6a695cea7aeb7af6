package unnamed;

import java.util.List;

/** A third-party service's page: its picture and its content in typed sections. */
public class ServiceDetailData {
    public String image;
    public List<Section> content;

    /**
     * type says how a section's value items are to be read.
     */
    public static class Section {
        public String type;
        public List<ContentItem> value;
    }
}
