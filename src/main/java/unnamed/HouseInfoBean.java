package unnamed;

import java.io.Serializable;
import java.util.List;

/** One room for rent, as its page shows it and the rent form edits it. */
public class HouseInfoBean implements Serializable {
    /**
     * Serializable, so every field, the two lists included, must hold serializable values.
     */
    public int id;
    public String title;
    public double price;
    public double area;
    public int status;
    public String reason;
    public int hire_type;
    public String direction;
    public List<String> house_type;
    public String master;
    public int sex;
    public String mobile;
    public String created_at;
    public String address;
    public String desc;
    public List<String> images;
}
