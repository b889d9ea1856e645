/*
 * Forwards process lifecycle events to MyApplication. Only ON_START, and only outside the onAny
 * pass, leads to onMoveToForeground; when a MethodCallsLogger is supplied, approveCall decides
 * whether the call still runs, so a single dispatch invokes it at most once.
 */
package com.talbelix.quiz.Ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyApplication_LifecycleAdapter implements GeneratedAdapter {

    public final MyApplication target;

    public MyApplication_LifecycleAdapter(MyApplication receiver) {
        this.target = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // MyApplication has no ON_ANY handler, so the onAny pass has nothing to do.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Record the call in the logger and skip it if it was already made
                if (!logger.approveCall("onMoveToForeground", 1)) {
                    return;
                }
            }
            target.onMoveToForeground();
        }
    }
}
