/* Stand-in for AMap's map SDK (com.amap.api.maps; map renderer, not served): a plain view that holds the AMap and follows the screen's life */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final AMap map = new AMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xffe8e8e8);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Does nothing in this stub. The SDK's MapView creates its map in this call.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }
}
