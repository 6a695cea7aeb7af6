/* Stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit; not published): the last unfinished recording, kept as JSON in UGCKit's preferences where the recorder leaves it */
package com.tencent.qcloud.ugckit.module.record.draft;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class RecordDraftManager {

    private static final String KEY = "last_record";
    private final SharedPreferences prefs;

    public RecordDraftManager(Context context) {
        prefs = context.getSharedPreferences("record_draft", Context.MODE_PRIVATE);
    }

    public RecordDraftInfo getLastDraftInfo() {
        String json = prefs.getString(KEY, null);
        return json == null ? null : new Gson().fromJson(json, RecordDraftInfo.class);
    }

    public void deleteLastRecordDraft() {
        prefs.edit().remove(KEY).apply();
    }
}
