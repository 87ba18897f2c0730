/*
 * Shows app and device details as copyable cells. initData first fills two fixed cells from
 * DeviceInfo. Tapping the right text of either cell copies its bottom text to the clipboard. It
 * then builds two lists of label and value pairs and inflates one 64 dp cell per pair into the app
 * group and the device group of the layout.
 */
package com.lorvelia.radar.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mirovo.tmui.util.TMUIDisplayHelper;
import com.mirovo.tmui.widget.textview.TMUISuperTextView;
import com.lorvelia.radar.R;
import com.lorvelia.tianeye.util.DeviceInfo;
import com.lorvelia.radar.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class RadarAppInfoFragment extends BaseRadarFragment {
    @Override
    protected void initView(View rootView) {

    }

    @Override
    public void initData() {
        initDeviceData();
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.radar_fragment_app_info;
    }

    @Override
    public String getTitle() {
        return "App 信息";
    }

    /**
     * Runs from initData, after onCreateView has set rootView, so every lookup below finds the
     * views in the inflated layout.
     */
    private void initDeviceData() {

        // pushInfo holds DeviceInfo.getCityName() and is shown in the tv_push_info cell.
        String pushInfo = DeviceInfo.getCityName();

        TMUISuperTextView tvPushInfo = rootView.findViewById(R.id.tv_push_info);
        TMUISuperTextView tvFirstIdInfo = rootView.findViewById(R.id.tv_first_id);

        LinearLayout llAppGroup = rootView.findViewById(R.id.ll_app_cell_group);
        LinearLayout llDeviceGroup = rootView.findViewById(R.id.ll_device_cell_group);

        tvPushInfo.setLeftBottomString(pushInfo);
        tvFirstIdInfo.setLeftBottomString(DeviceInfo.getAnonymousId());

        // Each copy handler reads the cell's bottom text at tap time, not the value captured here.
        // The anonymous class can use the local view because it is effectively final.
        tvPushInfo.setRightTvClickListener(new TMUISuperTextView.OnRightTvClickListener() {
            @Override
            public void onClickListener() {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("Label", tvPushInfo.getLeftBottomString()));
                Toast.makeText(getContext(), "copy success", Toast.LENGTH_SHORT).show();
            }
        });
        tvFirstIdInfo.setRightTvClickListener(new TMUISuperTextView.OnRightTvClickListener() {
            @Override
            public void onClickListener() {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("Label", tvFirstIdInfo.getLeftBottomString()));
                Toast.makeText(getContext(), "copy success", Toast.LENGTH_SHORT).show();
            }
        });



        // Each label is paired with the DeviceInfo getter called in the same line; order in the
        // list is the order of the cells on screen.
        List<AppInfoItem> appInfoItems = new ArrayList<>();
        appInfoItems.add(new AppInfoItem("应用名称",DeviceInfo.getSdkVersion()));
        appInfoItems.add(new AppInfoItem("应用版本",DeviceInfo.getAppVersionName()));
        // getChannel() is converted with toString(), so it must not return null here.
        appInfoItems.add(new AppInfoItem("渠道",DeviceInfo.getChannel().toString()));
        appInfoItems.add(new AppInfoItem("OAID",DeviceInfo.getUserId()));

        List<AppInfoItem> deviceInfoItems = new ArrayList<>();
        // Resolution is written as width*height, for example 1080*2340.
        deviceInfoItems.add(new AppInfoItem("分辨率",DeviceInfo.getScreenWidth()+"*"+DeviceInfo.getScreenHeight()));
        deviceInfoItems.add(new AppInfoItem("系统版本","Android "+DeviceInfo.getOsVersion()));
        // The OS type and the device model are joined with no separator.
        deviceInfoItems.add(new AppInfoItem("手机型号",DeviceInfo.getOsType()+DeviceInfo.getDeviceModel()));
        deviceInfoItems.add(new AppInfoItem("UserAgent", BitmapUtils.getUserAgent()));

        for (AppInfoItem item : appInfoItems) {
            TMUISuperTextView tmuiSuperTextView = createAppCellView(item);
            // Each cell fills the width and is 64 dp tall, converted to pixels by
            // TMUIDisplayHelper.dpToPx.
            llAppGroup.addView(tmuiSuperTextView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TMUIDisplayHelper.dpToPx(64)));
        }

        for (AppInfoItem item : deviceInfoItems) {
            TMUISuperTextView tmuiSuperTextView = createAppCellView(item);
            llDeviceGroup.addView(tmuiSuperTextView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TMUIDisplayHelper.dpToPx(64)));
        }

    }

    /**
     * Builds a single-line TextView with 20 px padding top and bottom that copies its own text
     * when tapped. A marquee repeat limit of -1 means the marquee scrolls indefinitely.
     */
    private TextView createTextView(String text) {
        TextView tvInfoItem = new TextView(getContext());
        tvInfoItem.setText(text);
        tvInfoItem.setMarqueeRepeatLimit(-1);
        tvInfoItem.setSingleLine();
        tvInfoItem.setPadding(0, 20, 0, 20);
        tvInfoItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("Label", ((TextView) v).getText()));
                Toast.makeText(getContext(), "copy success", Toast.LENGTH_SHORT).show();
            }
        });
        return tvInfoItem;
    }


    /**
     * Inflates with a null root, so layout params from the cell XML's root are dropped. The caller
     * supplies LayoutParams in addView.
     */
    private TMUISuperTextView createAppCellView(AppInfoItem item) {
        TMUISuperTextView tmuiSuperTextView = (TMUISuperTextView) LayoutInflater.from(getContext()).inflate(R.layout.radar_app_info_item_cell, null);
        tmuiSuperTextView.setLeftBottomString(item.value);
        tmuiSuperTextView.setLeftString(item.name);
        tmuiSuperTextView.setLeftBottomTextColor(Color.parseColor("#999999"));
        return tmuiSuperTextView;
    }

    /**
     * Label and value pair. It is a non-static inner class, so each instance keeps a reference to
     * the fragment.
     */
    public class AppInfoItem {
        public final String name;
        public final String value;

        public AppInfoItem(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

}
