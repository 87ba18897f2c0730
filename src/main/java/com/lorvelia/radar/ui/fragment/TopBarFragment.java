/*
 * Base class for screens with a top bar. onCreateView inflates the subclass layout, which must
 * contain R.id.topbar, and adds a back button and a close button. onViewCreated then calls
 * onContentCreated and initContent in that order, so both can use contentView and topBar.
 * Subclasses supply the layout, title and content setup.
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

public abstract class TopBarFragment extends Fragment {
    public View contentView;
    public TMUITopBarLayout topBar;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(getLayoutId(), container, false);
        setupTopBar();
        return contentView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onContentCreated(contentView);
        initContent();
    }

    private void setupTopBar() {
        topBar = contentView.findViewById(R.id.topbar);
        topBar.addImageButton(R.drawable.radar_icon_topbar_back, R.id.topbar_right_about_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only when hosted by RadarMainActivity; in any other host the tap does
                // nothing. The host then pops its fragment stack or finishes.
                if(getContext() instanceof RadarMainActivity){
                    ((RadarMainActivity) getActivity()).popFragmentOrFinish();
                }
            }
        });
        //关闭
        topBar.addImageButton(R.drawable.radar_icon_clear_material, R.id.topbar_left_close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getContext() instanceof RadarMainActivity){
                    getActivity().finish();
                }
            }
        });
        // Calls getTitle while the view is being created, so a subclass title must not depend on
        // state set up later in initContent.
        topBar.setTitle(getTitle());
    }

    public abstract int getLayoutId();

    public abstract String getTitle();

    public abstract void initContent();

    protected abstract void onContentCreated(View contentView);

}
