/*
 * Runs one async transform step chosen by kind. Kind 0 pairs an incoming InputStream with a
 * StreamConfig in a StreamResult. Kind 1 ignores its Void input, builds eleven signal sources from
 * a SignalComponent's graph and module, and returns the future of collecting them. Any other kind
 * checks a PrefetchData, posts a prefetch event to the request's event sink and passes the request
 * and packaged content to a PrefetchLoader. Each branch casts the payload without a check, so the
 * payload type must match the kind.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

// Async transform with three variants: wrapping an input stream, collecting signals, and loading a prefetch.
public final class PrefetchStep implements AsyncTransform {
    // Which concrete step variant this instance represents.
    public final int kind;
    // Bound argument whose type depends on the variant.
    public final Object payload;

    /**
     * Payload comes first and kind second; nothing ties them together, so a mismatched pair only
     * fails when transform casts the payload.
     */
    public PrefetchStep(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final futures.AsyncResult transform(Object value) throws RequestException {
        switch (kind) {
            case 0: {
                InputStream stream = (InputStream) value;
                StreamConfig config = (StreamConfig) payload;
                // Returns FutureUtil.immediate of a StreamResult built from the stream and config;
                // no other work happens in this branch.
                return FutureUtil.immediate(new StreamResult(stream, config));
            }

            case 1: {
                Void ignored = (Void) value;
                SignalComponent holder = (SignalComponent) payload;
                Context context = holder.graph.contextHolder.context;
                // Each context read uses requireNonNull with this message, so a missing context
                // throws NullPointerException before the first source is built.
                Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                TaskExecutor executor = AdExecutors.background;
                Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                RequestModule module = holder.module;
                // Runs before any source is built and is repeated before the stored and cached
                // sources below.
                ModuleChecks.check(module);
                DefaultSignalSource defaultTask = new DefaultSignalSource();
                // Every scheduler is fetched from the provider separately, so whether sources
                // share one instance depends on the provider.
                ScheduledExecutorService scheduler1 = (ScheduledExecutorService) holder.graph.scheduledExecutorProvider.get();
                // The default, context and executor sources are each wrapped in TimedSignalSource
                // with 0 as the second argument.
                TimedSignalSource timedDefault = new TimedSignalSource(defaultTask, 0, scheduler1);
                ScheduledExecutorService scheduler2 = (ScheduledExecutorService) holder.graph.scheduledExecutorProvider.get();
                Context context2 = holder.graph.contextHolder.context;
                Objects.requireNonNull(context2, "Cannot return null from a non-@Nullable @Provides method");
                // Unlike the timed sources, the scheduled source goes through SignalSourceFactory
                // with a further scheduler.
                SignalSource scheduledSource = SignalSourceFactory.create(new ScheduledSignalSource(scheduler2), (ScheduledExecutorService) holder.graph.scheduledExecutorProvider.get());
                SignalOptions options = new SignalOptions();
                Context context2b = holder.graph.contextHolder.context;
                Objects.requireNonNull(context2b, "Cannot return null from a non-@Nullable @Provides method");
                ScheduledExecutorService scheduler3 = (ScheduledExecutorService) holder.graph.scheduledExecutorProvider.get();
                RequestModule requestModule = holder.module;
                // requestType is used both as the id here and as category further down; parameters
                // is cast to RequestParameters at each read, so other parameter types throw
                // ClassCastException.
                int id = requestModule.requestType;
                RequestParameters cfg = (RequestParameters) requestModule.parameters;
                ContextSignalSource contextSource = ContextSignalFactory.create(options, context2b, scheduler3, executor, id, cfg.signalName, cfg.signalTimeout);
                ScheduledExecutorService scheduler4 = (ScheduledExecutorService) holder.graph.scheduledExecutorProvider.get();
                TimedSignalSource timedContext = new TimedSignalSource(contextSource, 0, scheduler4);
                ExecutorSignalSource executorTask = new ExecutorSignalSource(executor);
                ScheduledExecutorService scheduler5 = (ScheduledExecutorService) holder.graph.scheduledExecutorProvider.get();
                TimedSignalSource timedExecutor = new TimedSignalSource(executorTask, 0, scheduler5);
                StaticSignalSource staticSource = new StaticSignalSource();
                Context context3 = holder.graph.contextHolder.context;
                Objects.requireNonNull(context3, "Cannot return null from a non-@Nullable @Provides method");
                AsyncSignalSource asyncSource = new AsyncSignalSource(executor);
                RequestModule adUnitModule = holder.module;
                List adUnits = ((RequestParameters) adUnitModule.parameters).adUnits;
                // A null ad-unit list, and likewise a null publisher id below, stops the build
                // with NullPointerException before the source that needs it is created.
                Objects.requireNonNull(adUnits, "Cannot return null from a non-@Nullable @Provides method");
                AdUnitSignalSource adLoaderTask = new AdUnitSignalSource(executor, adUnits);
                RequestModule publisherModule = holder.module;
                String publisherId = ((RequestParameters) publisherModule.parameters).publisherId;
                Objects.requireNonNull(publisherId, "Cannot return null from a non-@Nullable @Provides method");
                PackageInfo pkg = ((RequestParameters) publisherModule.parameters).packageInfo;
                PublisherSignalSource publisherTask = new PublisherSignalSource(executor, publisherId);
                RequestModule storeModule = holder.module;
                AppGraph graph = holder.graph;
                int category = storeModule.requestType;
                Context context4 = graph.contextHolder.context;
                Objects.requireNonNull(context4, "Cannot return null from a non-@Nullable @Provides method");
                // The stored and cached sources each get their own store and scheduler from the
                // providers, and both run work on the background executor.
                SignalStore store = (SignalStore) holder.graph.signalStoreProvider.get();
                ScheduledExecutorService scheduler6 = (ScheduledExecutorService) holder.graph.scheduledExecutorProvider.get();
                RequestModule checkedModule = holder.module;
                ModuleChecks.check(checkedModule);
                StoredSignalSource storedSource = new StoredSignalSource(store, scheduler6, executor);
                SignalSource extraSource = (SignalSource) holder.graph.extraSignalProvider.get();
                RequestModule checkedModule2 = holder.module;
                ModuleChecks.check(checkedModule2);
                SignalStore store2 = (SignalStore) holder.graph.signalStoreProvider.get();
                ScheduledExecutorService scheduler7 = (ScheduledExecutorService) holder.graph.scheduledExecutorProvider.get();
                CachedSignalSource cachedSource = new CachedSignalSource(store2, scheduler7, executor);
                // These five go into the trailing array after the six individual sources, giving
                // eleven in the SignalSet.
                SignalSource[] extraSources = new SignalSource[] {
                        adLoaderTask,
                        publisherTask,
                        storedSource,
                        extraSource,
                        cachedSource};
                SignalSet steps = SignalSet.of(
                        timedDefault,
                        scheduledSource,
                        timedContext,
                        timedExecutor,
                        staticSource,
                        asyncSource,
                        extraSources);
                // The task runner comes from the component's own provider, while the reporter
                // comes from the shared graph.
                TaskRunner taskRunner = (TaskRunner) holder.taskRunnerProvider.get();
                SignalReporter reporter = (SignalReporter) holder.graph.reporterProvider.get();
                SignalCollector cacheTransformer = new SignalCollector(context, executor, steps, taskRunner, reporter);
                JSONObject creativeMeta = new JSONObject();
                Bundle bidTokens = new Bundle();
                // Collection starts from a JSONObject and a Bundle created on this call, so each
                // transform fills its own; the returned future is whatever collect produces.
                return cacheTransformer.collect(creativeMeta, bidTokens);
            }

            default: {
                PrefetchLoader owner = (PrefetchLoader) payload;
                PrefetchData data = (PrefetchData) value;
                Objects.requireNonNull(owner);
                // A null PrefetchData, a missing request or a missing renderer throws
                // RequestException with code 1 before any event is posted.
                if (data == null || data.request == null) {
                    throw new RequestException(1, "Empty prefetch");
                }
                PrefetchRenderer renderer = data.renderer;
                if (renderer == null) {
                    throw new RequestException(1, "Empty prefetch");
                }
                // Cast to PackagedPrefetchRenderer, so any other renderer type throws
                // ClassCastException here; its content is what gets loaded at the end.
                PackagedPrefetchRenderer packager = (PackagedPrefetchRenderer) renderer;
                PrefetchEventBuilder eventBuilder = PrefetchEvent.newBuilder();
                PrefetchDetailBuilder detailBuilder = PrefetchDetail.newBuilder();
                // setType and setPayload write to detailBuilder.instance directly, so each write
                // comes after copyOnWrite on the builder.
                detailBuilder.copyOnWrite();
                PrefetchDetail.setType(detailBuilder.instance, 2);
                PrefetchPayload eventPayload = PrefetchPayload.newInstance();
                detailBuilder.copyOnWrite();
                PrefetchDetail.setPayload(detailBuilder.instance, eventPayload);
                eventBuilder.setDetail(detailBuilder);
                PrefetchEvent event = eventBuilder.build();
                EventSink sink = data.request.graphProvider.get().eventSink;
                Objects.requireNonNull(sink);
                // The event is posted before loading starts, so it is sent even if owner.load
                // throws.
                sink.post(new support.CacheStore(event, 6));
                // Returns the loader's own future for the request and the packaged content.
                return owner.load(data.request, packager.content);
            }
        }
    }
}
