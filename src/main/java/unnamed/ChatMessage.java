package unnamed;

/**
 * A line of a live room's chat: type 1 a notice of the room, 2 someone came in, 7 a message, 3 and 6 other
 * viewers' actions; the nickname is the speaker (or the notice's text), the content what was said.
 */
public class ChatMessage {
    /**
     * For a notice (type 1), ChatAdapter shows this alone, so it holds the notice's text.
     */
    public String nickname;
    public String avatar;
    public String customerId;
    public String groupId;
    public String content;
    /**
     * 0 until set, which matches none of the listed types.
     */
    public int type;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The avatar and both ids are left out.
        return "ChatMessage{type=" + type + ", nickname=" + nickname + ", content=" + content + "}";
    }
}
