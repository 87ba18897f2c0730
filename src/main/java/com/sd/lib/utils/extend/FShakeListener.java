package com.sd.lib.utils.extend;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports a shake of the device: an acceleration past the threshold, at most once a second.
 */
public class FShakeListener implements SensorEventListener
{
    private static final float THRESHOLD = 15f;
    private static final long INTERVAL = 1000;

    private final SensorManager mSensorManager;
    private Callback mCallback;
    private long mLastShake;

    public FShakeListener(Context context)
    {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    public void start()
    {
        if (mSensorManager == null)
            return;
        final Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null)
            mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    public void stop()
    {
        if (mSensorManager != null)
            mSensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event)
    {
        final float x = event.values[0];
        final float y = event.values[1];
        final float z = event.values[2];
        if (Math.abs(Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH) < THRESHOLD)
            return;
        final long now = System.currentTimeMillis();
        if (now - mLastShake < INTERVAL)
            return;
        mLastShake = now;
        if (mCallback != null)
            mCallback.onShake();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {
    }

    public interface Callback
    {
        void onShake();
    }
}
