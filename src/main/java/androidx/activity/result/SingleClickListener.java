package androidx.activity.result;

/**
 * A full-screen ad callback that carries on with a tap's action once the ad is dismissed.
 */
public abstract class SingleClickListener extends c_2 {

    public abstract void onSingleClick();

    /**
     * Every call of l runs onSingleClick, with nothing before or after it.
     */
    @Override
    public void l() {
        onSingleClick();
    }
}
