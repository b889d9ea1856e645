/*
 * Runs one of four deferred jobs, chosen by kind, on whichever thread executes it. Kind 0 records
 * an elapsed load time. Kind 1 places an attribution view, and then a media or image view, into an
 * ad placement's layout. Kind 2 starts the CUI monitor once and appends an event to its batch. Any
 * other kind runs a wrapped Runnable and logs a RuntimeException. The two Object fields carry the
 * job's arguments and are cast inside the chosen branch, so objects that don't match kind make run
 * throw ClassCastException.
 */
package app.tasks;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import config.FlagRegistry;

import impl.AdExecutors;
import impl.AdViewHost;
import impl.AssetKeys;
import impl.AttributionInfo;
import impl.AttributionOptions;
import impl.AttributionView;
import impl.CuiBatch;
import impl.CuiEvent;
import impl.CuiEventProto;
import impl.CuiEventWrapper;
import impl.CuiMonitor;
import impl.ErrorReporter;
import impl.ErrorSettings;
import impl.EventSource;
import impl.Flags;
import impl.ImageAsset;
import impl.KeyList;
import impl.LoadTracker;
import impl.NativeAssets;
import impl.NativeViewBinder;
import impl.ProtoBuilder;
import impl.SafeRunner;
import impl.ViewHostTask;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import logging.AdLog;

import platform.VersionReader;

import tasks.ContainerTask;

import util.Pipeline;

import widget.OverlayLayout;

import wrapper.Wrapped;
import wrapper.Wrapper;

public final class DispatchTask implements Runnable {
    /**
     * Picks the branch in run: 0, 1 and 2 have their own jobs, and any other value falls to the
     * default wrapper case.
     */
    public final int kind;
    /**
     * First argument, cast by branch: a LoadTracker for 0, a NativeViewBinder for 1, a CuiMonitor
     * for 2 and a SafeRunner otherwise.
     */
    public final Object first;
    /**
     * Second argument, cast by branch: a Long start time for 0, an AdViewHost for 1, a CuiEvent
     * (which may be null) for 2 and a Runnable otherwise.
     */
    public final Object second;

    /**
     * The argument order is first, second, then kind; the fields are final, so one instance always
     * does the same job.
     */
    public DispatchTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LoadTracker clock = (LoadTracker) first;
                Long startedAt = (Long) second;
                // Elapsed time is the engine clock's reading minus the start stamp, so the stamp
                // must come from the same clock; for example, a start of 1000 and a reading of
                // 1250 record 250. A null stamp throws on unboxing.
                Metrics.record(clock, "cld_r", Engine.instance.clock.now() - startedAt.longValue());
                return;
            case 1:
                ViewGroup adContainer;
                NativeViewBinder bridge = (NativeViewBinder) first;
                AdViewHost placement = (AdViewHost) second;
                ViewGroup container = null;
                // Look for a host container among the known slot ids.
                if (bridge.options.hasPrimaryContainer() || bridge.options.hasSecondaryContainer()) {
                    // The ids are tried in order, and the first one that resolves to a ViewGroup
                    // wins. A match that is a plain View is skipped. If none match, adContainer
                    // stays null and the attribution goes into an overlay instead.
                    String[] containerIds = {"1098", "3011"};
                    int length = containerIds.length;
                    int i = 0;
                    while (true) {
                        if (i >= length) {
                            adContainer = null;
                            break;
                        }
                        View container2 = placement.findView(containerIds[i]);
                        if (container2 != null && (container2 instanceof ViewGroup)) {
                            adContainer = (ViewGroup) container2;
                            break;
                        }
                        i++;
                    }
                } else {
                    adContainer = null;
                }
                // placement.getView() must be non-null here, because its context is used to build
                // a new AttributionView.
                Context context = placement.getView().getContext();
                // Both dimensions are wrap-content (-2); position rules are added to these params
                // only when no attribution slot was found.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
                NativeAssets contentManager = bridge.assets;
                View view = null;
                View currentView;
                // The prebuilt attribution view is read while holding the NativeAssets monitor.
                synchronized (contentManager) {
                    currentView = contentManager.attributionView;
                }
                // A prebuilt view is reused. Without one, a view is built from the attribution
                // info if the assets carry an AttributionInfo; otherwise no attribution is shown.
                if (currentView != null) {
                    AttributionOptions options = bridge.attributionOptions;
                    synchronized (contentManager) {
                        view = contentManager.attributionView;
                    }
                    // The options' position is applied only when options exist and no slot
                    // container was found, which means the view will go into the overlay.
                    if (!(options == null || adContainer != null)) {
                        NativeViewBinder.applyPosition(layoutParams, options.position);
                        view.setLayoutParams(layoutParams);
                        adContainer = null;
                    }
                } else {
                    if (contentManager.getAttribution() instanceof AttributionInfo) {
                        AttributionInfo nativeCustomTemplateAd = (AttributionInfo) contentManager.getAttribution();
                        // Without a slot, the new view is positioned from the info's position;
                        // with a slot, the params stay plain wrap-content.
                        if (adContainer == null) {
                            NativeViewBinder.applyPosition(layoutParams, nativeCustomTemplateAd.position);
                            adContainer = null;
                        }
                        view = new AttributionView(context, nativeCustomTemplateAd, layoutParams);
                        // The content description is the flag store's value for the attribution
                        // description, cast to CharSequence.
                        view.setContentDescription((CharSequence) FlagRegistry.instance.store.get(Flags.attributionDescription));
                    }
                }
                if (view != null) {
                    // The view is detached from any previous parent first, because Android's
                    // addView throws IllegalStateException for a view that already has a parent.
                    if (view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    // A slot container is emptied and then holds only this view. Otherwise the
                    // view is wrapped in a full-size OverlayLayout that is added to the
                    // placement's overlay container; if that container is null, the wrapper is
                    // never attached.
                    if (adContainer != null) {
                        adContainer.removeAllViews();
                        adContainer.addView(view);
                    } else {
                        RelativeLayout overlayFrame = new OverlayLayout(placement.getView().getContext());
                        overlayFrame.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                        overlayFrame.addView(view);
                        FrameLayout overlayFrame2 = placement.getOverlayContainer();
                        if (overlayFrame2 != null) {
                            overlayFrame2.addView(overlayFrame);
                        }
                    }
                    // Registration happens whether the view went into a slot or an overlay,
                    // including when no overlay container existed.
                    placement.registerView(placement.getViewMap(), view, true);
                }
                // Finds the media slot by trying the MEDIA_KEYS in order and taking the first view
                // that is a ViewGroup. The index advances before the type check, so a match that
                // is not a group just moves on to the next key.
                KeyList mediaKeys = (KeyList) AssetKeys.MEDIA_KEYS;
                int keyCount = mediaKeys.count;
                int index = 0;
                while (true) {
                    if (index >= keyCount) {
                        container = null;
                        break;
                    }
                    View container3 = placement.findView((String) mediaKeys.get(index));
                    index++;
                    if (container3 instanceof ViewGroup) {
                        container = (ViewGroup) container3;
                        break;
                    }
                }
                // The ContainerTask is queued on the binder's executor whether or not a media slot
                // was found, so it may be handed a null container.
                bridge.executor.execute(new ContainerTask(bridge, container, 2, null));
                if (container != null) {
                    // Primary media is tried first. When it is placed, a ViewHostTask of kind 5 is
                    // added as a callback on the primary media, if that media is present.
                    if (bridge.placeMedia(container, true)) {
                        NativeAssets contentManager2 = bridge.assets;
                        if (contentManager2.getPrimaryMedia() == null) {
                            return;
                        }
                        contentManager2.getPrimaryMedia().addCallback(new ViewHostTask(placement, container, 5));
                        return;
                    }
                    // The flag is checked first, so with it off placeMedia is not called a second
                    // time for secondary media.
                    if (((Boolean) FlagRegistry.instance.store.get(Flags.renderSecondaryMedia)).booleanValue() && bridge.placeMedia(container, false)) {
                        NativeAssets contentManager3 = bridge.assets;
                        if (contentManager3.getSecondaryMedia() == null) {
                            return;
                        }
                        contentManager3.getSecondaryMedia().addCallback(new ViewHostTask(placement, container, 5));
                        return;
                    }
                    // When no media was placed, the slot is cleared and filled with the main image
                    // instead. A null view, context, image asset, drawable wrapper or drawable
                    // leaves the slot empty.
                    container.removeAllViews();
                    View view2 = placement.getView();
                    Context context2 = view2 != null ? view2.getContext() : null;
                    if (context2 != null) {
                        ImageAsset circleImageView = bridge.imageProvider.get();
                        if (circleImageView != null) {
                            try {
                                Wrapped drawableWrapper = circleImageView.wrappedDrawable();
                                if (drawableWrapper == null) {
                                    return;
                                }
                                Drawable drawable = (Drawable) Wrapper.unwrap(drawableWrapper);
                                if (drawable != null) {
                                    ImageView imageView = new ImageView(context2);
                                    imageView.setImageDrawable(drawable);
                                    Wrapped scaleTypeWrapper = placement.getScaleTypeWrapper();
                                    // The placement's scale type is used only when it has one and
                                    // the custom-scale-type flag is on; otherwise the binder's
                                    // default scale type applies.
                                    imageView.setScaleType((scaleTypeWrapper == null || !((Boolean) FlagRegistry.instance.store.get(Flags.useCustomScaleType)).booleanValue()) ? NativeViewBinder.DEFAULT_SCALE_TYPE : (ImageView.ScaleType) Wrapper.unwrap(scaleTypeWrapper));
                                    // The image fills the slot in both dimensions (-1 is
                                    // match-parent).
                                    imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                                    container.addView(imageView);
                                    return;
                                }
                                return;
                            } catch (RemoteException e) {
                                AdLog.warn("Could not get main image drawable");
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                CuiMonitor cuiMonitor = (CuiMonitor) first;
                CuiEvent event = (CuiEvent) second;
                Objects.requireNonNull(cuiMonitor);
                // started is checked and set under the class-wide init lock, so this branch
                // schedules a given monitor at most once. The monitor is marked started even when
                // monitoring is disabled, and in that case this path never schedules it.
                synchronized (CuiMonitor.initLock) {
                    if (!cuiMonitor.started) {
                        cuiMonitor.started = true;
                        if (CuiMonitor.isEnabled()) {
                            try {
                                Pipeline pipeline = Engine.instance.pipeline;
                                // A failure to read the app id is reported, and startup goes on
                                // with appId left unchanged.
                                cuiMonitor.appId = Pipeline.readAppId(cuiMonitor.context);
                            } catch (RuntimeException | RemoteException e2) {
                                ErrorSettings settings = Engine.instance.errorSettings;
                                ErrorReporter.get(settings.context, settings.version).report(e2, "CuiMonitor.gettingAppIdFromManifest");
                            }
                            cuiMonitor.clientVersion = VersionReader.instance.read(cuiMonitor.context);
                            // The same flag value is both the initial delay and the period, in
                            // milliseconds. For example, 60000 first runs the monitor after a
                            // minute and then about every minute: measured from the end of each
                            // run with fixed delay, or from each start with fixed rate.
                            int intValue = ((Integer) FlagRegistry.instance.store.get(Flags.cuiIntervalMs)).intValue();
                            if (((Boolean) FlagRegistry.instance.store.get(Flags.cuiFixedDelay)).booleanValue()) {
                                ((ScheduledThreadPoolExecutor) AdExecutors.scheduled).scheduleWithFixedDelay(cuiMonitor, (long) intValue, (long) intValue, TimeUnit.MILLISECONDS);
                            } else {
                                ((ScheduledThreadPoolExecutor) AdExecutors.scheduled).scheduleAtFixedRate(cuiMonitor, (long) intValue, (long) intValue, TimeUnit.MILLISECONDS);
                            }
                        }
                    }
                }
                // The event is dropped when monitoring is disabled or no event was passed.
                if (CuiMonitor.isEnabled() && event != null) {
                    synchronized (CuiMonitor.eventLock) {
                        // The event is dropped once the batch already holds the flag's maximum
                        // count; for example, with a cap of 100, a 101st event is ignored.
                        if (((CuiBatch) cuiMonitor.batchBuilder.instance).getEventCount() < ((Integer) FlagRegistry.instance.store.get(Flags.cuiMaxEvents)).intValue()) {
                            // ensureMutable is called on the builder before every write to its
                            // instance, and each field below follows the same pattern.
                            ProtoBuilder eventBuilder = CuiEventProto.newBuilder();
                            int eventType = event.eventType;
                            eventBuilder.ensureMutable();
                            CuiEventProto.setEventType((CuiEventProto) eventBuilder.instance, eventType);
                            boolean succeeded = event.succeeded;
                            eventBuilder.ensureMutable();
                            CuiEventProto.setSucceeded((CuiEventProto) eventBuilder.instance, succeeded);
                            long timestampMs = event.timestampMs;
                            eventBuilder.ensureMutable();
                            CuiEventProto.setTimestampMs((CuiEventProto) eventBuilder.instance, timestampMs);
                            eventBuilder.ensureMutable();
                            // applyDefaults runs after the type, success and timestamp fields are
                            // set and before the remaining fields are written.
                            CuiEventProto.applyDefaults((CuiEventProto) eventBuilder.instance);
                            String sessionId = cuiMonitor.sessionInfo.sessionId;
                            eventBuilder.ensureMutable();
                            CuiEventProto.setSessionId((CuiEventProto) eventBuilder.instance, sessionId);
                            String appId = cuiMonitor.appId;
                            eventBuilder.ensureMutable();
                            CuiEventProto.setAppId((CuiEventProto) eventBuilder.instance, appId);
                            String osVersion = Build.VERSION.RELEASE;
                            eventBuilder.ensureMutable();
                            CuiEventProto.setOsVersion((CuiEventProto) eventBuilder.instance, osVersion);
                            int sdkVersion = Build.VERSION.SDK_INT;
                            eventBuilder.ensureMutable();
                            CuiEventProto.setSdkVersion((CuiEventProto) eventBuilder.instance, sdkVersion);
                            int networkType = event.networkType;
                            eventBuilder.ensureMutable();
                            CuiEventProto.setNetworkType((CuiEventProto) eventBuilder.instance, networkType);
                            int statusCode = event.statusCode;
                            eventBuilder.ensureMutable();
                            CuiEventProto.setStatusCode((CuiEventProto) eventBuilder.instance, statusCode);
                            long clientVersion = cuiMonitor.clientVersion;
                            eventBuilder.ensureMutable();
                            CuiEventProto.setClientVersion((CuiEventProto) eventBuilder.instance, clientVersion);
                            int attempt = event.attempt;
                            eventBuilder.ensureMutable();
                            CuiEventProto.setAttempt((CuiEventProto) eventBuilder.instance, attempt);
                            String adUnitId = event.adUnitId;
                            eventBuilder.ensureMutable();
                            CuiEventProto.setAdUnitId((CuiEventProto) eventBuilder.instance, adUnitId);
                            String requestId = event.requestId;
                            eventBuilder.ensureMutable();
                            CuiEventProto.setRequestId((CuiEventProto) eventBuilder.instance, requestId);
                            String adapterName = event.adapterName;
                            eventBuilder.ensureMutable();
                            CuiEventProto.setAdapterName((CuiEventProto) eventBuilder.instance, adapterName);
                            // Both the raw adapter name and the name resolver's result for it are
                            // stored.
                            String resolvedAdapterName = cuiMonitor.nameResolver.resolve(event.adapterName);
                            eventBuilder.ensureMutable();
                            CuiEventProto.setResolvedAdapterName((CuiEventProto) eventBuilder.instance, resolvedAdapterName);
                            String format = event.format;
                            eventBuilder.ensureMutable();
                            CuiEventProto.setFormat((CuiEventProto) eventBuilder.instance, format);
                            EventSource source = event.source;
                            eventBuilder.ensureMutable();
                            CuiEventProto.setSource((CuiEventProto) eventBuilder.instance, source);
                            String mediationInfo = event.mediationInfo;
                            eventBuilder.ensureMutable();
                            CuiEventProto.setMediationInfo((CuiEventProto) eventBuilder.instance, mediationInfo);
                            String errorMessage = event.errorMessage;
                            eventBuilder.ensureMutable();
                            CuiEventProto.setErrorMessage((CuiEventProto) eventBuilder.instance, errorMessage);
                            String errorDetail = event.errorDetail;
                            eventBuilder.ensureMutable();
                            CuiEventProto.setErrorDetail((CuiEventProto) eventBuilder.instance, errorDetail);
                            long durationMs = event.durationMs;
                            eventBuilder.ensureMutable();
                            CuiEventProto.setDurationMs((CuiEventProto) eventBuilder.instance, durationMs);
                            // The monitor-wide extras list is attached only when its flag is on.
                            if (((Boolean) FlagRegistry.instance.store.get(Flags.cuiIncludeExtras)).booleanValue()) {
                                List list = cuiMonitor.extras;
                                eventBuilder.ensureMutable();
                                CuiEventProto.setExtras((CuiEventProto) eventBuilder.instance, list);
                            }
                            // The built event is wrapped and appended to the shared batch builder
                            // while still holding the event lock, the same lock the size check ran
                            // under, so concurrent callers of this branch cannot exceed the cap.
                            ProtoBuilder batchBuilder = cuiMonitor.batchBuilder;
                            ProtoBuilder wrapperBuilder = CuiEventWrapper.newBuilder();
                            wrapperBuilder.ensureMutable();
                            CuiEventWrapper.setEvent((CuiEventWrapper) wrapperBuilder.instance, (CuiEventProto) eventBuilder.build());
                            batchBuilder.ensureMutable();
                            CuiBatch.addEvent((CuiBatch) batchBuilder.instance, (CuiEventWrapper) wrapperBuilder.build());
                            return;
                        }
                        return;
                    }
                } else {
                    return;
                }
            default:
                // Only RuntimeException from the wrapped runnable is caught and logged; an Error
                // still propagates to whoever runs this task.
                SafeRunner safeRunner = (SafeRunner) first;
                Runnable runnable = (Runnable) second;
                Objects.requireNonNull(safeRunner);
                try {
                    runnable.run();
                    return;
                } catch (RuntimeException e3) {
                    safeRunner.errorLogger.log("error caused by ", e3);
                    return;
                }
        }
    }
}
