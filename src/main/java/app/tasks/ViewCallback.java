/*
 * Declares three callbacks: open, show with a View, and close.
 */
package app.tasks;

import android.view.View;

public interface ViewCallback {
    void open();

    void show(View view);

    void close();
}
