/*
 * Hosts the case picker fragment and forwards the send action to the listener that fragment
 * registers. The target id and conversation type come from intent extras in initData and are
 * handed to the fragment when initView builds it.
 */
package com.lorvelia.im.ui.search;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorvelia.im.R;
import com.lorvelia.im.ui.plugin.BasePluginActivity;

/**
 * 搜索案例Activity
 */
public class TSearchCaseActivity extends BasePluginActivity {

    /**
     * send() depends on this having been registered by CaseSearchFragment.initData.
     */
    private CaseConfirmListener confirmListener;
    private String targetId;
    private int conversationType;

    @Override
    public void send() {
        confirmListener.onConfirm();
    }

    public void setConfirmListener(CaseConfirmListener listener) {
        confirmListener = listener;
    }

    @Override
    public void initData() {
        targetId = getIntent().getStringExtra("targetId");
        // Defaults to 0 when the extra is missing.
        conversationType = getIntent().getIntExtra("conversationType", 0);
    }

    @Override
    public void initView() {
        setTitle("");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment receives the values read in initData.
        transaction.replace(R.id.fragment_container, CaseSearchFragment.newInstance(targetId, conversationType));
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public interface CaseConfirmListener {
        void onConfirm();
    }

}
