/*
 * Relays an asynchronous result to a remote file client. A ready ParcelFileDescriptor is sent with
 * or without the stored options, depending on a server flag. A failure is mapped to an error value
 * and sent instead. Remote exceptions from the client are logged and not rethrown.
 */
package app.ads;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import app.common.AdLog;
import app.common.ErrorMapper;
import app.config.ClientConfig;

public final class ServiceCallbackAdapter implements ResultCallback {
    public final Object client;
    public final Object options;

    public ServiceCallbackAdapter(Object client, Object options) {
        this.client = client;
        this.options = options;
    }

    @Override
    public void onFileReady(Object obj) {
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) obj;
        try {
            // client must be a FileClient and, when the flag is on, options must be a FileOptions;
            // a failed cast is not caught here.
            if (((Boolean) ClientConfig.instance.flags.get(ServerFlags.passFileOptions)).booleanValue()) {
                ((FileClient) this.client).sendFileWithOptions(descriptor, (FileOptions) this.options);
            } else {
                ((FileClient) this.client).sendFile(descriptor);
            }
        } catch (RemoteException e) {
            AdLog.warn("Service can't call client", e);
        }
    }

    @Override
    public void onFailure(Throwable th2) {
        try {
            ((FileClient) this.client).sendError(ErrorMapper.fromThrowable(th2));
        } catch (RemoteException e) {
            AdLog.warn("Service can't call client", e);
        }
    }
}
