package com.easefun.polyvrtmp.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.easefun.polyvrtmp.LiveApp;
import com.easefun.polyvrtmp.R;
import com.easefun.polyvsdk.rtmp.core.video.PolyvRTMPView;

/**
 * The Polyv live: the publishing view, with the pre-live screen over it. Once the pre-live screen's
 * start request succeeds, the live begins on the channel (the opening Intent's "channelId", else
 * the user's) and the pre-live screen goes.
 */
public class PolyvMainFragment extends Fragment implements StartLiveFragment.StartLive {
    private PolyvRTMPView rtmpView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.polyv_rtmp_fragment_main, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rtmpView = view.findViewById(R.id.polyv_rtmp_view);
        StartLiveFragment startLive = StartLiveFragment.getInstance();
        startLive.setPolyvRTMPView(rtmpView);
        startLive.setStartLive(this);
        getChildFragmentManager().beginTransaction().replace(R.id.fl_polyv_control, startLive).commit();
    }

    @Override
    public void Start() {
        String channelId = getActivity().getIntent().getStringExtra("channelId");
        if (TextUtils.isEmpty(channelId)) {
            channelId = LiveApp.getInstance().getUserInfo().getChannelId();
        }
        rtmpView.beginLive(channelId);
        Fragment startLive = getChildFragmentManager().findFragmentById(R.id.fl_polyv_control);
        if (startLive != null) {
            getChildFragmentManager().beginTransaction().remove(startLive).commit();
        }
    }

    public boolean isLiving() {
        return rtmpView != null && rtmpView.isLiving();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rtmpView != null) {
            rtmpView.destroy();
        }
    }
}
