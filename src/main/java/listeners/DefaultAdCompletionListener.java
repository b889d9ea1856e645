package listeners;

import com.talbelix.quiz.Ads.MyApplication;

/**
 * The completion listener handed to each app-open ad showing; it needs no state.
 */
public final class DefaultAdCompletionListener implements MyApplication.AdCompletionListener {
    /**
     * One shared instance serves every showing, since the class holds no fields.
     */
    public static final DefaultAdCompletionListener INSTANCE = new DefaultAdCompletionListener();
}
