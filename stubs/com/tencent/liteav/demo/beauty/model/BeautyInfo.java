/* Stand-in for Tencent's LiteAV beauty module (com.tencent.liteav; native effects, not served): what the beauty panel offers and how it looks */
package com.tencent.liteav.demo.beauty.model;

import java.util.ArrayList;
import java.util.List;

public class BeautyInfo {

    private String beautyBg = "#00000000";
    private final List<TabInfo> tabs = new ArrayList<>();

    public String getBeautyBg() {
        return beautyBg;
    }

    public void setBeautyBg(String color) {
        beautyBg = color;
    }

    public List<TabInfo> getTabs() {
        return tabs;
    }
}
