/*
 * Assembles the object graph for one ad. The constructor turns the module, its view holder and the
 * two parent containers into a chain of ValueFactory providers, each built from providers assigned
 * before it. Listener providers are gathered per event kind, such as click, impression, load and
 * failure, into FactorySet pairs, and each set feeds one emitter factory. Most accessors just call
 * get() on one of those factories. adRenderer also reads the module and parent containers directly
 * and builds its own click and load listener sets.
 */
package app.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class AdsComponent extends BaseAdsComponent {
    /**
     * App-wide source of the executor service, UI and scheduled executors, handler, settings,
     * storage and loggers read during construction, and of appStateMonitor read in adRenderer.
     */
    public final AppComponent appComponent;
    /**
     * Request-level container that supplies listener collections, the context provider, settings
     * and emitters; adRenderer and adEventBundle also read its providers directly.
     */
    public final ServiceContainer parentComponent;
    /**
     * Supplies the request, response, ad unit id and configuration; adRenderer requires request
     * and response to be non-null.
     */
    public final AdModule module;
    /**
     * View module that supplies the view holder, frame and module-level load listeners, and backs
     * adViewFactory, viewFrameFactory and several listener factories.
     */
    public final ModuleHolder moduleHolder;
    /**
     * Root provider of the ad response; most factories below take it as an input, so it is
     * assigned before them.
     */
    public final ValueFactory responseFactory;
    public final ValueFactory adContextFactory;
    public final ValueFactory adContextListenerFactory;
    public final ValueFactory appListenerFactory;
    public final ValueFactory responseMetadataFactory;
    public final ValueFactory metadataReporterFactory;
    public final ValueFactory reporterTaskFactory;
    public final ValueFactory reporterCallbackFactory;
    /**
     * Built from the app listener, reporter task, UI executor, reporter callback and handler;
     * paired with response metadata, it yields listeners for the request, impression, open and
     * signal sets, and the presenter also takes it directly.
     */
    public final ValueFactory reportingManagerFactory;
    public final ValueFactory reportingListenersFactory;
    public final ValueFactory adViewFactory;
    public final ValueFactory webViewFactory;
    public final ValueFactory webViewListenerFactory;
    public final ValueFactory requestListenerSetFactory;
    public final ValueFactory requestEmitterFactory;
    /**
     * Shared dispatcher behind the dispatcher-bound listeners of the event, impression,
     * visibility, click, app event, open and failure sets, each paired with the UI executor;
     * adRenderer also passes it into AdEventContext.
     */
    public final ValueFactory eventDispatcherFactory;
    public final ValueFactory dispatcherEventListenerFactory;
    public final ValueFactory requestFactory;
    public final ValueFactory adUnitFactory;
    public final ValueFactory appInfoFactory;
    public final ValueFactory timeSourceFactory;
    public final ValueFactory timingTrackerFactory;
    public final ValueFactory adSignalsFactory;
    public final ValueFactory viewModuleListenerFactory;
    /**
     * Listeners derived from the ad manager join the event, impression, click, unload, load and
     * failure sets.
     */
    public final ValueFactory adManagerFactory;
    public final ValueFactory managerEventListenerFactory;
    public final ValueFactory responseEventLoggerFactory;
    public final ValueFactory loggerEventListenerFactory;
    /**
     * Listeners derived from the video controller join the impression, click and close sets, and
     * it is the only failure handler.
     */
    public final ValueFactory videoControllerFactory;
    public final ValueFactory videoImpressionListenerFactory;
    public final ValueFactory dispatcherImpressionListenerFactory;
    public final ValueFactory dispatcherVisibilityListenerFactory;
    public final ValueFactory visibilityListenerSetFactory;
    public final ValueFactory visibilityEmitterFactory;
    public final ValueFactory visibilityImpressionListenerFactory;
    public final ValueFactory managerImpressionListenerFactory;
    public final ValueFactory reportingImpressionListenersFactory;
    /**
     * webSession() returns this provider, and webSessionControllerFactory also takes it.
     */
    public final ValueFactory webSessionFactory;
    /**
     * Listeners derived from the session controller join the impression, load and open sets.
     */
    public final ValueFactory webSessionControllerFactory;
    public final ValueFactory sessionImpressionListenerFactory;
    public final ValueFactory impressionListenerSetFactory;
    public final ValueFactory impressionEmitterFactory;
    public final ValueFactory configurationFactory;
    /**
     * Takes the impression emitter, so it comes after the impression set; its listeners join the
     * event, close, failure and signal sets, and adRenderer hands it to
     * moduleHolder.loadListeners.
     */
    public final ValueFactory loadTrackerFactory;
    public final ValueFactory loadTrackerListenersFactory;
    public final ValueFactory viewabilityConfigFactory;
    public final ValueFactory viewFrameFactory;
    public final ValueFactory viewabilityTrackerFactory;
    public final ValueFactory viewabilityEventListenerFactory;
    public final ValueFactory eventListenerSetFactory;
    public final ValueFactory eventEmitterFactory;
    public final ValueFactory videoClickListenerFactory;
    public final ValueFactory dispatcherClickListenerFactory;
    public final ValueFactory clickRecorderFactory;
    public final ValueFactory clickRecorderListenersFactory;
    public final ValueFactory managerClickListenerFactory;
    public final ValueFactory clickListenerSetFactory;
    public final ValueFactory clickEmitterFactory;
    public final ValueFactory managerUnloadListenerFactory;
    public final ValueFactory unloadListenerSetFactory;
    public final ValueFactory unloadEmitterFactory;
    public final ValueFactory responseDebugLoggerFactory;
    public final ValueFactory debugLoggerListenerFactory;
    public final ValueFactory dispatcherAppEventListenerFactory;
    public final ValueFactory appEventListenerSetFactory;
    public final ValueFactory appEventEmitterFactory;
    public final ValueFactory adContextLoadListenerFactory;
    public final ValueFactory managerLoadListenerFactory;
    public final ValueFactory sessionLoadListenerFactory;
    public final ValueFactory contextLoadListenerFactory;
    public final ValueFactory loadListenerSetFactory;
    public final ValueFactory loadEmitterFactory;
    public final ValueFactory eventListenerAdapterFactory;
    public final ValueFactory adapterOpenListenerFactory;
    public final ValueFactory dispatcherOpenListenerFactory;
    public final ValueFactory reportingOpenListenersFactory;
    public final ValueFactory sessionOpenListenerFactory;
    public final ValueFactory openListenerSetFactory;
    public final ValueFactory openEmitterFactory;
    public final ValueFactory videoListenerSetFactory;
    public final ValueFactory videoEmitterFactory;
    public final ValueFactory videoCloseListenerFactory;
    public final ValueFactory loadTrackerCloseListenersFactory;
    public final ValueFactory closeListenerSetFactory;
    public final ValueFactory closeEmitterFactory;
    public final ValueFactory dispatcherFailureListenerFactory;
    public final ValueFactory managerFailureListenerFactory;
    public final ValueFactory loadTrackerFailureListenersFactory;
    /**
     * Used by the failure set, the lifecycle set and the load listeners adRenderer builds.
     */
    public final ValueFactory pingSenderFactory;
    public final ValueFactory pingFailureListenerFactory;
    public final ValueFactory failureListenerSetFactory;
    public final ValueFactory failureListenerGroupFactory;
    public final ValueFactory videoFailureHandlerFactory;
    public final ValueFactory failureHandlerSetFactory;
    public final ValueFactory failureEmitterFactory;
    public final ValueFactory requestEmitterWrapperFactory;
    public final ValueFactory requestLifecycleListenersFactory;
    public final ValueFactory pingLifecycleListenerFactory;
    public final ValueFactory lifecycleListenerSetFactory;
    public final ValueFactory lifecycleEmitterFactory;
    public final ValueFactory lifecycleMonitorFactory;
    public final ValueFactory eventRewardBridgeFactory;
    public final ValueFactory bridgeRewardListenerFactory;
    public final ValueFactory rewardListenerSetFactory;
    public final ValueFactory rewardEmitterFactory;
    public final ValueFactory reportingSignalListenersFactory;
    public final ValueFactory loadTrackerSignalListenersFactory;
    public final ValueFactory signalListenerSetFactory;
    public final ValueFactory signalEmitterFactory;
    public final ValueFactory adMetadataFactory;
    public final ValueFactory adMetadataListenerFactory;
    public final ValueFactory viewModuleMetadataListenerFactory;
    public final ValueFactory metadataListenerSetFactory;
    public final ValueFactory metadataEmitterFactory;
    /**
     * Takes eighteen inputs, including both the parent metadataEmitter and the local
     * metadataEmitterFactory.
     */
    public final ValueFactory presenterFactory;
    /**
     * Takes the same eleven emitters, in the same order, that adEventBundle passes to
     * AdEventBundle.
     */
    public final ValueFactory eventHubFactory;

    /**
     * Each field is passed on only after it has been assigned, so any reordering must keep every
     * input assigned above its first use.
     */
    public AdsComponent(AppComponent appComponent, ServiceContainer serviceContainer, AdModule module, ModuleHolder moduleHolder) {
        this.appComponent = appComponent;
        this.parentComponent = serviceContainer;
        this.module = module;
        this.moduleHolder = moduleHolder;
        this.responseFactory = new ModuleResponseFactory(module);
        this.adContextFactory = CachedFactory.of(new ContextBoundFactory(serviceContainer.contextProvider, this.responseFactory, 1));
        this.adContextListenerFactory = androidx.appcompat.widget.c0_2.b(this.adContextFactory, 6);
        this.appListenerFactory = androidx.appcompat.widget.c0_2.b(appComponent.appEventLogger, 3);
        this.responseMetadataFactory = CachedFactory.of(new SingleSourceFactory(this.responseFactory, 1));
        // Reporting chain: the metadata reporter reads SDK info, response metadata and request
        // settings; a task on the executor service and a callback to the app listener both wrap
        // it, and ReportingManagerFactory combines them with the UI executor and handler.
        this.metadataReporterFactory = CachedFactory.of(new MetadataReporterFactory(appComponent.sdkInfo, this.responseMetadataFactory, serviceContainer.requestSettings, 0));
        this.reporterTaskFactory = CachedFactory.of(new DualSourceFactory(appComponent.executorService, this.metadataReporterFactory, 0));
        this.reporterCallbackFactory = CachedFactory.of(new ReporterCallbackFactory(this.metadataReporterFactory, this.appListenerFactory, 0));
        this.reportingManagerFactory = CachedFactory.of(new ReportingManagerFactory(this.appListenerFactory, this.reporterTaskFactory, appComponent.uiExecutor, this.reporterCallbackFactory, appComponent.handler));
        this.reportingListenersFactory = CachedFactory.of(new LinkedSourceFactory(this.reportingManagerFactory, this.responseMetadataFactory, 0));
        // Chain from the view module to an ad view, a web view and a request listener that joins
        // the request set below.
        this.adViewFactory = new AdViewFactory(moduleHolder);
        this.webViewFactory = new WebViewFactory(this.adViewFactory);
        this.webViewListenerFactory = new ListenerAdapterFactory(this.webViewFactory, 4);
        int setMarker = FactorySet.marker;
        // Request set: each list's capacity equals the adds it receives, 2 and 3. In every set
        // below, serviceContainer providers with plural names such as requestListeners or
        // impressionCallbacks go in the second list, and singular ones such as clickTracker go in
        // the first.
        ArrayList arrayList = new ArrayList(2);
        ArrayList arrayList2 = new ArrayList(3);
        arrayList2.add(serviceContainer.requestListeners);
        arrayList2.add(serviceContainer.requestCallbacks);
        arrayList.add(this.adContextListenerFactory);
        arrayList2.add(this.reportingListenersFactory);
        arrayList.add(this.webViewListenerFactory);
        this.requestListenerSetFactory = new FactorySet(arrayList, arrayList2);
        // Read by adRenderer and wrapped again at requestEmitterWrapperFactory for the lifecycle
        // set.
        this.requestEmitterFactory = CachedFactory.of(new EmitterSourceFactory(this.requestListenerSetFactory, 6));
        // Taken from a static factory rather than built from inputs, so it needs none of the
        // providers above.
        this.eventDispatcherFactory = CachedFactory.of(dispatch.DispatchFactories.dispatcher);
        this.dispatcherEventListenerFactory = CachedFactory.of(new ListenerPairFactory(this.eventDispatcherFactory, appComponent.uiExecutor, 1));
        this.requestFactory = new ModuleRequestFactory(module);
        this.adUnitFactory = new ModuleAdUnitFactory(module);
        // Timing tracker combines executors, timing config and store, app info and the clock; the
        // ad signals factory and the presenter both consume it.
        this.appInfoFactory = CachedFactory.of(new WatcherSourceFactory(appComponent.executorService, 7));
        this.timeSourceFactory = CachedFactory.of(timing.TimingFactories.clock);
        this.timingTrackerFactory = CachedFactory.of(new TimingTrackerFactory(appComponent.executorService, appComponent.timingConfig, this.appInfoFactory, this.timeSourceFactory, appComponent.timingStore, appComponent.scheduledExecutor));
        this.adSignalsFactory = CachedFactory.of(new AdSignalsFactory(appComponent.configStore, appComponent.appSettings, this.responseFactory, this.adUnitFactory, this.timingTrackerFactory, serviceContainer.adSettings));
        this.viewModuleListenerFactory = new ModuleListenerFactory(moduleHolder, 2);
        // Needs the request, response, signals, view listener and ad view, so every one of them is
        // built above.
        this.adManagerFactory = CachedFactory.of(new AdManagerFactory(appComponent.executorService, appComponent.uiExecutor, appComponent.scheduledExecutor, this.requestFactory, this.responseFactory, serviceContainer.signalsConfig, this.adSignalsFactory, this.viewModuleListenerFactory, this.adViewFactory, appComponent.storage, serviceContainer.flagsConfig, serviceContainer.adSettings, serviceContainer.adManagerOptions, 0));
        this.managerEventListenerFactory = new SingleSourceFactory(this.adManagerFactory, 3);
        this.responseEventLoggerFactory = CachedFactory.of(new BridgeFactory(this.responseFactory, appComponent.eventLog, 0));
        this.loggerEventListenerFactory = new CallbackSourceFactory(this.responseEventLoggerFactory, 4);
        this.videoControllerFactory = CachedFactory.of(new VideoControllerFactory(appComponent.executorService, appComponent.videoSettings, appComponent.networkMonitor, this.requestFactory, this.responseFactory, appComponent.configStore, serviceContainer.requestSettings));
        this.videoImpressionListenerFactory = CachedFactory.of(new ListenerAdapterFactory(this.videoControllerFactory, 2));
        this.dispatcherImpressionListenerFactory = CachedFactory.of(new DispatcherListenerFactory(this.eventDispatcherFactory, appComponent.uiExecutor, 1));
        this.dispatcherVisibilityListenerFactory = CachedFactory.of(new DualSourceFactory(this.eventDispatcherFactory, appComponent.uiExecutor, 2));
        // Visibility set with one provider per list; its emitter also takes the response, and
        // visibilityImpressionListenerFactory routes it into the impression set.
        ArrayList arrayList3 = new ArrayList(1);
        ArrayList arrayList4 = new ArrayList(1);
        arrayList4.add(serviceContainer.visibilityListeners);
        arrayList3.add(this.dispatcherVisibilityListenerFactory);
        this.visibilityListenerSetFactory = new FactorySet(arrayList3, arrayList4);
        this.visibilityEmitterFactory = CachedFactory.of(new VisibilityEmitterFactory(this.visibilityListenerSetFactory, this.responseFactory, 0));
        this.visibilityImpressionListenerFactory = new EmitterSourceFactory(this.visibilityEmitterFactory, 2);
        this.managerImpressionListenerFactory = new ObserverSourceFactory(this.adManagerFactory, 1);
        this.reportingImpressionListenersFactory = CachedFactory.of(new BridgeFactory(this.reportingManagerFactory, this.responseMetadataFactory, 1));
        this.webSessionFactory = CachedFactory.of(new WebSessionFactory(appComponent.executorService, appComponent.sdkInfo, this.responseFactory, this.adViewFactory, 1));
        this.webSessionControllerFactory = CachedFactory.of(new WebSessionControllerFactory(appComponent.executorService, this.adViewFactory, this.responseFactory, appComponent.sdkInfo, serviceContainer.sessionInfo, this.webSessionFactory));
        this.sessionImpressionListenerFactory = new SingleSourceFactory(this.webSessionControllerFactory, 6);
        // Impression set: seven providers in the first list and three in the second, matching the
        // capacities.
        ArrayList arrayList5 = new ArrayList(7);
        ArrayList arrayList6 = new ArrayList(3);
        arrayList5.add(serviceContainer.impressionListener);
        arrayList5.add(serviceContainer.impressionTracker);
        arrayList6.add(serviceContainer.impressionListeners);
        arrayList6.add(serviceContainer.impressionCallbacks);
        arrayList5.add(this.videoImpressionListenerFactory);
        arrayList5.add(this.dispatcherImpressionListenerFactory);
        arrayList5.add(this.visibilityImpressionListenerFactory);
        arrayList5.add(this.managerImpressionListenerFactory);
        arrayList6.add(this.reportingImpressionListenersFactory);
        arrayList5.add(this.sessionImpressionListenerFactory);
        this.impressionListenerSetFactory = new FactorySet(arrayList5, arrayList6);
        // Assigned before loadTrackerFactory, which takes it as an input.
        this.impressionEmitterFactory = CachedFactory.of(new HandlerSourceFactory(this.impressionListenerSetFactory, 5));
        this.configurationFactory = new ModuleConfigurationFactory(module);
        this.loadTrackerFactory = CachedFactory.of(new LoadTrackerFactory(this.impressionEmitterFactory, this.responseFactory, appComponent.scheduledExecutor, this.configurationFactory, 0));
        // Pairs the view module with the load tracker; goes into the second list of the event set.
        this.loadTrackerListenersFactory = new DualSourceFactory(moduleHolder, this.loadTrackerFactory);
        // Viewability tracker draws on options from serviceContainer, display metrics and the
        // module's view frame; it feeds the event set here and the load listeners in adRenderer.
        this.viewabilityConfigFactory = new ViewabilityConfigFactory(appComponent.executorService, serviceContainer.viewabilityOptions);
        this.viewFrameFactory = new ViewFrameFactory(moduleHolder);
        this.viewabilityTrackerFactory = CachedFactory.of(new ViewabilityTrackerFactory(this.viewabilityConfigFactory, appComponent.executorService, appComponent.displayMetrics, this.viewFrameFactory, serviceContainer.sessionInfo));
        this.viewabilityEventListenerFactory = new EmitterSourceFactory(this.viewabilityTrackerFactory, 7);
        // Event set: six providers in the first list and three in the second.
        ArrayList arrayList7 = new ArrayList(6);
        ArrayList arrayList8 = new ArrayList(3);
        arrayList7.add(serviceContainer.eventListener);
        arrayList8.add(serviceContainer.eventListeners);
        arrayList8.add(serviceContainer.eventCallbacks);
        arrayList7.add(serviceContainer.eventTracker);
        arrayList7.add(this.dispatcherEventListenerFactory);
        arrayList7.add(this.managerEventListenerFactory);
        arrayList7.add(this.loggerEventListenerFactory);
        arrayList8.add(this.loadTrackerListenersFactory);
        arrayList7.add(this.viewabilityEventListenerFactory);
        this.eventListenerSetFactory = new FactorySet(arrayList7, arrayList8);
        // Besides the event hub, the event emitter feeds eventListenerAdapterFactory, the reward
        // bridge and the presenter.
        this.eventEmitterFactory = CachedFactory.of(new ListenerSourceFactory(this.eventListenerSetFactory, 4));
        this.videoClickListenerFactory = CachedFactory.of(new WatcherSourceFactory(this.videoControllerFactory, 3));
        this.dispatcherClickListenerFactory = androidx.activity.result.d_2.d(this.eventDispatcherFactory, appComponent.uiExecutor, 2);
        // Click recorder pairs the app's recorder with viewability options; its listeners go in
        // the click set's second list.
        this.clickRecorderFactory = CachedFactory.of(new DualSourceFactory(appComponent.clickRecorder, serviceContainer.viewabilityOptions, 1));
        this.clickRecorderListenersFactory = androidx.recyclerview.widget.b_2.a(this.clickRecorderFactory, 3);
        this.managerClickListenerFactory = new TrackerSourceFactory(this.adManagerFactory, 2);
        // Click set: five providers in the first list and three in the second.
        ArrayList arrayList9 = new ArrayList(5);
        ArrayList arrayList10 = new ArrayList(3);
        arrayList9.add(serviceContainer.clickListener);
        arrayList9.add(serviceContainer.clickTracker);
        arrayList10.add(serviceContainer.clickListeners);
        arrayList10.add(serviceContainer.clickCallbacks);
        arrayList9.add(this.videoClickListenerFactory);
        arrayList9.add(this.dispatcherClickListenerFactory);
        arrayList10.add(this.clickRecorderListenersFactory);
        arrayList9.add(this.managerClickListenerFactory);
        this.clickListenerSetFactory = new FactorySet(arrayList9, arrayList10);
        this.clickEmitterFactory = CachedFactory.of(new EmitterSourceFactory(this.clickListenerSetFactory, 5));
        // Unload set holds only the ad manager's listener and the parent unload listeners; only
        // adRenderer reads the resulting emitter.
        this.managerUnloadListenerFactory = new CallbackSourceFactory(this.adManagerFactory, 2);
        ArrayList arrayList11 = new ArrayList(1);
        ArrayList arrayList12 = new ArrayList(1);
        arrayList12.add(serviceContainer.unloadListeners);
        arrayList11.add(this.managerUnloadListenerFactory);
        this.unloadListenerSetFactory = new FactorySet(arrayList11, arrayList12);
        this.unloadEmitterFactory = CachedFactory.of(new CallbackSourceFactory(this.unloadListenerSetFactory, 7));
        this.responseDebugLoggerFactory = CachedFactory.of(new LinkedSourceFactory(this.responseFactory, appComponent.appSettings, 1));
        this.debugLoggerListenerFactory = new ListenerSourceFactory(this.responseDebugLoggerFactory, 3);
        ArrayList arrayList13 = new ArrayList(1);
        new ArrayList(1).add(serviceContainer.debugListeners);
        arrayList13.add(this.debugLoggerListenerFactory);
        int debugSetMarker = FactorySet.marker;
        // App event set with one provider per list; the emitter feeds the event hub and the
        // presenter.
        this.dispatcherAppEventListenerFactory = CachedFactory.of(new AppEventListenerFactory(this.eventDispatcherFactory, appComponent.uiExecutor, 0));
        ArrayList arrayList14 = new ArrayList(1);
        ArrayList arrayList15 = new ArrayList(1);
        arrayList15.add(serviceContainer.appEventListeners);
        arrayList14.add(this.dispatcherAppEventListenerFactory);
        this.appEventListenerSetFactory = new FactorySet(arrayList14, arrayList15);
        this.appEventEmitterFactory = CachedFactory.of(new ListenerAdapterFactory(this.appEventListenerSetFactory, 3));
        this.adContextLoadListenerFactory = androidx.activity.i_2.a(this.adContextFactory, 1);
        this.managerLoadListenerFactory = new HandlerSourceFactory(this.adManagerFactory, 3);
        this.sessionLoadListenerFactory = new ObserverSourceFactory(this.webSessionControllerFactory, 5);
        // Built from the context provider, SDK info, response and viewability options, and added
        // last to the load set.
        this.contextLoadListenerFactory = new ContextListenerFactory(serviceContainer.contextProvider, appComponent.sdkInfo, this.responseFactory, serviceContainer.viewabilityOptions, 1);
        // Load set: eight providers in the first list and four in the second.
        ArrayList arrayList16 = new ArrayList(8);
        ArrayList arrayList17 = new ArrayList(4);
        arrayList16.add(serviceContainer.loadListener);
        arrayList17.add(serviceContainer.loadListeners);
        arrayList16.add(serviceContainer.loadTracker);
        arrayList16.add(serviceContainer.loadReporter);
        arrayList17.add(serviceContainer.loadCallbacks);
        arrayList17.add(serviceContainer.loadObservers);
        arrayList17.add(serviceContainer.loadReporters);
        arrayList16.add(serviceContainer.loadObserver);
        arrayList16.add(this.adContextLoadListenerFactory);
        arrayList16.add(this.managerLoadListenerFactory);
        arrayList16.add(this.sessionLoadListenerFactory);
        arrayList16.add(this.contextLoadListenerFactory);
        this.loadListenerSetFactory = new FactorySet(arrayList16, arrayList17);
        this.loadEmitterFactory = CachedFactory.of(new MonitorSourceFactory(this.loadListenerSetFactory, 4));
        // Adapter over the event emitter; it feeds the open set and is handed to AdRenderer.
        this.eventListenerAdapterFactory = androidx.recyclerview.widget.b_2.a(this.eventEmitterFactory, 1);
        this.adapterOpenListenerFactory = new CallbackSourceFactory(this.eventListenerAdapterFactory, 3);
        this.dispatcherOpenListenerFactory = CachedFactory.of(new OpenListenerFactory(this.eventDispatcherFactory, appComponent.uiExecutor, 0));
        this.reportingOpenListenersFactory = CachedFactory.of(new ListenerPairFactory(this.reportingManagerFactory, this.responseMetadataFactory, 0));
        this.sessionOpenListenerFactory = new HandlerSourceFactory(this.webSessionControllerFactory, 7);
        // Open set: three providers in the first list and two in the second.
        ArrayList arrayList19 = new ArrayList(3);
        ArrayList arrayList20 = new ArrayList(2);
        arrayList20.add(serviceContainer.openListeners);
        arrayList19.add(this.adapterOpenListenerFactory);
        arrayList19.add(this.dispatcherOpenListenerFactory);
        arrayList20.add(this.reportingOpenListenersFactory);
        arrayList19.add(this.sessionOpenListenerFactory);
        this.openListenerSetFactory = new FactorySet(arrayList19, arrayList20);
        // Also feeds lifecycleMonitorFactory and the presenter.
        this.openEmitterFactory = CachedFactory.of(new ReceiverSourceFactory(this.openListenerSetFactory, 2));
        // Video set has no single providers, only the parent videoListeners collection.
        this.videoListenerSetFactory = new FactorySet(Collections.emptyList(), new ArrayList(Collections.singletonList(serviceContainer.videoListeners)));
        this.videoEmitterFactory = CachedFactory.of(new VideoEmitterFactory(this.videoListenerSetFactory));
        // Close set pairs the video controller's listener with the load tracker's close listeners.
        this.videoCloseListenerFactory = CachedFactory.of(new EmitterSourceFactory(this.videoControllerFactory, 4));
        this.loadTrackerCloseListenersFactory = new ListenerSourceFactory(this.loadTrackerFactory, 6);
        ArrayList arrayList21 = new ArrayList(1);
        ArrayList arrayList22 = new ArrayList(1);
        arrayList21.add(this.videoCloseListenerFactory);
        arrayList22.add(this.loadTrackerCloseListenersFactory);
        this.closeListenerSetFactory = new FactorySet(arrayList21, arrayList22);
        this.closeEmitterFactory = CachedFactory.of(new ObserverSourceFactory(this.closeListenerSetFactory, 3));
        // Failure listeners come from the dispatcher, ad manager, ping sender and load tracker,
        // and are wrapped in a group.
        this.dispatcherFailureListenerFactory = CachedFactory.of(new FailureListenerFactory(this.eventDispatcherFactory, appComponent.uiExecutor, 0));
        this.managerFailureListenerFactory = new MonitorSourceFactory(this.adManagerFactory, 2);
        this.loadTrackerFailureListenersFactory = new RecorderSourceFactory(this.loadTrackerFactory, 8);
        this.pingSenderFactory = CachedFactory.of(new CompositeSourceFactory(appComponent.executorService, serviceContainer.adSettings, 5));
        this.pingFailureListenerFactory = new NotifierSourceFactory(this.pingSenderFactory, 3);
        ArrayList arrayList23 = new ArrayList(3);
        ArrayList arrayList24 = new ArrayList(2);
        arrayList24.add(serviceContainer.failureListeners);
        arrayList23.add(this.dispatcherFailureListenerFactory);
        arrayList23.add(this.managerFailureListenerFactory);
        arrayList24.add(this.loadTrackerFailureListenersFactory);
        arrayList23.add(this.pingFailureListenerFactory);
        this.failureListenerSetFactory = new FactorySet(arrayList23, arrayList24);
        this.failureListenerGroupFactory = new FailureListenerGroupFactory(this.failureListenerSetFactory);
        this.videoFailureHandlerFactory = CachedFactory.of(new TrackerSourceFactory(this.videoControllerFactory, 3));
        // Separate handler set whose only member is the video controller; the failure emitter
        // takes it beside the listener group and the scheduled executor.
        this.failureHandlerSetFactory = new FactorySet(new ArrayList(Collections.singletonList(this.videoFailureHandlerFactory)), Collections.emptyList());
        this.failureEmitterFactory = CachedFactory.of(new FailureEmitterFactory(this.failureListenerGroupFactory, this.failureHandlerSetFactory, appComponent.scheduledExecutor, 0));
        // Lifecycle chain: the wrapped request emitter and the ping sender form the lifecycle set,
        // and the monitor joins its emitter with the open emitter.
        this.requestEmitterWrapperFactory = CachedFactory.of(new SingleSourceFactory(this.requestEmitterFactory, 7));
        this.requestLifecycleListenersFactory = new WatcherSourceFactory(this.requestEmitterWrapperFactory, 4);
        this.pingLifecycleListenerFactory = new ReceiverSourceFactory(this.pingSenderFactory, 3);
        this.lifecycleListenerSetFactory = new FactorySet(new ArrayList(Collections.singletonList(this.pingLifecycleListenerFactory)), new ArrayList(Collections.singletonList(this.requestLifecycleListenersFactory)));
        this.lifecycleEmitterFactory = CachedFactory.of(new ObserverSourceFactory(this.lifecycleListenerSetFactory, 4));
        this.lifecycleMonitorFactory = CachedFactory.of(new LinkedSourceFactory(this.openEmitterFactory, this.lifecycleEmitterFactory, 2));
        // Reward bridge built from the event emitter and response; it is the only entry of the
        // reward set.
        this.eventRewardBridgeFactory = CachedFactory.of(new CompositeSourceFactory(this.eventEmitterFactory, this.responseFactory, 1));
        this.bridgeRewardListenerFactory = new CallbackSourceFactory(this.eventRewardBridgeFactory, 8);
        ArrayList arrayList26 = new ArrayList(1);
        arrayList26.add(this.bridgeRewardListenerFactory);
        this.rewardListenerSetFactory = new FactorySet(arrayList26, Collections.emptyList());
        this.rewardEmitterFactory = CachedFactory.of(new SingleSourceFactory(this.rewardListenerSetFactory, 5));
        this.reportingSignalListenersFactory = androidx.activity.result.d_2.d(this.reportingManagerFactory, this.responseMetadataFactory, 0);
        this.loadTrackerSignalListenersFactory = new ReporterSourceFactory(this.loadTrackerFactory, 5);
        // Signal set has an empty first list; all three providers go in the second.
        ArrayList arrayList27 = new ArrayList(3);
        arrayList27.add(serviceContainer.signalListeners);
        arrayList27.add(this.reportingSignalListenersFactory);
        arrayList27.add(this.loadTrackerSignalListenersFactory);
        this.signalListenerSetFactory = new FactorySet(Collections.emptyList(), arrayList27);
        // Also takes the context provider and response; the presenter consumes it.
        this.signalEmitterFactory = CachedFactory.of(new SignalEmitterFactory(serviceContainer.contextProvider, this.signalListenerSetFactory, this.responseFactory, 1));
        // Ad metadata and its listener both draw on the context provider; the presenter takes
        // both.
        this.adMetadataFactory = CachedFactory.of(new AdMetadataFactory(serviceContainer.contextProvider, appComponent.sdkInfo, this.responseFactory, 0));
        this.adMetadataListenerFactory = CachedFactory.of(new BridgeFactory(serviceContainer.contextProvider, this.adMetadataFactory, 2));
        // View-module metadata listener bound to the UI executor is the single first-list entry of
        // the metadata set.
        this.viewModuleMetadataListenerFactory = new BridgeFactory(moduleHolder, appComponent.uiExecutor);
        ArrayList arrayList28 = new ArrayList(1);
        arrayList28.add(serviceContainer.metadataListeners);
        this.metadataListenerSetFactory = new FactorySet(new ArrayList(Collections.singletonList(this.viewModuleMetadataListenerFactory)), arrayList28);
        this.metadataEmitterFactory = CachedFactory.of(new TrackerSourceFactory(this.metadataListenerSetFactory, 4));
        this.presenterFactory = CachedFactory.of(new PresenterFactory(this.clickEmitterFactory, this.eventEmitterFactory, serviceContainer.nativeEmitterProvider, this.openEmitterFactory, serviceContainer.metadataEmitter, appComponent.uiExecutor, this.signalEmitterFactory, this.reportingManagerFactory, this.adMetadataListenerFactory, this.adMetadataFactory, appComponent.storage, this.metadataEmitterFactory, appComponent.configStore, appComponent.appSettings, appComponent.networkMonitor, this.appEventEmitterFactory, this.timingTrackerFactory, this.timeSourceFactory));
        this.eventHubFactory = CachedFactory.of(new EventHubFactory(this.clickEmitterFactory, this.appEventEmitterFactory, this.impressionEmitterFactory, this.eventEmitterFactory, this.loadEmitterFactory, this.failureEmitterFactory, serviceContainer.metadataEmitter, this.videoEmitterFactory, this.openEmitterFactory, this.rewardEmitterFactory, this.closeEmitterFactory));
    }

    /**
     * The metadata emitter is the one value taken from parentComponent, as in eventHubFactory; the
     * rest come from local factories.
     */
    @Override
    public final AdEventBundle adEventBundle() {
        return new AdEventBundle(
                (AdClickEmitter) this.clickEmitterFactory.get(),
                (AppEventEmitter) this.appEventEmitterFactory.get(),
                (AdImpressionEmitter) this.impressionEmitterFactory.get(),
                (AdEventEmitter) this.eventEmitterFactory.get(),
                (AdLoadEmitter) this.loadEmitterFactory.get(),
                (AdFailureEmitter) this.failureEmitterFactory.get(),
                (AdMetadataEmitter) this.parentComponent.metadataEmitter.get(),
                (VideoEventEmitter) this.videoEmitterFactory.get(),
                (AdOpenEmitter) this.openEmitterFactory.get(),
                (AdRewardEmitter) this.rewardEmitterFactory.get(),
                (AdCloseEmitter) this.closeEmitterFactory.get()
        );
    }

    /**
     * Gathers request, response, emitters, request parameters and response details into an
     * AdEventContext, builds fresh click and load listener sets, then passes them with the view
     * holder, frame and monitors to AdRenderer.
     */
    @Override
    public final AdRenderer adRenderer() {
        AdRequest request = (AdRequest) this.module.request;
        // Throws NullPointerException with this message if the module has no request; the response
        // is read and checked the same way each time below.
        Objects.requireNonNull(request, "Cannot return null from a non-@Nullable @Provides method");
        AdResponse response = (AdResponse) this.module.response;
        Objects.requireNonNull(response, "Cannot return null from a non-@Nullable @Provides method");
        AdRequestEmitter requestEmitter = (AdRequestEmitter) this.requestEmitterFactory.get();
        AdLoadEmitter loadEmitter = (AdLoadEmitter) this.loadEmitterFactory.get();
        // Read straight from the request component's field, not through a provider.
        RequestParams requestParams = this.parentComponent.requestComponent.requestParams;
        AdResponse detailsResponse = (AdResponse) this.module.response;
        Objects.requireNonNull(detailsResponse, "Cannot return null from a non-@Nullable @Provides method");
        String adUnitId = (String) this.module.adUnitId;
        AdUnitTracker adUnitTracker = (AdUnitTracker) this.parentComponent.adUnitTracker.get();
        AdConfiguration configuration = this.module.configuration();
        String requestId = (String) this.parentComponent.requestIdProvider.get();
        // Response details combine the response, ad unit id, ad unit tracker, configuration and
        // request id.
        AdResponseDetails responseDetails = new AdResponseDetails(detailsResponse, adUnitId, adUnitTracker, configuration, requestId);
        EventDispatcher eventDispatcher = (EventDispatcher) this.eventDispatcherFactory.get();
        int listenerSetMarker = ListenerSet.marker;
        // Click listeners: the request component's default listeners plus the click tracker bound
        // to the background executor, grouped into a ClickListenerGroup.
        ListenerSetBuilder clickListenersBuilder = new ListenerSetBuilder(2);
        clickListenersBuilder.addAll(this.parentComponent.requestComponent.defaultListeners);
        ClickTracker clickTracker = (ClickTracker) this.parentComponent.clickTrackerProvider.get();
        ListeningExecutor backgroundExecutor = AdExecutors.background;
        // Throws if the static background executor is null when the renderer is built.
        Objects.requireNonNull(backgroundExecutor, "Cannot return null from a non-@Nullable @Provides method");
        clickListenersBuilder.add(new ExecutorBoundListener(clickTracker, backgroundExecutor));
        ListenerSet clickListeners = clickListenersBuilder.build();
        ClickListenerGroup clickListenerGroup = new ClickListenerGroup(clickListeners);
        AdUnloadEmitter unloadEmitter = (AdUnloadEmitter) this.unloadEmitterFactory.get();
        // Carries nine values; the unload emitter reaches the renderer only through this context.
        AdEventContext eventContext = new AdEventContext(request, response, requestEmitter, loadEmitter, requestParams, responseDetails, eventDispatcher, clickListenerGroup, unloadEmitter);
        Context context = (Context) this.parentComponent.contextProvider.get();
        AdViewModule viewModule = this.moduleHolder;
        AdViewHolder viewHolder = viewModule.viewHolder;
        AdViewFrame viewFrame = viewModule.viewFrame;
        // Load listeners: the module's listeners for the load tracker, plus the viewability
        // tracker and ping sender bound through static AdViewModule methods.
        ListenerSetBuilder loadListenersBuilder = new ListenerSetBuilder(3);
        AdLoadTracker loadTracker = (AdLoadTracker) this.loadTrackerFactory.get();
        Set set = this.moduleHolder.loadListeners(loadTracker);
        // The module must return a set; a null set throws here before any listener is added.
        Objects.requireNonNull(set, "Cannot return null from a non-@Nullable @Provides method");
        loadListenersBuilder.addAll(set);
        loadListenersBuilder.add(AdViewModule.bindViewabilityTracker((ViewabilityTracker) this.viewabilityTrackerFactory.get()));
        loadListenersBuilder.add(AdViewModule.bindPingSender((PingSender) this.pingSenderFactory.get()));
        ListenerSet loadListeners = loadListenersBuilder.build();
        LoadListenerGroup loadListenerGroup = new LoadListenerGroup(loadListeners);
        AdFailureEmitter failureEmitter = (AdFailureEmitter) this.failureEmitterFactory.get();
        NativeAdEmitter nativeEmitter = (NativeAdEmitter) this.parentComponent.nativeEmitterProvider.get();
        EventListenerAdapter listenerAdapter = (EventListenerAdapter) this.eventListenerAdapterFactory.get();
        AdResponse rendererResponse = (AdResponse) this.module.response;
        Objects.requireNonNull(rendererResponse, "Cannot return null from a non-@Nullable @Provides method");
        AppStateMonitor appStateMonitor = (AppStateMonitor) this.appComponent.appStateMonitor.get();
        AdRequestTracker requestTracker = (AdRequestTracker) this.parentComponent.requestTracker.get();
        return new AdRenderer(eventContext, context, viewHolder, viewFrame, loadListenerGroup, failureEmitter, nativeEmitter, listenerAdapter, rendererResponse, appStateMonitor, requestTracker);
    }

    @Override
    public final AdPresenter adPresenter() {
        return (AdPresenter) this.presenterFactory.get();
    }

    /**
     * Same provider that webSessionControllerFactory takes as input.
     */
    @Override
    public final WebSession webSession() {
        return (WebSession) this.webSessionFactory.get();
    }

    @Override
    public final EventHub eventHub() {
        return (EventHub) this.eventHubFactory.get();
    }

    @Override
    public final AdClickEmitter clickEmitter() {
        return (AdClickEmitter) this.clickEmitterFactory.get();
    }

    @Override
    public final AdImpressionEmitter impressionEmitter() {
        return (AdImpressionEmitter) this.impressionEmitterFactory.get();
    }

    @Override
    public final AdRequestEmitter requestEmitter() {
        return (AdRequestEmitter) this.requestEmitterFactory.get();
    }

    @Override
    public final AdEventEmitter eventEmitter() {
        return (AdEventEmitter) this.eventEmitterFactory.get();
    }

    @Override
    public final AdOpenEmitter openEmitter() {
        return (AdOpenEmitter) this.openEmitterFactory.get();
    }

    @Override
    public final AdRewardEmitter rewardEmitter() {
        return (AdRewardEmitter) this.rewardEmitterFactory.get();
    }

    /**
     * Joins the open emitter and the lifecycle emitter built in the constructor.
     */
    @Override
    public final AdLifecycleMonitor lifecycleMonitor() {
        return (AdLifecycleMonitor) this.lifecycleMonitorFactory.get();
    }
}
