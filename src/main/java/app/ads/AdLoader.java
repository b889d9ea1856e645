package app.ads;

/** Loads an ad through a single adapter. */
public interface AdLoader {
    /**
     * Starts a load through the adapter's own listener.
     */
    void loadInto(RequestSession session, AdResponseData return_data, AdapterEntry tracker) throws AdapterException;

    /**
     * Returns the loaded ad object straight away.
     */
    Object load(RequestSession session, AdResponseData return_data, AdapterEntry tracker) throws AdLoadException, AdapterException;
}
