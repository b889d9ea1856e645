/*
 * Wires a graph of ValueProviders from an AdComponent and a ServiceModule, building each provider
 * from earlier ones, so the constructor must create them in dependency order. Four pipeline stages
 * are wrapped by CachingProvider, keyed by PipelineStage in a map, and combined with the request
 * provider and executor into one cached pipeline. That pipeline forms a set and then a list,
 * which, with the context, feeds the cached runner returned by getCertificates. The remaining
 * getters either read providers or build tasks from the module's RequestParams on the background
 * executor.
 */
package app.ads;

import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class ServiceComponents {

    /**
     * Supplies the executor, context, config and session providers that several factories below
     * share.
     */
    public final AdComponent config;

    /**
     * Its params supply the extras and entries that the task-building getters read, and many
     * module factories are built from it.
     */
    public final common.ServiceModule factory;

    public final ValueProvider sessionIdProvider;

    public final ValueProvider moduleSignalProvider;

    public final ValueProvider moduleExtrasProvider;

    public final ValueProvider modulePackageProvider;

    public final ValueProvider combinedSignalProvider;

    public final ValueProvider moduleContextProvider;

    public final ValueProvider signalSetProvider;

    public final ValueProvider executorBoundProvider;

    public final ValueProvider contextBoundProvider;

    public final ValueProvider contextExecutorProvider;

    public final ValueProvider staticProvider;

    public final ValueProvider moduleConfigProvider;

    public final ValueProvider configSignalProvider;

    public final ValueProvider contextConfigProvider;

    /**
     * Within this class, only the pipeline factory uses it.
     */
    public final ValueProvider requestProvider;

    public final ValueProvider gmsSignalsStage;

    public final ValueProvider buildUrlStage;

    public final ValueProvider httpStage;

    public final ValueProvider preProcessStage;

    public final ValueProvider stageMapProvider;

    public final ValueProvider pipelineProvider;

    public final ValueProvider pipelineSetProvider;

    public final ValueProvider pipelineListProvider;

    public final ValueProvider runnerProvider;

    public ServiceComponents(AdComponent config, common.ServiceModule factory) {
        this.config = config;
        this.factory = factory;
        this.sessionIdProvider = androidx.activity.i_2.a(config.sessionSource, 12);
        this.moduleSignalProvider = new ModuleSignalFactory(factory);
        this.moduleExtrasProvider = new ModuleExtrasFactory(factory);
        this.modulePackageProvider = new ModulePackageFactory(factory);
        ValueProvider executorProvider = config.executorProvider;
        ValueProvider contextProvider = config.contextProvider;
        // The module signal, extras and package providers must already exist, because this factory
        // captures them here.
        this.combinedSignalProvider = new CombinedSignalFactory(executorProvider, contextProvider, this.moduleSignalProvider, this.moduleExtrasProvider, this.modulePackageProvider, 1);
        this.moduleContextProvider = new ModuleContextFactory(factory);
        ValueProvider configProvider = config.configProvider;
        // Reuses the same moduleSignalProvider instance as combinedSignalProvider rather than
        // building a second one.
        this.signalSetProvider = new SignalSetFactory(this.moduleSignalProvider, executorProvider, configProvider, contextProvider, this.moduleContextProvider);
        this.executorBoundProvider = new ExecutorBoundFactory(executorProvider, 10);
        this.contextBoundProvider = new ContextBoundFactory(this.moduleContextProvider, 10);
        this.contextExecutorProvider = new ContextExecutorFactory(contextProvider, executorProvider, 5);
        this.staticProvider = new StaticFactory(3);
        this.moduleConfigProvider = new ModuleConfigFactory(factory);
        this.configSignalProvider = new ConfigSignalFactory(configProvider, this.moduleConfigProvider, this.modulePackageProvider, this.moduleContextProvider, contextProvider);
        this.contextConfigProvider = new ContextConfigFactory(this.moduleContextProvider, configProvider, contextProvider, 1);
        this.requestProvider = new ModuleRequestFactory(factory, 2);
        // The same wrapped stage instances are stored in these fields and put into the stage map
        // below.
        this.gmsSignalsStage = CachingProvider.cached(support.GmsSignalsSource.INSTANCE);
        this.buildUrlStage = CachingProvider.cached(builders.BuildUrlSource.INSTANCE);
        this.httpStage = CachingProvider.cached(HttpStageSource.INSTANCE);
        this.preProcessStage = CachingProvider.cached(processing.PreProcessSource.INSTANCE);
        int mapDefaultSize = MapProvider.DEFAULT_SIZE;
        // LinkedHashMap keeps insertion order, so stages iterate as GMS_SIGNALS, BUILD_URL, HTTP,
        // PRE_PROCESS.
        LinkedHashMap map = new LinkedHashMap<>(androidx.activity.w_2.j(4));
        PipelineStage gmsSignals = PipelineStage.GMS_SIGNALS;
        // Each key and provider is null-checked before insertion, so a missing stage fails here
        // with a NullPointerException naming "key" or "provider".
        Objects.requireNonNull(gmsSignals, "key");
        Objects.requireNonNull(this.gmsSignalsStage, "provider");
        map.put(gmsSignals, this.gmsSignalsStage);
        PipelineStage buildUrl = PipelineStage.BUILD_URL;
        Objects.requireNonNull(buildUrl, "key");
        Objects.requireNonNull(this.buildUrlStage, "provider");
        map.put(buildUrl, this.buildUrlStage);
        PipelineStage http = PipelineStage.HTTP;
        Objects.requireNonNull(http, "key");
        Objects.requireNonNull(this.httpStage, "provider");
        map.put(http, this.httpStage);
        PipelineStage preProcess = PipelineStage.PRE_PROCESS;
        Objects.requireNonNull(preProcess, "key");
        Objects.requireNonNull(this.preProcessStage, "provider");
        map.put(preProcess, this.preProcessStage);
        // The pipeline factory receives the stages only through this map provider.
        this.stageMapProvider = new MapProvider(map);
        ValueProvider pipelineExecutor = config.executorProvider;
        // The pipeline is built from the request provider, the config's executor provider and the
        // stage map, then wrapped by CachingProvider.cached.
        this.pipelineProvider = CachingProvider.cached(new PipelineFactory(this.requestProvider, pipelineExecutor, this.stageMapProvider, 0));
        int setDefaultSize = SetProvider.DEFAULT_SIZE;
        // The set gets an empty list and a one-element list holding pipelineProvider, so
        // pipelineProvider is the only provider handed to it.
        List emptyList = Collections.emptyList();
        List pipelines = new ArrayList<>(1);
        pipelines.add(this.pipelineProvider);
        this.pipelineSetProvider = new SetProvider(emptyList, pipelines);
        this.pipelineListProvider = new PipelineSetFactory(this.pipelineSetProvider);
        ValueProvider runnerContext = config.contextProvider;
        // The runner is wrapped by CachingProvider.cached, and getCertificates reads it from here.
        this.runnerProvider = CachingProvider.cached(new PipelineRunnerFactory(runnerContext, this.pipelineListProvider, 4));
    }

    /**
     * Builds a ResultTask on the background executor, keyed by the "ms" string from the module's
     * extras.
     */
    public final ResultTask getSettings() {
        final FutureExecutor executor = AdExecutors.BACKGROUND;
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        final common.ServiceModule factory = this.factory;
        final String string = ((RequestParams) factory.params).extras.getString("ms");
        // A missing "ms" extra becomes the empty string, so ResultTask never receives a null key.
        final String value = string == null ? "" : string;
        final PackageInfo packageInfo = ((RequestParams) factory.params).packageInfo;
        return new ResultTask(executor, value);
    }

    /**
     * Builds a ListTask over the module's entries; a null entries list throws a
     * NullPointerException with the given message.
     */
    public final ListTask getPackageInfo() {
        final FutureExecutor executor = AdExecutors.BACKGROUND;
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        final List entries = ((RequestParams) this.factory.params).entries;
        Objects.requireNonNull(entries, "Cannot return null from a non-@Nullable @Provides method");
        return new ListTask(executor, entries);
    }

    /**
     * Reads the runner from the cached runnerProvider and casts it to PipelineRunner.
     */
    public final PipelineRunner getCertificates() {
        return (PipelineRunner)this.runnerProvider.get();
    }

    /**
     * Reads the session handle from sessionIdProvider each time it is called.
     */
    public final SessionHandle getSessionId() {
        return (SessionHandle)this.sessionIdProvider.get();
    }
}
