/*
 * One letter's full record for the detail screen: the writer's text, pictures and sound, its state
 * and score, and the office's reply with its own media.
 */
package unnamed;

public class LetterDetail {

    public String title;
    public String content;
    public String avatar;
    public String customer_name;
    public String created_at;
    public String type_txt;
    public String sound_record;
    public String sound_duration;
    public String image_content;
    public int status;
    public int evaluate;
    public float score;
    public String handle_name;
    public String handle_at;
    public String handle_content;
    public String handle_image_content;
    public String handle_sound_record;
    public String handle_sound_duration;
}
