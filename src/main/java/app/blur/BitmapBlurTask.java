/*
 * Looks up a cached bitmap by the request's settings key, blurs it with the RenderScript intrinsic
 * blur when blurring is enabled and the radius is usable, and wraps the result in a
 * BitmapDrawable. The drawable is then handed to the pipeline's handler as a DrawableUpdate. When
 * no bitmap is cached under the key, the task posts nothing.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import d3.BlurSettings;
import d3.Engine;

import e3.DrawableUpdate;

import h3.Pipeline;
import h3.Task;

import java.util.Map;

public final class BitmapBlurTask extends Task {
    public final BlurRequest request;

    @Override
    public final void blurBitmap() {
        final BlurRequest request = this.request;
        final Engine engine = Engine.INSTANCE;
        // The engine's bitmap cache is read as a Map keyed by the settings key; a miss yields null
        // and skips all work below.
        final Bitmap bitmap = (Bitmap) ((Map) engine.cacheStore.bitmaps).get(request.entry.settings.key);
        if (bitmap != null) {
            final Pipeline pipeline = engine.pipeline;
            final BlurRequest blurRequest = this.request;
            final BlurSettings settings = blurRequest.entry.settings;
            final boolean enabled = settings.enabled;
            final float radius = settings.radius;
            final Context context = blurRequest.context;
            BitmapDrawable bitmapDrawable;
            // ScriptIntrinsicBlur only accepts radii in (0, 25]
            if (!enabled || radius <= 0.0f || radius > 25.0f) {
                // Disabled blur or an out-of-range radius still posts a drawable, built from the
                // unmodified cached bitmap.
                bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
            }
            else {
                try {
                    final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
                    final Bitmap blurredBitmap = Bitmap.createBitmap(scaledBitmap);
                    final RenderScript renderScript = RenderScript.create(context);
                    // The intrinsic is created for four 8-bit channels per pixel, and both
                    // allocations are built from bitmaps.
                    final ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                    final Allocation inputAllocation = Allocation.createFromBitmap(renderScript, scaledBitmap);
                    final Allocation outputAllocation = Allocation.createFromBitmap(renderScript, blurredBitmap);
                    blur.setRadius(radius);
                    blur.setInput(inputAllocation);
                    blur.forEach(outputAllocation);
                    // forEach writes into the output allocation, so its contents must be copied
                    // back before blurredBitmap holds the blurred pixels.
                    outputAllocation.copyTo(blurredBitmap);
                    inputAllocation.destroy();
                    outputAllocation.destroy();
                    blur.destroy();
                    renderScript.destroy();
                    bitmapDrawable = new BitmapDrawable(context.getResources(), blurredBitmap);
                }
                catch (RuntimeException ex) {
                    bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
                }
            }
            Pipeline.handler.post(new DrawableUpdate(this, bitmapDrawable, 1));
        }
    }

    public BitmapBlurTask(final BlurRequest request) {
        super();
        this.request = request;
    }
}
