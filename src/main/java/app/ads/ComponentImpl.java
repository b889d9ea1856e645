/*
 * Builds and holds a graph of providers fed by a parent AppComponent, a ModuleComponent,
 * ComponentDependencies and a ViewBindingModule, and hands out objects assembled from them. The
 * constructor creates every provider field in dependency order, gathers many of them into
 * SetProvider groups, and closes one cycle with a DelegatingProvider whose delegate is set near
 * the end. The build and accessor methods then call get() on these providers to assemble
 * EventSourceBundle, PrimaryEventComponent, SecondaryEventComponent and DefaultSessionComponent
 * objects. createMultibindings assembles a listener set by hand and is called again by
 * buildComponentOne, buildComponentTwo and buildSessionComponent.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import bindings.StaticBindings;
import dispatch.DispatcherBindings;
import entries.EntrySets;
import sdkinfo.SdkParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Overrides BaseComponent's build and accessor methods; all of its state lives in the final fields
 * assigned in the constructor, so nothing is rewired once an instance exists.
 */
public final class ComponentImpl extends BaseComponent {
  /**
   * Source of app-wide providers (executor, time, settings, scheduler, configuration and others)
   * and of paramsHolder; read in the constructor and again in createMultibindings and
   * buildSessionComponent.
   */
  public final AppComponent parentComponent;

  /**
   * The constructor reads this object through its moduleArgument parameter and the build methods
   * read it through this field; both refer to the same ModuleComponent.
   */
  public final ModuleComponent moduleHolder;

  /**
   * This is the ViewBindingModule, not a builder of this class: it feeds LifecycleFactory,
   * ConsentHolderFactory, ComponentFactory, TimerHolderFactory and SchedulerHolderFactory,
   * supplies the view values read in buildSessionComponent, and its bindListeners turns the set
   * from createMultibindings into a BoundListenerSet.
   */
  public final ViewBindingModule componentBuilder;

  /**
   * Supplies sessionId, sessionKey, requestLabel and loaderInfo() directly to the build methods,
   * and feeds ContextFactory, ThreadFactoryBinding, HandlerFactory and LoaderFactory in the
   * constructor.
   */
  public final ComponentDependencies dependencyHolder;

  /**
   * Built here from the dependencies and distinct from moduleArgument.contextProvider, the one the
   * build methods cast to Context; several factories below take both.
   */
  public final Provider contextProvider;
  public final Provider appContextProvider;

  /**
   * Every provider field is final and assigned once in the constructor; some hold a factory
   * wrapped in ScopedProviders.cached and others a bare factory, but all are typed only as
   * Provider, so the constructor line is the only place to see which kind a field is.
   */
  public final Provider cacheProvider;
  public final Provider configProvider;
  public final Provider networkProvider;
  public final Provider httpClientFactory;
  public final Provider loggingInterceptorProvider;
  public final Provider retrofitProvider;
  public final Provider repositoryProvider;
  public final Provider serviceProvider;
  public final Provider lifecycleProvider;
  public final Provider bindingProvider;
  public final Provider bindingsProvider;
  public final Provider interceptorsProvider;
  public final Provider clientProvider;
  public final Provider dispatcherProvider;
  public final Provider executorProvider;
  public final Provider threadFactoryProvider;
  public final Provider handlerProvider;
  public final Provider timerProvider;
  public final Provider clockProvider;
  public final Provider timeSourceProvider;
  public final Provider eventsHandlerProvider;
  public final Provider consentHolderProvider;
  public final Provider analyticsProvider;
  public final Provider analyticsBinding;
  public final Provider adsConfigProvider;
  public final Provider adsConfigBinding;
  public final Provider adsMultibindings;
  public final Provider adsProvider;
  public final Provider userProvider;
  public final Provider userBinding;
  public final Provider appScopeProvider;
  public final Provider storageProvider;
  public final Provider storageBinding;
  public final Provider eventBinding;
  public final Provider eventMultibindings;
  public final Provider eventsProvider;
  public final Provider sessionHolder;
  public final Provider settingsProvider;
  public final Provider settingsBinding;
  public final Provider userStateProvider;
  public final Provider deviceProvider;
  public final Provider deviceInfoProvider;
  public final Provider deviceMultibindings;
  public final Provider deviceInfoHolder;
  public final Provider deviceBinding;
  public final Provider adStateBinding;
  public final Provider networkConfigProvider;
  public final Provider networkMultibindings;
  public final Provider networkClientProvider;
  public final Provider analyticsHolder;
  public final Provider analyticsMultibindings;
  public final Provider analyticsSetProvider;
  public final Provider consentProvider;
  public final Provider consentBinding;
  public final Provider consentMultibindings;
  public final Provider consentStoreProvider;
  public final Provider prefsProvider;
  public final Provider prefsMultibindings;
  public final Provider adsPrefsProvider;
  public final Provider gdprPrefsProvider;
  public final Provider deviceInfoBinding;
  public final Provider gdprMultibindings;
  public final Provider gdprHolder;
  public final Provider adsStateProvider;
  public final Provider appContextBinding;
  public final Provider adsBinding;
  public final Provider adsHolder;
  public final Provider adsDataProvider;
  public final Provider adsMultibindings2;
  public final Provider adsSetProvider;
  public final Provider reportingMultibindings;
  public final Provider reportingProvider;
  public final Provider userHolder;
  public final Provider userMultibindings;
  public final Provider userSetProvider;
  public final Provider cookieProvider;
  public final Provider analyticsPrefsBinding;
  public final Provider cookieMultibindings;
  public final Provider cookieHolder;
  public final Provider userStateBinding;
  public final Provider userStateMultibindings;
  public final Provider cookieAndUserProvider;
  public final Provider adStateHolder;
  public final Provider settingsHolder;
  public final Provider preferencesProvider;
  public final Provider analyticsScopeProvider;
  public final Provider rootMultibindings;
  public final Provider componentProvider;
  public final Provider loaderProvider;
  public final Provider resultProvider;
  public final Provider resultMultibindings;
  public final Provider resultHolder;
  public final Provider serviceManagerProvider;
  public final Provider timerHolder;
  public final Provider schedulerHolder;
  public final Provider deferredProvider;
  public final Provider sessionManagerProvider;
  public final Provider sessionManagerHolder;
  public final Provider adLoaderProvider;
  public final Provider cacheStorageProvider;
  public final Provider cacheBinding;
  public final Provider cacheProviderHolder;
  public final Provider remoteConfigProvider;
  public final Provider remoteConfigBinding;
  public final Provider repositoryBinding;
  public final Provider workerMultibindings;
  public final Provider workerProvider;
  public final Provider workerHolder;
  public final Provider workerBinding;
  public final Provider requestBinding;
  public final Provider requestMultibindings;
  public final Provider requestProvider;
  public final Provider mediationProvider;

  /**
   * Wires the providers strictly in dependency order: each field is assigned before any later line
   * passes it to a factory, and since the fields are final, reading one through this before its
   * assignment does not compile. A new binding must go after all its inputs; the single
   * back-reference, deferredProvider, is handled by creating a placeholder first and setting its
   * delegate once its own inputs exist.
   */
  public ComponentImpl(
      AppComponent parentComponent,
      ModuleComponent moduleArgument,
      ComponentDependencies dependencyArgument,
      ViewBindingModule componentBuilder) {
    this.parentComponent = parentComponent;
    this.moduleHolder = moduleArgument;
    this.componentBuilder = componentBuilder;
    this.dependencyHolder = dependencyArgument;
    this.contextProvider = new ContextFactory(dependencyArgument);
    // instance is moduleArgument.contextProvider, while this.contextProvider comes from
    // dependencyArgument; AppContextFactory receives both, with trailing 1.
    Provider instance = moduleArgument.contextProvider;
    Provider appStateProvider = parentComponent.appStateProvider;
    this.appContextProvider =
        ScopedProviders.cached(
            new AppContextFactory(
                instance,
                this.contextProvider, 1));
    // cacheProvider is one of the two single entries of interceptorsProvider below.
    this.cacheProvider = androidx.appcompat.widget.c0_2.b(this.appContextProvider, 6);
    this.configProvider = androidx.appcompat.widget.c0_2.b(parentComponent.configSourceProvider, 3);
    this.networkProvider = ScopedProviders.cached(new NetworkFactory(this.contextProvider, 1));
    Provider parentComponentCopy = parentComponent.timeProvider;
    // A static TimeSource rather than a provider, passed straight to HttpClientFactory here and to
    // UserFactory below.
    TimeSource defaultTimeSource = StaticBindings.defaultTimeSource;
    // httpClientFactory feeds both loggingInterceptorProvider and retrofitProvider, and all three
    // feed repositoryProvider, so these four assignments must keep this order.
    this.httpClientFactory =
        ScopedProviders.cached(
            new HttpClientFactory(
                parentComponentCopy,
                this.networkProvider,
                defaultTimeSource, 0));
    Provider parentComponentCopy2 = parentComponent.applicationContextProvider;
    this.loggingInterceptorProvider =
        ScopedProviders.cached(
            new LoggingInterceptorFactory(
                parentComponentCopy2,
                this.httpClientFactory, 0));
    this.retrofitProvider =
        ScopedProviders.cached(
            new RetrofitFactory(
                this.httpClientFactory,
                this.configProvider, 0));
    Provider parentComponentCopy3 = parentComponent.executorProvider;
    Provider parentComponentCopy4 = parentComponent.handlerProvider;
    // repositoryProvider is reused widely: serviceProvider, networkConfigProvider,
    // repositoryBinding, mediationProvider and buildStorage all take it.
    this.repositoryProvider =
        ScopedProviders.cached(
            new RepositoryFactory(
                this.configProvider,
                this.loggingInterceptorProvider,
                parentComponentCopy3,
                this.retrofitProvider,
                parentComponentCopy4));
    // Like networkConfigProvider later, this combines repositoryProvider with networkProvider,
    // through a different factory class and trailing int.
    this.serviceProvider =
        ScopedProviders.cached(
            new ServiceBindingFactory(
                this.repositoryProvider,
                this.networkProvider, 0));
    // lifecycleProvider, bindingProvider and bindingsProvider form a chain, each wrapping the one
    // before; only the last joins interceptorsProvider, while lifecycleProvider also feeds
    // analytics, session, settings, session manager and remote config factories.
    this.lifecycleProvider = new LifecycleFactory(componentBuilder);
    this.bindingProvider = new BindingFactory(this.lifecycleProvider);
    this.bindingsProvider = new BindingsFactory(this.bindingProvider, 4);
    int setSizeHint = SetProvider.sizeHint;
    // Each SetProvider gets two lists of different kinds: createMultibindings adds
    // rootListenerProvider with add and rootListenersProvider with addAll, and those sit in the
    // first and second lists of rootMultibindings, so the first list takes providers of single
    // entries and the second providers of collections. Here cacheProvider and bindingsProvider are
    // single entries, and the two client providers and serviceProvider are collections.
    ArrayList setFactoryBuilder = new ArrayList(2);
    // The capacities (2 and 3) equal the number of adds that follow, as in every group below; an
    // ArrayList grows past its capacity, so these only size the lists and need no change for
    // correctness when a contributor is added.
    ArrayList mapFactoryBuilder = new ArrayList(3);
    mapFactoryBuilder.add(moduleArgument.clientListenersProvider);
    mapFactoryBuilder.add(moduleArgument.clientCallbacksProvider);
    setFactoryBuilder.add(this.cacheProvider);
    mapFactoryBuilder.add(this.serviceProvider);
    setFactoryBuilder.add(this.bindingsProvider);
    // interceptorsProvider itself is not cached; clientProvider wraps it, and clientProvider in
    // turn feeds ServiceManagerFactory, buildSessionComponent and clientProvider().
    this.interceptorsProvider = new SetProvider(setFactoryBuilder, mapFactoryBuilder);
    this.clientProvider =
        ScopedProviders.cached(
            new ClientFactory(this.interceptorsProvider, 6));
    // The dispatcher comes from a static factory; this one cached binding is shared by executor,
    // scope, device, prefs, GDPR prefs, ads data, cookie and service manager factories, and
    // buildSessionComponent reads it too.
    this.dispatcherProvider = ScopedProviders.cached(DispatcherBindings.dispatcherFactory);
    Provider parentComponentCopy5 = parentComponent.executorProvider;
    this.executorProvider =
        ScopedProviders.cached(
            new ExecutorFactory(
                this.dispatcherProvider, parentComponentCopy5, 1));
    // threadFactoryProvider and handlerProvider are bare factories over the dependencies, not
    // cached, and each feeds several cached factories below.
    this.threadFactoryProvider = new ThreadFactoryBinding(dependencyArgument);
    this.handlerProvider = new HandlerFactory(dependencyArgument);
    Provider parentComponentCopy6 = parentComponent.applicationContextProvider;
    this.timerProvider =
        ScopedProviders.cached(
            new TimerFactory(
                parentComponentCopy6, 7));
    // clockProvider, like dispatcherProvider, wraps a static factory; it feeds timeSourceProvider
    // and mediationProvider.
    this.clockProvider = ScopedProviders.cached(StaticBindings.clockFactory);
    Provider parentComponentCopy7 = parentComponent.applicationContextProvider;
    Provider parentComponentCopy8 = parentComponent.timerSettingsProvider;
    Provider parentComponentCopy9 = parentComponent.timerPolicyProvider;
    Provider parentComponentCopy10 = parentComponent.backgroundExecutorProvider;
    // timeSourceProvider needs timerProvider and clockProvider, so both are created first; it then
    // feeds eventsHandlerProvider and, at the end, mediationProvider.
    this.timeSourceProvider =
        ScopedProviders.cached(
            new TimeSourceFactory(
                parentComponentCopy7,
                parentComponentCopy8,
                this.timerProvider,
                this.clockProvider,
                parentComponentCopy9,
                parentComponentCopy10));
    Provider parentComponentCopy11 = parentComponent.configurationProvider;
    Provider parentComponentCopy12 = parentComponent.settingsProvider;
    Provider moduleArgumentCopy2 = moduleArgument.eventHandlerConfigProvider;
    // eventsHandlerProvider must exist before analyticsProvider, its main consumer;
    // moduleArgumentCopy2 here and moduleArgumentCopy5 below read the same
    // eventHandlerConfigProvider field, so both factories share that input.
    this.eventsHandlerProvider =
        ScopedProviders.cached(
            new EventsHandlerFactory(
                parentComponentCopy11,
                parentComponentCopy12,
                this.contextProvider,
                this.handlerProvider,
                this.timeSourceProvider,
                moduleArgumentCopy2));
    this.consentHolderProvider = new ConsentHolderFactory(componentBuilder);
    Provider parentComponentCopy13 = parentComponent.applicationContextProvider;
    Provider parentComponentCopy14 = parentComponent.executorProvider;
    Provider parentComponentCopy15 = parentComponent.backgroundExecutorProvider;
    Provider moduleArgumentCopy3 = moduleArgument.analyticsConfigProvider;
    Provider parentComponentCopy16 = parentComponent.reportingProvider;
    Provider moduleArgumentCopy4 = moduleArgument.analyticsOptionsProvider;
    Provider moduleArgumentCopy5 = moduleArgument.eventHandlerConfigProvider;
    Provider moduleArgumentCopy6 = moduleArgument.analyticsListenersProvider;
    // analyticsProvider takes thirteen inputs from the parent, the module and this class, plus a
    // trailing 0. Six later bindings wrap it (analyticsBinding, eventBinding, adStateBinding,
    // analyticsHolder, analyticsPrefsBinding, analyticsScopeProvider), and createMultibindings
    // reads it directly, pairing its value with defaultExecutor.
    this.analyticsProvider =
        ScopedProviders.cached(
            new AnalyticsFactory(
                parentComponentCopy13,
                parentComponentCopy14,
                parentComponentCopy15,
                this.threadFactoryProvider,
                this.contextProvider,
                moduleArgumentCopy3,
                this.eventsHandlerProvider,
                this.consentHolderProvider,
                this.lifecycleProvider,
                parentComponentCopy16,
                moduleArgumentCopy4,
                moduleArgumentCopy5,
                moduleArgumentCopy6, 0));
    // NetworkFactory is reused here over analyticsProvider with trailing 3, while networkProvider
    // used it over contextProvider with 1 and adStateHolder uses it with 2; the same class serves
    // unrelated bindings that differ only in inputs and trailing int, so keep each pairing intact
    // when editing.
    this.analyticsBinding = new NetworkFactory(this.analyticsProvider, 3);
    Provider parentComponentCopy17 = parentComponent.adsConfigSourceProvider;
    this.adsConfigProvider =
        ScopedProviders.cached(
            new AdsConfigFactory(
                this.contextProvider,
                parentComponentCopy17, 0));
    this.adsConfigBinding = new AdsConfigBindingFactory(this.adsConfigProvider, 4);
    // Ads group: adsListenerProvider, executorProvider, analyticsBinding and adsConfigBinding are
    // the four single entries, the two module collections fill the other list, and adsProvider
    // caches the factory built over the whole set.
    ArrayList adsIntArrayList = new ArrayList(4);
    ArrayList adsMapArrayList = new ArrayList(2);
    adsIntArrayList.add(moduleArgument.adsListenerProvider);
    adsMapArrayList.add(moduleArgument.adsListenersProvider);
    adsMapArrayList.add(moduleArgument.adsCallbacksProvider);
    adsIntArrayList.add(this.executorProvider);
    adsIntArrayList.add(this.analyticsBinding);
    adsIntArrayList.add(this.adsConfigBinding);
    this.adsMultibindings = new SetProvider(adsIntArrayList, adsMapArrayList);
    this.adsProvider =
        ScopedProviders.cached(
            new AdsFactory(
                this.adsMultibindings, 4));
    Provider parentComponentCopy18 = parentComponent.applicationContextProvider;
    Provider parentComponentCopy19 = parentComponent.userSourceProvider;
    Provider parentComponentCopy20 = parentComponent.schedulerProvider;
    Provider parentComponentCopy21 = parentComponent.configurationProvider;
    this.userProvider =
        ScopedProviders.cached(
            new UserFactory(
                parentComponentCopy18,
                parentComponentCopy19,
                parentComponentCopy20,
                this.threadFactoryProvider,
                this.contextProvider,
                parentComponentCopy21,
                defaultTimeSource));
    // userProvider feeds userBinding, userStateProvider, userHolder and userStateBinding, each a
    // different factory class over the same provider, landing in the event, network, user and
    // user-state groups.
    this.userBinding = ScopedProviders.cached(new TimerFactory(this.userProvider, 3));
    this.appScopeProvider =
        androidx.activity.result.d_2.d(
            this.dispatcherProvider, parentComponent.executorProvider, 2);
    Provider parentComponentCopy22 = parentComponent.storageSourceProvider;
    Provider moduleArgumentCopy7 = moduleArgument.adRequestProvider;
    this.storageProvider =
        ScopedProviders.cached(
            new LoggingInterceptorFactory(
                parentComponentCopy22,
                moduleArgumentCopy7, 1));
    this.storageBinding =
        androidx.recyclerview.widget.b_2.a(this.storageProvider,
            3);
    this.eventBinding = new EventBindingFactory(this.analyticsProvider, 2);
    // Event group: five single entries and three collections; eventsProvider wraps it with
    // ClientFactory and trailing 5, the same class that built clientProvider with trailing 6.
    ArrayList eventIntArrayList = new ArrayList(5);
    ArrayList eventMapArrayList = new ArrayList(3);
    eventIntArrayList.add(moduleArgument.eventListenerProvider);
    eventIntArrayList.add(moduleArgument.eventCallbackProvider);
    eventMapArrayList.add(moduleArgument.eventListenersProvider);
    eventMapArrayList.add(moduleArgument.eventCallbacksProvider);
    eventIntArrayList.add(this.userBinding);
    eventIntArrayList.add(this.appScopeProvider);
    eventMapArrayList.add(this.storageBinding);
    eventIntArrayList.add(this.eventBinding);
    this.eventMultibindings = new SetProvider(eventIntArrayList, eventMapArrayList);
    this.eventsProvider =
        ScopedProviders.cached(
            new ClientFactory(
                this.eventMultibindings, 5));
    Provider parentComponentCopy23 = parentComponent.applicationContextProvider;
    Provider parentComponentCopy24 = parentComponent.timeProvider;
    // sessionHolder must precede settingsProvider, which takes it as its last input;
    // sessionProvider() returns its value.
    this.sessionHolder =
        ScopedProviders.cached(
            new SessionFactory(
                parentComponentCopy23,
                parentComponentCopy24,
                this.contextProvider,
                this.lifecycleProvider, 1));
    Provider parentComponentCopy25 = parentComponent.applicationContextProvider;
    Provider parentComponentCopy26 = parentComponent.timeProvider;
    this.settingsProvider =
        ScopedProviders.cached(
            new SettingsFactory(
                parentComponentCopy25,
                this.lifecycleProvider,
                this.contextProvider,
                parentComponentCopy26,
                this.sessionHolder, 0));
    this.settingsBinding = new SettingsBindingFactory(this.settingsProvider,
        1);
    this.userStateProvider = ScopedProviders.cached(new BindingsFactory(this.userProvider, 2));
    Provider parentComponentCopy27 = parentComponent.executorProvider;
    // deviceProvider and deviceInfoProvider both combine dispatcherProvider with the parent
    // executor, through different factories, and land in different groups.
    this.deviceProvider = ScopedProviders.cached(new DeviceFactory(this.dispatcherProvider,
        parentComponentCopy27, 1));
    Provider parentComponentCopy28 = parentComponent.executorProvider;
    this.deviceInfoProvider =
        ScopedProviders.cached(
            new LoggingInterceptorFactory(
                this.dispatcherProvider,
                parentComponentCopy28, 2));
    ArrayList deviceIntArrayList = new ArrayList(1);
    ArrayList deviceMapArrayList = new ArrayList(1);
    deviceMapArrayList.add(moduleArgument.deviceListenersProvider);
    deviceIntArrayList.add(this.deviceInfoProvider);
    this.deviceMultibindings = new SetProvider(deviceIntArrayList, deviceMapArrayList);
    // deviceInfoHolder feeds two groups: deviceBinding joins the network set and deviceInfoBinding
    // joins the GDPR set.
    this.deviceInfoHolder =
        ScopedProviders.cached(
            new DeviceInfoHolderFactory(this.deviceMultibindings,
                this.contextProvider, 0));
    this.deviceBinding =
        new ClientFactory(this.deviceInfoHolder, 2);
    this.adStateBinding = new AdStateBindingFactory(this.analyticsProvider,
        1);
    this.networkConfigProvider =
        ScopedProviders.cached(
            new AdsConfigFactory(
                this.repositoryProvider,
                this.networkProvider, 1));
    // Network group: seven single entries and three collections, built from settings, user state,
    // device, ad state and network config bindings, all of which must exist before this point.
    ArrayList networkIntArrayList = new ArrayList(7);
    ArrayList networkMapArrayList = new ArrayList(3);
    networkIntArrayList.add(moduleArgument.networkListenerProvider);
    networkIntArrayList.add(moduleArgument.networkCallbackProvider);
    networkMapArrayList.add(moduleArgument.networkListenersProvider);
    networkMapArrayList.add(moduleArgument.networkCallbacksProvider);
    networkIntArrayList.add(this.settingsBinding);
    networkIntArrayList.add(this.userStateProvider);
    networkIntArrayList.add(this.deviceProvider);
    networkIntArrayList.add(this.deviceBinding);
    networkIntArrayList.add(this.adStateBinding);
    networkMapArrayList.add(this.networkConfigProvider);
    this.networkMultibindings =
        new SetProvider(networkIntArrayList,
            networkMapArrayList);
    // networkClientProvider is read by adsStateProvider, buildStorage, both event component
    // builders and networkClientProvider().
    this.networkClientProvider =
        ScopedProviders.cached(
            new NetworkClientFactory(this.networkMultibindings,
                5));
    this.analyticsHolder = new AdsConfigBindingFactory(this.analyticsProvider,
        2);
    ArrayList analyticsIntArrayList = new ArrayList(1);
    ArrayList analyticsMapArrayList = new ArrayList(1);
    analyticsMapArrayList.add(moduleArgument.analyticsListenerSetProvider);
    analyticsIntArrayList.add(this.analyticsHolder);
    this.analyticsMultibindings =
        new SetProvider(
            analyticsIntArrayList,
            analyticsMapArrayList);
    this.analyticsSetProvider = ScopedProviders.cached(
        new AdsConfigBindingFactory(this.analyticsMultibindings, 7));
    // Despite the local name, this value comes from parentComponent.settingsProvider, the same
    // field the events handler and mediation factories take.
    Provider moduleArgumentCopy8 = parentComponent.settingsProvider;
    this.consentProvider =
        ScopedProviders.cached(
            new ServiceBindingFactory(
                this.contextProvider,
                moduleArgumentCopy8, 1));
    this.consentBinding = new AdsFactory(this.consentProvider,
        3);
    ArrayList consentIntArrayList = new ArrayList(1);
    ArrayList consentMapArrayList = new ArrayList(1);
    consentMapArrayList.add(moduleArgument.consentListenersProvider);
    consentIntArrayList.add(this.consentBinding);
    this.consentMultibindings =
        new SetProvider(consentIntArrayList,
            consentMapArrayList);
    // consentStoreProvider feeds sessionManagerProvider, buildStorage and buildSessionComponent.
    this.consentStoreProvider =
        ScopedProviders.cached(
            new ConsentStoreFactory(this.consentMultibindings,
                7));
    Provider parentComponentCopy30 = parentComponent.executorProvider;
    this.prefsProvider =
        ScopedProviders.cached(
            new PrefsFactory(this.dispatcherProvider, parentComponentCopy30, 0));
    ArrayList prefIntArrayList = new ArrayList(1);
    ArrayList prefMapArrayList = new ArrayList(1);
    prefMapArrayList.add(moduleArgument.prefsListenersProvider);
    prefIntArrayList.add(this.prefsProvider);
    this.prefsMultibindings =
        new SetProvider(prefIntArrayList, prefMapArrayList);
    this.adsPrefsProvider =
        ScopedProviders.cached(
            new BindingsFactory(this.prefsMultibindings,
                3));
    Provider parentComponentCopy31 = parentComponent.executorProvider;
    this.gdprPrefsProvider =
        ScopedProviders.cached(
            new GdprPrefsFactory(this.dispatcherProvider, parentComponentCopy31, 0));
    this.deviceInfoBinding =
        new TimerFactory(this.deviceInfoHolder, 1);
    ArrayList gdprIntArrayList = new ArrayList(2);
    ArrayList gdprMapArrayList = new ArrayList(1);
    gdprMapArrayList.add(moduleArgument.gdprListenersProvider);
    gdprIntArrayList.add(this.gdprPrefsProvider);
    gdprIntArrayList.add(this.deviceInfoBinding);
    this.gdprMultibindings =
        new SetProvider(gdprIntArrayList, gdprMapArrayList);
    this.gdprHolder =
        ScopedProviders.cached(
            new GdprHolderFactory(this.gdprMultibindings,
                4));
    // adsStateProvider needs networkClientProvider and gdprHolder, so it follows both groups;
    // adStateHolder and adLoaderProvider wrap it, and createMultibindings reads it directly.
    this.adsStateProvider =
        ScopedProviders.cached(
            new AdsStateFactory(
                this.contextProvider,
                this.networkClientProvider,
                this.gdprHolder));
    this.appContextBinding =
        androidx.activity.i_2.a(
            this.appContextProvider, 1);
    this.adsBinding =
        androidx.recyclerview.widget.b_2.a(this.adsProvider, 1);
    this.adsHolder = new AdsConfigBindingFactory(this.adsBinding,
        3);
    Provider parentComponentCopy32 = parentComponent.executorProvider;
    this.adsDataProvider =
        ScopedProviders.cached(
            new AdsDataFactory(this.dispatcherProvider, parentComponentCopy32, 0));
    ArrayList adIntArrayList = new ArrayList(2);
    ArrayList adMapArrayList = new ArrayList(1);
    adMapArrayList.add(moduleArgument.adsDataListenersProvider);
    adIntArrayList.add(this.adsHolder);
    adIntArrayList.add(this.adsDataProvider);
    this.adsMultibindings2 =
        new SetProvider(adIntArrayList, adMapArrayList);
    this.adsSetProvider =
        ScopedProviders.cached(
            new AdsSetFactory(
                this.adsMultibindings2, 2));
    // Reporting has only a collection contributor, so an empty list takes the single-entry slot;
    // the user and user-state groups below are the reverse, with an empty collection list.
    List emptyList = Collections.emptyList();
    ArrayList reportingMapArrayList = new ArrayList(1);
    reportingMapArrayList.add(moduleArgument.reportingListenersProvider);
    this.reportingMultibindings = new SetProvider(emptyList, reportingMapArrayList);
    this.reportingProvider = ScopedProviders.cached(new ReportingFactory(this.reportingMultibindings));
    this.userHolder =
        ScopedProviders.cached(new ClientFactory(this.userProvider, 4));
    ArrayList userIntArrayList = new ArrayList(1);
    List userObjectList = Collections.emptyList();
    userIntArrayList.add(this.userHolder);
    this.userMultibindings =
        new SetProvider(userIntArrayList, userObjectList);
    this.userSetProvider =
        ScopedProviders.cached(new AdStateBindingFactory(this.userMultibindings,
            3));
    Provider parentComponentCopy33 = parentComponent.executorProvider;
    this.cookieProvider =
        ScopedProviders.cached(new CookieFactory(this.dispatcherProvider, parentComponentCopy33,
            0));
    this.analyticsPrefsBinding =
        new SettingsBindingFactory(this.analyticsProvider,
            2);
    ArrayList cookieIntArrayList = new ArrayList(2);
    ArrayList cookieMapArrayList = new ArrayList(1);
    cookieMapArrayList.add(moduleArgument.cookieListenersProvider);
    cookieIntArrayList.add(this.cookieProvider);
    cookieIntArrayList.add(this.analyticsPrefsBinding);
    this.cookieMultibindings =
        new SetProvider(cookieIntArrayList, cookieMapArrayList);
    // cookieHolder is left uncached; cookieAndUserProvider caches the combination of it with
    // userStateMultibindings and the parent background executor.
    this.cookieHolder =
        new CookieHolderFactory(this.cookieMultibindings);
    this.userStateBinding =
        ScopedProviders.cached(new EventBindingFactory(this.userProvider,
            3));
    ArrayList userStateIntArrayList = new ArrayList(1);
    List userStateObjectList = Collections.emptyList();
    userStateIntArrayList.add(this.userStateBinding);
    this.userStateMultibindings =
        new SetProvider(userStateIntArrayList, userStateObjectList);
    Provider parentComponentCopy34 = parentComponent.backgroundExecutorProvider;
    this.cookieAndUserProvider =
        ScopedProviders.cached(new CookieAndUserFactory(this.cookieHolder,
            this.userStateMultibindings, parentComponentCopy34, 0));
    this.adStateHolder =
        new NetworkFactory(this.adsStateProvider, 2);
    this.settingsHolder = new AdStateBindingFactory(this.settingsProvider,
        0);
    // preferencesProvider is a bare factory whose inputs are the module context, parent time, this
    // context and the module ad request; it is one of the root group's single entries.
    Provider moduleArgumentCopy9 = moduleArgument.contextProvider;
    Provider parentComponentCopy36 = parentComponent.timeProvider;
    Provider moduleArgumentCopy11 = moduleArgument.adRequestProvider;
    this.preferencesProvider =
        new PreferencesFactory(
            moduleArgumentCopy9,
            parentComponentCopy36,
            this.contextProvider,
            moduleArgumentCopy11, 0);
    this.analyticsScopeProvider = new NetworkClientFactory(this.analyticsProvider,
        3);
    // Root group with eight single entries and five collections, handed to ComponentFactory
    // together with componentBuilder. createMultibindings builds a separate listener set from
    // several of the same module providers by calling get() itself, so changes to this group do
    // not reach that method.
    ArrayList rootIntArrayList = new ArrayList(8);
    ArrayList rootMapArrayList = new ArrayList(5);
    rootIntArrayList.add(moduleArgument.rootListenerProvider);
    rootMapArrayList.add(moduleArgument.rootListenersProvider);
    rootIntArrayList.add(moduleArgument.rootCallbackProvider);
    rootIntArrayList.add(moduleArgument.rootObserverProvider);
    rootMapArrayList.add(moduleArgument.rootCallbacksProvider);
    rootMapArrayList.add(moduleArgument.rootObserversProvider);
    rootMapArrayList.add(moduleArgument.rootHandlersProvider);
    rootIntArrayList.add(moduleArgument.rootHandlerProvider);
    rootMapArrayList.add(this.adStateHolder);
    rootIntArrayList.add(this.settingsHolder);
    rootIntArrayList.add(this.preferencesProvider);
    rootIntArrayList.add(this.appContextBinding);
    rootIntArrayList.add(this.analyticsScopeProvider);
    this.rootMultibindings =
        new SetProvider(rootIntArrayList, rootMapArrayList);
    this.componentProvider =
        new ComponentFactory(componentBuilder, this.rootMultibindings);
    // loaderProvider is used only by resultProvider; resultHolder wraps the small result group
    // separately.
    this.loaderProvider = new LoaderFactory(dependencyArgument);
    Provider moduleArgumentCopy12 = moduleArgument.callTrackerProvider;
    Provider moduleArgumentCopy13 = moduleArgument.identifierProvider;
    this.resultProvider =
        new ResultFactory(
            this.contextProvider,
            this.loaderProvider,
            moduleArgumentCopy12,
            this.handlerProvider,
            moduleArgumentCopy13);
    ArrayList resultIntArrayList = new ArrayList(1);
    ArrayList resultMapArrayList = new ArrayList(1);
    resultMapArrayList.add(moduleArgument.resultListenersProvider);
    resultIntArrayList.add(moduleArgument.resultListenerProvider);
    this.resultMultibindings =
        new SetProvider(resultIntArrayList, resultMapArrayList);
    this.resultHolder =
        new ResultHolderFactory(this.resultMultibindings);
    Provider moduleArgumentCopy16 = moduleArgument.serviceConfigProvider;
    // serviceManagerProvider gathers nine inputs, among them componentProvider, resultProvider,
    // resultHolder and analyticsSetProvider; its only consumer is sessionManagerProvider.
    this.serviceManagerProvider =
        new ServiceManagerFactory(
            this.threadFactoryProvider,
            this.contextProvider,
            this.clientProvider,
            this.componentProvider,
            moduleArgumentCopy16,
            this.resultProvider,
            this.dispatcherProvider,
            this.resultHolder,
            this.analyticsSetProvider);
    this.timerHolder =
        new TimerHolderFactory(componentBuilder);
    this.schedulerHolder =
        new SchedulerHolderFactory(componentBuilder);
    // The session manager receives this provider before its delegate is set below.
    this.deferredProvider = new DelegatingProvider();
    Provider moduleArgumentCopy19 = moduleArgument.contextProvider;
    Provider moduleArgumentCopy20 = moduleArgument.sessionConfigProvider;
    Provider parentComponentCopy37 = parentComponent.executorProvider;
    // Takes deferredProvider before it has a delegate, because the factory that becomes the
    // delegate needs sessionManagerHolder, which is built from this provider; the placeholder
    // breaks that cycle.
    this.sessionManagerProvider =
        new SessionManagerFactory(
            this.serviceManagerProvider,
            moduleArgumentCopy19,
            this.timerHolder,
            this.consentHolderProvider,
            this.lifecycleProvider,
            this.schedulerHolder,
            moduleArgumentCopy20,
            this.consentStoreProvider,
            this.deferredProvider,
            parentComponentCopy37);
    // sessionManagerHolder exists so that DeferredSessionFactory can depend on the session manager
    // without the constructor needing it earlier.
    this.sessionManagerHolder =
        new SessionManagerHolderFactory(this.sessionManagerProvider);
    Provider moduleArgumentCopy22 = moduleArgument.deferredConfigProvider;
    Provider moduleArgumentCopy23 = moduleArgument.adRequestProvider;
    Provider parentComponentCopy38 = parentComponent.schedulerProvider;
    // The delegate is set only now, once sessionManagerHolder exists; moduleArgumentCopy19 is the
    // same module context provider given to the session manager above.
    DelegatingProvider.setDelegate(
        this.deferredProvider,
        new DeferredSessionFactory(
            moduleArgumentCopy19,
            moduleArgumentCopy22,
            moduleArgumentCopy23,
            this.sessionManagerHolder,
            parentComponentCopy38));
    // adLoaderProvider and the remote config and repository bindings below all join the worker
    // group as collection contributors.
    this.adLoaderProvider =
        new NetworkClientFactory(this.adsStateProvider, 2);
    Provider parentComponentCopy39 = parentComponent.applicationContextProvider;
    Provider moduleArgumentCopy24 = moduleArgument.adRequestProvider;
    this.cacheStorageProvider =
        new CacheStorageFactory(parentComponentCopy39, moduleArgumentCopy24);
    this.cacheBinding =
        ScopedProviders.cached(new TimerFactory(this.cacheStorageProvider,
            0));
    this.cacheProviderHolder = new AdsConfigBindingFactory(this.cacheBinding,
        0);
    Provider parentComponentCopy40 = parentComponent.executorProvider;
    this.remoteConfigProvider =
        new RemoteConfigFactory(this.lifecycleProvider, parentComponentCopy40);
    this.remoteConfigBinding = new AdsFactory(this.remoteConfigProvider,
        2);
    this.repositoryBinding =
        androidx.activity.result.d_2.d(this.repositoryProvider, this.networkProvider, 0);
    // Worker group, unlike most: one single entry (cacheProviderHolder) and four collection
    // providers, three of them built in this class. It feeds workerProvider, which buildStorage,
    // mediationProvider and workerProvider() read.
    ArrayList workerIntArrayList = new ArrayList(1);
    ArrayList workerMapArrayList = new ArrayList(4);
    workerMapArrayList.add(moduleArgument.workerListenersProvider);
    workerMapArrayList.add(this.adLoaderProvider);
    workerIntArrayList.add(this.cacheProviderHolder);
    workerMapArrayList.add(this.remoteConfigBinding);
    workerMapArrayList.add(this.repositoryBinding);
    this.workerMultibindings =
        new SetProvider(workerIntArrayList, workerMapArrayList);
    Provider moduleArgumentCopy25 = moduleArgument.contextProvider;
    this.workerProvider =
        ScopedProviders.cached(
            new WorkerFactory(
                moduleArgumentCopy25,
                this.workerMultibindings,
                this.contextProvider, 1));
    Provider moduleArgumentCopy26 = moduleArgument.contextProvider;
    Provider parentComponentCopy41 = parentComponent.timeProvider;
    // workerHolder feeds workerBinding and is also passed to mediationProvider on its own.
    this.workerHolder =
        ScopedProviders.cached(
            new WorkerHolderFactory(
                moduleArgumentCopy26,
                parentComponentCopy41,
                this.contextProvider,
                0));
    Provider moduleArgumentCopy27 = moduleArgument.contextProvider;
    this.workerBinding =
        ScopedProviders.cached(
            new AdsConfigFactory(
                moduleArgumentCopy27,
                this.workerHolder, 2));
    // requestBinding is built from the module's request config with trailing 1 and is the request
    // group's single entry.
    this.requestBinding = new RequestBindingFactory(moduleArgument.requestConfigProvider,
        1);
    ArrayList requestIntArrayList = new ArrayList(1);
    ArrayList requestMapArrayList = new ArrayList(1);
    requestMapArrayList.add(moduleArgument.requestListenersProvider);
    requestIntArrayList.add(this.requestBinding);
    this.requestMultibindings =
        new SetProvider(requestIntArrayList, requestMapArrayList);
    this.requestProvider =
        ScopedProviders.cached(
            new EventBindingFactory(this.requestMultibindings,
                4));
    Provider moduleArgumentCopy28 = moduleArgument.mediationConfigProvider;
    Provider moduleArgumentCopy29 = moduleArgument.externalEventsProvider;
    Provider parentComponentCopy42 = parentComponent.executorProvider;
    Provider parentComponentCopy43 = parentComponent.reportingProvider;
    Provider parentComponentCopy44 = parentComponent.configurationProvider;
    Provider parentComponentCopy45 = parentComponent.settingsProvider;
    Provider parentComponentCopy46 = parentComponent.schedulerProvider;
    // mediationProvider comes last because its eighteen inputs span the events, ads, ads set,
    // worker, repository, request, prefs and timing bindings above plus five parent and two module
    // providers; mediationProvider() returns its value.
    this.mediationProvider =
        ScopedProviders.cached(
            new MediationFactory(
                this.eventsProvider,
                this.adsProvider,
                moduleArgumentCopy28,
                this.adsSetProvider,
                moduleArgumentCopy29,
                parentComponentCopy42,
                this.workerProvider,
                this.repositoryProvider,
                this.workerBinding,
                this.workerHolder,
                parentComponentCopy43,
                this.requestProvider,
                parentComponentCopy44,
                parentComponentCopy45,
                parentComponentCopy46,
                this.adsPrefsProvider,
                this.timeSourceProvider,
                this.clockProvider));
  }

  /**
   * Each call fetches the five values through get() and returns a new EventSourceBundle; each cast
   * throws ClassCastException if a provider yields another type.
   */
  @Override
  public final EventSourceBundle buildStorage() {
    return new EventSourceBundle(
        (EventSource) eventsProvider.get(),
        (NetworkClientSource) networkClientProvider.get(),
        (ConsentStore) consentStoreProvider.get(),
        (WorkerSource) workerProvider.get(),
        (Repository) repositoryProvider.get());
  }

  /**
   * Builds a new listener set on each call from module entries, the client watcher with
   * defaultExecutor, shared defaults, adsState with callbackExecutor, adSettings with
   * auxiliaryExecutor, a new ContextListener with callbackExecutor, the appContextBinding entry
   * and analytics with defaultExecutor, then passes it to componentBuilder.bindListeners. Three
   * build methods call it, so each built component gets its own set and ContextListener.
   */
  public final BoundListenerSet createMultibindings() {
    ModuleComponent moduleArgument = this.moduleHolder;
    int tableSizeLimit = FixedSet.tableSizeLimit;
    // 13 equals the number of add and addAll calls that follow, counting one per contribution
    // rather than per element; deferredBuilder in buildSessionComponent likewise gets 2 for its
    // two calls.
    FixedSetBuilder builder = new FixedSetBuilder(13);
    builder.add((ListenerEntry) moduleArgument.rootListenerProvider.get());
    builder.addAll((Iterable) moduleHolder.rootListenersProvider.get());
    builder.add((ListenerEntry) moduleHolder.rootCallbackProvider.get());
    builder.add((ListenerEntry) moduleHolder.rootObserverProvider.get());
    ClientWatcher clientWatcher = (ClientWatcher) moduleHolder.clientWatcherProvider.get();
    ListeningExecutor defaultExecutor = SharedExecutors.defaultExecutor;
    // Each requireNonNull throws NullPointerException with this message when its value is null, so
    // a missing executor, entry set, params or session key fails the build before anything is
    // bound.
    Objects.requireNonNull(defaultExecutor, "Cannot return null from a non-@Nullable @Provides method");
    Set watcherEntries = EntrySets.of(clientWatcher, defaultExecutor);
    Objects.requireNonNull(watcherEntries, "Cannot return null from a non-@Nullable @Provides method");
    builder.addAll(watcherEntries);
    // These shared defaults are added as a whole collection, like the watcher entries above.
    builder.addAll(moduleHolder.sharedModule.defaultListeners);
    // Contributes no entries but still counts as one of the thirteen contributions.
    Set emptyEntries = Collections.emptySet();
    Objects.requireNonNull(emptyEntries, "Cannot return null from a non-@Nullable @Provides method");
    builder.addAll(emptyEntries);
    builder.add((ListenerEntry) moduleHolder.rootHandlerProvider.get());
    AdsState adsState = (AdsState) adsStateProvider.get();
    ListeningExecutor callbackExecutor = SharedExecutors.callbackExecutor;
    // adsState enters through a one-element set with addAll and adSettings through add; each adds
    // one entry, on different executors (callback versus auxiliary).
    Set adsStateEntries = Collections.singleton(new ListenerEntry(adsState, callbackExecutor));
    Objects.requireNonNull(adsStateEntries, "Cannot return null from a non-@Nullable @Provides method");
    builder.addAll(adsStateEntries);
    AdSettings adSettings = (AdSettings) settingsProvider.get();
    builder.add(new ListenerEntry(adSettings, SharedExecutors.auxiliaryExecutor));
    Context context = (Context) moduleHolder.contextProvider.get();
    // Params come from the parent's paramsHolder, not from a provider, and are checked for null
    // like the session key below.
    SdkParams sdkParams = parentComponent.paramsHolder.params;
    Objects.requireNonNull(sdkParams, "Cannot return null from a non-@Nullable @Provides method");
    SessionKey sessionKey = (SessionKey) dependencyHolder.sessionKey;
    Objects.requireNonNull(sessionKey, "Cannot return null from a non-@Nullable @Provides method");
    RequestInfo requestInfo = LoaderSupport.resolve(moduleHolder.requestSource);
    // The ContextListener is created here on every call from the module context, params, session
    // key and the resolved request info.
    builder.add(new ListenerEntry(new ContextListener(context, sdkParams, sessionKey, requestInfo), callbackExecutor));
    builder.add((ListenerEntry) appContextBinding.get());
    AnalyticsListener analytics = (AnalyticsListener) analyticsProvider.get();
    builder.add(new ListenerEntry(analytics, defaultExecutor));
    // The finished set is not kept in a field; bindListeners receives it directly.
    FixedSet eventStoreBindingsProvider = builder.build();
    return componentBuilder.bindListeners(eventStoreBindingsProvider);
  }

  /**
   * Passes the same ten values, in the same order, as buildComponentTwo; only the class built
   * differs, so a change to one argument list needs the matching change in the other.
   */
  @Override
  public final PrimaryEventComponent buildComponentOne() {
    return new PrimaryEventComponent(
        (EventSource) eventsProvider.get(),
        (AdsPrefsSource) adsPrefsProvider.get(),
        (NetworkClientSource) networkClientProvider.get(),
        (AdsSource) adsProvider.get(),
        createMultibindings(),
        (ExternalEventSource) moduleHolder.externalEventsProvider.get(),
        (AdsSetSource) adsSetProvider.get(),
        (ReportingSource) reportingProvider.get(),
        (UserSetSource) userSetProvider.get(),
        (CookieAndUserSource) cookieAndUserProvider.get());
  }

  /**
   * Mirror of buildComponentOne; createMultibindings runs again here, giving this component its
   * own listener set.
   */
  @Override
  public final SecondaryEventComponent buildComponentTwo() {
    return new SecondaryEventComponent(
        (EventSource) eventsProvider.get(),
        (AdsPrefsSource) adsPrefsProvider.get(),
        (NetworkClientSource) networkClientProvider.get(),
        (AdsSource) adsProvider.get(),
        createMultibindings(),
        (ExternalEventSource) moduleHolder.externalEventsProvider.get(),
        (AdsSetSource) adsSetProvider.get(),
        (ReportingSource) reportingProvider.get(),
        (UserSetSource) userSetProvider.get(),
        (CookieAndUserSource) cookieAndUserProvider.get());
  }

  /**
   * Assembles SessionState from dependency values, the cached client, a fresh listener set, a new
   * CallRegistry and a new DeferredRegistry, then wraps it with the module context, view values
   * from componentBuilder, view settings, the consent store, a lazy handle on deferredProvider and
   * the app executor in a DefaultSessionComponent.
   */
  @Override
  public final SessionComponent buildSessionComponent() {
    SessionId sessionId = (SessionId) dependencyHolder.sessionId;
    Objects.requireNonNull(sessionId, "Cannot return null from a non-@Nullable @Provides method");
    SessionKey sessionKey = (SessionKey) dependencyHolder.sessionKey;
    Objects.requireNonNull(sessionKey, "Cannot return null from a non-@Nullable @Provides method");
    ClientHub client = (ClientHub) clientProvider.get();
    BoundListenerSet storage = createMultibindings();

    // Taken from the shared module as a plain value rather than through a provider.
    CallContext storageSessionId =
        moduleHolder.sharedModule.callContext;
    // Reads the same dependencyHolder.sessionKey as sessionKey above; this copy goes to
    // CallRegistry and the other to SessionState.
    SessionKey storageCallId =
        (SessionKey) dependencyHolder.sessionKey;
    Objects.requireNonNull(storageCallId, "Cannot return null from a non-@Nullable @Provides method");
    String requestLabel = (String) dependencyHolder.requestLabel;
    CallTracker callTracker = (CallTracker) moduleHolder.callTrackerProvider.get();
    LoaderInfo loaderInfo = dependencyHolder.loaderInfo();
    String identifier = (String) moduleHolder.identifierProvider.get();
    CallRegistry callRegistry = new CallRegistry(
        storageCallId,
        requestLabel,
        callTracker,
        loaderInfo,
        identifier);

    Dispatcher dispatcher = (Dispatcher) dispatcherProvider.get();
    // Two contributions: the shared deferred listeners and the module's deferred listener paired
    // with defaultExecutor.
    FixedSetBuilder deferredBuilder = new FixedSetBuilder(2);
    deferredBuilder.addAll(moduleHolder.sharedModule.deferredListeners);
    DeferredListener deferredListener = (DeferredListener) moduleHolder.deferredListenerProvider.get();
    ListeningExecutor defaultExecutor = SharedExecutors.defaultExecutor;
    Objects.requireNonNull(defaultExecutor, "Cannot return null from a non-@Nullable @Provides method");
    deferredBuilder.add(new ListenerEntry(deferredListener, defaultExecutor));
    FixedSet deferredEntries = deferredBuilder.build();
    DeferredRegistry deferredRegistry = new DeferredRegistry(deferredEntries);
    AnalyticsSet cookieSetStorage = (AnalyticsSet) analyticsSetProvider.get();
    SessionState sessionState = new SessionState(
        sessionId,
        sessionKey,
        client,
        storage,
        storageSessionId,
        callRegistry,
        dispatcher,
        deferredRegistry,
        cookieSetStorage);
    // The view values come from componentBuilder; viewConfig and adView are null-checked, while
    // viewDelegate and viewBinding are passed on as they are, so they may be null.
    Context context = (Context) moduleHolder.contextProvider.get();
    ViewConfig viewConfig = componentBuilder.viewConfig;
    Objects.requireNonNull(viewConfig, "Cannot return null from a non-@Nullable @Provides method");
    View adView = componentBuilder.adView;
    Objects.requireNonNull(adView, "Cannot return null from a non-@Nullable @Provides method");
    ViewDelegate viewDelegate = componentBuilder.viewDelegate;
    AdViewBinding viewBinding = componentBuilder.viewBinding;
    ViewSettings viewSettings = (ViewSettings) moduleHolder.viewModule.viewSettings;
    Objects.requireNonNull(viewSettings, "Cannot return null from a non-@Nullable @Provides method");
    ConsentStore consentStore = (ConsentStore) consentStoreProvider.get();
    AppComponent appComponent = parentComponent;
    // Hands deferredProvider to ScopedProviders.lazy instead of calling get() here, unlike every
    // other provider read in this method.
    LazyValue deferredSession = ScopedProviders.lazy(deferredProvider);
    Executor executor = (Executor) appComponent.executorProvider.get();
    return new DefaultSessionComponent(
        sessionState,
        context,
        viewConfig,
        adView,
        viewDelegate,
        viewBinding,
        viewSettings,
        consentStore,
        deferredSession,
        executor);
  }

  /**
   * Each accessor below casts a single provider's value; sessionProvider returns the cached
   * sessionHolder binding.
   */
  @Override
  public final SessionHolder sessionProvider() {
    return (SessionHolder) sessionHolder.get();
  }

  /**
   * The accessors share names with fields; inside each body the bare name is the field, so
   * networkClientProvider.get() calls the Provider, not this method.
   */
  @Override
  public final NetworkClientSource networkClientProvider() {
    return (NetworkClientSource) networkClientProvider.get();
  }

  @Override
  public final ClientHub clientProvider() {
    return (ClientHub) clientProvider.get();
  }

  @Override
  public final WorkerSource workerProvider() {
    return (WorkerSource) workerProvider.get();
  }

  /**
   * Returns the value of the eighteen-input MediationFactory built at the end of the constructor.
   */
  @Override
  public final MediationAdapter mediationProvider() {
    return (MediationAdapter) mediationProvider.get();
  }
}
