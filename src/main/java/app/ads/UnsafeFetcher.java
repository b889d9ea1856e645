package app.ads;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

/**
 * A fetcher to access and return the instance of sun.misc.{@link Unsafe} class.
 *
 */
public final class UnsafeFetcher implements PrivilegedExceptionAction {

    /**
     * Accesses the fields of Unsafe class to return its instance.
     *
     * @return the Unsafe instance, or null when no field holds one
     * @throws IllegalAccessException
     * when a field of the Unsafe class cannot be read
     */

    @Override
    public final Object run() throws IllegalAccessException {
        Unsafe unsafe = null;
        Field[] fields = Unsafe.class.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            Object unsafeSample = field.get(null);
            if (Unsafe.class.isInstance(unsafeSample)) {
                unsafe = Unsafe.class.cast(unsafeSample);
                break;
            }
        }
        return unsafe;
    }
}
