/*
 * Holds one reply under a comment as the backend sends it, plus three list positions that this
 * class changes only through its setters. getItemType always returns 2, and a multi-item adapter
 * uses that type to tell these replies apart from other kinds of item. Fields starting with isuse_
 * describe the reply's author, and fields starting with to_ describe the user it answers. The
 * getters and setters mirror the public fields, except to_avatar, which has only a setter.
 */
package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A reply to a comment, to its author (to_) or to another reply (level 2). */
public class SecondLevelComment implements MultiItemEntity {
    public String comment_id;
    public String content;
    public String created_at;
    public String isuse_name;
    public String isuse_avatar;
    public String isuse_customer_id;
    public String to_fullname;
    public String to_customer_id;
    public String to_avatar;
    public int level;
    public boolean is_like;
    /**
     * A long, so a like count above the int range still fits.
     */
    public long likes_count;
    public boolean is_author;
    /**
     * These fields start at 0, and only the setters below change them in this class, so whoever
     * builds the list must set them and set them again when replies move.
     */
    private int position, childPosition, positionCount;

    /**
     * The fixed 2 is the view type a multi-item adapter uses to choose this reply's layout, so it
     * must match the type registered for replies there.
     */
    @Override
    public int getItemType() { return 2; }

    public String getComment_id() { return comment_id; }

    public void setComment_id(String comment_id) { this.comment_id = comment_id; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }

    public String getCreated_at() { return created_at; }

    public void setCreated_at(String created_at) { this.created_at = created_at; }

    public String getIsuse_name() { return isuse_name; }

    public void setIsuse_name(String isuse_name) { this.isuse_name = isuse_name; }

    public String getIsuse_avatar() { return isuse_avatar; }

    public void setIsuse_avatar(String isuse_avatar) { this.isuse_avatar = isuse_avatar; }

    public String getIsuse_customer_id() { return isuse_customer_id; }

    public void setIsuse_customer_id(String isuse_customer_id) { this.isuse_customer_id = isuse_customer_id; }

    public String getTo_fullname() { return to_fullname; }

    public void setTo_fullname(String to_fullname) { this.to_fullname = to_fullname; }

    public String getTo_customer_id() { return to_customer_id; }

    public void setTo_customer_id(String to_customer_id) { this.to_customer_id = to_customer_id; }

    public void setTo_avatar(String to_avatar) { this.to_avatar = to_avatar; }

    public int getPosition() { return position; }

    public void setPosition(int position) { this.position = position; }

    public int getChildPosition() { return childPosition; }

    public void setChildPosition(int childPosition) { this.childPosition = childPosition; }

    public int getPositionCount() { return positionCount; }

    public void setPositionCount(int positionCount) { this.positionCount = positionCount; }
}
