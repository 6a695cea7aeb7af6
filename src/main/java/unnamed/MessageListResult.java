package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralvonex.zhengecun.application.App;

import java.util.List;

/** A page of a conversation's messages, the user's title in it, and the id to ask the older page by. */
public class MessageListResult {
    public List<ChatMessage> rows;
    public int leader;
    public String leader_title;
    public String record_id;

    /** A chat message, as the backend lists it and as the chat server sends and receives it. */
    public static class ChatMessage implements MultiItemEntity {
        public String type;
        public String user_id;
        public String receiver_id;
        public int talk_type;
        public int sendType;
        public int msg_type;
        public int file_type;
        public FileInfo file;
        public String content;
        public String avatar;
        public String nickname;
        public String fullname;
        public String created_at;
        public int leader;
        public String leader_title;
        public String send_unid;
        public int is_revoke;
        /**
         * Width and height come as strings: parse them before sizing a view.
         */
        public String width;
        public String height;
        public int duration;

        /** 0: the user's own message (or one being sent), 1: someone else's. */
        @Override
        public int getItemType() {
            // A null user_id counts as the user's own. The id is compared with the customer_id App
            // keeps, read again on every call.
            return user_id == null || user_id.equals(App.getString("customer_id", "")) ? 0 : 1;
        }
    }

    public static class FileInfo {
        public int type;
        public int duration;
    }
}
