/*
 * Data holder for one top-level comment, as a FirstLevelCommentResponse lists it. Its author
 * fields carry the isuse_ prefix, and its replies sit in secondLevelBeans, with current_page and
 * per_page used to page them.
 */
package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** A comment on a video or a dynamic, with the page of its replies shown under it. */
public class FirstLevelComment implements MultiItemEntity {
    public String comment_id;
    public String content;
    public String created_at;
    public String isuse_name;
    public String isuse_avatar;
    public String isuse_customer_id;
    public boolean is_like;
    public long likes_count;
    public boolean is_author;
    public int comment_num;
    public int current_page;
    /**
     * Replies are paged ten at a time unless a caller changes this value.
     */
    public int per_page = 10;
    public List<SecondLevelComment> secondLevelBeans;
    /**
     * Private, unlike the other fields, so these three are read and written only through their
     * getters and setters; nothing here sets them.
     */
    private int position, positionCount, totalCount;

    /**
     * Always 1, so a multi-type list gives every top-level comment the same layout.
     */
    @Override
    public int getItemType() { return 1; }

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

    /**
     * comment_num has a getter but no setter; it is written only by assigning the public field.
     */
    public int getComment_num() { return comment_num; }

    public List<SecondLevelComment> getSecondLevelBeans() { return secondLevelBeans; }

    public void setSecondLevelBeans(List<SecondLevelComment> secondLevelBeans) { this.secondLevelBeans = secondLevelBeans; }

    public int getPosition() { return position; }

    public void setPosition(int position) { this.position = position; }

    public int getPositionCount() { return positionCount; }

    public void setPositionCount(int positionCount) { this.positionCount = positionCount; }

    public int getTotalCount() { return totalCount; }

    public void setTotalCount(int totalCount) { this.totalCount = totalCount; }
}
