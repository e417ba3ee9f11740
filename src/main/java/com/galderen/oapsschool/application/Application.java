/*
 * Keeps a static reference to the running application object and a registry that maps each
 * listener interface class to a list of listeners of that type. Screens register and unregister
 * through add and remove, and callers fetch the list for a key to notify it. The list for a key is
 * created on first use of that key.
 */
package com.galderen.oapsschool.application;

import androidx.multidex.MultiDexApplication;

import com.galderen.oapsschool.listner.BaseUIListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.logging.Handler;

public class Application extends MultiDexApplication {

    public static final String TAG = Application.class.getName();
    /**
     * Set by the constructor, so it points at the most recently constructed instance.
     */
    private static Application _instance;
    private final Handler _handler;
    private final ExecutorService bgExecuter;

    private boolean close;

    /**
     * Keyed by listener interface class, and each value holds only listeners added under that key,
     * which is what lets the cast in getOrCreateUiListener hold.
     */
    private Map<Class<? extends BaseUIListener>, Collection<? extends BaseUIListener>> uiListener;

    private String applicationLocal;

    public Application() {
        close = false;
        _instance = this;
        _handler = null;
        bgExecuter = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return null;
            }
        });
        uiListener = new HashMap<>();
    }

    /**
     * Returns the instance set by the constructor, and builds a new one itself only if none has
     * been constructed yet.
     */
    public static Application getInstance() {
        if (_instance == null) {
            _instance = new Application();
        }
        return _instance;
    }

    public <T extends BaseUIListener> void addUIListener(Class<T> key, T listener) {
        getOrCreateUiListener(key).add(listener);
    }

    public <T extends BaseUIListener> void removeUIListener(Class<T> key, T listener) {
        getOrCreateUiListener(key).remove(listener);
    }

    /**
     * While close is false, this wraps the live list for the key in a fresh synchronized view, so
     * later add or remove calls show up in it. When close is true, or the lookup throws, callers
     * get an immutable empty list.
     */
    public <T extends BaseUIListener> Collection<T> getUIListeners(Class<T> key) {
        synchronized (this) {
            try {
                if (!close) {
                    return Collections.synchronizedCollection(getOrCreateUiListener(key));
                } else {
                    return Collections.emptyList();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Collections.emptyList();
        }
    }

    /**
     * Creates and stores an empty list the first time a key is seen, so callers never get null
     * from here. Holding the instance lock stops two first calls for the same key from storing two
     * lists.
     */
    private synchronized <T extends BaseUIListener> Collection<T> getOrCreateUiListener(Class<T> key) {
        Collection<T> result = (Collection<T>) uiListener.get(key);
        if (null == result) {
            try {
                result = new ArrayList<>();
                uiListener.put(key, result);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return result;
    }
}
