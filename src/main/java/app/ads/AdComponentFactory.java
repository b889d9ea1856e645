/*
 * Builds an AdapterLoadManager on demand from four injected providers. Each get call asks every
 * provider once, in constructor-parameter order, and casts the values to the tracer, executor,
 * registry and loader types. Nothing is cached in this class, so each call constructs a new
 * manager.
 */
package app.ads;

public final class AdComponentFactory implements InstanceFactory {
    public final InstanceProvider tracerProvider;
    public final InstanceProvider executorProvider;
    public final InstanceProvider registryProvider;
    public final InstanceProvider loaderProvider;

    public AdComponentFactory(InstanceProvider tracerProvider, InstanceProvider executorProvider, InstanceProvider registryProvider, InstanceProvider loaderProvider) {
        this.tracerProvider = tracerProvider;
        this.executorProvider = executorProvider;
        this.registryProvider = registryProvider;
        this.loaderProvider = loaderProvider;
    }

    @Override
    public final AdapterLoadManager get() {
        // These casts throw ClassCastException if a provider supplies an object of another type.
        LoadTracer tracer = (LoadTracer) this.tracerProvider.get();
        AdExecutor executor = (AdExecutor) this.executorProvider.get();
        AdapterRegistry registry = (AdapterRegistry) this.registryProvider.get();
        AdLoader loader = (AdLoader) this.loaderProvider.get();
        return new AdapterLoadManager(tracer, executor, registry, loader);
    }
}
