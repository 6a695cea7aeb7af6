/* Stand-in for AMap's search services (com.amap.api.services; map web services, not served) */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiResult {

    private final ArrayList<PoiItem> pois;

    public PoiResult(ArrayList<PoiItem> pois) {
        this.pois = pois;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }

    /** The search that found these places (the stand-in's searches find none). */
    public PoiSearch.Query getQuery() {
        return null;
    }

    /** Other keywords to try when none of the places matched (the stand-in has none). */
    public List<String> getSearchSuggestionKeywords() {
        return Collections.emptyList();
    }
}
