/*
 * Tracks whether the app process is in the foreground from activity lifecycle callbacks and
 * reports changes to an optional listener. Starting any activity marks the app as foreground at
 * once. Stopping one asks ActivityManager for the process importance before deciding that the app
 * left the foreground. Notifications go out only when the state changes and only while
 * listenerEnabled is set. Subclasses can hook notifyForegroundChanged and force foreground through
 * isForegroundOverridden.
 */
package app.ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

public class ForegroundDetector implements Application.ActivityLifecycleCallbacks {

    public ForegroundListener listener;
    public boolean listenerEnabled;
    public boolean inForeground;

    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    public final void onActivityDestroyed(Activity activity) {
    }

    public final void onActivityPaused(Activity activity) {
    }

    public final void onActivityResumed(Activity activity) {
    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public final void onActivityStarted(Activity activity) {
        // Only a move out of background notifies; repeated starts while already in the foreground
        // do nothing.
        if (!inForeground) {
            inForeground = true;
            if (listenerEnabled) {
                notifyForegroundChanged(true);
                // The field is read once into a local, so the null check and the call use the same
                // listener.
                ForegroundListener listener = this.listener;
                if (listener != null) {
                    listener.onForegroundChanged(true);
                }
            }
        }
    }

    public final void onActivityStopped(Activity activity) {
        // One activity stopping does not decide the state by itself, so the process importance is
        // queried, plus the override.
        boolean inForegroundNew = isInForeground();
        if (inForeground != inForegroundNew) {
            inForeground = inForegroundNew;
            if (listenerEnabled) {
                notifyForegroundChanged(inForegroundNew);
                ForegroundListener listener = this.listener;
                if (listener != null) {
                    listener.onForegroundChanged(inForegroundNew);
                }
            }
        }
    }

    public void notifyForegroundChanged(boolean newForeground) {

    }

    public final boolean isInForeground() {
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo =
                new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        return runningAppProcessInfo.importance
                == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || isForegroundOverridden();
    }

    public boolean isForegroundOverridden() {
        return false;
    }
}
