package unnamed;

import com.lxj.xpopup.interfaces.OnSelectListener;

/** XPopup's list choice (its place and text) under the name some screens use. */
public interface OnActionSheetSelectListener extends OnSelectListener {
}
