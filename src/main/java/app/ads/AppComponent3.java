/*
 * Builds a graph of providers from an application object, a config object, a dispatcher, an
 * environment object and a storage object, and serves values from that graph through overridden
 * accessors. Each provider's arguments are constructor arguments, fields of the application or
 * config object, static values, constants or providers assigned on earlier lines, so the statement
 * order cannot be rearranged freely. Groups of providers are collected into an entry list and a
 * group list and combined into ug2 sets, whose providers feed larger assemblies such as yj0 and
 * vp0. delegateProvider is created unbound, handed to five providers, and bound near the end to an
 * hq0 built from those same providers, closing a cycle. C, E, F and x read finished providers
 * through b(), while D builds a jt0 from state held on the config, environment and storage
 * objects.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class AppComponent3
extends mq0 {
    /**
     * Every provider is held in a public final tg2 field; most are read only inside the
     * constructor as arguments to later providers, while requestDelegateProvider,
     * requestResultProvider, setResultProvider, entryResultProvider and delegateProvider are also
     * read by the accessors.
     */
    public final tg2 applicationExtraProvider;
    public final tg2 dispatcherProvider;
    public final tg2 storageProvider;
    public final tg2 storagePairProvider;
    public final tg2 storagePairWrapperProvider;
    public final tg2 storageWrapperProvider;
    public final tg2 applicationStorageProvider;
    public final tg2 boundStorageProvider;
    public final tg2 extraStorageProvider;
    public final tg2 compositeProvider;
    public final tg2 compositeStorageProvider;
    public final tg2 configDispatcherProvider;
    public final tg2 configDispatcherValueProvider;
    public final tg2 dispatcherMergeSet;
    public final tg2 dispatcherMergeProvider;
    public final tg2 sharedProvider;
    public final tg2 sharedApplicationProvider;
    public final tg2 dispatcherValueProvider;
    public final tg2 dispatcherOptionsProvider;
    public final tg2 applicationIndexProvider;
    public final tg2 staticDefaultProvider;
    public final tg2 applicationSettingsProvider;
    public final tg2 checkedSettingsProvider;
    public final tg2 fixedValueProvider;
    public final tg2 nullValueProvider;
    public final tg2 coreProvider;
    public final tg2 coreWrapperProvider;
    public final tg2 dispatcherApplicationProvider;
    public final tg2 dispatcherApplicationWrapperProvider;
    public final tg2 coreSet;
    public final tg2 coreSetProvider;
    public final tg2 stateProvider;
    public final tg2 stateIndexProvider;
    public final tg2 sharedDefaultsProvider;
    public final tg2 configBoundProvider;
    public final tg2 configBoundWrapperProvider;
    public final tg2 coreSubProvider;
    public final tg2 stateSet;
    public final tg2 stateSetProvider;
    public final tg2 compositeStorageWrapperProvider;
    public final tg2 stateDerivedProvider;
    public final tg2 sharedPairProvider;
    public final tg2 sharedBoundProvider;
    public final tg2 staticValueProvider;
    public final tg2 staticValueWrapperProvider;
    public final tg2 sharedSet;
    public final tg2 sharedSetProvider;
    public final tg2 sharedSetWrapperProvider;
    public final tg2 coreHandlerProvider;
    public final tg2 environmentProvider;
    public final tg2 environmentStorageProvider;
    public final tg2 environmentStorageWrapperProvider;
    public final tg2 handlerSet;
    public final tg2 handlerSetProvider;
    public final tg2 coreSelectorProvider;
    public final tg2 selectorSet;
    public final tg2 selectorSetProvider;
    public final tg2 dispatcherExtraProvider;
    public final tg2 dispatcherExtraWrapperProvider;
    public final tg2 sharedEntryProvider;
    public final tg2 entrySet;
    public final tg2 entrySetProvider;
    public final tg2 configDispatcherEntryProvider;
    public final tg2 coreEntryProvider;
    public final tg2 mixedSet;
    public final tg2 mixedSetProvider;
    public final tg2 coreSetEntryProvider;
    public final tg2 coreSetEntryWrapperProvider;
    public final tg2 sharedItemProvider;
    public final tg2 itemSet;
    public final tg2 itemSetProvider;
    public final tg2 stateEntryProvider;
    public final tg2 sharedRecordProvider;
    public final tg2 coreRecordProvider;
    public final tg2 stateRecordProvider;
    public final tg2 dispatcherSourceProvider;
    public final tg2 sourceProvider;
    public final tg2 configSet;
    public final tg2 configSetProvider;
    public final tg2 assemblyProvider;
    public final tg2 storageOptionsProvider;
    public final tg2 storageOptionsBoundProvider;
    public final tg2 compositeDefaultsProvider;
    public final tg2 compositeSet;
    public final tg2 compositeSetProvider;
    public final tg2 aggregateProvider;
    public final tg2 aggregateWrapperProvider;
    public final tg2 applicationHandlerProvider;
    public final tg2 applicationRequestProvider;
    public final tg2 storageRequestProvider;
    public final tg2 storageOptionsPairProvider;
    public final tg2 environmentWrapperProvider;
    public final tg2 cachedEnvironmentProvider;
    public final tg2 environmentRequestProvider;
    public final tg2 delegateProvider;
    public final tg2 sourceDelegateProvider;
    public final tg2 sourceBridgeProvider;
    public final tg2 sourceStateProvider;
    public final tg2 delegateEnvironmentProvider;
    public final tg2 requestDelegateProvider;
    public final tg2 applicationConfigProvider;
    public final tg2 setResultProvider;
    public final tg2 configDispatcherPairProvider;
    public final tg2 requestResultProvider;
    public final tg2 entryResultProvider;
    /**
     * D reads config, environment and storage again on every call, so the state they hold at that
     * moment, not at construction, goes into each jt0.
     */
    public final gd0 app;
    public final zc0 config;
    public final j2_2 environment;
    public final lq1 storage;
    
    public AppComponent3(
        gd0 application,
        zc0 config,
        final dx dispatcher,
        final j2_2 environment,
        final lq1 storage
    ) {
        this.app=application;
        this.config=config;
        this.environment=environment;
        this.storage=storage;
        
        applicationExtraProvider = androidx.appcompat.widget.c0_2.b(application.F0, 3);
        final hj0 dispatcherFactory;
        // This provider, like storageFactory, storagePairFactory, environmentFactory and a few
        // others, is also held in a local typed as its own class; vp0 and hq0 below receive those
        // locals rather than the tg2 fields.
        this.dispatcherProvider = dispatcherFactory = new hj0(dispatcher);
        final wp0 storageFactory;
        storageProvider = storageFactory = new wp0(storage);
        // storagePairProvider joins the dispatcher and storage providers; through
        // storagePairWrapperProvider it reaches the storage chain below,
        // environmentStorageProvider, environmentRequestProvider and the hq0 target of
        // delegateProvider.
        storagePairProvider = mg2.c(new pq0(dispatcherProvider, storageProvider, 0));
        final xp0 storagePairFactory;
        storagePairWrapperProvider = storagePairFactory = new xp0(storagePairProvider);
        storageWrapperProvider = mg2.c(new ne0(storagePairWrapperProvider, 8));
        // From here to compositeStorageProvider the providers form one chain:
        // storageWrapperProvider feeds applicationStorageProvider, which feeds
        // boundStorageProvider and extraStorageProvider, and those two join
        // applicationExtraProvider in compositeProvider; compositeProvider later also feeds
        // compositeStorageWrapperProvider, compositeDefaultsProvider and vp0.
        applicationStorageProvider = mg2.c(new qg0(application.m, storageWrapperProvider, a0.a_2.l, 0));
        boundStorageProvider = mg2.c(new lg0(application.i, applicationStorageProvider, 0));
        extraStorageProvider = mg2.c(new pg0(applicationStorageProvider, applicationExtraProvider, 0));
        compositeProvider = mg2.c(new og0(applicationExtraProvider, boundStorageProvider, application.d,
                extraStorageProvider, application.h));
        compositeStorageProvider = mg2.c(new rg0(compositeProvider, storageWrapperProvider, 0));
        configDispatcherProvider = mg2.c(new b60(config.H, dispatcherProvider, 1));
        configDispatcherValueProvider = androidx.appcompat.widget.c0_2.b(configDispatcherProvider, 6);
        // The static value is read only; the result is not used.
        int ignored = ug2.c;
        // Each ug2 below takes an entry list and a group list, and the ArrayList capacities match
        // the number of adds; here one entry, configDispatcherValueProvider, and three groups,
        // config.m3, config.n3 and compositeStorageProvider. Adds to the two lists interleave, but
        // only the order within each list is kept.
        ArrayList mergeEntries = new ArrayList<>(1);
        ArrayList mergeGroups = new ArrayList<>(3);
        mergeGroups.add(config.m3);
        mergeGroups.add(config.n3);
        mergeGroups.add(compositeStorageProvider);
        mergeEntries.add(configDispatcherValueProvider);
        dispatcherMergeSet = new ug2(mergeEntries, mergeGroups);
        // dispatcherMergeProvider is read only by the yj0 assembly, as its third argument.
        dispatcherMergeProvider = mg2.c(new mc0(dispatcherMergeSet, 6));
        // sharedProvider is passed, together with application.d, to seven providers below
        // (sharedApplication, sharedDefaults, sharedPair, sharedBound, sharedEntry, sharedItem and
        // sharedRecord), and alone to the yj0 assembly.
        sharedProvider = mg2.c(s6.b0_2.p);
        sharedApplicationProvider = mg2.c(new tg0(sharedProvider, application.d, 1));
        // These two are built straight from the dispatcher and, unlike most providers here, are
        // not passed through mg2.c; dispatcherOptionsProvider reaches checkedSettingsProvider,
        // sourceProvider and setResultProvider.
        dispatcherValueProvider = new kj0(dispatcher);
        dispatcherOptionsProvider = new jj0(dispatcher);
        applicationIndexProvider = mg2.c(new xi0(application.i, 7));
        staticDefaultProvider = mg2.c(d0.b_2.q);
        // applicationSettingsProvider is read here by checkedSettingsProvider and at the end by
        // all three result providers behind C, E and F.
        applicationSettingsProvider = mg2.c(new wf0(application.i, application.i0, applicationIndexProvider,
                staticDefaultProvider, application.j0, application.f));
        checkedSettingsProvider = mg2.c(new aj1(application.T, application.U, dispatcherProvider,
                dispatcherOptionsProvider, applicationSettingsProvider, config.e_4));
        fixedValueProvider = new mk1(3);
        // ValueProvider with kind 2 takes the case 2 branch of b(), so this provider always yields
        // null; coreProvider receives it as its ninth argument.
        nullValueProvider = new ValueProvider(2);
        // coreProvider is read by six wrappers of different classes, ne0, me0, vh0, xh0, hc0 and
        // df0; the first five go into the core, state, handler, selector and mixed entry lists, so
        // those sets share this upstream provider.
        coreProvider = mg2.c(new fg0(application.i, application.d, application.f, dispatcherValueProvider,
                dispatcherProvider, config.a2, checkedSettingsProvider, fixedValueProvider, nullValueProvider,
                application.R, config.p2, config.e_4, config.r3, 0));
        coreWrapperProvider = new ne0(coreProvider, 3);
        dispatcherApplicationProvider = mg2.c(new yf0(dispatcherProvider, application.g0, 0));
        dispatcherApplicationWrapperProvider = new xh0(dispatcherApplicationProvider, 4);
        // Worked order for the core set: entries end up as config.o3, sharedApplicationProvider,
        // coreWrapperProvider, dispatcherApplicationWrapperProvider, and groups as config.p3,
        // config.q3.
        ArrayList coreEntries = new ArrayList<>(4);
        ArrayList coreGroups = new ArrayList<>(2);
        coreEntries.add(config.o3);
        coreGroups.add(config.p3);
        coreGroups.add(config.q3);
        coreEntries.add(sharedApplicationProvider);
        coreEntries.add(coreWrapperProvider);
        coreEntries.add(dispatcherApplicationWrapperProvider);
        coreSet = new ug2(coreEntries, coreGroups);
        // coreSetProvider feeds setResultProvider and entryResultProvider and, through
        // coreSetEntryProvider, the item set.
        coreSetProvider = mg2.c(new le0(coreSet, 4));
        // stateProvider is the common source of stateIndexProvider, stateDerivedProvider,
        // stateEntryProvider and stateRecordProvider; the first two reach the state and handler
        // sets.
        stateProvider = mg2.c(new lv0(application.i, application.w0, application.N, dispatcherValueProvider,
                dispatcherProvider, application.T, a0.a_2.l));
        stateIndexProvider = mg2.c(new xi0(stateProvider, 3));
        sharedDefaultsProvider = androidx.activity.result.d_2.d(sharedProvider, application.d, 2);
        configBoundProvider = mg2.c(new lg0(application.r0, config.d, 1));
        configBoundWrapperProvider = androidx.recyclerview.widget.b_2.a(configBoundProvider, 3);
        coreSubProvider = new me0(coreProvider, 2);
        // State set: five entries (config.s3, config.t3, stateIndexProvider,
        // sharedDefaultsProvider, coreSubProvider) and three groups (config.u3, config.v3,
        // configBoundWrapperProvider).
        ArrayList stateEntries = new ArrayList<>(5);
        ArrayList stateGroups = new ArrayList<>(3);
        stateEntries.add(config.s3);
        stateEntries.add(config.t3);
        stateGroups.add(config.u3);
        stateGroups.add(config.v3);
        stateEntries.add(stateIndexProvider);
        stateEntries.add(sharedDefaultsProvider);
        stateGroups.add(configBoundWrapperProvider);
        stateEntries.add(coreSubProvider);
        stateSet = new ug2(stateEntries, stateGroups);
        // stateSetProvider is read by vp0 and by setResultProvider and entryResultProvider.
        stateSetProvider = mg2.c(new mc0(stateSet, 5));
        compositeStorageWrapperProvider = mg2.c(new yf0(compositeProvider, storageWrapperProvider, 1));
        stateDerivedProvider = mg2.c(new if0(stateProvider, 2));
        sharedPairProvider = mg2.c(new p50(sharedProvider, application.d, 1));
        sharedBoundProvider = mg2.c(new lg0(sharedProvider, application.d, 2));
        staticValueProvider = mg2.c(a0.b_2.d);
        staticValueWrapperProvider = new h3.z0(staticValueProvider, 4);
        ArrayList sharedEntries = new ArrayList<>(2);
        ArrayList sharedGroups = new ArrayList<>(1);
        sharedGroups.add(config.A3);
        sharedEntries.add(sharedBoundProvider);
        sharedEntries.add(staticValueWrapperProvider);
        sharedSet = new ug2(sharedEntries, sharedGroups);
        // km0 here, like jk0 for the composite set, also takes dispatcherProvider, which the other
        // set providers do not.
        sharedSetProvider = mg2.c(new km0(sharedSet, dispatcherProvider, 0));
        // Wrapping sharedSetProvider and adding it to handlerEntries makes the handler set depend
        // on the whole shared set.
        sharedSetWrapperProvider = new mc0(sharedSetProvider, 2);
        coreHandlerProvider = new vh0(coreProvider, 1);
        final vq0 environmentFactory = new vq0(environment);
        this.environmentProvider = environmentFactory;
        // environmentStorageProvider reuses storagePairWrapperProvider from the top of the
        // constructor, so it rests on the same dispatcher and storage pair.
        environmentStorageProvider = mg2.c(new kp(environmentProvider, storagePairWrapperProvider, application.d, 2));
        environmentStorageWrapperProvider = new hc0(environmentStorageProvider, 8);
        // The handler set is the largest: seven entries, from config.w3 through
        // environmentStorageWrapperProvider, and three groups, config.y3, config.z3 and
        // compositeStorageWrapperProvider; its provider goes only to vp0.
        ArrayList handlerEntries = new ArrayList<>(7);
        ArrayList handlerGroups = new ArrayList<>(3);
        handlerEntries.add(config.w3);
        handlerEntries.add(config.x3);
        handlerGroups.add(config.y3);
        handlerGroups.add(config.z3);
        handlerGroups.add(compositeStorageWrapperProvider);
        handlerEntries.add(stateDerivedProvider);
        handlerEntries.add(sharedPairProvider);
        handlerEntries.add(sharedSetWrapperProvider);
        handlerEntries.add(coreHandlerProvider);
        handlerEntries.add(environmentStorageWrapperProvider);
        handlerSet = new ug2(handlerEntries, handlerGroups);
        handlerSetProvider = mg2.c(new hc0(handlerSet, 5));
        coreSelectorProvider = new xh0(coreProvider, 2);
        ArrayList selectorEntries = new ArrayList<>(1);
        ArrayList selectorGroups = new ArrayList<>(1);
        selectorGroups.add(config.B3);
        selectorEntries.add(coreSelectorProvider);
        selectorSet = new ug2(selectorEntries, selectorGroups);
        // selectorSetProvider goes only to yj0, as its last argument.
        selectorSetProvider = mg2.c(new xh0(selectorSet, 7));
        dispatcherExtraProvider = mg2.c(new rg0(dispatcherProvider, application.U, 1));
        dispatcherExtraWrapperProvider = new le0(dispatcherExtraProvider, 3);
        ArrayList extraEntries = new ArrayList<>(1);
        new ArrayList<>(1).add(config.C3);
        extraEntries.add(dispatcherExtraWrapperProvider);
        ignored = ug2.c;
        sharedEntryProvider = mg2.c(new ek0(sharedProvider, application.d, 0));
        ArrayList entrySetEntries = new ArrayList<>(1);
        ArrayList entrySetGroups = new ArrayList<>(1);
        entrySetGroups.add(config.D3);
        entrySetEntries.add(sharedEntryProvider);
        entrySet = new ug2(entrySetEntries, entrySetGroups);
        // entrySetProvider is read by vp0 and entryResultProvider.
        entrySetProvider = mg2.c(new if0(entrySet, 3));
        configDispatcherEntryProvider = androidx.activity.i_2.a(configDispatcherProvider, 1);
        coreEntryProvider = new hc0(coreProvider, 3);
        // The mixed set has six entries (config.E3, config.G3, config.H3, config.L3,
        // configDispatcherEntryProvider, coreEntryProvider) and four groups (config.F3, config.I3,
        // config.J3, config.K3); mixedSetProvider goes only to yj0.
        ArrayList mixedEntries = new ArrayList<>(6);
        ArrayList mixedGroups = new ArrayList<>(4);
        mixedEntries.add(config.E3);
        mixedGroups.add(config.F3);
        mixedEntries.add(config.G3);
        mixedEntries.add(config.H3);
        mixedGroups.add(config.I3);
        mixedGroups.add(config.J3);
        mixedGroups.add(config.K3);
        mixedEntries.add(config.L3);
        mixedEntries.add(configDispatcherEntryProvider);
        mixedEntries.add(coreEntryProvider);
        mixedSet = new ug2(mixedEntries, mixedGroups);
        mixedSetProvider = mg2.c(new df0(mixedSet, 4));
        // coreSetEntryProvider is derived from coreSetProvider, so the item set built below sits
        // on top of the core set.
        coreSetEntryProvider = androidx.recyclerview.widget.b_2.a(coreSetProvider, 1);
        coreSetEntryWrapperProvider = new xh0(coreSetEntryProvider, 3);
        sharedItemProvider = mg2.c(new dk0(sharedProvider, application.d, 0));
        ArrayList itemEntries = new ArrayList<>(2);
        ArrayList itemGroups = new ArrayList<>(1);
        itemGroups.add(config.Q3);
        itemEntries.add(coreSetEntryWrapperProvider);
        itemEntries.add(sharedItemProvider);
        itemSet = new ug2(itemEntries, itemGroups);
        // itemSetProvider is read only by setResultProvider and entryResultProvider.
        itemSetProvider = mg2.c(new ze0(itemSet, 2));
        Collections.emptyList();
        new ArrayList<>(1).add(config.R3);
        ignored = ug2.c;
        stateEntryProvider = mg2.c(new mc0(stateProvider, 4));
        ArrayList stateExtraEntries = new ArrayList<>(1);
        Collections.emptyList();
        stateExtraEntries.add(stateEntryProvider);
        ignored = ug2.c;
        sharedRecordProvider = mg2.c(new bk0(sharedProvider, application.d, 0));
        coreRecordProvider = new df0(coreProvider, 2);
        ArrayList recordEntries = new ArrayList<>(2);
        new ArrayList<>(1).add(config.S3);
        recordEntries.add(sharedRecordProvider);
        recordEntries.add(coreRecordProvider);
        ignored = ug2.c;
        stateRecordProvider = mg2.c(new me0(stateProvider, 3));
        ArrayList stateRecordEntries = new ArrayList<>(1);
        Collections.emptyList();
        stateRecordEntries.add(stateRecordProvider);
        ignored = ug2.c;
        // dispatcherSourceProvider feeds sourceProvider and the three delegate-dependent providers
        // whose names begin with source below.
        dispatcherSourceProvider = new ij0(dispatcher);
        // sourceProvider is used directly, not through mg2.c, and only as an argument of yj0.
        sourceProvider = new cl0(dispatcherProvider, dispatcherSourceProvider, config.V, dispatcherOptionsProvider,
                config.f);
        ArrayList configEntries = new ArrayList<>(1);
        ArrayList configGroups = new ArrayList<>(1);
        configGroups.add(config.U3);
        configEntries.add(config.V3);
        configSet = new ug2(configEntries, configGroups);
        // configSetProvider wraps the set in cm0 directly, the one set provider here not passed
        // through mg2.c.
        configSetProvider = new cm0(configSet);
        final yj0 assemblyFactory;
        // yj0 gathers the merge, mixed, config and selector sets with the source and shared
        // providers; it is read again only as assemblyFactory, the first argument of the hq0 bound
        // into delegateProvider.
        assemblyProvider = assemblyFactory = new yj0(dispatcherValueProvider, dispatcherProvider,
                dispatcherMergeProvider, mixedSetProvider, config.T3, sourceProvider, sharedProvider,
                configSetProvider, selectorSetProvider);
        final zp0 storageOptionsFactory;
        storageOptionsProvider = storageOptionsFactory = new zp0(storage);
        storageOptionsBoundProvider = mg2.c(new p50(storageOptionsProvider, application.h, 3));
        compositeDefaultsProvider = androidx.activity.result.d_2.d(compositeProvider, storageWrapperProvider, 0);
        // The composite set is the only set here with an empty entry list; all its inputs are
        // groups, config.W3 and compositeDefaultsProvider.
        List compositeEntries = Collections.emptyList();
        ArrayList compositeGroups = new ArrayList<>(2);
        compositeGroups.add(config.W3);
        compositeGroups.add(compositeDefaultsProvider);
        compositeSet = new ug2(compositeEntries, compositeGroups);
        compositeSetProvider = mg2.c(new jk0(config.H, compositeSet, dispatcherProvider, 1));
        // vp0 joins four set providers, handler, state, entry and composite, with the storage,
        // storage options, environment and dispatcher factories. Its twenty arguments are
        // positional and several are tg2 fields, so swapping two of those would still compile;
        // keep the order matched to vp0's constructor.
        aggregateProvider = mg2.c(new vp0(config.H, config.n0, storageFactory, storageOptionsFactory,
                environmentFactory, application.R, handlerSetProvider, stateSetProvider, entrySetProvider,
                dispatcherFactory, application.m, config.d, compositeProvider, storageOptionsBoundProvider,
                application.h, compositeSetProvider, application.U, config.e_4, application.V,
                staticDefaultProvider));
        final yp0 aggregateWrapperFactory;
        // The wrapper reaches storageRequestProvider through the field and hq0 through this local.
        aggregateWrapperProvider = aggregateWrapperFactory = new yp0(aggregateProvider);
        applicationHandlerProvider = mg2.c(new vh0(application.m, 6));
        // Request chain: applicationHandlerProvider feeds applicationRequestProvider, which feeds
        // storageRequestProvider, together with aggregateWrapperProvider, and
        // requestResultProvider; storageRequestProvider in turn feeds environmentRequestProvider.
        applicationRequestProvider = mg2.c(new aq0(applicationHandlerProvider, application.d, config.H,
                application.h));
        storageRequestProvider = new hr0(config.r2, storageOptionsProvider, applicationRequestProvider,
                aggregateWrapperProvider, 0);
        storageOptionsPairProvider = new km0(config.r2, storageOptionsProvider, 1);
        environmentWrapperProvider = new cq0(environmentProvider);
        // cachedEnvironmentProvider is passed both to environmentRequestProvider and to hq0.
        this.cachedEnvironmentProvider = mg2.c(new df0(environmentWrapperProvider, 5));
        final zq0 environmentRequestFactory;
        // environmentRequestProvider reaches requestDelegateProvider through the field and hq0
        // through environmentRequestFactory.
        this.environmentRequestProvider = environmentRequestFactory = new zq0(application.i0, config.d,
                storagePairWrapperProvider, environmentProvider, storageRequestProvider, storageOptionsPairProvider,
                application.d, this.cachedEnvironmentProvider);
        // Bound to its target below, after the providers that depend on it are created.
        delegateProvider = new lg2();
        // The five providers assigned from here to requestDelegateProvider all receive
        // delegateProvider while it is still unbound, and all five are then arguments of the hq0
        // that becomes its target; none of them is read before that binding.
        this.sourceDelegateProvider = mg2.c(new ak0(dispatcherSourceProvider, delegateProvider,
                environmentProvider, 1));
        sourceBridgeProvider = mg2.c(new bi0(dispatcherSourceProvider, delegateProvider, environmentProvider, 1));
        this.sourceStateProvider = mg2.c(new it0(dispatcherSourceProvider, delegateProvider, environmentProvider,
                application.N, 0));
        this.delegateEnvironmentProvider = mg2.c(new o3.j0_2(delegateProvider, environmentProvider, 2));
        requestDelegateProvider = mg2.c(new gt0(application.i, environmentProvider, this.environmentRequestProvider,
                delegateProvider));
        final uq0 applicationConfigFactory;
        applicationConfigProvider = applicationConfigFactory = new uq0(application.i, config.d);
        // lg2.a binds delegateProvider to the hq0 provider; x() casts what delegateProvider yields
        // to gq0, so the bound target's value must be a gq0 or null, or x() throws
        // ClassCastException.
        lg2.a(delegateProvider,
                mg2.c(new hq0(assemblyFactory, application.d, environmentFactory, aggregateWrapperFactory,
                environmentRequestFactory, storagePairFactory, config.n0, sourceDelegateProvider,
                sourceBridgeProvider, sourceStateProvider, delegateEnvironmentProvider, requestDelegateProvider,
                applicationConfigFactory, application.R, application.m, application.i, cachedEnvironmentProvider,
                staticValueProvider, application.L0)));
        // setResultProvider and entryResultProvider take the same first five arguments in the same
        // order, stateSetProvider, coreSetProvider, config.Z3, itemSetProvider and config.P3;
        // entryResultProvider adds entrySetProvider and three application fields before
        // applicationSettingsProvider.
        this.setResultProvider = mg2.c(new rt0(stateSetProvider, coreSetProvider, config.Z3, itemSetProvider,
                config.P3, this.dispatcherProvider, dispatcherOptionsProvider, applicationSettingsProvider));
        this.configDispatcherPairProvider = mg2.c(new p50(config.H, this.dispatcherProvider, 2));
        // requestResultProvider, behind C(), builds on applicationRequestProvider and on
        // configDispatcherPairProvider, which is made from config.H and dispatcherProvider.
        requestResultProvider = mg2.c(new ys0(application.d, applicationRequestProvider,
                this.configDispatcherPairProvider, applicationSettingsProvider));
        entryResultProvider = mg2.c(new xt0(stateSetProvider, coreSetProvider, config.Z3, itemSetProvider,
                config.P3, entrySetProvider, application.N, application.U, application.T,
                applicationSettingsProvider));
    }

    @Override
    public final jt0 D() {
        // Each call builds a new jt0 from the state objects held at that moment; the checks run in
        // order config, environment, storage, and the first null stops the call with a
        // NullPointerException carrying the given message. A field of another type fails the cast
        // with ClassCastException.
        sq0 configState = (sq0) config.a.k;
        Objects.requireNonNull(configState, "Cannot return null from a non-@Nullable @Provides method");
        lq0 environmentState = (lq0) this.environment.k;
        Objects.requireNonNull(environmentState, "Cannot return null from a non-@Nullable @Provides method");
        qt0 storageState = (qt0) this.storage.l;
        Objects.requireNonNull(storageState, "Cannot return null from a non-@Nullable @Provides method");
        // requestDelegateProvider is handed on wrapped by mg2.a rather than read through b() here.
        ig2 lazyRequest = mg2.a(requestDelegateProvider);
        return new jt0(configState, environmentState, storageState, lazyRequest);
    }

    @Override
    public final ws0 C() {
        // Each call returns whatever requestResultProvider yields, cast to ws0; E and F below
        // follow the same pattern with setResultProvider and entryResultProvider.
        return (ws0) requestResultProvider.b();
    }

    @Override
    public final nt0 E() {
        return (nt0) setResultProvider.b();
    }

    @Override
    public final vt0 F() {
        return (vt0) entryResultProvider.b();
    }

    @Override
    public final ul0 q() {
        throw null;
    }

    @Override
    public final f71 u() {
        throw null;
    }

    @Override
    public final k71 v() {
        throw null;
    }

    @Override
    public final gq0 x() {
        // Reads through delegateProvider, so it returns what the hq0 bound at the end of the
        // constructor yields, cast to gq0.
        return (gq0) delegateProvider.b();
    }
}
