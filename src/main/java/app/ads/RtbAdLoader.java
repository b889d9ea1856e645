/*
 * Loads ads through mediation adapters in two ways. load builds an RtbComponent for the response
 * and adapter entry, then listens to its events on the executor. It also points the entry's
 * callback at the component's ad listener and returns the component's ad. loadInto calls the
 * adapter directly, using loadAlternateAd for targeting format type 3 and loadAd otherwise, and
 * logs failures instead of throwing.
 */
package app.ads;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.Executor;

import client.AdRequest;
import dynamic.Wrapper;
import logging.AdLog;

public final class RtbAdLoader implements AdLoader {
    public final RtbComponentBuilder adapterFactory;
    public final Context context;
    public final Executor executor;

    public RtbAdLoader(Context context, Executor executor, RtbComponentBuilder adapterFactory) {
        this.context = context;
        this.executor = executor;
        this.adapterFactory = adapterFactory;
    }

    @Override
    public final Object load(RequestSession session, AdResponseData return_data, AdapterEntry tracker) {
        AdapterRequest request = new AdapterRequest(session, return_data, tracker.name);
        // The entry is the target with kind 10; DelegatingCallback's show ignores kind and casts
        // the target to AdapterEntry.
        AdapterModule module = new AdapterModule(new DelegatingCallback(tracker, 10));
        RtbComponent component = adapterFactory.build(request, module);

        component.getEventEmitter().addListener(new AdapterEventListener((AdapterWrapper) tracker.adapter), this.executor);
        ((AdapterCallback) tracker.listener).setListener(component.getAdListener());
        return component.getAd();
    }

    @Override
    public final void loadInto(RequestSession session, AdResponseData return_data, AdapterEntry tracker) {
        try {
            RequestTargeting targeting = (RequestTargeting) session.request.targeting;
            // Any format type other than 3 takes the standard load and returns; type 3 falls
            // through to the alternate load below.
            if (!(targeting.format.type == 3)) {
                AdapterWrapper adapter = (AdapterWrapper) tracker.adapter;
                Context context = this.context;
                AdRequest adRequest = targeting.adRequest;
                String uuid = return_data.id.toString();
                MediationListener listener = (MediationListener) tracker.listener;

                Objects.requireNonNull(adapter);
                try {
                    adapter.delegate.loadAd(new Wrapper<>(context), adRequest, uuid, listener);
                    return;
                } catch (Throwable e) {
                    // Any Throwable from the adapter, including Errors, becomes an
                    // AdapterException, which the outer catch logs.
                    throw new AdapterException(e);
                }
            }
            AdapterWrapper alternateAdapter = (AdapterWrapper) tracker.adapter;
            Context alternateContext = this.context;
            AdRequest alternateRequest = targeting.adRequest;
            String alternateUuid = return_data.id.toString();
            MediationListener alternateListener = (MediationListener) tracker.listener;

            Objects.requireNonNull(alternateAdapter);
            try {
                alternateAdapter.delegate.loadAlternateAd(new Wrapper<>(alternateContext), alternateRequest, alternateUuid, alternateListener);
            } catch (Throwable e) {
                // Same wrapping for the alternate path. Because the outer handler catches every
                // Exception, loadInto returns normally after logging.
                throw new AdapterException(e);
            }
        } catch (Exception e) {
            // String.valueOf turns a null adapter name into "null" rather than failing the log
            // call.
            AdLog.warn("Fail to load ad from adapter ".concat(String.valueOf(tracker.name)), e);
        }
    }

}
