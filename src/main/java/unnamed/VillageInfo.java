package unnamed;

import java.io.Serializable;

import java.util.List;

/** A village as its page and its share card show it. */
public class VillageInfo implements Serializable {
    public String village_id;
    public String village_name;
    /**
     * Shown right after the name in the cockpit's village tab.
     */
    public String regions;
    public String image;
    public String bgm_img;
    public String profile;
    /** 0 not settled yet, 1 in use, 2 stopped. */
    public int status;
    /** 1: the village has a shop window, points centre, live rooms. */
    public int show_window;
    /**
     * 1 shows the points centre, following the same flag rule as show_window.
     */
    public int show_point;
    /**
     * 1 shows the live rooms, following the same flag rule.
     */
    public int show_live;
    public int live_type_0;
    public int mail_score;
    public String province_id;
    public String city_id;
    public String area_id;
    public String town_id;
    public String ems_id;
    public String ems_name;
    /** Today's sign-in: action_one_done 1 when signed in. */
    public SignInfo sign_info;
    /** The village's page: 0 a village, else a company; its followers and villagers; live_type_1 1 when it may go live. */
    public int type;
    public boolean is_fan;
    public int fans_num;
    public int villager_amount;
    public int live_type_1;
    /** Its industries: plain text, or JSON {imgs, txt}. */
    public String remark;
    public List<String> label;
    public List<BannerImg> banner_img;
    public String video;
    public List<Vr> vr;

    /**
     * Like the other nested types, this must stay Serializable, or serializing a VillageInfo
     * throws NotSerializableException.
     */
    public static class BannerImg implements Serializable {
        public String img_url;
        public int width;
        public int height;
    }

    /** A VR tour (type 1) or a 3D view, opened at url. */
    public static class Vr implements Serializable {
        public String id;
        public int type;
        public String url;
        public String path_img;
    }

    public static class SignInfo implements Serializable {
        public int action_one_done;
    }
}
