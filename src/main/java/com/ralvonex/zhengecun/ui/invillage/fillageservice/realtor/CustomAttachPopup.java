/*
 * Shows an attached popup with a list of strings and a seek bar, and both report to one
 * OnActionSheetSelectListener. onCreate finds the two views, registers the popup as the seek bar's
 * listener and fills a PopupTextAdapter with a copy of items. A list tap reports its position and
 * text, and a seek bar move reports -1 with the progress as text. listener and items have to be
 * assigned before onCreate runs.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor;

import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.AttachPopupView;
import com.ralvonex.zhengecun.R;

import java.util.Arrays;

import unnamed.OnActionSheetSelectListener;

public class CustomAttachPopup extends AttachPopupView implements SeekBar.OnSeekBarChangeListener {
    public OnActionSheetSelectListener listener;
    public String[] items;

    public RecyclerView recyclerView;

    public SeekBar seekBar;

    protected CustomAttachPopup() {
        super(null);
    }

    // Sets up the item list and the seek bar once the popup content is available
    @Override
    public void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        seekBar = findViewById(2131298382);
        seekBar.setOnSeekBarChangeListener(this);

        PopupTextAdapter adapter = new PopupTextAdapter(listener);
        recyclerView.setAdapter(adapter);

        // Clones items into a fixed-size list, so a null items array throws here.
        adapter.setNewData(Arrays.asList(items.clone()));
    }


    @Override
    public int getImplLayoutId() {
        return 2131493772;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // -1 separates a seek bar event from list positions, which start at 0; fromUser is not
        // checked, so progress set from code is reported too.
        listener.onSelect(-1, String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public static class PopupTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PopupTextAdapter(OnActionSheetSelectListener listener) {
            super(2131493771);

            setOnItemClickListener(((adapter, view, position) -> {
                // With a null listener, taps are dropped.
                if (listener != null) {
                    listener.onSelect(position, getItem(position));
                }
            }));
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            helper.setText(2131297401, item);
        }
    }

}
