/*
 * Wraps a CheckedAction as a Callable: call runs the action, lets ActionFailedException propagate,
 * and returns null because there is no result.
 */
package app.ads;

import java.util.concurrent.Callable;

public final class ActionCallable implements Callable {
    public final CheckedAction action;

    public ActionCallable(CheckedAction action) {
        this.action = action;
    }

    @Override
    public final Object call() throws ActionFailedException {
        this.action.run();
        return null;
    }
}
