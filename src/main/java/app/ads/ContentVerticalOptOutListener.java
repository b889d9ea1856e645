/*
 * Copies the content_vertical_opted_out parameter into the settings store; a missing key or any
 * text other than "true", in any case, stores false.
 */
package app.ads;

import java.util.Map;

public final class ContentVerticalOptOutListener implements ParamsListener {
    public final settings.SettingsStore target;

    public ContentVerticalOptOutListener(settings.SettingsStore target) {
        this.target = target;
    }

    @Override
    public final void onParams(Map map) {
        boolean parseBoolean = Boolean.parseBoolean((String) map.get("content_vertical_opted_out"));
        this.target.setContentVerticalOptedOut(parseBoolean);
    }
}
