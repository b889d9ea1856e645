/*
 * Factory whose get() result depends on the order given at construction: new objects for 0, 1, 5
 * and every unlisted number, an empty set for 2 and 3, and null for 4.
 */
package app.ads;

import config.ConfigEntry;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class ProvidersFactory
        implements  Factory {
  public final int order ;
  public ProvidersFactory(int ord) {
    this.order =ord;
  }

  @Override
  public final Object get() {
    Object object=null;
    switch(order) {
      case 0:object=new ConfigEntry(2);
      break;
      case 1:object= new ReportSink( );
      break;
      case 2: {
        Set set = Collections.emptySet();
        // Never fails: emptySet returns the same immutable set on every call, so callers cannot
        // add to it.
        Objects.requireNonNull(set, "Cannot return null from a non-@Nullable @Provides method");
        object = set;
      }
      break;
      case 3: {
        Set set = Collections.emptySet();
        Objects.requireNonNull(set, "Cannot return null from a non-@Nullable @Provides method");
        object = set;
      }
      break;
      case 4:object=null;
      break;
      case 5:object=new RequestTracker();
      break;
      default:object=new SignalRegistry();
    }
    return object;
  }
}
