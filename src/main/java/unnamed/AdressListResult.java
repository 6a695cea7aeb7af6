/*
 * A list of Address records, each with an int id and is_default flag, receiver name and phone,
 * area text, street address and three region ids.
 */
package unnamed;

import java.util.List;

/** The user's receipt addresses. */
public class AdressListResult {
    public List<Address> list;

    public static class Address {
        public int id;
        public int is_default;
        public String receive_name;
        public String receive_tel;
        public String area_info;
        public String address;
        public String province_id;
        public String city_id;
        public String area_id;
    }
}
