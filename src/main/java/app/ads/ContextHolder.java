/*
 * An immutable holder for a request source, an Android context, a weak reference and a timeout in
 * milliseconds, each copied from a ContextHolderBuilder when constructed.
 */
package app.ads;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class ContextHolder {

    public final client.RequestSource requestSource;

    public final Context context;

    public final WeakReference contextRef;

    public final long timeoutMillis;

    /**
     * Each field is read from the builder once, so later changes to the builder do not reach this
     * object.
     */
    public ContextHolder(ContextHolderBuilder builder) {

        requestSource = builder.requestSource;
        context = builder.context;
        contextRef = builder.contextRef;
        timeoutMillis = builder.timeoutMillis;
    }
}
