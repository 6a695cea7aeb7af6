/*
 * Serializable settings for a photo-picking step: text labels, a path and a cover, a type code,
 * image path strings and LocalMedia selections, with a selection limit that defaults to 5. The
 * setters store lists by reference, so later changes to a list that was passed in show through the
 * getters.
 */
package unnamed;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.List;

public class PhotoSelectConfig implements Serializable {
    public String name;
    public String desc;
    public String label;
    public String path;
    public String cover;
    /**
     * Stays 0 until setType is called.
     */
    public int type;
    /**
     * Null until set, and kept separate from selectedMedia; nothing here keeps the two lists in
     * step.
     */
    public List<String> imagePaths;
    /**
     * Null until setSelectedMedia is called.
     */
    public List<LocalMedia> selectedMedia;
    /**
     * The default cap is five; setMaxSelectNum stores any int, zero or negative included, without
     * checking it.
     */
    public int maxSelectNum = 5;

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    public String getPath() {
        return path;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover() {
        return cover;
    }

    public String getLabel() {
        return label;
    }

    public int getMaxSelectNum() {
        return maxSelectNum;
    }

    public int getType() {
        return type;
    }

    public List<String> getImagePaths() {
        return imagePaths;
    }

    public String getName() {
        return name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelectedMedia(List<LocalMedia> selectedMedia) {
        this.selectedMedia = selectedMedia;
    }

    public List<LocalMedia> getSelectedMedia() {
        return selectedMedia;
    }
}
