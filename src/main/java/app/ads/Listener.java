/*
 * Single-method callback interface; implementations receive onUpdate with no arguments.
 */
package app.ads;

public interface Listener {
    void onUpdate();
}
