package com.lorvelia.gallery;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Full-screen preview of an album's media, from the item the grid was tapped on ("index" and
 * "extra_album" in the intent).
 */
public class GalleryPreViewActivity extends AppCompatActivity {

    private PreviewFragment previewFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_activity_preview);
        previewFragment = new PreviewFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, previewFragment).commit();
    }

    @Override
    public void onBackPressed() {
        previewFragment.exitPreview();
    }
}
