/*
 * Thread factory that takes threads from the default factory and renames them gads-1, gads-2 and
 * so on; the atomic counter gives each call a distinct number even across concurrent callers.
 */
package app.ads;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate = Executors.defaultThreadFactory();
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = this.delegate.newThread(r);
        int index = this.threadCounter.getAndIncrement();
        thread.setName("gads-" + index);
        return thread;
    }
}
