/*
 * Runnable that performs one of several small jobs picked by order, casting payload to the type
 * that job needs, so a payload of the wrong type fails with ClassCastException. Jobs range from
 * guarded signal collection and a settings recheck to listener notices, completing a loading
 * future, and logging a Throwable for any order without its own case.
 */
package app.ads;

import core.Engine;
import flags.FlagStore;
import util.MainThread;
import util.PersistedSettings;
import util.TaskRunnable;

import java.util.Objects;

public final  class DelayedTask2 implements Runnable {
  public final int order;
  public final Object payload  ;

  public DelayedTask2(  Object  payload,   int order  ) {
    this.order = order;
    this.payload  = payload;
  }

  @Override
  public final void run()  {

    switch(order) {

      // Checking and setting running under the collector's lock lets only one collect run at a
      // time; an overlapping task returns at once.
      case 0 :synchronized (((SignalCollector) payload).lock) {
        if (((SignalCollector)payload ).running) {
          return;
        }
        ((SignalCollector) payload).running = true;
      }
      // An Exception from collect is reported instead of thrown, so the flag is still cleared
      // below and later runs are not shut out.
      try {
        SignalCollector.collect(((SignalCollector) payload));
      } catch (Exception e ) {
        ((SignalCollector)payload).errorReporter.report(2023, -1L, e);
      }
      synchronized ( ((SignalCollector)payload).lock) {
        (  ((SignalCollector)payload)  ).running=false;
      }
      break;

      case 1 :((StatefulTask)payload).transition(3);
      break;

      // Without a listener nothing happens; otherwise the monitor hears the event on this thread
      // and a follow-up runnable goes to the main-thread handler.
      case 2: ContainerListener AD    =  (  (AdContainer) payload  ).listener;
      if(AD!=null) {
        ContainerListenerImpl listenerImpl = (ContainerListenerImpl) AD;
        listenerImpl.monitor.onEvent();
        MainThread.handler.post(new TaskRunnable(listenerImpl, 4));
      }

      break;
      case 3: AppScope ADS     = (AppScope)payload;
      Objects.requireNonNull(ADS  );
      Engine s=Engine.instance;
      PersistedSettings ContextStore= (  (PersistedSettings)(s.runtime.settings()) );
      ContextStore.ensureLoaded();
      boolean flag;
      synchronized (ContextStore.lock) {
        flag = ContextStore.enabled;
      }
      // Only when enabled: if the checker rejects the stored value for this scope's context and
      // version, the flag is turned off and the value replaced.
      if(flag) {
        PersistedSettings ContextStoreT= (  (PersistedSettings)(s.runtime.settings()) );
        ContextStoreT.ensureLoaded();
        String ADSI;
        synchronized (ContextStoreT.lock) {
          ADSI = ContextStoreT.storedValue;
        }
        if(!s.checker.check(ADS.context,
                ADSI,
                ADS.versionInfo.version)) {
          ((PersistedSettings)(s.runtime.settings())).updateEnabled(false);
          ((PersistedSettings)(s.runtime.settings())).updateValue("");
        }
      }
      break;

      case 4 :clearLoadingFlag();
      break;

      case 5: ( (  (  PendingAction)payload )).execute();
      break;

      case 6:((SignalWorker) payload).owner.session.listener.notifyComplete();
      break;

      default: if((Boolean) FlagStore.instance.values.get(AdFlags.unsampledTopicsReporting)) {
                  Engine.instance.runtime.logException((Throwable) payload,
                          "TopicsSignalUnsampled.fetchTopicsSignal");
                } else {
                  Engine.instance.runtime.reportException((Throwable) payload,
                          "TopicsSignal.fetchTopicsSignal");
                }
    }
  }
  private void clearLoadingFlag(){
    LoadingState ACListener= (  LoadingState) this.payload;
    // isDone is checked under the LoadingState's monitor, so concurrent runs of this job set the
    // future at most once.
    synchronized (  ACListener) {
      if (!ACListener.loaded.isDone()) {
       ACListener.loaded.set(Boolean.TRUE);
      }
    }
  }
}
