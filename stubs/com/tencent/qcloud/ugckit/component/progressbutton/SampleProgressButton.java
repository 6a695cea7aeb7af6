/* Stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit; not published): a button that shows a download's progress */
package com.tencent.qcloud.ugckit.component.progressbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SampleProgressButton extends AppCompatTextView {

    public SampleProgressButton(Context context) {
        this(context, null);
    }

    public SampleProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
