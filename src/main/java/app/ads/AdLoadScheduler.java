/*
 * Picks the first name in a response's adapter-name list that the catalog maps to an AdSource that
 * also accepts the session. It starts that source's load, bounded by the response's timeoutMs. The
 * pending result is handed to the dispatcher for tracking, then gets a listener that runs a
 * LoadResultCallback on the executor. The session field is read when schedule runs, so it should
 * be set before calling it.
 */
package app.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import concurrent.PendingResult;

/**
 * Loads a response through the first ad source that accepts it, bounded by the response's
 * timeout.
 */
public final class AdLoadScheduler {

    public final LoadDispatcher dispatcher;
    public final ScheduledExecutorService scheduler;
    public final Executor executor;
    public final AdSourceCatalog catalog;
    public final LoadConfig config;

    public AdLoadScheduler(
            Executor executor,
            ScheduledExecutorService scheduler,
            AdSourceCatalog catalog,
            LoadDispatcher dispatcher,
            LoadConfig config) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.catalog = catalog;
        this.dispatcher = dispatcher;
        this.config = config;
    }

    public RequestSession session;
    public SlotLoader loader;

    public final ResultFuture queue = new ResultFuture();
    public final AtomicBoolean started = new AtomicBoolean();

    public final void schedule(AdResponseData return_data) {
        PendingResult immediate;
        // Source selection and load start share one lock, so concurrent schedule calls on the same
        // scheduler pick and start sources one at a time.
        synchronized (this) {
            immediate = null;
            for (String name : return_data.adapterNames) {
                AdSource adFilter = catalog.find(return_data.responseType, name);
                if (adFilter != null && adFilter.canLoad(session, return_data)) {
                    PendingResult result = adFilter.load(session, return_data);
                    immediate = FutureUtil.withTimeout(result, return_data.timeoutMs, TimeUnit.MILLISECONDS, scheduler);
                    // Only the first accepting source is loaded; later names are not tried, even
                    // if that load later fails or times out.
                    break;
                }
            }
            // Stays null when adapterNames is empty or no name gives an accepting source. For
            // example, names a and b with catalog.find returning null for both give an already
            // failed future with error code 3.
            if (immediate == null) {
                immediate = new FailedFuture(new AdLoadError(3));
            }
        }
        LoadConfig cbd_config = config;
        dispatcher.track(session, return_data, immediate, cbd_config);
        LoadResultCallback callback = new LoadResultCallback(this, return_data, 7, null);
        // The listener is attached after track, and the callback it wraps is run on this.executor
        // once the result completes.
        immediate.addListener(new util.CallbackRunnable(immediate, callback, 2), this.executor);
    }

}
