/*
 * Abstract binder stub base that passes null to BinderStub.
 */
package app.ads;

public abstract class BaseStub extends BinderStub implements RemoteCallback {
    public static final int NONE = 0;

    protected BaseStub() {
        super(null);
    }
}
