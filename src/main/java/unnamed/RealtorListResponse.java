/*
 * Holds one page of rental rooms; hire_type and status are numeric codes kept exactly as sent.
 */
package unnamed;

import java.util.List;

/** A page of rooms for rent. */
public class RealtorListResponse {
    public List<RealtorRoom> data;

    public static class RealtorRoom {
        public int id;
        public String title;
        public double price;
        public double area;
        public int hire_type;
        public String address;
        public String image;
        public int status;
    }
}
