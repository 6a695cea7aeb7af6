package unnamed;

import java.util.List;

/** A page of letters to the village office. */
public class LetterListResponse {

    /**
     * One page; LetterStatusFragment asks for ten and treats a full page as possibly followed by
     * more.
     */
    public List<Letter> data;

    public static class Letter {
        /**
         * A text key that the handling screens pass back for this letter.
         */
        public String mail_id;
        public String title;
        public String content;
        public String type_txt;
        public String created_at;
        /** 0 waiting, 1 handled */
        public int status;
        /** 1 once the writer has rated the reply */
        public int evaluate;
        public String avatar;
        public String customer_name;
        public String handle_name;
        public int return_status;
        /** 1 when the letter is shown to the village */
        public int unhide;
        public String sound_record;
        public String sound_duration;
        public String image_content;
    }
}
