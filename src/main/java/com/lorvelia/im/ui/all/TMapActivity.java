package com.lorvelia.im.ui.all;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.lorvelia.supreme.sdk.utils.ToastUtils;

/**
 * 发送位置: the place to send, starting at the device's last known position; it goes back with
 * result code 2 ("Latitude", "Longitude", "poi", "snippet").
 */
public class TMapActivity extends TBasicMapActivity {

    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("发送位置");
        setEditable(true);
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location last = manager == null ? null : manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) {
            latitudeView.setText(String.valueOf(last.getLatitude()));
            longitudeView.setText(String.valueOf(last.getLongitude()));
        }
        findViewById(com.lorvelia.im.R.id.btn_send_location).setOnClickListener(v -> send());
    }

    private void send() {
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(latitudeView.getText().toString());
            longitude = Double.parseDouble(longitudeView.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.show("请输入正确的经纬度");
            return;
        }
        setResult(2, new Intent()
                .putExtra("Latitude", latitude)
                .putExtra("Longitude", longitude)
                .putExtra("poi", poiView.getText().toString())
                .putExtra("snippet", snippetView.getText().toString()));
        finish();
    }
}
