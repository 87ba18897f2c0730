/*
 * Placeholder page whose only shown job is to open a video recorder once it is visible. gogogo
 * runs from both onViewCreated and setUserVisibleHint. It proceeds only when there is an activity,
 * the fragment is attached and the visibility hint is true. It first tries to start a recording
 * activity found by class name. If that throws, it starts TSDKVideoRecordActivity for a result
 * instead, and any result finishes the host activity.
 */
package com.lorvelia.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorvelia.supreme.sdk.video.record.ui.TSDKVideoRecordActivity;

public class FakerFragment extends Fragment {

    private boolean isVisibleToUser;
    private boolean isAttash;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_faker, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called here as well as from setUserVisibleHint, because either may come last; the launch
        // happens when the later call finds all conditions met.
        gogogo();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        isAttash = true;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        isAttash = false;
    }

    private void gogogo() {
        if (getActivity() == null) {
            return;
        }
        if (!isAttash) {
            return;
        }
        if (!isVisibleToUser) {
            return;
        }
        try {
            // Class.forName throws when the class isn't in the app, which sends control to the
            // fallback below.
            Class clazz = Class.forName("com.raltedex.live.module.smv.record.activity.RecordVideoActivity");
            Intent intent = new Intent(getActivity(), clazz);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent(getActivity(), TSDKVideoRecordActivity.class);
            // Only this fallback is started for a result, so only it reaches onActivityResult.
            startActivityForResult(intent, 1);
        }

        // A zero animation pair suppresses the transition, so the page switch is not visibly
        // animated.
        getActivity().overridePendingTransition(0, 0);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        gogogo();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes the host for any request or result code.
        getActivity().finish();
    }
}
