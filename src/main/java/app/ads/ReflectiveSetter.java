/*
 * Calls the inherited static method reflectively with environment.context, maps a true result to 2
 * and anything else to 1, and writes that value into the builder's SignalMessage.
 */
package app.ads;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveSetter extends ReflectionSignal {
    @Override
    public final void apply() throws IllegalAccessException, InvocationTargetException {
        int v = true != ((Boolean) method.invoke(null, environment.context)).booleanValue() ? 1 : 2;
        MessageBuilderBase messageBuilder = this.builder;
        // Makes the builder's instance writable before setValue modifies it.
        messageBuilder.ensureMutable();
        SignalMessage.setValue((SignalMessage) messageBuilder.instance, v);
    }

    public ReflectiveSetter(ReflectionEnvironment config, SignalSink listener, int target) {
        super(config, "", "", listener, target, 76);
    }
}
