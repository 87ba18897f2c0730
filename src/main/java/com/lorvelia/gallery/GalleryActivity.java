/*
 * Activity that shows its preview layout and adds a GalleryFragment into fl_container when
 * created.
 */
package com.lorvelia.gallery;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class GalleryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_activity_preview);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_container, new GalleryFragment())
                .commit();
    }

}
