package unnamed;

import java.util.List;

/** One page of a village's activities. */
public class PageResult {
    public List<ActiveInfo> data;
}
