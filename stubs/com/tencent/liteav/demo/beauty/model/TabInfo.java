/* Stand-in for Tencent's LiteAV beauty module (com.tencent.liteav; native effects, not served): a tab of the beauty panel */
package com.tencent.liteav.demo.beauty.model;

public class TabInfo {

    public String tabName;

    public TabInfo(String tabName) {
        this.tabName = tabName;
    }
}
