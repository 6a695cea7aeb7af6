package unnamed;

import java.util.List;

/** The village's posters (playbill/index). */
public class PosterListBean {
    /**
     * The posters in the order received.
     */
    public List<PosterBean> data;
}
