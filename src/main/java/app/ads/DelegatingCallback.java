/*
 * One callback object serves many listener interfaces; the int kind and the Object target decide
 * what each callback does. The methods cast target to the type they need, so a kind and target
 * that don't match throw ClassCastException when called. The no-argument constructor fixes kind 6
 * with the string "MalformedJson", which accept hands to a ParseErrorListener. onComplete and
 * onSuccess share the AdLoadSession lock when clearing or storing the loaded ad. With an
 * AdServiceClient target, onSuccess for kind 8 and onFailure forward results or errors to that
 * remote client.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Objects;

import client.ClientServices;
import core.Engine;
import dynamic.Wrapper;
import util.Errors;
import util.Logger;
import util.Pipeline;

public final class DelegatingCallback implements TimeConverter, EventAction, CompletionListener, callbacks.Callback, ListenerEvent, ErrorListener, ResultCallback, BuilderAction, Showable, LoadStateListener, ExceptionListener, tasks.FailureCallback {
    public final int kind;
    public final Object target;

    public DelegatingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DelegatingCallback() {
        this.kind = 6;
        this.target = "MalformedJson";
    }

    @Override
    public final void onException(Exception exception) {
        ExceptionTracker tracker = (ExceptionTracker) target;
        Objects.requireNonNull(tracker);
        // Re-sets the interrupt flag, because throwing InterruptedException clears it. The
        // exception is still logged with code 2025.
        if (exception instanceof InterruptedException) {
            Thread.currentThread().interrupt();
        }
        tracker.reporter.logException(2025, -1L, exception);
    }

    @Override
    public final void show(boolean immersive, Context context, ShowTracker showTracker) throws ShowException {
        AdapterEntry entry = (AdapterEntry) target;
        try {
            ((AdapterWrapper) entry.adapter).setImmersiveMode(immersive);
            AdapterWrapper adapter = (AdapterWrapper) entry.adapter;
            Objects.requireNonNull(adapter);
            try {
                adapter.delegate.show(new Wrapper<>(context));
            } catch (Throwable e) {
                throw new AdapterException(e);
            }
        } catch (AdapterException e) {
            throw new ShowException(e.getCause());
        }
    }

    @Override
    public final void onComplete() {
        switch (kind) {
            case 1: {
                // Records the elapsed time since startTime; a start at 1000 ms and now at 1250 ms
                // appends 250. The debug line prints latencies.get(0), the first entry in the
                // list.
                long now = Engine.instance.clock.currentTimeMillis();
                EngineLoadTracker loadTracker = (EngineLoadTracker) target;
                long startTime = loadTracker.startTime;
                ArrayList latencies = loadTracker.latencies;
                latencies.add(Long.valueOf(now - startTime));
                Logger.debug("LoadNewJavascriptEngine(onEngLoaded) latency is " + latencies.get(0) + " ms.");
                ClientServices services = ClientServices.instance;
                Handler handler = Pipeline.uiHandler;
                EngineLoadTask task = new EngineLoadTask(loadTracker.loader, loadTracker.config, loadTracker.callback, latencies, startTime);
                Flag delayFlag = AdFlags.ENGINE_LOAD_DELAY;
                // The task is posted to the UI handler, delayed by the number of milliseconds in
                // the ENGINE_LOAD_DELAY flag.
                handler.postDelayed(task, ((Integer) services.flags.get(delayFlag)).intValue());
                return;
            }
            // Any kind other than 1 clears the session's loaded ad under the session's lock, the
            // same lock onSuccess takes when setting it.
            default: {
                AdLoadSession session = (AdLoadSession) target;
                synchronized (session) {
                    AdLoadSession current = (AdLoadSession) target;
                    current.loadedAd = null;
                }
            }
        }
    }

    @Override
    public final void accept(Object listener) {
        // Kind 2 releases the engine and ignores listener; kinds 4, 5 and 6 dispatch an event, a
        // request error or a parse error. Every other kind, including 1 and 3, treats listener as
        // a client.AdListener and target as ErrorDetails.
        int i = kind;
        if (i == 2) {
            Logger.debug("Releasing engine reference.");
            ((EngineReference) target).engine.release();
        } else if (i == 4) {
            ((AdEventListener) listener).onEvent((AdEvent) target);
        } else if (i == 5) {
            ((RequestErrorListener) listener).onRequestError((client.RequestError) target);
        } else if (i != 6) {
            ((client.AdListener) listener).onFailed((client.ErrorDetails) target);
        } else {
            ((ParseErrorListener) listener).onParseError((String) target);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // Under the session's lock the ad is stored, given the session's request id when
        // SHARE_REQUEST_ID is on, and started. Holding the lock means onComplete can't clear the
        // ad between storing it and starting it.
        if (kind != 8) {
            synchronized (target) {
                AdLoadSession session = (AdLoadSession) target;
                session.loadedAd = (LoadedAd) result;
                Flag shareFlag = AdFlags.SHARE_REQUEST_ID;
                if (((Boolean) ClientServices.instance.flags.get(shareFlag)).booleanValue()) {
                    ((LoadedAd) result).metadata.requestId = ((AdLoadSession) target).requestId;
                }
                ((AdLoadSession) target).loadedAd.start();
            }
            return;
        }
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) result;
        // A RemoteException from the client is logged, not rethrown.
        try {
            ((AdServiceClient) target).sendResponse(parcelFileDescriptor);
        } catch (RemoteException e) {
            Logger.error("Ad service can't call client", e);
        }
    }

    @Override
    public final void onFailure(Throwable error) {
        // Unlike onSuccess, this path does not check kind; it always casts target to
        // AdServiceClient.
        try {
            ((AdServiceClient) target).sendError(Errors.toErrorParcel(error));
        } catch (RemoteException e) {
            Logger.error("Ad service can't call client", e);
        }
    }

    @Override
    public final void apply(SignalsBuilder builder) {
        SignalEntry entry = (SignalEntry) this.target;
        // copyOnWrite runs before the entry is added, so the change goes to the message instance
        // the builder owns.
        builder.copyOnWrite();
        Signals.addEntry(builder.instance, entry);
    }

    @Override
    public final long convert(long value) {
        // Delegates conversion to the target TimeMapper's adjust.
        return ((TimeMapper) target).adjust(value);
    }
}
