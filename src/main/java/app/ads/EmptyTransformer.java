package app.ads;

import java.io.InputStream;

// Pipeline step that ignores its input and produces an empty result.
public final class EmptyTransformer implements AsyncTransform {
    @Override
    public final futures.AsyncResult transform(Object value) {
        // The cast still throws if the input is not an InputStream, even though it is ignored.
        InputStream stream = (InputStream) value;
        return FutureUtil.immediate(null);
    }
}
