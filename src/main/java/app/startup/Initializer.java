/*
 * Builds component T in create, after building each initializer that dependencies() lists.
 */
package app.startup;

import android.content.Context;

import java.util.List;

/**
 * A component that AppInitializer builds once, after every Initializer class that dependencies()
 * names.
 */
public interface Initializer<T> {
    T create(Context context);

    List<Class<? extends Initializer<?>>> dependencies();
}
