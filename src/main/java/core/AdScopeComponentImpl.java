/*
 * Builds and holds the object graph for one ad scope. The constructor turns the app-wide
 * AppComponent, the per-ad AdComponent, a ModuleHolder and a ContextHolder into a chain of final
 * Binding fields, each made from fields assigned before it. Related bindings are gathered into
 * SetBinding groups (click, token, impression, load, event, adapter, metadata, open, lifecycle,
 * show, close, resume, revenue, control, monitor, display), each mixing single contributions with
 * whole collections from the parent and from this scope. The overridden methods later call get()
 * on these bindings and cast the results, either returning one object or assembling composite
 * objects such as AdListenerBundle and AdController. Since the fields are read while the
 * constructor runs, the order of its statements is the dependency order.
 */
package core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Binding graph for a single ad scope. All bindings are wired once in the constructor;
 * set bindings are built from single elements and whole collections contributed by the parent.
 */
public final class AdScopeComponentImpl extends AdScopeComponent {

    /**
     * App-wide component. Its bindings (app context, handler, executor, clock source, telemetry,
     * usage, reporting and others) are passed into many factories here, and createAdController
     * also reads adMonitorBinding and appConfigBinding from it directly.
     */
    public final AppComponent coreModule;

    /**
     * Per-ad parent component. It supplies the context and config bindings, the app and adapter
     * listener bindings and collections merged into this scope's sets, and videoListenersBinding,
     * which both listener bundle methods read unchanged.
     */
    public final AdComponent parentComponent;

    /**
     * Per-request module values. createAdController reads requestConfig, requestParameters and
     * identifier from it and null-checks the first two. storage, ioDispatcherFactory, jobFactory
     * and sessionConfigProvider are built directly on it.
     */
    public final ModuleHolder moduleHolder;

    /**
     * Source of context-level objects. It supplies settings, viewBinder and an impression listener
     * set to createAdController, and backs contextWrapper, pipelineWrapper, layoutOptionsProvider,
     * impressionTrackerBinding and contextDisplayBinding.
     */
    public final ContextHolder contextHolder;

    /**
     * Built on moduleHolder and passed to more than a dozen factories, among them session store,
     * resources, pipeline, options, device, auth, token handler, status, impression tracker,
     * metadata, lifecycle observer, monitor and display. A change here reaches most of the graph.
     */
    public final Binding storage;

    public final Binding sessionStoreProvider;

    public final Binding cacheKeyProvider;

    public final Binding clockProvider;

    public final Binding resourcesProvider;

    public final Binding httpClientProvider;

    public final Binding dispatchProvider;

    public final Binding retryPolicyProvider;

    /**
     * Depends on the clock, dispatch and retry policy plus the app executor and scheduler.
     * requestFactoryProvider, networkResourcesProvider, networkShowBinding, networkMonitorBinding
     * and presentationController reuse it.
     */
    public final Binding networkClientProvider;

    public final Binding requestFactoryProvider;

    public final Binding contextWrapper;

    public final Binding contextLoader;

    public final Binding appStateProvider;

    public final Binding listenersProvider;

    public final Binding listenerProvider;

    /**
     * Wrapped from a shared executor binding instead of a factory built in this class. It is
     * paired with appComponent.executorBinding in the scheduler, auth token list, token, open,
     * show and revenue executor bindings, and createAdController reads it directly as the
     * TaskExecutor.
     */
    public final Binding executorProvider;

    public final Binding schedulerProvider;

    public final Binding ioDispatcherFactory;

    public final Binding jobFactory;

    public final Binding timeProvider;

    public final Binding uuidProvider;

    public final Binding sessionBuilder;

    public final Binding pipelineProvider;

    public final Binding pipelineWrapper;

    /**
     * Takes thirteen dependencies from both parent components and this scope. Six derived bindings
     * carry it into the load, impression, event, adapter, lifecycle and revenue sets:
     * optionsWrapper, optionsBinding, optionsEventBinding, optionsAdapterBinding,
     * optionsLifecycleBinding and optionsRevenueBinding.
     */
    public final Binding optionsProvider;

    public final Binding optionsWrapper;

    public final Binding deviceProvider;

    public final Binding deviceWrapper;

    /**
     * Feeds four derived bindings, each in a different set: authTokenProvider in impressions,
     * authListenerBinding in events, authResumeBinding in resume and authRevenueTarget in the
     * revenue target set.
     */
    public final Binding authProvider;

    public final Binding authTokenProvider;

    public final Binding authTokenList;

    public final Binding tokenProvider;

    public final Binding tokenWrapper;

    public final Binding tokenHandler;

    public final Binding tokenHandlerBinding;

    public final Binding optionsBinding;

    public final Binding networkResourcesProvider;

    public final Binding statusProvider;

    /**
     * Built on statusProvider. statusTrackerBinding, statusLifecycleBinding and statusShowBinding
     * reuse it, so one tracker binding reaches the impression, lifecycle and show sets.
     */
    public final Binding statusTracker;

    public final Binding statusTrackerBinding;

    public final Binding impressionListenerSet;

    public final Binding impressionListeners;

    public final Binding sessionConfigProvider;

    /**
     * Feeds impressionTrackerBinding, impressionResumeBinding, impressionRevenueBinding and
     * impressionMonitorBinding, all of which sit in collection lists. createAdController also
     * passes its value to contextHolder.createImpressionListeners.
     */
    public final Binding impressionTracker;

    public final Binding impressionTrackerBinding;

    public final Binding layoutProvider;

    public final Binding layoutOptionsProvider;

    public final Binding layoutController;

    public final Binding layoutControllerBinding;

    public final Binding loadListenerSet;

    public final Binding loadListeners;

    public final Binding authListenerBinding;

    public final Binding executorEventBinding;

    public final Binding layoutCallbackProvider;

    public final Binding layoutCallbackBinding;

    public final Binding optionsEventBinding;

    public final Binding eventListenerSet;

    public final Binding eventListeners;

    public final Binding optionsAdapterBinding;

    public final Binding adapterListenerSet;

    public final Binding adapterListeners;

    public final Binding metadataProvider;

    public final Binding metadataBinding;

    public final Binding metadataListenerSet;

    public final Binding metadataListeners;

    public final Binding openExecutorBinding;

    public final Binding openListenerSet;

    public final Binding openListeners;

    public final Binding sessionStoreBinding;

    public final Binding optionsLifecycleBinding;

    public final Binding statusLifecycleBinding;

    public final Binding lifecycleObserver;

    public final Binding lifecycleListenerSet;

    public final Binding lifecycleListeners;

    public final Binding loadListenerAdapter;

    public final Binding loadListenerAdapterBinding;

    public final Binding showExecutorBinding;

    public final Binding networkShowBinding;

    public final Binding statusShowBinding;

    public final Binding showListenerSet;

    public final Binding showListeners;

    public final Binding closeListenerSet;

    public final Binding closeListeners;

    public final Binding authResumeBinding;

    public final Binding impressionResumeBinding;

    public final Binding resumeListenerSet;

    public final Binding resumeListeners;

    public final Binding revenueExecutorBinding;

    public final Binding optionsRevenueBinding;

    public final Binding impressionRevenueBinding;

    /**
     * Read through revenueReporterBinding in the revenue set and through revenueReporterControl in
     * the control set. createAdController also reads it directly to build the impression revenue
     * listener.
     */
    public final Binding revenueReporter;

    public final Binding revenueReporterBinding;

    public final Binding revenueListenerSet;

    /**
     * Unlike the other wrappers over a SetBinding in this class, this one is not passed through
     * CachingBinding.wrap. revenueDispatcher is its only consumer.
     */
    public final Binding revenueListeners;

    public final Binding authRevenueTarget;

    public final Binding revenueTargetSet;

    /**
     * Read by both listener bundle methods and by createAdController.
     */
    public final Binding revenueDispatcher;

    public final Binding clickForwarder;

    public final Binding clickForwarderBinding;

    public final Binding revenueReporterControl;

    public final Binding controlListenerSet;

    public final Binding controlListeners;

    public final Binding showController;

    public final Binding networkMonitorBinding;

    public final Binding impressionMonitorBinding;

    public final Binding monitorListenerSet;

    public final Binding monitor;

    public final Binding displayProvider;

    public final Binding displayBinding;

    public final Binding contextDisplayBinding;

    public final Binding displayListenerSet;

    public final Binding displayListeners;

    /**
     * The last binding built, since it depends on eighteen others. Only getPresentationController
     * exposes it.
     */
    public final Binding presentationController;

    /**
     * Each statement may read only fields assigned above it. A final field read before its
     * assignment is null, so moving a line above its dependency would hand null to a factory. The
     * constructor calls get() on none of the bindings; it only wires them together.
     */
    public AdScopeComponentImpl(AppComponent appComponent, AdComponent adComponent, ModuleHolder moduleHolder, ContextHolder contextHolder) {
        this.coreModule = appComponent;
        this.parentComponent = adComponent;
        this.moduleHolder = moduleHolder;
        this.contextHolder = contextHolder;
        this.storage = new StorageBinding(moduleHolder);
        // Combines the parent's context binding with storage. cacheKeyProvider in the click set
        // and sessionStoreBinding in the lifecycle set are both built on it later.
        this.sessionStoreProvider = CachingBinding.wrap(new SessionStoreFactory(adComponent.contextBinding, this.storage, 1));
        this.cacheKeyProvider = androidx.appcompat.widget.c0_2.b(this.sessionStoreProvider, 6);
        this.clockProvider = androidx.appcompat.widget.c0_2.b(appComponent.clockBinding, 3);
        // Start of the network chain. Resources feed the HTTP client, the HTTP client feeds
        // dispatch and retry policy, and those two plus the clock feed networkClientProvider and
        // then requestFactoryProvider. The lines through 267 follow that order.
        this.resourcesProvider = CachingBinding.wrap(new ResourcesFactory(this.storage, 1));
        // Read once into a local so that httpClientProvider and authProvider get the same value.
        ClientSettingsFactory clientSettings = defaults.DefaultBindings.clientSettings;
        this.httpClientProvider = CachingBinding.wrap(new HttpClientFactory(appComponent.handlerBinding, this.resourcesProvider, clientSettings, 0));
        this.dispatchProvider = CachingBinding.wrap(new DispatchFactory(appComponent.appContextBinding, this.httpClientProvider, 0));
        this.retryPolicyProvider = CachingBinding.wrap(new RetryPolicyFactory(this.httpClientProvider, this.clockProvider, 0));
        this.networkClientProvider = CachingBinding.wrap(new NetworkClientFactory(this.clockProvider, this.dispatchProvider, appComponent.executorBinding, this.retryPolicyProvider, appComponent.schedulerBinding));
        this.requestFactoryProvider = CachingBinding.wrap(new RequestBuilderFactory(this.networkClientProvider, this.resourcesProvider, 0));
        this.contextWrapper = new ContextWrapperFactory(contextHolder);
        this.contextLoader = new ContextLoaderFactory(this.contextWrapper);
        this.appStateProvider = new AppStateFactory(this.contextLoader, 4);
        // Click listener set with 2 single elements (cacheKeyProvider, appStateProvider) and 3
        // collections: the parent's app and adapter click listener collections plus
        // requestFactoryProvider. The list capacities match these counts. Adds to the two lists
        // are interleaved, but each list keeps its own add order.
        ArrayList listenerElements = new ArrayList<>(2);
        ArrayList listenerCollections = new ArrayList<>(3);
        listenerCollections.add(adComponent.appClickListeners);
        listenerCollections.add(adComponent.adapterClickListeners);
        listenerElements.add(this.cacheKeyProvider);
        listenerCollections.add(this.requestFactoryProvider);
        listenerElements.add(this.appStateProvider);
        this.listenersProvider = new SetBinding(listenerElements, listenerCollections);
        // getClickListeners and createAdController both return this binding's value as
        // ClickListeners, and clickForwarder further down is built on it.
        this.listenerProvider = CachingBinding.wrap(new ListenerFactory(this.listenersProvider, 6));
        this.executorProvider = CachingBinding.wrap(executors.ExecutorBindings.executor);
        this.schedulerProvider = CachingBinding.wrap(new SchedulerFactory(this.executorProvider, appComponent.executorBinding, 1));
        this.ioDispatcherFactory = new IoDispatcherBinding(moduleHolder);
        this.jobFactory = new JobBinding(moduleHolder);
        this.timeProvider = CachingBinding.wrap(new TimeFactory(appComponent.appContextBinding, 7));
        this.uuidProvider = CachingBinding.wrap(defaults.DefaultBindings.uuidBinding);
        // Takes six inputs, four from appComponent plus timeProvider and uuidProvider.
        // pipelineProvider and presentationController both reuse it.
        this.sessionBuilder = CachingBinding.wrap(new SessionBuilderFactory(appComponent.appContextBinding, appComponent.sessionBinding, this.timeProvider, this.uuidProvider, appComponent.sessionStoreBinding, appComponent.clockSourceBinding));
        this.pipelineProvider = CachingBinding.wrap(new PipelineFactory(appComponent.telemetryBinding, appComponent.usageBinding, this.storage, this.jobFactory, this.sessionBuilder, adComponent.pipelineConfigBinding));
        this.pipelineWrapper = new PipelineWrapperFactory(contextHolder, 2);
        this.optionsProvider = CachingBinding.wrap(new OptionsFactory(appComponent.appContextBinding, appComponent.executorBinding, appComponent.clockSourceBinding, this.ioDispatcherFactory, this.storage, adComponent.optionsConfigBinding, this.pipelineProvider, this.pipelineWrapper, this.contextWrapper, appComponent.reportingBinding, adComponent.optionsStoreBinding, adComponent.pipelineConfigBinding, adComponent.optionsExtrasBinding, 0));
        this.optionsWrapper = new ResourcesFactory(this.optionsProvider, 3);
        this.deviceProvider = CachingBinding.wrap(new DeviceFactory(this.storage, appComponent.deviceInfoBinding, 0));
        this.deviceWrapper = new DeviceWrapperFactory(this.deviceProvider, 4);
        this.authProvider = CachingBinding.wrap(new AuthFactory(appComponent.appContextBinding, appComponent.authConfigBinding, appComponent.networkBinding, this.ioDispatcherFactory, this.storage, appComponent.telemetryBinding, clientSettings));
        this.authTokenProvider = CachingBinding.wrap(new AppStateFactory(this.authProvider, 2));
        this.authTokenList = CachingBinding.wrap(new AuthTokenListFactory(this.executorProvider, appComponent.executorBinding, 1));
        this.tokenProvider = CachingBinding.wrap(new DispatchFactory(this.executorProvider, appComponent.executorBinding, 2));
        // Token set with 1 element (tokenProvider) and 1 parent collection (tokenListeners). It
        // feeds tokenHandler, whose derived tokenHandlerBinding joins the impression set below.
        ArrayList tokenElements = new ArrayList<>(1);
        ArrayList tokenCollections = new ArrayList<>(1);
        tokenCollections.add(adComponent.tokenListeners);
        tokenElements.add(this.tokenProvider);
        this.tokenWrapper = new SetBinding(tokenElements, tokenCollections);
        this.tokenHandler = CachingBinding.wrap(new TokenHandlerFactory(this.tokenWrapper, this.storage, 0));
        this.tokenHandlerBinding = new ListenerFactory(this.tokenHandler, 2);
        this.optionsBinding = new OptionsBindingFactory(this.optionsProvider, 1);
        this.networkResourcesProvider = CachingBinding.wrap(new DeviceFactory(this.networkClientProvider, this.resourcesProvider, 1));
        this.statusProvider = CachingBinding.wrap(new StatusFactory(appComponent.appContextBinding, appComponent.handlerBinding, this.storage, this.contextWrapper, 1));
        // Read once so that statusTracker and layoutController receive the same value.
        TrackingConfig trackingConfig = androidx.emoji2.text.l_2.c;
        this.statusTracker = CachingBinding.wrap(new StatusTrackerFactory(appComponent.appContextBinding, this.contextWrapper, this.storage, appComponent.handlerBinding, trackingConfig, this.statusProvider));
        this.statusTrackerBinding = new ResourcesFactory(this.statusTracker, 6);
        // Impression set with 7 elements and 3 collections. The elements are the parent's app and
        // adapter impression listeners, authTokenProvider, authTokenList, tokenHandlerBinding,
        // optionsBinding and statusTrackerBinding. The collections are the parent's two impression
        // collections and networkResourcesProvider, so that binding is merged as a whole
        // collection, not added as one element.
        ArrayList impressionElements = new ArrayList<>(7);
        ArrayList impressionCollections = new ArrayList<>(3);
        impressionElements.add(adComponent.appImpressionListener);
        impressionElements.add(adComponent.adapterImpressionListener);
        impressionCollections.add(adComponent.appImpressionListeners);
        impressionCollections.add(adComponent.adapterImpressionListeners);
        impressionElements.add(this.authTokenProvider);
        impressionElements.add(this.authTokenList);
        impressionElements.add(this.tokenHandlerBinding);
        impressionElements.add(this.optionsBinding);
        impressionCollections.add(this.networkResourcesProvider);
        impressionElements.add(this.statusTrackerBinding);
        this.impressionListenerSet = new SetBinding(impressionElements, impressionCollections);
        // Feeds impressionTracker, getImpressionListeners and both listener bundle methods, so all
        // of them read the same set.
        this.impressionListeners = CachingBinding.wrap(new ImpressionListenerFactory(this.impressionListenerSet, 5));
        this.sessionConfigProvider = new SessionConfigBinding(moduleHolder);
        this.impressionTracker = CachingBinding.wrap(new ImpressionTrackerFactory(this.impressionListeners, this.storage, appComponent.clockSourceBinding, this.sessionConfigProvider, 0));
        // Pairs contextHolder with impressionTracker. It goes into the load set's collection list
        // below, so the load set depends on the whole impression chain above.
        this.impressionTrackerBinding = new DispatchFactory(contextHolder, this.impressionTracker);
        this.layoutProvider = new LayoutFactory(appComponent.appContextBinding, adComponent.layoutParamsBinding);
        this.layoutOptionsProvider = new LayoutOptionsFactory(contextHolder);
        this.layoutController = CachingBinding.wrap(new LayoutControllerFactory(this.layoutProvider, appComponent.appContextBinding, appComponent.layoutConfigBinding, this.layoutOptionsProvider, trackingConfig));
        this.layoutControllerBinding = new ListenerFactory(this.layoutController, 7);
        // Load set with 6 elements and 3 collections. The elements are the parent's app and
        // adapter load listeners, schedulerProvider, optionsWrapper, deviceWrapper and
        // layoutControllerBinding. The collections are the parent's two load collections and
        // impressionTrackerBinding.
        ArrayList loadElements = new ArrayList<>(6);
        ArrayList loadCollections = new ArrayList<>(3);
        loadElements.add(adComponent.appLoadListener);
        loadCollections.add(adComponent.appLoadListeners);
        loadCollections.add(adComponent.adapterLoadListeners);
        loadElements.add(adComponent.adapterLoadListener);
        loadElements.add(this.schedulerProvider);
        loadElements.add(this.optionsWrapper);
        loadElements.add(this.deviceWrapper);
        loadCollections.add(this.impressionTrackerBinding);
        loadElements.add(this.layoutControllerBinding);
        this.loadListenerSet = new SetBinding(loadElements, loadCollections);
        // loadListenerAdapter, presentationController and both listener bundle methods reuse this
        // binding.
        this.loadListeners = CachingBinding.wrap(new LoadListenerFactory(this.loadListenerSet, 4));
        this.authListenerBinding = CachingBinding.wrap(new TimeFactory(this.authProvider, 3));
        this.executorEventBinding = androidx.activity.result.d_2.d(this.executorProvider, appComponent.executorBinding, 2);
        this.layoutCallbackProvider = CachingBinding.wrap(new DispatchFactory(appComponent.callbackBinding, adComponent.layoutParamsBinding, 1));
        this.layoutCallbackBinding = androidx.recyclerview.widget.b_2.a(this.layoutCallbackProvider, 3);
        this.optionsEventBinding = new EventBindingFactory(this.optionsProvider, 2);
        // Event set with 5 elements and 3 collections. The elements are the parent's app and
        // adapter event listeners, authListenerBinding, executorEventBinding and
        // optionsEventBinding. The collections are the parent's two event collections and
        // layoutCallbackBinding.
        ArrayList eventElements = new ArrayList<>(5);
        ArrayList eventCollections = new ArrayList<>(3);
        eventElements.add(adComponent.appEventListener);
        eventElements.add(adComponent.adapterEventListener);
        eventCollections.add(adComponent.appEventListeners);
        eventCollections.add(adComponent.adapterEventListeners);
        eventElements.add(this.authListenerBinding);
        eventElements.add(this.executorEventBinding);
        eventCollections.add(this.layoutCallbackBinding);
        eventElements.add(this.optionsEventBinding);
        this.eventListenerSet = new SetBinding(eventElements, eventCollections);
        this.eventListeners = CachingBinding.wrap(new ListenerFactory(this.eventListenerSet, 5));
        this.optionsAdapterBinding = new DeviceWrapperFactory(this.optionsProvider, 2);
        // Adapter set with one local element (optionsAdapterBinding) and one parent collection.
        // Only createAdController reads the resulting adapterListeners.
        ArrayList adapterElements = new ArrayList<>(1);
        ArrayList adapterCollections = new ArrayList<>(1);
        adapterCollections.add(adComponent.appAdapterListeners);
        adapterElements.add(this.optionsAdapterBinding);
        this.adapterListenerSet = new SetBinding(adapterElements, adapterCollections);
        this.adapterListeners = CachingBinding.wrap(new DeviceWrapperFactory(this.adapterListenerSet, 7));
        this.metadataProvider = CachingBinding.wrap(new RequestBuilderFactory(this.storage, appComponent.usageBinding, 1));
        this.metadataBinding = new LoadListenerFactory(this.metadataProvider, 3);
        // Metadata set with 1 element and 1 collection. It is exposed only through
        // getMetadataListeners.
        ArrayList metadataElements = new ArrayList<>(1);
        ArrayList metadataCollections = new ArrayList<>(1);
        metadataCollections.add(adComponent.appMetadataListeners);
        metadataElements.add(this.metadataBinding);
        this.metadataListenerSet = new SetBinding(metadataElements, metadataCollections);
        this.metadataListeners = CachingBinding.wrap(new MetadataListenerFactory(this.metadataListenerSet, 7));
        this.openExecutorBinding = CachingBinding.wrap(new OpenExecutorFactory(this.executorProvider, appComponent.executorBinding, 0));
        // Open set with 1 element and 1 collection. Its wrapper feeds the listener bundles and
        // presentationController.
        ArrayList openElements = new ArrayList<>(1);
        ArrayList openCollections = new ArrayList<>(1);
        openCollections.add(adComponent.appOpenListeners);
        openElements.add(this.openExecutorBinding);
        this.openListenerSet = new SetBinding(openElements, openCollections);
        this.openListeners = CachingBinding.wrap(new AppStateFactory(this.openListenerSet, 3));
        this.sessionStoreBinding = androidx.activity.i_2.a(this.sessionStoreProvider, 1);
        this.optionsLifecycleBinding = new ImpressionListenerFactory(this.optionsProvider, 3);
        this.statusLifecycleBinding = new OptionsBindingFactory(this.statusTracker, 5);
        this.lifecycleObserver = new LifecycleObserverFactory(adComponent.contextBinding, appComponent.handlerBinding, this.storage, adComponent.layoutParamsBinding, 1);
        // Lifecycle set with 8 elements and 4 collections. The elements are four parent listeners
        // (app, adapter, view, session), sessionStoreBinding, optionsLifecycleBinding,
        // statusLifecycleBinding and lifecycleObserver. The collections are the matching four
        // parent collections.
        ArrayList lifecycleElements = new ArrayList<>(8);
        ArrayList lifecycleCollections = new ArrayList<>(4);
        lifecycleElements.add(adComponent.appLifecycleListener);
        lifecycleCollections.add(adComponent.appLifecycleListeners);
        lifecycleElements.add(adComponent.adapterLifecycleListener);
        lifecycleElements.add(adComponent.viewLifecycleListener);
        lifecycleCollections.add(adComponent.adapterLifecycleListeners);
        lifecycleCollections.add(adComponent.viewLifecycleListeners);
        lifecycleCollections.add(adComponent.sessionLifecycleListeners);
        lifecycleElements.add(adComponent.sessionLifecycleListener);
        lifecycleElements.add(this.sessionStoreBinding);
        lifecycleElements.add(this.optionsLifecycleBinding);
        lifecycleElements.add(this.statusLifecycleBinding);
        lifecycleElements.add(this.lifecycleObserver);
        this.lifecycleListenerSet = new SetBinding(lifecycleElements, lifecycleCollections);
        this.lifecycleListeners = CachingBinding.wrap(new LifecycleListenerFactory(this.lifecycleListenerSet, 4));
        // Built on loadListeners, so it must come after 343. The show set and createAdController
        // both use it.
        this.loadListenerAdapter = androidx.recyclerview.widget.b_2.a(this.loadListeners, 1);
        this.loadListenerAdapterBinding = new DeviceWrapperFactory(this.loadListenerAdapter, 3);
        this.showExecutorBinding = CachingBinding.wrap(new ShowExecutorFactory(this.executorProvider, appComponent.executorBinding, 0));
        this.networkShowBinding = CachingBinding.wrap(new SchedulerFactory(this.networkClientProvider, this.resourcesProvider, 0));
        this.statusShowBinding = new ImpressionListenerFactory(this.statusTracker, 7);
        // Show set with 3 elements and 2 collections. The elements are loadListenerAdapterBinding,
        // showExecutorBinding and statusShowBinding. The collections are the parent's
        // appShowListeners and networkShowBinding.
        ArrayList showElements = new ArrayList<>(3);
        ArrayList showCollections = new ArrayList<>(2);
        showCollections.add(adComponent.appShowListeners);
        showElements.add(this.loadListenerAdapterBinding);
        showElements.add(this.showExecutorBinding);
        showCollections.add(this.networkShowBinding);
        showElements.add(this.statusShowBinding);
        this.showListenerSet = new SetBinding(showElements, showCollections);
        this.showListeners = CachingBinding.wrap(new ShowListenerFactory(this.showListenerSet, 2));
        // Close set with no local elements, only the parent's appCloseListeners. Nothing is added
        // to the empty element list.
        List closeElements = Collections.emptyList();
        ArrayList closeCollections = new ArrayList<>(1);
        closeCollections.add(adComponent.appCloseListeners);
        this.closeListenerSet = new SetBinding(closeElements, closeCollections);
        this.closeListeners = CachingBinding.wrap(new CloseListenerFactory(this.closeListenerSet));
        this.authResumeBinding = CachingBinding.wrap(new ListenerFactory(this.authProvider, 4));
        this.impressionResumeBinding = new LoadListenerFactory(this.impressionTracker, 6);
        // Resume set: authResumeBinding is a single element and impressionResumeBinding is merged
        // as a collection.
        ArrayList resumeElements = new ArrayList<>(1);
        ArrayList resumeCollections = new ArrayList<>(1);
        resumeElements.add(this.authResumeBinding);
        resumeCollections.add(this.impressionResumeBinding);
        this.resumeListenerSet = new SetBinding(resumeElements, resumeCollections);
        this.resumeListeners = CachingBinding.wrap(new OptionsBindingFactory(this.resumeListenerSet, 3));
        this.revenueExecutorBinding = CachingBinding.wrap(new RevenueExecutorFactory(this.executorProvider, appComponent.executorBinding, 0));
        this.optionsRevenueBinding = new LifecycleListenerFactory(this.optionsProvider, 2);
        this.impressionRevenueBinding = new MetadataListenerFactory(this.impressionTracker, 8);
        this.revenueReporter = CachingBinding.wrap(new RevenueReporterFactory(appComponent.appContextBinding, adComponent.pipelineConfigBinding, 5));
        this.revenueReporterBinding = new RevenueReporterBindingFactory(this.revenueReporter, 3);
        // Revenue set with 3 elements and 2 collections. The elements are revenueExecutorBinding,
        // optionsRevenueBinding and revenueReporterBinding. The collections are the parent's
        // appRevenueListeners and impressionRevenueBinding.
        ArrayList revenueElements = new ArrayList<>(3);
        ArrayList revenueCollections = new ArrayList<>(2);
        revenueCollections.add(adComponent.appRevenueListeners);
        revenueElements.add(this.revenueExecutorBinding);
        revenueElements.add(this.optionsRevenueBinding);
        revenueCollections.add(this.impressionRevenueBinding);
        revenueElements.add(this.revenueReporterBinding);
        this.revenueListenerSet = new SetBinding(revenueElements, revenueCollections);
        this.revenueListeners = new RevenueListenerFactory(this.revenueListenerSet);
        this.authRevenueTarget = CachingBinding.wrap(new EventBindingFactory(this.authProvider, 3));
        // Revenue target set with authRevenueTarget as its only element and an empty collection
        // list.
        ArrayList revenueTargetElements = new ArrayList<>(1);
        List revenueTargetCollections = Collections.emptyList();
        revenueTargetElements.add(this.authRevenueTarget);
        this.revenueTargetSet = new SetBinding(revenueTargetElements, revenueTargetCollections);
        // Combines the revenue listeners, the revenue target set and the app clock source. The two
        // sets above must already be assigned.
        this.revenueDispatcher = CachingBinding.wrap(new RevenueDispatcherFactory(this.revenueListeners, this.revenueTargetSet, appComponent.clockSourceBinding, 0));
        this.clickForwarder = CachingBinding.wrap(new ResourcesFactory(this.listenerProvider, 7));
        this.clickForwarderBinding = new TimeFactory(this.clickForwarder, 4);
        this.revenueReporterControl = new ShowListenerFactory(this.revenueReporter, 3);
        // Control set with 1 element (revenueReporterControl) and 1 collection
        // (clickForwarderBinding). clickForwarderBinding comes from listenerProvider, so the click
        // set reaches controlListeners.
        ArrayList controlElements = new ArrayList<>(1);
        ArrayList controlCollections = new ArrayList<>(1);
        controlCollections.add(this.clickForwarderBinding);
        controlElements.add(this.revenueReporterControl);
        this.controlListenerSet = new SetBinding(controlElements, controlCollections);
        this.controlListeners = CachingBinding.wrap(new OptionsBindingFactory(this.controlListenerSet, 4));
        // Combines showListeners and controlListeners, both assigned above. Only getShowController
        // exposes it.
        this.showController = CachingBinding.wrap(new RequestBuilderFactory(this.showListeners, this.controlListeners, 2));
        this.networkMonitorBinding = androidx.activity.result.d_2.d(this.networkClientProvider, this.resourcesProvider, 0);
        this.impressionMonitorBinding = new MonitorBindingFactory(this.impressionTracker, 5);
        // Monitor set with no single elements, only 3 collections: the parent's
        // appMonitorListeners, networkMonitorBinding and impressionMonitorBinding.
        List monitorElements = Collections.emptyList();
        ArrayList monitorCollections = new ArrayList<>(3);
        monitorCollections.add(adComponent.appMonitorListeners);
        monitorCollections.add(this.networkMonitorBinding);
        monitorCollections.add(this.impressionMonitorBinding);
        this.monitorListenerSet = new SetBinding(monitorElements, monitorCollections);
        this.monitor = CachingBinding.wrap(new MonitorFactory(adComponent.contextBinding, this.monitorListenerSet, this.storage, 1));
        // presentationController uses displayProvider both directly and through displayBinding.
        this.displayProvider = CachingBinding.wrap(new DisplayFactory(adComponent.contextBinding, appComponent.handlerBinding, this.storage, 0));
        this.displayBinding = CachingBinding.wrap(new DeviceFactory(adComponent.contextBinding, this.displayProvider, 2));
        this.contextDisplayBinding = new DeviceFactory(contextHolder, appComponent.executorBinding);
        ArrayList displayElements = new ArrayList<>(1);
        ArrayList displayCollections = new ArrayList<>(1);
        displayCollections.add(adComponent.appDisplayListeners);
        displayElements.add(this.contextDisplayBinding);
        this.displayListenerSet = new SetBinding(displayElements, displayCollections);
        this.displayListeners = CachingBinding.wrap(new EventBindingFactory(this.displayListenerSet, 4));
        // Eighteen dependencies, from the event, load, show, open and display groups, the monitor,
        // the network client, the session builder and both parent components. This line must stay
        // last because nearly every group must already exist.
        this.presentationController = CachingBinding.wrap(new PresentationControllerFactory(this.eventListeners, this.loadListeners, adComponent.presentationConfigBinding, this.showListeners, adComponent.videoListenersBinding, appComponent.executorBinding, this.monitor, this.networkClientProvider, this.displayBinding, this.displayProvider, appComponent.reportingBinding, this.displayListeners, appComponent.telemetryBinding, appComponent.usageBinding, appComponent.networkBinding, this.openListeners,
                this.sessionBuilder, this.uuidProvider));
    }

    /**
     * Reads ten bindings and passes their cast values positionally. A binding that yields another
     * type fails with ClassCastException at this call. The video listeners come straight from the
     * parent and not from a set in this scope.
     */
    @Override
    public final AdListenerBundle createListenerBundle() {
        Provider eventListeners = this.eventListeners;
        return new AdListenerBundle((EventListeners) eventListeners.get(), (OpenListeners) this.openListeners.get(), (ImpressionListeners) this.impressionListeners.get(), (LoadListeners) this.loadListeners.get(), (LifecycleListeners) this.lifecycleListeners.get(), (VideoListeners) this.parentComponent.videoListenersBinding.get(),
                (ShowListeners) this.showListeners.get(), (CloseListeners) this.closeListeners.get(), (ResumeListeners) this.resumeListeners.get(), (RevenueDispatcher) this.revenueDispatcher.get());
    }

    /**
     * Passes the same ten values, in the same positional order as createListenerBundle, to
     * AdListenerCollection. The two argument lists should be changed together.
     */
    @Override
    public final AdListenerCollection createListenerCollection() {
        Provider eventListeners = this.eventListeners;
        return new AdListenerCollection((EventListeners) eventListeners.get(), (OpenListeners) this.openListeners.get(), (ImpressionListeners) this.impressionListeners.get(), (LoadListeners) this.loadListeners.get(), (LifecycleListeners) this.lifecycleListeners.get(), (VideoListeners) this.parentComponent.videoListenersBinding.get(),
                (ShowListeners) this.showListeners.get(), (CloseListeners) this.closeListeners.get(), (ResumeListeners) this.resumeListeners.get(), (RevenueDispatcher) this.revenueDispatcher.get());
    }

    /**
     * Builds an AdController in two stages: first an AdRequestHandler from module values,
     * listeners, a request context and a listener registry, then the controller from that handler,
     * the parent's context, context-holder objects, an impression listener registry and app-level
     * monitor and config.
     */
    @Override
    public final AdController createAdController() {
        // requestConfig and requestParameters must be non-null. A null in moduleHolder throws
        // NullPointerException with this message before anything else is built.
        RequestConfig requestConfig = (RequestConfig) this.moduleHolder.requestConfig;
        Objects.requireNonNull(requestConfig, "Cannot return null from a non-@Nullable @Provides method");
        RequestParameters requestParameters = (RequestParameters) this.moduleHolder.requestParameters;
        Objects.requireNonNull(requestParameters, "Cannot return null from a non-@Nullable @Provides method");
        ClickListeners clickListeners = (ClickListeners) this.listenerProvider.get();
        LifecycleListeners lifecycleListeners = (LifecycleListeners) this.lifecycleListeners.get();
        RequestOptions requestOptions = this.parentComponent.adSettings.requestOptions;
        // requestParameters is read and null-checked a second time for the RequestContext, so both
        // places see the same field value.
        RequestParameters contextParameters = (RequestParameters) this.moduleHolder.requestParameters;
        Objects.requireNonNull(contextParameters, "Cannot return null from a non-@Nullable @Provides method");
        String identifier = (String) this.moduleHolder.identifier;
        SignalSource signalSource = (SignalSource) this.parentComponent.signalSourceBinding.get();
        RequestInfo requestInfo = this.moduleHolder.createRequestInfo();
        String appIdentifier = (String) this.parentComponent.identifierBinding.get();
        // RequestContext joins five values: the parameters, moduleHolder's identifier, the
        // parent's signal source, a request info that moduleHolder creates on each call, and the
        // parent's identifier.
        RequestContext requestContext = new RequestContext(contextParameters, identifier, signalSource, requestInfo, appIdentifier);
        TaskExecutor taskExecutor = (TaskExecutor) this.executorProvider.get();
        // Listener registry: the parent's baseListeners plus one LoggingListener over the parent's
        // event logger and the shared task queue. A null task queue throws before the set is
        // frozen.
        FrozenSetBuilder listenerBuilder = new FrozenSetBuilder(2);
        listenerBuilder.addAll(this.parentComponent.adSettings.baseListeners);
        EventLogger eventLogger = (EventLogger) this.parentComponent.eventLoggerBinding.get();
        TaskQueue taskQueue = SharedExecutors.taskQueue;
        Objects.requireNonNull(taskQueue, "Cannot return null from a non-@Nullable @Provides method");
        listenerBuilder.add(new LoggingListener(eventLogger, taskQueue));
        FrozenSet listeners = listenerBuilder.build();
        ListenerRegistry listenerRegistry = new ListenerRegistry(listeners);
        AdapterListeners adapterListeners = (AdapterListeners) this.adapterListeners.get();
        AdRequestHandler requestHandler = new AdRequestHandler(requestConfig, requestParameters, clickListeners, lifecycleListeners, requestOptions, requestContext, taskExecutor, listenerRegistry, adapterListeners);
        Context context = (Context) this.parentComponent.contextBinding.get();
        Provider impressionTracker = this.impressionTracker;
        AdSettings settings = this.contextHolder.settings;
        // Impression registry: the set that contextHolder builds for the current tracker, plus a
        // layout listener over layoutController and a revenue listener over revenueReporter. A
        // null set from contextHolder throws NullPointerException.
        FrozenSetBuilder impressionBuilder = new FrozenSetBuilder(3);
        ImpressionTracker tracker = (ImpressionTracker) impressionTracker.get();
        Set set = this.contextHolder.createImpressionListeners(tracker);
        Objects.requireNonNull(set, "Cannot return null from a non-@Nullable @Provides method");
        impressionBuilder.addAll(set);
        impressionBuilder.add(ContextHolder.layoutListener((LayoutController) this.layoutController.get()));
        impressionBuilder.add(ContextHolder.revenueListener((RevenueReporter) this.revenueReporter.get()));
        FrozenSet impressionListeners = impressionBuilder.build();
        ImpressionListenerRegistry impressionRegistry = new ImpressionListenerRegistry(impressionListeners);
        Provider loadListenerAdapter = this.loadListenerAdapter;
        ViewBinder viewBinder = this.contextHolder.viewBinder;
        LoadListenerAdapter adapter = (LoadListenerAdapter) loadListenerAdapter.get();
        // adMonitor and the overlay config come from the app component, not from bindings of this
        // scope.
        AdMonitor adMonitor = (AdMonitor) this.coreModule.adMonitorBinding.get();
        RevenueDispatcher revenueDispatcher = (RevenueDispatcher) this.revenueDispatcher.get();
        OverlayConfig overlayConfig = ((AppConfig) this.coreModule.appConfigBinding.get()).overlayConfig;
        return new AdController(requestHandler, context, settings, impressionRegistry, viewBinder, adapter, adMonitor, revenueDispatcher, overlayConfig);
    }

    /**
     * Returns the statusProvider value, the same binding that statusTracker is built on.
     */
    @Override
    public final StatusMonitor getStatusMonitor() {
        return (StatusMonitor) this.statusProvider.get();
    }

    /**
     * Returns the event set wrapper built at 360.
     */
    @Override
    public final EventListeners getEventListeners() {
        return (EventListeners) this.eventListeners.get();
    }

    /**
     * Returns the impression set wrapper that impressionTracker also consumes.
     */
    @Override
    public final ImpressionListeners getImpressionListeners() {
        return (ImpressionListeners) this.impressionListeners.get();
    }

    /**
     * Returns listenerProvider's value, built over the click set that mixes local bindings with
     * the parent's click collections.
     */
    @Override
    public final ClickListeners getClickListeners() {
        return (ClickListeners) this.listenerProvider.get();
    }

    /**
     * Returns the metadata set wrapper, the only reader of that set.
     */
    @Override
    public final MetadataListeners getMetadataListeners() {
        return (MetadataListeners) this.metadataListeners.get();
    }

    /**
     * Returns the show set wrapper, which showController also wraps.
     */
    @Override
    public final ShowListeners getShowListeners() {
        return (ShowListeners) this.showListeners.get();
    }

    /**
     * Returns the controller built from the show and control sets.
     */
    @Override
    public final ShowController getShowController() {
        return (ShowController) this.showController.get();
    }

    /**
     * Returns the binding built last in the constructor, from eighteen dependencies.
     */
    @Override
    public final PresentationController getPresentationController() {
        return (PresentationController) this.presentationController.get();
    }
}
