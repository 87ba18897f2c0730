package com.lorvelia.tubusiness;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.easefun.polyvrtmp.WechatShare;
import com.easefun.polyvrtmp.model.ShareListener;
import com.lorvelia.supreme.sdk.imageloader.ImageLoader;

/**
 * The live's share card: its cover and title.
 */
public class ShareFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_share_live, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ShareListener live = WechatShare.getInstance().getLiveInfo();
        ((TextView) view.findViewById(R.id.tv_share_title)).setText(live.getLiveTitle());
        ImageLoader.with(getContext()).load(live.getCoverUrl()).into((ImageView) view.findViewById(R.id.iv_share_cover));
    }
}
