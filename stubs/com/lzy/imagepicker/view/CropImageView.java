/* Stand-in for lzy ImagePicker's CropImageView (not served): the shapes a crop box may take. This
   stand-in hands picked images on uncropped. */
package com.lzy.imagepicker.view;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    public CropImageView(Context context) {
        super(context);
    }
}
