/*
 * Turns accelerometer readings into screen orientation constants for one activity. The sensor
 * listener computes a tilt angle from each sample and posts it to rotationHandler. The handler
 * maps the angle to one of four ActivityInfo orientations and calls the listener on its own
 * thread. Registration follows the activity: lifecycle callbacks attach the sensor listener when
 * the activity starts, detach it when it stops, and remove themselves when it is destroyed. The
 * helper must be built before the activity's onStart, because a start that has already happened is
 * not replayed.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class OrientationHelper {

    private Activity activity;
    private OrientationListener listener;
    private SensorManager sensorManager;
    private Sensor sensor;
    private OrientationSensorListener sensorListener;

    /**
     * Created with the no-argument Handler constructor, so it binds to the Looper of the thread
     * that builds the helper, and that thread must have one.
     */
    private Handler rotationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_ORIENTATION_CHANGED:
                    if (listener == null) {
                        break;
                    }
                    // Each range is an open 90-degree span around 90, 180, 270 and 0. Exact
                    // boundaries such as 45 or 315, an angle of 0, and the unknown value -1
                    // produce no callback. The listener is called on every matching sample, not
                    // only when the orientation changes.
                    if (msg.arg1 > 45 && msg.arg1 < 135) {
                        listener.onOrientationChanged(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    } else if (msg.arg1 > 135 && msg.arg1 < 225) {
                        listener.onOrientationChanged(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                    } else if (msg.arg1 > 225 && msg.arg1 < 315) {
                        listener.onOrientationChanged(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else if ((msg.arg1 > 315 && msg.arg1 < 360) || (msg.arg1 > 0 && msg.arg1 < 45)) {
                        listener.onOrientationChanged(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    break;
            }
        }
    };

    private static class OrientationSensorListener implements SensorEventListener {

        private static final int ROTATION_O = 0;
        private static final int ROTATION_90 = 1;
        private static final int ROTATION_180 = 2;
        private static final int ROTATION_UNKNOWN = -1;

        private Handler handler;

        OrientationSensorListener(Handler handler) {
            this.handler = handler;
        }

        public void onAccuracyChanged(Sensor arg0, int arg1) {

        }

        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            int orientation = ROTATION_UNKNOWN;
            float x = -values[0];
            float y = -values[1];
            float z = -values[2];
            // magnitude is the squared in-plane length; the test below keeps samples whose
            // in-plane length is at least half of the absolute z reading, so a device lying flat
            // reports -1.
            float magnitude = x * x + y * y;
            // Don't trust the angle if the magnitude is small compared to the z value
            if (magnitude * 4 >= z * z) {
                // Degrees per radian, used to convert the atan2 result.
                float oneEightyOverPi = 57.29577957855f;
                float angle = (float) Math.atan2(-y, x) * oneEightyOverPi;
                // Worked case: values[0] = 9.8 and values[1] = 0 give x = -9.8 and y = 0. Then
                // atan2(0, -9.8) is 180 degrees, 90 - 180 = -90, which normalizes to 270, and the
                // handler maps that to landscape.
                orientation = 90 - Math.round(angle);
                // normalize to 0 - 359 range
                while (orientation >= 360) {
                    orientation -= 360;
                }
                while (orientation < 0) {
                    orientation += 360;
                }
            }
            if (handler != null) {
                // Sent even for -1, so the handler receives every sample; arg1 carries the angle.
                handler.obtainMessage(WHAT_ORIENTATION_CHANGED, orientation, 0).sendToTarget();
            }
        }
    }

    public OrientationHelper(Activity activity, OrientationListener listener) {
        this.activity = activity;
        this.listener = listener;
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // rotationHandler and lifecycleCallbacks are field initializers, so they already exist
        // when the constructor body runs.
        sensorListener = new OrientationSensorListener(rotationHandler);
        activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * A compile-time constant, so the handler's switch can use it even though it is declared
     * further down.
     */
    private static final int WHAT_ORIENTATION_CHANGED = 1;

    public interface OrientationListener {

        void onOrientationChanged(int orientation);
    }

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // These callbacks fire for every activity in the application; the identity check
            // limits them to this helper's activity.
            if (OrientationHelper.this.activity != null && activity == OrientationHelper.this.activity) {
                // Samples at SENSOR_DELAY_UI; each start registers again after the stop below
                // removed the listener.
                sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (OrientationHelper.this.activity != null && activity == OrientationHelper.this.activity) {
                // Stops sampling while the activity is stopped.
                sensorManager.unregisterListener(sensorListener);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (OrientationHelper.this.activity != null && activity == OrientationHelper.this.activity) {
                // Ends this helper's registration with the application; the sensor was already
                // released at stop.
                OrientationHelper.this.activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            }
        }
    };
}
