/*
 * A centered XPopup dialog that shows one HotVillageInfo: its title, its image loaded through
 * ImageLoader, and a close button. Tapping the image opens the item's url in WebViewActivity and
 * leaves the dialog open; only the close button dismisses it, after storing the item's id under
 * "hotId" through App.putInt.
 */
package com.ralvonex.zhengecun.widget.popup;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.main.common.webview.WebViewActivity;

import unnamed.HotVillageInfo;
import unnamed.ImageLoader;

/** The village's news of the day: its picture and title; closed, it is not shown again (hotId). */
public class VillageHotDialog extends CenterPopupView {

    public final HotVillageInfo info;

    public VillageHotDialog(Context context, HotVillageInfo info) {
        super(context);
        this.info = info;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_village_hot;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(info.title);
        ImageView image = findViewById(R.id.iv_image);
        ImageLoader.load(getContext(), image, info.image);
        image.setOnClickListener(v -> WebViewActivity.start(getContext(), info.title, info.url));
        findViewById(R.id.ib_close).setOnClickListener(v -> {
            // The id is saved only here; a dismissal by any other route leaves "hotId" unchanged.
            App.putInt("hotId", info.id);
            dismiss();
        });
    }
}
