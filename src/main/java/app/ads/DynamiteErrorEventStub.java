/*
 * Binder stub for the IDynamiteErrorEventListener interface that handles only transaction code 1.
 * It reports a FlagsAccessException tagged "FlagsAccessedBeforeInitialized" through the
 * ErrorReporter for the engine's SDK context and version.
 */
package app.ads;

import android.os.Parcel;

import core.Engine;

public final class DynamiteErrorEventStub extends BinderStub {
    public DynamiteErrorEventStub() {
        super("com.google.android.gms.ads.internal.report.IDynamiteErrorEventListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Returning false leaves every other transaction code unhandled by this stub.
        if (code != 1) {
            return false;
        }
        SdkState sdkState = Engine.instance.sdkState;
        FlagsAccessException error = new FlagsAccessException();
        ErrorReporter.getInstance(sdkState.context, sdkState.versionInfo).report(error, "FlagsAccessedBeforeInitialized");
        reply.writeNoException();
        return true;
    }
}
