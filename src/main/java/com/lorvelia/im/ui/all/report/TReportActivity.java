/*
 * Hosts the report flow: it reads the reported target id from the intent and places
 * TReportFragment into the fragment container. The base class's send action is forwarded to
 * whichever Submit a fragment has registered through setSubmit. Activity results are passed on to
 * the first fragment.
 */
package com.lorvelia.im.ui.all.report;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorvelia.im.R;
import com.lorvelia.im.ui.plugin.BasePluginActivity;

/**
 * 举报主体页面
 *
 */
public class TReportActivity extends BasePluginActivity {

    private String targetId;
    private Submit mSubmit;

    @Override
    public void send() {
        // Relies on a fragment having called setSubmit first.
        mSubmit.onSubmit();
    }

    public void setSubmit(Submit submit) {
        mSubmit = submit;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        targetId = intent.getStringExtra("targetId");

    }

    @Override
    public void initView() {
        setTitle("用户举报");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, TReportFragment.getInstance(targetId));
        transaction.commitAllowingStateLoss();

    }

    public interface Submit {
        void onSubmit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager manager = getSupportFragmentManager();
        // Only the first fragment in the manager receives the result; any others get nothing.
        if (manager.getFragments().size() > 0) {
            Fragment fragment = manager.getFragments().get(0);
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
