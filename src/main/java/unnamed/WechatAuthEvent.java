package unnamed;

/** Posted on EventBus when WeChat has signed the user in: who they are on WeChat. */
public class WechatAuthEvent {

    /**
     * All four are fixed at construction and there are no setters, so a receiver cannot change
     * what other receivers see.
     */
    private final String unionid, openId, nickname, avatar;

    public WechatAuthEvent(String unionid, String openId, String nickname, String avatar) {
        this.unionid = unionid;
        this.openId = openId;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    public String getUnionid() { return unionid; }

    public String getOpenId() { return openId; }

    public String getNickname() { return nickname; }

    public String getAvatar() { return avatar; }
}
