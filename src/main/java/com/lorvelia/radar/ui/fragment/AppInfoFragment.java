/*
 * Builds the app-info screen. It shows a city name and an anonymous id at the top, then two groups
 * of label/value rows, one for the app and one for the device. Everything is read from DeviceInfo
 * and BitmapUtils when initContent runs, which TopBarFragment calls after the layout is inflated,
 * so contentView is already set. Tapping a top entry copies its lower text to the system clipboard
 * and shows a toast.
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

import com.mirovo.tmui.util.DisplayUtils;
import com.mirovo.tmui.widget.textview.TMUISuperTextView;
import com.lorvelia.radar.R;
import com.lorvelia.tianeye.util.DeviceInfo;
import com.lorvelia.radar.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class AppInfoFragment extends TopBarFragment {

    /**
     * Expects contentView to hold the cells tv_push_info, tv_first_id, ll_app_cell_group and
     * ll_device_cell_group; a missing id would make the later calls throw a NullPointerException.
     */
    private void showAppInfo() {


        String cityName = DeviceInfo.getCityName();
        TMUISuperTextView pushInfoView = contentView.findViewById(R.id.tv_push_info);

        TMUISuperTextView pushInfoViewFirstID= contentView.findViewById(R.id.tv_first_id);
        //app
        LinearLayout appCellView = contentView.findViewById(R.id.ll_app_cell_group);
        //device
        LinearLayout deviceCellView = contentView.findViewById(R.id.ll_device_cell_group);



        pushInfoView.setLeftBottomString(cityName);
        pushInfoViewFirstID.setLeftBottomString(DeviceInfo.getAnonymousId());

        pushInfoView.setOnSuperTextViewClickListener(new TMUISuperTextView.OnSuperTextViewClickListener(){

            @Override
            public void onClick() {
                // Reads the current lower text of the view when tapped, not the value captured
                // when the screen was built.
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", pushInfoView.getLeftBottomString()));
                Toast.makeText(getContext(), "copy success", Toast.LENGTH_SHORT).show();
            }
        });
        pushInfoViewFirstID.setOnSuperTextViewClickListener(new TMUISuperTextView.OnSuperTextViewClickListener(){

            @Override
            public void onClick() {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", pushInfoViewFirstID.getLeftBottomString()));
                Toast.makeText(getContext(), "copy success", Toast.LENGTH_SHORT).show();
            }
        });


        // Each InfoItem becomes one cell in its group, added in list order, so the order here is
        // the order on screen.
        List<AppInfoFragment.InfoItem> appAppInfoViews = new ArrayList<>();
        appAppInfoViews.add(new InfoItem("应用名称", DeviceInfo.getSdkVersion()));
        appAppInfoViews.add(new InfoItem("应用版本", DeviceInfo.getAppVersionName()));
        // getChannel() is dereferenced with toString, so a null channel would throw here.
        appAppInfoViews.add(new InfoItem("渠道", DeviceInfo.getChannel().toString()));
        appAppInfoViews.add(new InfoItem("OAID", DeviceInfo.getUserId()));

        List<AppInfoFragment.InfoItem> deviceAppInfoViews = new ArrayList<>();
        deviceAppInfoViews.add(new InfoItem("分辨率", DeviceInfo.getScreenWidth() + "*" + DeviceInfo.getScreenHeight()));
        deviceAppInfoViews.add(new InfoItem("系统版本", "Android " + DeviceInfo.getOsVersion()));
        deviceAppInfoViews.add(new InfoItem("手机型号", DeviceInfo.getOsType() + DeviceInfo.getDeviceModel()));
        deviceAppInfoViews.add(new InfoItem("UserAgent", BitmapUtils.getUserAgent()));


        for (InfoItem infoItem : appAppInfoViews) {
            TMUISuperTextView infoView = createInfoView(infoItem);
            // Each cell gets a fixed height of 64 dp converted to pixels and the full parent
            // width. These params are needed because createInfoView inflates without a parent.
            appCellView.addView(infoView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(64)));
        }

        for (InfoItem infoItem : deviceAppInfoViews) {
            TMUISuperTextView infoView = createInfoView(infoItem);
            deviceCellView.addView(infoView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(64)));
        }
    }


    /**
     * Builds a single-line text view whose tap copies its own text. A marquee repeat limit of -1
     * means the marquee scrolls forever once enabled.
     */
    private TextView createCopyTextView(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setMarqueeRepeatLimit(-1);
        textView.setSingleLine();
        textView.setPadding(0, 20, 0, 20);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", ((TextView) view).getText()));
                Toast.makeText(getContext(), "copy success", Toast.LENGTH_SHORT).show();
            }
        });

        return textView;
    }


    private TMUISuperTextView createInfoView(InfoItem info) {
        // Inflates with a null root, so the layout's own root params are dropped and the addView
        // call supplies size instead.
        TMUISuperTextView infoView = (TMUISuperTextView) LayoutInflater.from(getContext()).inflate(R.layout.radar_app_info_item_cell, null);
        infoView.setLeftBottomString(info.value);
        infoView.setLeftTopString(info.name);
        infoView.setLeftBottomTextColor(Color.parseColor("#999999"));
        return infoView;
    }


    @Override
    protected void onContentCreated(View contentView) {

    }

    @Override
    public void initContent() {
        showAppInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.radar_fragment_app_info;
    }

    @Override
    public String getTitle() {
        return "App 信息";
    }

    /**
     * Immutable pair holding a row's label (top line) and value (bottom line).
     */
    public class InfoItem {
        public final String name;

        public final String value;

        public InfoItem(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
