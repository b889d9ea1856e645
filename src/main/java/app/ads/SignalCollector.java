/*
 * Builds a map of device and client signals keyed by short codes. getBaseSignals fills in the
 * version, int signal, uptime and a fresh Throwable, and, when touchStats is present, eight touch
 * values. getSignals adds device, network and view fields on top. Each method picks a DeviceInfo
 * from its own source unless the store holds an override for it. The network monitor, view tracker
 * and touch stats are skipped when null, and getSignals resets the view tracker's last value after
 * reading it.
 */
package app.ads;

import android.net.NetworkCapabilities;

import java.util.HashMap;
import java.util.Map;

public final class SignalCollector {

    public final ClientInfo clientInfo;

    public final DeviceInfoStore deviceInfoStore;

    public final SignalCache signalCache;

    public final UptimeTracker uptimeTracker;

    public final NetworkMonitor networkMonitor;

    public final ViewTracker viewTracker;

    public final TouchStats touchStats;

    public final EventLog eventLog;

    public SignalCollector(final ClientInfo clientInfo, final DeviceInfoStore deviceInfoStore, final SignalCache signalCache, final UptimeTracker uptimeTracker, final NetworkMonitor networkMonitor, final ViewTracker viewTracker, final TouchStats touchStats, final EventLog eventLog) {
        this.clientInfo = clientInfo;
        this.deviceInfoStore = deviceInfoStore;
        this.signalCache = signalCache;
        this.uptimeTracker = uptimeTracker;
        this.networkMonitor = networkMonitor;
        this.viewTracker = viewTracker;
        this.touchStats = touchStats;
        this.eventLog = eventLog;
    }

    /**
     * Writes into the map returned by getBaseSignals, so the result holds both the base keys and
     * the keys added here.
     */
    public final Map getSignals() {
        final Map baseSignals = this.getBaseSignals();
        final DeviceInfoStore store = this.deviceInfoStore;
        final DeviceInfo loaded = store.primarySource.load();
        final options.Maybe override = store.primaryOverride;
        DeviceInfo deviceInfo;
        // A present override wins over the loaded primary info, but load has already run either
        // way.
        if (override.isPresent()) {
            deviceInfo = (DeviceInfo)override.get();
        }
        else {
            deviceInfo = loaded;
        }
        final Boolean gaiFlag = this.clientInfo.gaiFlag();
        // The cast relies on getBaseSignals returning a HashMap.
        final HashMap hashMap = (HashMap)baseSignals;
        hashMap.put("gai", gaiFlag);
        hashMap.put("did", deviceInfo.getDid());
        // dst is stored one below the DeviceInfo value; for example, 3 is written as 2.
        hashMap.put("dst", deviceInfo.getDst() - 1);
        hashMap.put("doo", deviceInfo.getDoo());
        final NetworkMonitor networkMonitor = this.networkMonitor;
        if (networkMonitor != null) {
            long networkType;
            // Capabilities are read under the NetworkMonitor class lock. The first matching check
            // wins, so a network with both transports 4 and 1 reports 2.
            synchronized (NetworkMonitor.class) {
                // Transport 4 is VPN, 1 is Wi-Fi and 0 is cellular.
                final NetworkCapabilities capabilities = networkMonitor.capabilities;
                if (capabilities == null) {
                    // nt is -1 when there are no capabilities or none of the three transports
                    // match.
                    networkType = -1L;
                } else if (capabilities.hasTransport(4)) {
                    networkType = 2L;
                } else if (networkMonitor.capabilities.hasTransport(1)) {
                    networkType = 1L;
                } else if (networkMonitor.capabilities.hasTransport(0)) {
                    networkType = 0L;
                } else {
                    networkType = -1L;
                }
            }
            hashMap.put("nt", networkType);
        }
        final ViewTracker tracker = this.viewTracker;
        if (tracker != null) {
            // vs is end minus start only when the tracker is complete; for example, a start of
            // 1000 and an end of 1600 give 600. Otherwise it is -1.
            hashMap.put("vs", tracker.complete ? (tracker.end - tracker.start) : -1L);
            final ViewTracker current = this.viewTracker;
            hashMap.put("vf", current.lastValue);
            // Because lastValue is reset to -1, a second call before the tracker updates reports
            // -1 for vf.
            current.lastValue = -1L;
        }
        return baseSignals;
    }

    /**
     * Returns a new HashMap on each call, so getSignals can add to it without affecting other
     * callers.
     */
    public final Map getBaseSignals() {
        final HashMap<String, Object> hashMap = (HashMap<String, Object>)new HashMap<String, Object>();
        final ClientInfo clientInfo = this.clientInfo;
        final DeviceInfoStore store = this.deviceInfoStore;
        final DeviceInfo loaded = store.baseSource.load();
        final options.Maybe override = store.baseOverride;
        DeviceInfo deviceInfo;
        // Follows the same override rule as getSignals, but with baseSource and baseOverride.
        if (override.isPresent()) {
            deviceInfo = (DeviceInfo)override.get();
        }
        else {
            deviceInfo = loaded;
        }
        hashMap.put("v", clientInfo.version());
        hashMap.put("gms", this.clientInfo.gmsVersion());
        hashMap.put("int", deviceInfo.getIntSignal());
        hashMap.put("up", this.uptimeTracker.uptime);
        // A new Throwable is created on each call and carries the stack of the thread at this
        // point.
        hashMap.put("t", new Throwable());
        final TouchStats stats = this.touchStats;
        // The eight touch keys are added together or not at all.
        if (stats != null) {
            hashMap.put("tcq", stats.tcq);
            final TouchStats stats2 = this.touchStats;
            hashMap.put("tpq", stats2.tpq);
            hashMap.put("tcv", stats2.tcv);
            final TouchStats stats3 = this.touchStats;
            hashMap.put("tpv", stats3.tpv);
            final TouchStats stats4 = this.touchStats;
            hashMap.put("tchv", stats4.tchv);
            final TouchStats stats5 = this.touchStats;
            hashMap.put("tphv", stats5.tphv);
            final TouchStats stats6 = this.touchStats;
            hashMap.put("tcc", stats6.tcc);
            final TouchStats stats7 = this.touchStats;
            hashMap.put("tpc", stats7.tpc);
        }
        return hashMap;
    }
}
