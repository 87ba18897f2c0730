/*
 * Base class for fragments hosted in RadarMainActivity. onCreateView inflates the subclass layout
 * and builds its top bar, and then onViewCreated calls initView and initData in that order. The
 * top bar gets a back button that pops a fragment or finishes, a close button that finishes the
 * host, and the subclass title. Both buttons act only when the fragment's context is a
 * RadarMainActivity.
 */
package com.lorvelia.radar.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mirovo.tmui.widget.TMUITopBarLayout;
import com.lorvelia.radar.R;
import com.lorvelia.radar.ui.home.RadarMainActivity;

public abstract class BaseRadarFragment extends Fragment {

    public View rootView;

    public TMUITopBarLayout mTopBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(getLayoutViewId(), container, false);

        // The top bar is built before initView runs, so subclasses can already use mTopBar there.
        initTopBar();

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(rootView);

        initData();
    }

    private void initTopBar() {
        // The layout must contain a topbar view; it is cast and used directly.
        mTopBar = (TMUITopBarLayout) rootView.findViewById(R.id.topbar);

        // 添加左侧返回按钮
        mTopBar.addLeftImageButton(R.drawable.radar_icon_topbar_back, R.id.topbar_right_about_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tests getContext but casts getActivity; while the fragment is attached, both
                // refer to the same host activity.
                if (getContext() instanceof RadarMainActivity)
                    ((RadarMainActivity) getActivity()).popFragmentOrFinish();
            }
        });

        // 添加左侧关闭按钮
        mTopBar.addLeftImageButton(R.drawable.radar_icon_clear_material, R.id.topbar_left_close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof RadarMainActivity)
                    getActivity().finish();
            }
        });

        // getTitle is called during onCreateView, so a subclass must be able to answer it before
        // its own views exist.
        mTopBar.setTitle(getTitle());
    }

    protected abstract void initView(View rootView);

    public abstract String getTitle();

    public abstract int getLayoutViewId();

    public abstract void initData();

}
