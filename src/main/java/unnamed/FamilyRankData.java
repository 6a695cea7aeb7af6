package unnamed;

import java.util.List;

/** The village's family chart (point/family_chart): this season's families by points, and the rules page. */
public class FamilyRankData {
    public String rule;
    public String year;
    public String season;
    public List<FamilyRankItem> list;

    public static class FamilyRankItem {
        public String fullname;
        public String family_no;
        /**
         * Points arrive as text; the list keeps the order the answer gives.
         */
        public String family_point;
        public String avatar;
    }
}
