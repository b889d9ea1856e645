/*
 * Serializes a view-hierarchy JSON snapshot in the background and pushes it to selected ad
 * sessions. doInBackground returns null when the snapshot matches the cache's last one; otherwise
 * it stores the snapshot there and returns its text. applyHierarchy sends a non-empty string
 * through the JS bridge to each registered session listed in sessionIds. It then clears the
 * queue's active task and starts the next, even when nothing was sent.
 */
package app.ads;

import android.text.TextUtils;

import java.util.Collection;
import java.util.HashSet;

import org.json.JSONObject;

import app.common.JsonCache;

public final class ViewHierarchyTask extends BaseTask {
    public ViewHierarchyTask(JsonCache cache, HashSet sessionIds, JSONObject json, long timestamp) {
        super(cache, sessionIds, json, timestamp);
    }

    @Override
    public final void applyHierarchy(String str) {
        if (!TextUtils.isEmpty(str)) {
            AdSessionRegistry registry = AdSessionRegistry.instance;
            if (registry != null) {
                // Push the hierarchy only to tracked sessions not updated after this task's timestamp.
                for (AdSession session : (Collection<AdSession>) registry.getSessions()) {
                    if (this.sessionIds.contains(session.sessionId)) {
                        SessionPublisher publisher = session.publisher;
                        if (timestamp >= publisher.lastUpdateTime) {
                            publisher.state = 2;
                            JsBridge.callFunction(publisher.getView(), "setNativeViewHierarchy", str, publisher.sessionName);
                        }
                    }
                }
            }
        }
        TaskQueue queue = this.taskQueue;
        if (queue != null) {
            queue.activeTask = null;
            queue.startNext();
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Nothing to send when the hierarchy has not changed since the last run.
        if (JsonUtil.isSame(this.json, (JSONObject) this.cache.lastJson)) {
            return null;
        }
        JsonCache cache = this.cache;
        JSONObject json = this.json;
        // Storing the snapshot before returning makes a following task with identical JSON return
        // null.
        cache.lastJson = json;
        return json.toString();
    }
}
