/*
 * A provider that builds a new SignalData on each get, from the storage handle in dataSource, the
 * background executor and the context from contextSource.
 */
package app.ads;

import android.content.Context;

import java.util.Objects;

public final class SignalDataFactory implements InstanceFactory {

    public final ProviderRef dataSource;
    public final ProviderRef contextSource;

    @Override
    public final SignalData get() {
        // contextSource is cast to ContextModule, so the reference passed in must be one. A null
        // background executor throws a NullPointerException.
        return new SignalData((StorageHandle)this.dataSource.get(), (FutureExecutor) Objects.requireNonNull(AdExecutors.BACKGROUND, "Cannot return null from a non-@Nullable @Provides method"), ((ContextModule)contextSource).getContext());
    }

    public SignalDataFactory(ProviderRef dataSource, ProviderRef contextSource) {
        this.dataSource = dataSource;
        this.contextSource = contextSource;
    }
}
