/*
 * Maps the "gesture" value of an event map to a GestureType and reports it to the listener with
 * true. "shake" gives SHAKE, "flick" gives FLICK, and any other non-empty string gives NONE. A
 * null or empty value returns without notifying.
 */
package app.ads;

import android.text.TextUtils;

import java.util.Map;

public final class GestureHandler implements EventHandler {

    public final GestureTarget listener;

    public GestureHandler(final GestureTarget listener) {
        this.listener = listener;
    }

    @Override
    public final void onEvent(final Map map) {
        final String s = (String) map.get("gesture");
        if (TextUtils.isEmpty(s)) {
            return;
        }
        // 97520651 and 109399814 are the hash codes of "flick" and "shake".
        final int hashCode = s.hashCode();
        // gesture is 0 for shake, 1 for flick and -1 for anything else.
        int gesture;
        // A matching hash is confirmed with equals, because different strings can share a hash
        // code.
        if (hashCode != 97520651) {
            if (hashCode == 109399814 && s.equals("shake")) {
                gesture = 0;
            } else {
                gesture = -1;
            }
        } else if (s.equals("flick")) {
            gesture = 1;
        } else {
            gesture = -1;
        }
        final GestureTarget listener;
        final GestureType type;
        if (gesture != 0) {
            if (gesture != 1) {
                listener = this.listener;
                type = GestureType.NONE;
            } else {
                listener = this.listener;
                type = GestureType.FLICK;
            }
        } else {
            listener = this.listener;
            type = GestureType.SHAKE;
        }
        // Every non-empty value reaches this call, so an unknown gesture still notifies the
        // listener with NONE.
        listener.setGesture(type, true);
    }
}
