/*
 * When Flags.configListenerEnabled reads true from the client registry, handle starts
 * store.fetch(true) and attaches FailureHandler for any Throwable on SharedExecutors.primary; the
 * map argument is not read.
 */
package app.ads;

import java.util.Map;

public final class ConfigListener implements ParamsHandler {
    public final AsyncStore store;

    public ConfigListener(AsyncStore store) {
        this.store = store;
    }

    @Override
    public final void handle(Map map) {
        if (true != ((Boolean) client.ClientRegistry.instance.flags.read(Flags.configListenerEnabled)).booleanValue()) {
            return;
        }
        CatchingFuture.create(ChainedFuture.from(this.store.fetch(true)), Throwable.class, new FailureHandler(), SharedExecutors.primary);
    }
}
