package unnamed;

import java.io.Serializable;

/** An activity of the village: its id and title, with its time and place. */
public class ActiveInfo implements Serializable {
    public int activity_id;
    public String title;
    public String start_time;
    public String address;
}
