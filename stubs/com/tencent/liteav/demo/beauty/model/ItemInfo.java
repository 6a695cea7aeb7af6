/* Stand-in for Tencent's LiteAV beauty module (com.tencent.liteav; native effects, not served): an effect of a beauty tab and its level */
package com.tencent.liteav.demo.beauty.model;

public class ItemInfo {

    public String itemName;
    public int itemLevel;

    public ItemInfo(String itemName, int itemLevel) {
        this.itemName = itemName;
        this.itemLevel = itemLevel;
    }
}
