/* Stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit; not published): the parts of an unfinished recording */
package com.tencent.qcloud.ugckit.module.record.draft;

import java.util.ArrayList;
import java.util.List;

public class RecordDraftInfo {

    private List<RecordPart> partList = new ArrayList<>();

    public List<RecordPart> getPartList() {
        return partList;
    }

    public static class RecordPart {

        private String path;

        public String getPath() {
            return path;
        }
    }
}
