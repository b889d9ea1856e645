/*
 * SignalSource of type 35 that submits an AdEnvironmentCallable to the injected TaskRunner and
 * returns its pending result.
 */
package app.ads;

import android.content.Context;

public final class ContextSignalProvider implements SignalSource {
    public final TaskRunner service;
    public final Context context;
    public final settings.AdSettings adConfig;
    public final String adUnitId;

    public ContextSignalProvider(TaskRunner service, Context context, settings.AdSettings adConfig, String adUnitId) {
        this.service = service;
        this.context = context;
        this.adConfig = adConfig;
        this.adUnitId = adUnitId;
    }

    @Override
    public final int type() {
        return 35;
    }

    @Override
    public final futures.PendingResult produce() {
        // The callable receives this provider, which holds the context, ad settings and ad unit id
        // the callable can read.
        AdEnvironmentCallable callable = new AdEnvironmentCallable(this);
        return this.service.submit(callable);
    }
}
