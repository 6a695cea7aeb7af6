/*
 * Holds a list of advertisement items, each a flat set of public fields with snake_case names,
 * with no logic or validation of its own.
 */
package unnamed;

import java.util.List;

public class AdListResponse {

    /**
     * Null until assigned.
     */
    public List<AdItem> list;

    public static class AdItem {

        public int id;
        public String title;
        public String image;
        public String image_thumb;
        public String info;
        public int status;
        public int admin_id;
        public String admin_name;
        public String params;
        public int ad_min;
        public String url;
        public int url_type;
        public int village_id;
        public int type;
        public String created_at;
        /**
         * Typed as Object, unlike created_at, so it can hold a value of any type or null.
         */
        public Object updated_at;
        public int show_type;
        public int go_type;
    }
}
