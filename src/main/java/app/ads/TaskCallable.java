/*
 * Callable whose kind selects a background job on source. Kind 0 opens an AdDatabaseHelper's
 * writable database, and kind 1 collects per-adapter version info into a Bundle. Kind 2 takes a
 * snapshot of app settings state as a SettingsSignal, and any other kind wraps a
 * ListSignalSource's items as a SignalResult of kind 1. Flags read through ClientServices control
 * which versions are queried, caching and the settings JSON.
 */
package app.ads;

import android.os.Bundle;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import client.ClientServices;
import core.Engine;

public final class TaskCallable implements Callable {
    public final int kind;
    public final Object source;

    public TaskCallable(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return ((AdDatabaseHelper) this.source).getWritableDatabase();
            case 1:{
                AdapterVersionSource versionSource = (AdapterVersionSource) source;
                Objects.requireNonNull(versionSource);
                // Adapter names come from the ADAPTER_NAMES flag split on ";", so "a;b" gives the
                // names a and b.
                List adapterNames = Arrays.asList(((String) ClientServices.instance.flags.get(AdFlags.ADAPTER_NAMES)).split(";"));
                Bundle bundle = new Bundle();
                for (String name : (List<String>) adapterNames) {
                    try {
                        // Each adapter is created with an empty JSON config and then verified. An
                        // AdapterException from either step skips that adapter, leaving it out of
                        // the bundle.
                        AdapterWrapper adapter = versionSource.adapterFactory.create(name, new JSONObject());
                        adapter.verify();
                        boolean includeSdkVersion = versionSource.options.includeSdkVersion;
                        Bundle adapterInfo = new Bundle();
                        // The SDK version is queried when caching is off or includeSdkVersion is
                        // set. With caching on and includeSdkVersion false, only adapter_version
                        // is reported.
                        if (!((Boolean) ClientServices.instance.flags.get(AdFlags.ADAPTER_INFO_CACHE)).booleanValue() || includeSdkVersion) {
                            try {
                                VersionInfo sdkVersion;
                                try {
                                    sdkVersion = adapter.delegate.getSdkVersionInfo();
                                } catch (Throwable e) {
                                    // Wrapping in AdapterException lets the catch just below drop
                                    // only this key, while the adapter still gets its entry.
                                    throw new AdapterException(e);
                                }
                                if (sdkVersion != null) {
                                    adapterInfo.putString("sdk_version", sdkVersion.toString());
                                }
                            } catch (AdapterException e) {
                                // The SDK version is left out when the adapter can't report it.
                            }
                        }
                        try {
                            VersionInfo adapterVersion;
                            try {
                                adapterVersion = adapter.delegate.getVersionInfo();
                            } catch (Throwable e) {
                                throw new AdapterException(e);
                            }
                            if (adapterVersion != null) {
                                adapterInfo.putString("adapter_version", adapterVersion.toString());
                            }
                        } catch (AdapterException e) {
                            // The adapter version is left out when the adapter can't report it.
                        }
                        // Each created adapter gets a nested bundle keyed by its name, which is
                        // empty when neither version could be read.
                        bundle.putBundle(name, adapterInfo);
                    } catch (AdapterException e) {
                        // Adapters that can't be created are skipped.
                    }
                }
                SignalResult result = new SignalResult(bundle, 0);
                // With ADAPTER_INFO_CACHE on, the result is stored in the source's cache; this
                // callable never reads it back.
                if (((Boolean) ClientServices.instance.flags.get(AdFlags.ADAPTER_INFO_CACHE)).booleanValue()) {
                    versionSource.cache.lastResult = result;
                }
                return result;
            }
            case 2: {
                SettingsSignalSource signalSource = (SettingsSignalSource) source;
                AppSettingsState state = signalSource.state;
                String json = "";
                // When the SETTINGS_JSON flag is on and the state is available, expired settings
                // are reset under the lock. For example, expiresAtSeconds 100 and a current time
                // of 120 set json to "{}" and the expiry to Long.MAX_VALUE, so the returned json
                // stays "". Unexpired json other than "{}" is returned.
                synchronized (state) {
                    if (((Boolean) ClientServices.instance.flags.get(AdFlags.SETTINGS_JSON)).booleanValue() && state.isAvailable()) {
                        long nowSeconds = Engine.instance.clock.currentTimeMillis() / 1000;
                        if (state.expiresAtSeconds < nowSeconds) {
                            state.json = "{}";
                            state.expiresAtSeconds = Long.MAX_VALUE;
                        } else if (!state.json.equals("{}")) {
                            json = state.json;
                        }
                    }
                }
                boolean active;
                synchronized (state) {
                    active = state.active;
                }
                // Engine activity, pending state and readiness are read after the locked sections,
                // as separate values for the signal.
                boolean engineActive = Engine.instance.engineState.isActive();
                AppSettingsState currentState = signalSource.state;
                boolean hasPending = currentState.pending != null;
                boolean ready = currentState.isReady();
                return new SettingsSignal(json, active, engineActive, hasPending, ready);
            }
            default:
                // Any kind other than 0, 1 or 2 wraps the source's item list as a SignalResult of
                // kind 1.
                List list = ((ListSignalSource) source).items;
                return new SignalResult(list, 1);
        }
    }
}
