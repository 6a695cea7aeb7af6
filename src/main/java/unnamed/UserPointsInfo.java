package unnamed;

import java.util.List;

/** The user's points in the current village (point/show): total, family points, this week's sign-ins, the sign-in task's state. */
public class UserPointsInfo {
    public int total_points;
    public String family_points;
    public List<String> sign_dates;
    public int action_one_status;
    public int action_one_done;
}
