/*
 * Handles the dialog's confirm button. It logs an "rtsdc" event with dialog_action set to confirm
 * through the owning DialogController, then starts the activity built by the engine's intent
 * factory. It then dismisses the dialog and finally notifies the BlurRequest, if one was given.
 */
package app.ads;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.HashMap;
import java.util.Objects;

import app.blur.BlurRequest;
import core.Engine;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final DialogController owner;
    public final Activity activity;
    public final BlurRequest request;

    public ConfirmClickListener(DialogController owner, Activity activity, BlurRequest request) {
        this.owner = owner;
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DialogController owner = this.owner;
        Activity activity = this.activity;
        BlurRequest request = this.request;
        // A null owner throws here, before any event is logged or activity started.
        Objects.requireNonNull(owner);
        HashMap hashMap = new HashMap();
        hashMap.put("dialog_action", "confirm");
        owner.logEvent(owner.logContext, "rtsdc", hashMap);
        activity.startActivity(Engine.instance.intentFactory.createIntent(activity));
        owner.dismiss();
        // The request may be null; then only logging, navigation and dismissal take place.
        if (request != null) {
            request.onConfirmed();
        }
    }
}
