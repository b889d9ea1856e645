/*
 * On destroy, closes the blur overlay of the wrapped ad web container, and does nothing when the
 * container or its overlay is null.
 */
package app.ads;

import app.blur.BlurRequest;

public final class OverlayCloser implements DestroyListener {
    public final AdWebContainer container;

    public OverlayCloser(AdWebContainer container) {
        this.container = container;
    }

    @Override
    public final void onDestroy() {
        BlurRequest request;
        AdWebContainer container = this.container;
        if (container != null && (request = container.getOverlay()) != null) {
            request.close();
        }
    }
}
