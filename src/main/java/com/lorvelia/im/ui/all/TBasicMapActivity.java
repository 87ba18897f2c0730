package com.lorvelia.im.ui.all;

import android.os.Bundle;
import android.widget.EditText;

import com.lorvelia.im.R;
import com.lorvelia.im.base.BaseActivity;

/**
 * 位置 (route /im/basic/map/activity): a place, its name ("poi"), address ("snippet") and
 * coordinates ("Latitude", "Longitude"). There is no map here: the place is shown as text.
 */
public class TBasicMapActivity extends BaseActivity {

    protected EditText poiView;
    protected EditText snippetView;
    protected EditText latitudeView;
    protected EditText longitudeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_map);
        setTitle2("位置");
        poiView = findViewById(R.id.et_poi);
        snippetView = findViewById(R.id.et_snippet);
        latitudeView = findViewById(R.id.et_latitude);
        longitudeView = findViewById(R.id.et_longitude);
        poiView.setText(getIntent().getStringExtra("poi"));
        snippetView.setText(getIntent().getStringExtra("snippet"));
        latitudeView.setText(String.valueOf(getIntent().getDoubleExtra("Latitude", 0)));
        longitudeView.setText(String.valueOf(getIntent().getDoubleExtra("Longitude", 0)));
        setEditable(false);
    }

    protected void setEditable(boolean editable) {
        poiView.setEnabled(editable);
        snippetView.setEnabled(editable);
        latitudeView.setEnabled(editable);
        longitudeView.setEnabled(editable);
        findViewById(R.id.btn_send_location).setVisibility(editable ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
