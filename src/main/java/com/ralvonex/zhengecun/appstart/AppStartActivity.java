/*
 * Passes the "linkJson" extra on to MainActivity unchanged, null when absent, and finishes at
 * once, so Back from MainActivity never returns here.
 */
package com.ralvonex.zhengecun.appstart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvonex.zhengecun.ui.main.MainActivity;

/** The step after the welcome screen: opens MainActivity with the deep link, if any. */
public class AppStartActivity extends AppCompatActivity {

    /**
     * linkJson may be null; the receiving side gets it as given.
     */
    public static void start(Context context, String linkJson) {
        context.startActivity(new Intent(context, AppStartActivity.class).putExtra("linkJson", linkJson));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class).putExtra("linkJson", getIntent().getStringExtra("linkJson")));
        finish();
    }
}
