package com.easefun.polyvrtmp.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.easefun.polyvrtmp.R;
import com.easefun.polyvrtmp.fragment.PolyvMainFragment;
import com.easefun.polyvrtmp.fragment.ShowdownDialog;

/**
 * The Polyv live screen (the app shell's pageKey livePage, and StartLiveActivity after a channel
 * login). Back during a live asks whether to end it.
 */
public class PolyvMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.polyv_rtmp_activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_polyv_main, new PolyvMainFragment()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        PolyvMainFragment main = (PolyvMainFragment) getSupportFragmentManager().findFragmentById(R.id.fl_polyv_main);
        if (main == null || !main.isLiving()) {
            super.onBackPressed();
            return;
        }
        final ShowdownDialog dialog = new ShowdownDialog(this);
        dialog.showWithListener(new ShowdownDialog.ShowdownListener() {
            @Override
            public void onShowdown() {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onKeep() {
                dialog.dismiss();
            }
        });
    }
}
