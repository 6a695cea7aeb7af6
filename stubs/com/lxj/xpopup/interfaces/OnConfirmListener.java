/* Stand-in for lxj XPopup's OnConfirmListener (not served): a confirm popup's OK was pressed. */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
