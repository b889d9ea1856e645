/*
 * SignalSource that reports type 51 and, for each produce call, submits a new IndexedCallable(1)
 * to the injected TaskRunner, returning the pending result.
 */
package app.ads;

public final class ActionRequestProvider implements SignalSource {
    public final TaskRunner service;

    public ActionRequestProvider(TaskRunner service) {
        this.service = service;
    }

    @Override
    public final int type() {
        return 51;
    }

    @Override
    public final futures.PendingResult produce() {
        IndexedCallable callable = new IndexedCallable(1);
        return this.service.submit(callable);
    }
}
