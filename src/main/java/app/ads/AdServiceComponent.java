/*
 * Builds the ad service's dependency graph in its constructor, turning the injected AppComponent,
 * RenderComponent, executor source, callback and scoped service into BindingProvider objects that
 * feed one another. Most chains follow one shape: a factory built over earlier bindings is passed
 * through Memoizer.wrap, gathered into a ProviderSet with bindings from moduleSpec, and read
 * through a mapper factory. The accessor methods only call get() on bindings built here and cast
 * the results. A ProviderDelegate is created before the providers that need it and bound at the
 * end, which closes a dependency cycle.
 */
package app.ads;

import java.util.Arrays;
import java.util.Collections;

public final class AdServiceComponent extends AdComponent {
    /**
     * Supplies device, scope, timing, networking and storage bindings; it is read only in the
     * constructor.
     */
    public final AppComponent env;
    /**
     * Kept because buildPrimary and buildSecondary read cacheProvider from it after construction;
     * everything else it offers is consumed in the constructor as moduleSpec.
     */
    public final RenderComponent moduleConfig;

    /**
     * Every binding field is assigned once in the constructor, in dependency order: each factory
     * receives the values of fields already assigned above it, so an assignment must stay below
     * those of its inputs.
     */
    public final BindingProvider adProvider;
    public final BindingProvider anchorMapper;
    public final BindingProvider anchorProvider;
    public final BindingProvider bridgeGroup;
    public final BindingProvider bridgeMapper;
    public final BindingProvider bridgeWrapper;
    public final BindingProvider cacheMapper;
    public final BindingProvider cacheWrapper;
    public final BindingProvider callbackProvider;
    public final BindingProvider callbackWrapper;
    public final BindingProvider deferredProvider;
    public final BindingProvider deferredWrapper;
    public final BindingProvider dispatchProvider;
    public final BindingProvider engineMapper;
    public final BindingProvider eventGroup;
    public final BindingProvider eventMapper;
    public final BindingProvider eventProvider;
    public final BindingProvider eventProvider2;
    public final BindingProvider eventProvider3;
    public final BindingProvider eventProvider4;
    public final BindingProvider signalSeed;
    public final BindingProvider flagMapper;
    public final BindingProvider flagWrapper;
    public final BindingProvider gateGroup;
    public final BindingProvider gateMapper;
    public final BindingProvider gateProvider;
    public final BindingProvider gateWrapper;
    public final BindingProvider groupMapper;
    public final BindingProvider guardGroup;
    public final BindingProvider guardMapper;
    public final BindingProvider guardWrapper;
    public final BindingProvider handlerGroup;
    public final BindingProvider handlerHolder;
    public final BindingProvider handlerMapper;
    public final BindingProvider signalHolder;
    public final BindingProvider hookAdapter;
    public final BindingProvider hookGroup;
    public final BindingProvider hookProvider;
    public final BindingProvider hookWrapper;
    public final BindingProvider keyProvider;
    public final BindingProvider listGroup;
    public final BindingProvider loaderProvider;
    public final BindingProvider pageSource;
    public final BindingProvider pipeProvider;
    public final BindingProvider pipeWrapper;
    public final BindingProvider pipeWrapper2;
    public final BindingProvider pipeWrapper3;
    public final BindingProvider pollMapper;
    public final BindingProvider pollProvider;
    public final BindingProvider queueAdapter;
    public final BindingProvider queueGroup;
    public final BindingProvider queueProvider;
    public final BindingProvider queueWrapper;
    public final BindingProvider rendererGroup;
    public final BindingProvider rendererMapper;
    public final BindingProvider requestMapper;
    public final BindingProvider routerGroup;
    public final BindingProvider routerMapper;
    public final BindingProvider routerProvider;
    public final BindingProvider scopeGroup;
    public final BindingProvider scopeMapper;
    public final BindingProvider scopeWrapper;
    public final BindingProvider sessionGroup;
    public final BindingProvider sessionMapper;
    public final BindingProvider sessionSource;
    public final BindingProvider settingsGroup;
    public final BindingProvider settingsHolder;
    public final BindingProvider settingsMapper;
    public final BindingProvider signalProvider;
    public final BindingProvider signalWrapper;
    public final BindingProvider storageHolder;
    public final BindingProvider storageMapper;
    public final BindingProvider storageMapper2;
    public final BindingProvider storageProvider;
    public final BindingProvider storageProvider2;
    public final BindingProvider storageSource;
    public final BindingProvider storageSupplier2;
    public final BindingProvider storageWrapper;
    public final BindingProvider storageWrapper2;
    public final BindingProvider tokenMapper;
    public final BindingProvider tokenProvider;
    public final BindingProvider topicHolder;
    public final BindingProvider topicProvider;
    public final BindingProvider topicWrapper;
    public final BindingProvider urlProvider;
    public final BindingProvider viewMapper;
    public final BindingProvider viewWrapper;
    public final BindingProvider windowProvider;
    public final BindingProvider delegateHolder;
    public final BindingProvider cookieHolder;

    public final BindingProvider adapterMapper;
    public final BindingProvider adapterGroup;
    public final BindingProvider adapterWrapper;
    public final BindingProvider tokenWrapper2;
    public final BindingProvider loaderWrapper2;

    /**
     * primaryExecutor backs the four direct bindings DispatchBinding, KeyBinding, UrlBinding and
     * QueueBinding; callback backs CallbackBinding; scopedService backs the three Service*Binding
     * objects used by storageMapper.
     */
    public AdServiceComponent(
            AppComponent env,
            RenderComponent moduleSpec,
            AdExecutorSource primaryExecutor,
            DelegatingCallback callback,
            ScopedService scopedService) {
        this.env = env;
        this.moduleConfig = moduleSpec;

        // Built first because many factories below take dispatchProvider as an input, starting
        // with PageFactory.
        this.dispatchProvider = new DispatchBinding(primaryExecutor);

        // moduleSpec.tokenFactory feeds PageFactory here and StorageMapperFactory later.
        BindingProvider primaryContextSupplier = moduleSpec.tokenFactory;

        // pageSource has two consumers: sessionSource through c0_2.b and gateWrapper through
        // i_2.a.
        this.pageSource = Memoizer.wrap(new PageFactory(primaryContextSupplier, this.dispatchProvider, 1));
        this.sessionSource = androidx.appcompat.widget.c0_2.b(this.pageSource, 6);
        // sessionGroup joins sessionSource with two controller bindings from moduleSpec; the
        // mapper over it is returned by getSessionListener and is also passed to PipeFactory.
        this.sessionGroup = new ProviderSet(Collections.singletonList(this.sessionSource), Arrays.asList(moduleSpec.controllerSupplier, moduleSpec.controllerHolder));

        this.sessionMapper = Memoizer.wrap(new MapperFactory(this.sessionGroup, 6));

        // anchorProvider is widely shared: anchorMapper, adProvider, pollProvider, topicProvider,
        // gateProvider, routerProvider and hookProvider each pair it with env.appScope, and
        // PipeFactory takes it alone.
        this.anchorProvider = Memoizer.wrap(anchors.AnchorBindings.anchorFactory);

        BindingProvider appScope = env.appScope;
        this.anchorMapper = Memoizer.wrap(new AnchorFactory(this.anchorProvider, appScope, 1));
        // keyProvider and urlProvider wrap primaryExecutor directly, without Memoizer.wrap.
        // keyProvider feeds SignalFactory, TokenSourceFactory and PipeFactory; urlProvider feeds
        // EngineFactory and QueueWrapperFactory.
        this.keyProvider = new KeyBinding(primaryExecutor);
        this.urlProvider = new UrlBinding(primaryExecutor);
        // Factory classes recur with different trailing ints and inputs. For example, ViewFactory
        // builds viewMapper from env.deviceInfo with 7 here, and tokenMapper from tokenProvider
        // with 3 below.
        this.viewMapper = Memoizer.wrap(new ViewFactory(env.deviceInfo, 7));
        this.windowProvider = Memoizer.wrap(windows.WindowBindings.windowFactory);
        // requestMapper needs viewMapper and windowProvider, and engineMapper needs requestMapper
        // and urlProvider, which fixes the order of these lines.
        this.requestMapper = Memoizer.wrap(new RequestFactory(env.deviceInfo, env.timeSource, this.viewMapper, this.windowProvider, env.storageReader, env.scheduledExecutorFactory));
        this.engineMapper = Memoizer.wrap(new EngineFactory(env.serviceProvider, env.loaderProvider, this.dispatchProvider, this.urlProvider, this.requestMapper, moduleSpec.executorProvider));

        // signalHolder and signalSeed take only an int and are handed to SignalFactory.
        this.signalHolder = new SignalHolderFactory(3);
        this.signalSeed = new SignalSeedFactory(2);
        // signalProvider has the largest input set here, including engineMapper, so it must follow
        // the engine chain. Six wrappers below (signalWrapper, tokenWrapper2, viewWrapper,
        // bridgeWrapper, guardWrapper, hookWrapper) carry it into the list, renderer, event,
        // bridge, guard and hook groups.
        this.signalProvider = Memoizer.wrap(new SignalFactory(env.deviceInfo, env.appScope, env.scheduledExecutorFactory, this.keyProvider, this.dispatchProvider, moduleSpec.engineProvider, this.engineMapper, this.signalHolder, this.signalSeed, env.requestProvider, moduleSpec.firstPartyProvider, moduleSpec.executorProvider, moduleSpec.controllerCache, 0));
        this.signalWrapper = new SignalWrapperFactory(this.signalProvider, 3);

        // deferredProvider combines dispatch with env.adsConfig; only its wrapper enters
        // listGroup.
        this.deferredProvider = Memoizer.wrap(new DeferredFactory(this.dispatchProvider, env.adsConfig, 0));
        this.deferredWrapper = new WrapperFactory(this.deferredProvider, 4);

        // The mapper over listGroup, groupMapper, is read as the GroupListener in both bundles and
        // also feeds loaderProvider below.
        this.listGroup = new ProviderSet(Arrays.asList(moduleSpec.controllerRouter, this.anchorMapper, this.signalWrapper, this.deferredWrapper), Arrays.asList(moduleSpec.controllerChain, moduleSpec.controllerGroup));

        this.groupMapper = Memoizer.wrap(new GroupFactory(this.listGroup, 4));

        // tokenProvider is read by tokenMapper, pollMapper, handlerMapper and settingsMapper,
        // which places token state in the renderer, event, handler and settings chains.
        this.tokenProvider = Memoizer.wrap(new TokenSourceFactory(env.deviceInfo, env.handlerProvider, env.networkClient, this.keyProvider, this.dispatchProvider, env.serviceProvider, defaults.TokenDefaults.defaultsFactory));
        this.tokenMapper = Memoizer.wrap(new ViewFactory(this.tokenProvider, 3));

        this.adProvider = androidx.activity.result.d_2.d(this.anchorProvider, env.appScope, 2);
        // cacheMapper combines env.adRequestRunner with moduleSpec.dispatcherProvider; its wrapper
        // joins the second list of rendererGroup.
        this.cacheMapper = Memoizer.wrap(new CacheFactory(env.adRequestRunner, moduleSpec.dispatcherProvider, 1));
        this.cacheWrapper = androidx.recyclerview.widget.b_2.a(this.cacheMapper, 3);
        this.tokenWrapper2 = new TokenWrapperFactory(this.signalProvider, 2);
        // rendererMapper is read as the RendererListener in both bundles and is also passed to
        // StorageMapperFactory.
        this.rendererGroup = new ProviderSet(Arrays.asList(moduleSpec.controllerTimer, moduleSpec.controllerLoader, this.tokenMapper, this.adProvider, this.tokenWrapper2), Arrays.asList(moduleSpec.rendererFactory, moduleSpec.adapterProvider, this.cacheWrapper));
        this.rendererMapper = Memoizer.wrap(new MapperFactory(this.rendererGroup, 5));

        this.pollMapper = Memoizer.wrap(new PollMapperFactory(this.tokenProvider, 2));
        this.pollProvider = Memoizer.wrap(new PollSourceFactory(this.anchorProvider, env.appScope, 1));
        this.topicProvider = Memoizer.wrap(new CacheFactory(this.anchorProvider, env.appScope, 2));
        this.topicHolder = Memoizer.wrap(defaults.TopicBindings.topicFactory);
        this.topicWrapper = new topics.TopicWrapperFactory(this.topicHolder, 4);

        // adapterGroup joins the topic bindings with moduleSpec.secondaryProvider. Its mapper also
        // takes dispatchProvider, and a MapperFactory view of that mapper enters eventGroup.
        this.adapterGroup = new ProviderSet(Arrays.asList(this.topicProvider, this.topicWrapper), Collections.singletonList(moduleSpec.secondaryProvider));
        this.adapterMapper = Memoizer.wrap(new AdapterMapperFactory(this.adapterGroup, this.dispatchProvider, 0));
        this.adapterWrapper = new MapperFactory(this.adapterMapper, 2);
        this.viewWrapper = new ViewWrapperFactory(this.signalProvider, 1);

        // eventMapper is the AdEventListener of both bundles and an input of storageMapper. Its
        // group collects banner, interstitial, native and video bindings from moduleSpec together
        // with poll, adapter and signal views.
        this.eventGroup = new ProviderSet(Arrays.asList(moduleSpec.bannerProvider, moduleSpec.interstitialProvider, this.pollMapper, this.pollProvider, this.adapterWrapper, this.viewWrapper), Arrays.asList(moduleSpec.nativeProvider, moduleSpec.videoProvider));
        this.eventMapper = Memoizer.wrap(new EventMapperFactory(this.eventGroup, 5));

        // bridgeMapper, built over bridgeGroup, is consumed only by PipeFactory.
        this.bridgeWrapper = new WrapperFactory(this.signalProvider, 2);
        this.bridgeGroup = new ProviderSet(Collections.singletonList(this.bridgeWrapper), Collections.singletonList(moduleSpec.rewardProvider));
        this.bridgeMapper = Memoizer.wrap(new WrapperFactory(this.bridgeGroup, 7));

        // flagMapper combines dispatch with env.loaderProvider and is wrapped by GroupFactory with
        // 3.
        this.flagMapper = Memoizer.wrap(new FlagMapperFactory(this.dispatchProvider, env.loaderProvider, 1));
        this.flagWrapper = new GroupFactory(this.flagMapper, 3);

        Collections.singletonList(this.flagWrapper);
        Collections.singletonList(moduleSpec.trackingProvider);

        // gateMapper supplies the GateListener of both bundles and is an input of storageMapper;
        // guardMapper supplies the GuardListener and feeds PipeFactory.
        this.gateProvider = Memoizer.wrap(new GateFactory(this.anchorProvider, env.appScope, 0));
        this.gateGroup = new ProviderSet(Collections.singletonList(this.gateProvider), Collections.singletonList(moduleSpec.consentProvider));
        this.gateMapper = Memoizer.wrap(new PollMapperFactory(this.gateGroup, 3));
        this.gateWrapper = androidx.activity.i_2.a(this.pageSource, 1);
        this.guardWrapper = new EventMapperFactory(this.signalProvider, 3);
        this.guardGroup = new ProviderSet(Arrays.asList(moduleSpec.cookieProvider, moduleSpec.testModeProvider, moduleSpec.networkProvider, moduleSpec.rendererChain, this.gateWrapper, this.guardWrapper), Arrays.asList(moduleSpec.gestureProvider, moduleSpec.hookFactory, moduleSpec.flagFactory, moduleSpec.pollFactory));
        this.guardMapper = Memoizer.wrap(new GuardFactory(this.guardGroup, 4));

        // loaderProvider derives from groupMapper, so router state depends on listGroup;
        // routerMapper is the RouterListener of both bundles.
        this.loaderProvider = androidx.recyclerview.widget.b_2.a(this.groupMapper, 1);
        this.loaderWrapper2 = new WrapperFactory(this.loaderProvider, 3);
        this.routerProvider = Memoizer.wrap(new RouterSourceFactory(this.anchorProvider, env.appScope, 0));
        this.routerGroup = new ProviderSet(Arrays.asList(this.loaderWrapper2, this.routerProvider), Collections.singletonList(moduleSpec.routerFactory));
        this.routerMapper = Memoizer.wrap(new RouterMapperFactory(this.routerGroup, 2));
        // The binding is also held in a local so that the delegate factory at the end receives
        // this same instance; pipeFactory, storageWrapperFactory, storageFactory and cookieFactory
        // are kept the same way.
        CallbackBinding callbackBinding = new CallbackBinding(callback);
        this.callbackProvider = callbackBinding;
        // The callback chain runs from callbackProvider to callbackWrapper, then to scopeWrapper
        // (with env.appScope), then to scopeGroup with moduleSpec.authFactory. It ends in
        // scopeMapper, the ScopeListener of both bundles.
        this.callbackWrapper = new CallbackWrapperFactory(this.callbackProvider);
        this.scopeWrapper = new ScopeWrapperFactory(this.callbackWrapper, env.appScope);
        this.scopeGroup = new ProviderSet(Collections.singletonList(this.scopeWrapper), Collections.singletonList(moduleSpec.authFactory));
        this.scopeMapper = Memoizer.wrap(new ScopeMapperFactory(this.scopeGroup));
        // handlerGroup has a single member and an empty second list; handlerHolder over it is the
        // HandlerListener.
        this.handlerMapper = Memoizer.wrap(new MapperFactory(this.tokenProvider, 4));
        this.handlerGroup = new ProviderSet(Collections.singletonList(this.handlerMapper), Collections.emptyList());
        this.handlerHolder = Memoizer.wrap(new ViewWrapperFactory(this.handlerGroup, 3));
        // hookAdapter over hookGroup is not passed through Memoizer.wrap. SettingsFactory consumes
        // it together with settingsGroup and env.scheduledExecutorFactory, giving settingsHolder,
        // the SettingsListener.
        this.hookProvider = Memoizer.wrap(new HookSourceFactory(this.anchorProvider, env.appScope, 0));
        this.hookWrapper = new GuardFactory(this.signalProvider, 2);
        this.hookGroup = new ProviderSet(Arrays.asList(this.hookProvider, this.hookWrapper), Collections.singletonList(moduleSpec.testModeFactory));
        this.hookAdapter = new HookAdapterFactory(this.hookGroup);
        this.settingsMapper = Memoizer.wrap(new TokenWrapperFactory(this.tokenProvider, 3));
        this.settingsGroup = new ProviderSet(Collections.singletonList(this.settingsMapper), Collections.emptyList());
        this.settingsHolder = Memoizer.wrap(new SettingsFactory(this.hookAdapter, this.settingsGroup, env.scheduledExecutorFactory, 0));

        // queueProvider feeds queueWrapper and the three providers storageSource, eventProvider
        // and eventProvider2; queueWrapper and queueAdapter both go to PipeFactory.
        this.queueProvider = new QueueBinding(primaryExecutor);
        this.queueWrapper = new QueueWrapperFactory(this.dispatchProvider, this.queueProvider, moduleSpec.adapterFactory, this.urlProvider, moduleSpec.environmentProvider);
        this.queueGroup = new ProviderSet(Collections.singletonList(moduleSpec.adapterProvider2), Collections.singletonList(moduleSpec.adsFactory));
        this.queueAdapter = new QueueAdapterFactory(this.queueGroup);

        // pipeFactory gathers sessionMapper, guardMapper, the queue bindings, anchorProvider and
        // bridgeMapper, so it must follow all of them. It is not passed through Memoizer.wrap and
        // goes to the delegate factory at the end.
        PipeFactory pipeFactory = new PipeFactory(this.keyProvider, this.dispatchProvider, this.sessionMapper, this.guardMapper, moduleSpec.appFactory, this.queueWrapper, this.anchorProvider, this.queueAdapter, this.bridgeMapper);
        this.pipeProvider = pipeFactory;
        // The three scopedService bindings are inputs only to StorageMapperFactory.
        this.pipeWrapper = new ServiceSessionBinding(scopedService);
        this.pipeWrapper2 = new ServiceStateBinding(scopedService);
        this.pipeWrapper3 = new ServiceConfigBinding(scopedService);

        // storageMapper reads eventMapper, rendererMapper and gateMapper, so it must come after
        // those three chains; its WrapperFactory view with 10 goes to the delegate factory.
        this.storageMapper = Memoizer.wrap(new StorageMapperFactory(this.pipeWrapper, this.pipeWrapper2, this.pipeWrapper3, this.eventMapper, this.rendererMapper, this.gateMapper, moduleSpec.tokenFactory, this.dispatchProvider, env.storageManager, moduleSpec.dispatcherProvider));
        WrapperFactory storageWrapperFactory = new WrapperFactory(this.storageMapper, 10);
        this.storageWrapper = storageWrapperFactory;
        // storageHolder, storageProvider and the two defaults factories feed StorageFactory, which
        // is then passed to DeviceEventFactory and to the delegate factory.
        this.storageHolder = Memoizer.wrap(new EventMapperFactory(this.dispatchProvider, 9));
        this.storageSupplier2 = new DefaultsFactory(7);
        this.storageMapper2 = new StorageDefaultsFactory(4);
        this.storageWrapper2 = new CallbackStateFactory(this.callbackProvider);
        this.storageProvider = Memoizer.wrap(new GuardFactory(this.storageWrapper2, 5));
        StorageFactory storageFactory = new StorageFactory(env.timeSource, moduleSpec.dispatcherProvider, this.storageHolder, this.callbackProvider, this.storageSupplier2, this.storageMapper2, env.appScope, this.storageProvider);
        this.storageProvider2 = storageFactory;
        // Created before its target exists: storageSource and eventProvider through eventProvider4
        // take it as input, and ComponentDelegateFactory at the end takes those same five
        // providers, so the two sides depend on each other.
        this.delegateHolder = new ProviderDelegate();

        this.storageSource = Memoizer.wrap(new StorageSourceFactory(this.queueProvider, this.delegateHolder, this.callbackProvider, 1));
        this.eventProvider = Memoizer.wrap(new EventSourceFactory(this.queueProvider, this.delegateHolder, this.callbackProvider, 1));
        this.eventProvider2 = Memoizer.wrap(new NetworkEventFactory(this.queueProvider, this.delegateHolder, this.callbackProvider, env.networkClient, 0));
        this.eventProvider3 = Memoizer.wrap(new delegates.DelegateEventFactory(this.delegateHolder, this.callbackProvider, 2));
        this.eventProvider4 = Memoizer.wrap(new DeviceEventFactory(env.deviceInfo, this.callbackProvider, this.storageProvider2, this.delegateHolder));

        // cookieFactory is stored in cookieHolder and also passed to the delegate factory.
        CookieFactory cookieFactory = new CookieFactory(env.deviceInfo, moduleSpec.dispatcherProvider);
        this.cookieHolder = cookieFactory;

        // The delegate is bound last because the providers above already depend on it.
        ProviderDelegate.bind(this.delegateHolder, Memoizer.wrap(new ComponentDelegateFactory(
                pipeFactory,
                env.appScope,
                callbackBinding,
                storageWrapperFactory,
                storageFactory,
                this.storageHolder,
                moduleSpec.routerSource,
                this.storageSource,
                this.eventProvider,
                this.eventProvider2,
                this.eventProvider3,
                this.eventProvider4,
                cookieFactory,
                env.requestProvider,
                env.storageManager,
                env.deviceInfo,
                this.storageProvider,
                this.topicHolder,
                env.timerProvider)));
    }

    /**
     * Reads ten bindings with get() and casts each to its listener type; nine come from this
     * component and the CacheListener comes from moduleConfig.cacheProvider. A binding whose value
     * has another type fails here with ClassCastException.
     */
    @Override
    public final PrimaryBundle buildPrimary() {
        return new PrimaryBundle(
                (RendererListener) this.rendererMapper.get(),
                (GateListener) this.gateMapper.get(),
                (AdEventListener) this.eventMapper.get(),
                (GroupListener) this.groupMapper.get(),
                (GuardListener) this.guardMapper.get(),
                (CacheListener) this.moduleConfig.cacheProvider.get(),
                (RouterListener) this.routerMapper.get(),
                (ScopeListener) this.scopeMapper.get(),
                (HandlerListener) this.handlerHolder.get(),
                (SettingsListener) this.settingsHolder.get());
    }

    /**
     * Reads the same ten bindings in the same order as buildPrimary; only the bundle class
     * differs.
     */
    @Override
    public final SecondaryBundle buildSecondary() {
        return new SecondaryBundle(
                (RendererListener) this.rendererMapper.get(),
                (GateListener) this.gateMapper.get(),
                (AdEventListener) this.eventMapper.get(),
                (GroupListener) this.groupMapper.get(),
                (GuardListener) this.guardMapper.get(),
                (CacheListener) this.moduleConfig.cacheProvider.get(),
                (RouterListener) this.routerMapper.get(),
                (ScopeListener) this.scopeMapper.get(),
                (HandlerListener) this.handlerHolder.get(),
                (SettingsListener) this.settingsHolder.get());
    }

    /**
     * The SessionListener comes from sessionMapper, the chain rooted in pageSource.
     */
    @Override
    public final SessionListener getSessionListener() {
        return (SessionListener) this.sessionMapper.get();
    }

    /**
     * Returns the value of delegateHolder, which the constructor bound to the
     * ComponentDelegateFactory chain before returning.
     */
    @Override
    public final ComponentDelegate getComponentDelegate() {
        return (ComponentDelegate) this.delegateHolder.get();
    }
}
