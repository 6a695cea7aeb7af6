/*
 * Stand-in for lzy ImagePicker's ImagePreviewDelActivity (not served): the images of extra_image_items
 * one at a time from selected_image_position (a tap shows the next), with 删除 for the one shown;
 * leaving hands the remaining list back under extra_image_items with result code 1005.
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class ImagePreviewDelActivity extends Activity {

    private ArrayList<ImageItem> images;
    private int current;
    private TextView countView;
    private ImageView imageView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = (ArrayList<ImageItem>) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        if (images == null) images = new ArrayList<>();
        current = getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        int pad = (int) (getResources().getDisplayMetrics().density * 12);
        bar.setPadding(pad, pad, pad, pad);
        countView = new TextView(this);
        countView.setTextSize(17);
        TextView delete = new TextView(this);
        delete.setText("删除");
        delete.setTextSize(15);
        delete.setOnClickListener(v -> {
            // Removes the shown image at once, with no confirming dialog, unlike the library,
            // which asks before deleting.
            images.remove(current);
            if (images.isEmpty()) {
                onBackPressed();
            } else {
                current = Math.min(current, images.size() - 1);
                show();
            }
        });
        bar.addView(countView, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(delete);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> {
            current = (current + 1) % images.size();
            show();
        });
        root.addView(bar);
        root.addView(imageView, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        show();
    }

    private void show() {
        if (images.isEmpty()) return;
        current = Math.max(0, Math.min(current, images.size() - 1));
        countView.setText((current + 1) + "/" + images.size());
        if (ImagePicker.getInstance().getImageLoader() != null) {
            ImagePicker.getInstance().getImageLoader().displayImage(this, images.get(current).path, imageView, 0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, images);
        setResult(ImagePicker.RESULT_CODE_BACK, data);
        super.onBackPressed();
    }
}
