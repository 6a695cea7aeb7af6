/*
 * A row in a multi-type comment list that always reports item type 3. It holds a last-page flag,
 * the second-level replies loaded so far, and a position and counts that callers set.
 */
package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** The row under a comment's replies: more to load, or fold them. */
public class LoadMoreEntity implements MultiItemEntity {
    public boolean last_page;
    public List<SecondLevelComment> secondLevelBeans;
    private long position;
    private int positionCount, totalCount;

    @Override
    public int getItemType() { return 3; }

    public long getPosition() { return position; }

    public void setPosition(long position) { this.position = position; }

    public void setPositionCount(int positionCount) { this.positionCount = positionCount; }

    public void setTotalCount(int totalCount) { this.totalCount = totalCount; }
}
