/*
 * Stand-in for android.support.multidex 1.0.3 (served, but its install() throws on this JVM/Robolectric VM).
 * GkApplication.onCreate() calls MultiDex.install(this) first. On this VM every class is already on the
 * class path, so there are no secondary dex files to load and install has nothing to do.
 */
package android.support.multidex;

import android.content.Context;

public final class MultiDex {

    private MultiDex() {
    }

    /** Nothing to install: every class is already loaded from the one class path. */
    public static void install(Context context) {
    }
}
