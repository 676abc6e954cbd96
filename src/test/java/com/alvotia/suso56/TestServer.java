/*
 * Keeps one StandInServer per class loader and publishes its addresses as system properties for
 * the app's server, WeChat API and chat endpoints. resetAppStatics nulls the singleton fields of
 * the app and its SDKs by reflection. It first stops the Volley queue so its worker threads from
 * one test don't carry into the next. requestQueue reaches through VolleyQueue's private fields to
 * find that queue.
 */
package com.alvotia.suso56;

import java.lang.reflect.Field;

import standin.StandInServer;

/**
 * The stand-in server for tests and the launcher, started once per class loader on a loopback
 * port, with the app's settings pointed at it before the app reads them.
 */
public final class TestServer {
    /**
     * Set lazily in get and never cleared, so all tests in a class loader share one server and its
     * store.
     */
    private static StandInServer server;

    private TestServer() {
    }

    public static synchronized StandInServer get() {
        if (server == null) {
            // Port 0 lets the OS pick a free port. The real ports are read back from the server
            // for the properties below.
            server = StandInServer.start(0);
            // The properties are written only on the first call, once the ports are known.
            System.setProperty("suso56.server", server.baseUrl());
            System.setProperty("suso56.wechat.api", server.baseUrl());
            System.setProperty("suso56.chat.host", "127.0.0.1");
            System.setProperty("suso56.chat.port", String.valueOf(server.chatPort()));
            System.setProperty("suso56.chat.wsPort", String.valueOf(server.chatWsPort()));
        }
        return server;
    }

    /**
     * The app keeps its singletons in static fields, which outlive one Robolectric test: drop
     * them so each test starts as a fresh process would.
     */
    public static void resetAppStatics() {
        // The queue is stopped before the fields are nulled, because afterwards it can no longer
        // be reached through VolleyQueue.
        stopVolley();
        for (String[] f : new String[][] {
                {"app.cache.UserCache", "instance"},
                {"app.cache.ProvinceCache", "instance"},
                {"app.cache.NotificationCache", "instance"},
                {"app.session.SessionManager", "instance"},
                {"app.common.ActivityStack", "activityStack"},
                {"app.common.VolleyQueue", "volleyQueue"},
                {"com.hyphenate.chat.EMClient", "instance"},
                {"com.igexin.sdk.PushManager", "instance"}}) {
            // A missing class or field throws IllegalStateException, so a renamed field fails the
            // run at once instead of being skipped.
            setStatic(f[0], f[1], null);
        }
    }

    private static void stopVolley() {
        Object requestQueue = requestQueue();
        if (requestQueue != null) {
            try {
                // stop is looked up on the queue's runtime class, because the type is only known
                // reflectively here.
                requestQueue.getClass().getMethod("stop").invoke(requestQueue);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The app's Volley RequestQueue, or null before the app's first request. */
    static Object requestQueue() {
        try {
            Class<?> cls = Class.forName("app.common.VolleyQueue");
            Field instance = cls.getDeclaredField("volleyQueue");
            instance.setAccessible(true);
            // Null when VolleyQueue's singleton was never created or has already been reset.
            Object queue = instance.get(null);
            if (queue == null) {
                return null;
            }
            // The queue is an instance field of the singleton, read from the object found above.
            Field field = cls.getDeclaredField("queue");
            field.setAccessible(true);
            return field.get(queue);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setStatic(String className, String field, Object value) {
        try {
            Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
