package com.lorvelia.tburiedpoint.select;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvelia.tburiedpoint.R;

import java.io.File;

/**
 * Shows the element that the buried-point picker landed on: its page ("pageName"), its path in the
 * view tree ("wtt"), and the shots of the element and of its page that the picker saved
 * (elementView.jpg and pageView.jpg in the app's files).
 */
public class TSelectOneActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tburiedpoint_activity_select_one);
        ((TextView) findViewById(R.id.tv_page_name)).setText(getIntent().getStringExtra("pageName"));
        ((TextView) findViewById(R.id.tv_wtt)).setText(getIntent().getStringExtra("wtt"));
        showShot(R.id.iv_element_view, "elementView");
        showShot(R.id.iv_page_view, "pageView");
    }

    private void showShot(int viewId, String name) {
        File file = new File(getFilesDir(), name + ".jpg");
        if (file.exists()) {
            ((ImageView) findViewById(viewId)).setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        }
    }
}
