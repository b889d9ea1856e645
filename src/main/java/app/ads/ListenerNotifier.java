/*
 * Delivers one ClientEvent to a listener, with eventType selecting how the dispatch target is
 * read. Type 0 expects a ListenerHolder whose listenerRef may yield null, in which case delivery
 * is skipped. Every other type treats the target itself as the listener.
 */
package app.ads;

import android.os.RemoteException;

import java.util.Objects;

public final class ListenerNotifier implements EventDispatcher, ListenerCallback {
    public final int eventType;
    public final client.ClientEvent eventPayload;

    public ListenerNotifier(client.ClientEvent payload, int eventType) {
        this.eventType = eventType;
        this.eventPayload = payload;
    }

    @Override
    public final void dispatch(Object notif) {
        switch (this.eventType) {
            case 0:
                ListenerHolder holder = (ListenerHolder) notif;
                client.ClientEvent payload = this.eventPayload;
                Objects.requireNonNull(holder);
                // A null referent means there is no listener left, so the event is dropped without
                // logging.
                Object object = holder.listenerRef.get();
                if (object != null) {
                    try {
                        // Never runs; it only lets the RemoteException handler below compile.
                        if (false) {
                            throw (RemoteException) null;
                        }
                        ((client.ClientListener) object).onEvent(payload);
                        return;
                    } catch (NullPointerException e) {
                        logging.LogUtil.warning("NullPointerException occurs when invoking a method from a delegating listener.", e);
                        return;
                    } catch (RemoteException e2) {
                        logging.LogUtil.error("#007 Could not call remote method.", e2);
                        return;
                    }
                }
                return;
            default:
                ((client.ClientListener) notif).onEvent(this.eventPayload);
                return;
        }
    }
}
