/*
 * Turns raw accelerometer readings into shake callbacks. The constructor registers for game-rate
 * updates. Each reading's total acceleration is then compared with the threshold and with the time
 * since the last accepted shake.
 */
package com.privolin.main_activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Listens to the accelerometer and reports a shake when the acceleration goes past a threshold,
 * at most once per SHAKE_INTERVAL_MS.
 */
public class ShakeListener implements SensorEventListener {

	/** acceleration, in multiples of gravity, that counts as a shake */
	private static final float SHAKE_THRESHOLD_GRAVITY = 2.5f;
	private static final int SHAKE_INTERVAL_MS = 1000;

	public interface OnShakeListener {
		void onShake();
	}

	private OnShakeListener onShakeListener;
	/**
	 * Starting at -1000 lets the first strong reading pass even when elapsedRealtime is still 0,
	 * because 0 - (-1000) = 1000.
	 */
	private long lastShakeTime = -SHAKE_INTERVAL_MS;

	public ShakeListener(Context context) {
		SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// On a device without an accelerometer nothing is registered, so no shake is ever
		// reported.
		if (accelerometer != null) {
			sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public void setOnShakeListener(OnShakeListener listener) {
		onShakeListener = listener;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		// At rest the magnitude is about 9.8 m/s², which gives 1 g; a reading must exceed about
		// 24.5 m/s² (2.5 g) to count.
		double gForce = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
		long now = SystemClock.elapsedRealtime();
		if (gForce > SHAKE_THRESHOLD_GRAVITY && now - lastShakeTime >= SHAKE_INTERVAL_MS) {
			// This is set even when no listener is attached, so an unreported shake still blocks
			// the next second.
			lastShakeTime = now;
			if (onShakeListener != null) {
				onShakeListener.onShake();
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
