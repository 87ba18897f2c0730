package com.lorvelia.tubusiness;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.lorvelia.tubusiness.flutter.TBMainFlutterFragment;

/**
 * The launcher: shows the main Flutter screen (TBMainFlutterFragment, on the shared engine, whose
 * set-up registers the plugins and the channel com.lorvelia.tubusiness).
 */
public class EventFlutterActivity extends FragmentActivity {

    /** The screen while it is there; the Dart side's page key "showdown_activity" closes it. */
    public static EventFlutterActivity staticInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        staticInstance = this;
        // A re-created screen gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, TBMainFlutterFragment.shareInstance())
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        if (staticInstance == this) {
            staticInstance = null;
        }
        super.onDestroy();
    }
}
