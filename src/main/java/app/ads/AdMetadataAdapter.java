/*
 * Presents a mediation delegate through the AdMetadataSource interface and answers nearly every
 * query with a fixed value: -1 for duration, zero for volume, time and progress, null for views,
 * text and media, false for loaded and expired state, and a fresh empty list for images. The only
 * value taken from the delegate is its extras bundle. Most methods call Objects.requireNonNull on
 * the delegate first, so an adapter built with null throws NullPointerException there.
 * getAdChoicesView, getMediaContent and getVideoController return null without touching the
 * delegate.
 */
package app.ads;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

// Returns default metadata values; apart from the extras, the delegate only has to be non-null.
public final class AdMetadataAdapter extends AdMetadataSource {
    /**
     * Set once in the constructor; getExtras reads it directly and hands back its extras bundle
     * itself.
     */
    public final mediation.AdDelegate delegate;

    public AdMetadataAdapter(mediation.AdDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final double getDuration() {
        Objects.requireNonNull(delegate);
        // Returns -1, which sets duration apart from the 0.0f returned by the other playback
        // getters.
        return -1;
    }

    @Override
    public final float getVolume() {
        Objects.requireNonNull(delegate);
        return 0.0f;
    }

    @Override
    public final float getCurrentTime() {
        Objects.requireNonNull(delegate);
        return 0.0f;
    }

    @Override
    public final float getProgress() {
        Objects.requireNonNull(delegate);
        return 0.0f;
    }

    @Override
    public final wrappers.WrappedObject getMediaView() {
        Objects.requireNonNull(delegate);
        return null;
    }

    @Override
    public final wrappers.WrappedObject getAdChoicesView() {
        return null;
    }

    @Override
    public final void bindView(wrappers.WrappedObject containerView) {
        // The unwrapped object is cast to View before the delegate check, so a wrapper holding
        // another type throws ClassCastException even when the delegate is present.
        View container = (View) wrappers.ObjectWrappers.unwrap(containerView);
        Objects.requireNonNull(delegate);
    }

    @Override
    public final void trackViews(wrappers.WrappedObject containerView, wrappers.WrappedObject clickableViews, wrappers.WrappedObject originalViews) {
        // Unchecked casts: a wrapped object that is not a HashMap throws ClassCastException here,
        // but the key and value types are not checked at this point.
        HashMap<View, View.OnClickListener> clickable = (HashMap<View, View.OnClickListener>) wrappers.ObjectWrappers.unwrap(clickableViews);
        HashMap<String, View> original = (HashMap<String, View>) wrappers.ObjectWrappers.unwrap(originalViews);
        View container = (View) wrappers.ObjectWrappers.unwrap(containerView);
        Objects.requireNonNull(delegate);
    }

    @Override
    public final void untrackView(wrappers.WrappedObject view) {
        View adView = (View) wrappers.ObjectWrappers.unwrap(view);
        Objects.requireNonNull(delegate);
    }

    @Override
    public final MediaContentData getMediaContent() {
        return null;
    }

    @Override
    public final Bundle getExtras() {
        // The one getter that reads delegate state; with a null delegate the field access throws
        // NullPointerException instead of requireNonNull.
        return delegate.extras;
    }

    @Override
    public final client.VideoControllerHandle getVideoController() {
        return null;
    }

    @Override

    public final LogoImage getLogo() {
        Objects.requireNonNull(delegate);
        return null;
    }

    @Override

    public final String getPrice() {
        Objects.requireNonNull(delegate);
        return null;
    }

    @Override

    public final List getImages() {
        Objects.requireNonNull(delegate);
        // A new ArrayList on each call, so a caller that adds to it does not change later results.
        return new ArrayList();
    }

    @Override

    public final String getHeadline() {
        Objects.requireNonNull(delegate);
        return null;
    }

    @Override

    public final String getBody() {
        Objects.requireNonNull(delegate);
        return null;
    }

    @Override

    public final String getCallToAction() {
        Objects.requireNonNull(delegate);
        return null;
    }

    @Override

    public final wrappers.WrappedObject getIconView() {
        Objects.requireNonNull(delegate);
        return null;
    }

    @Override

    public final String getStore() {
        Objects.requireNonNull(delegate);
        return null;
    }

    @Override

    public final boolean isLoaded() {
        Objects.requireNonNull(delegate);
        return false;
    }

    @Override
    public final void prepare() {
        // Only checks the delegate and changes no state, so the getters return the same values
        // before and after it.
        Objects.requireNonNull(delegate);
    }

    @Override
    public final boolean isExpired() {
        Objects.requireNonNull(delegate);
        return false;
    }

    @Override
    public final String getAdvertiser() {
        Objects.requireNonNull(delegate);
        return null;
    }
}
