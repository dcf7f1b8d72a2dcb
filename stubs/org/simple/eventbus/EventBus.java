// Stand-in for AndroidEventBus (org.simple:androideventbus), not served by any registry:
// register() finds the object's @Subscriber methods (its own and its superclasses'), post()
// delivers an event to every registered method whose parameter type accepts it and whose tag
// matches, on the thread its ThreadMode names; sticky events are kept and handed to objects
// registered later through registerSticky().
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBus {
    public static final String DEFAULT_TAG = "";
    private static final String LOG_TAG = "EventBus";
    private static final EventBus DEFAULT = new EventBus();

    /** In registration order, as the library delivers an event to its subscribers in that order. */
    private final Map<Object, List<Subscription>> subscriptions = new LinkedHashMap<>();
    private final List<StickyEvent> stickyEvents = new ArrayList<>();
    private ExecutorService asyncExecutor;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Registers the object's subscriber methods; an object without any is accepted and ignored. */
    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (this) {
            if (subscriptions.containsKey(subscriber)) {
                return;
            }
            subscriptions.put(subscriber, findSubscriptions(subscriber));
        }
    }

    /** Registers like register() and then delivers the kept sticky events that the object accepts. */
    public void registerSticky(Object subscriber) {
        register(subscriber);
        List<Subscription> own;
        List<StickyEvent> sticky;
        synchronized (this) {
            own = subscriptions.get(subscriber);
            if (own == null || own.isEmpty()) {
                return;
            }
            own = new ArrayList<>(own);
            sticky = new ArrayList<>(stickyEvents);
        }
        for (StickyEvent event : sticky) {
            for (Subscription s : own) {
                if (s.accepts(event.event, event.tag)) {
                    dispatch(s, event.event);
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        List<Subscription> removed;
        synchronized (this) {
            removed = subscriptions.remove(subscriber);
        }
        if (removed != null) {
            for (Subscription s : removed) {
                s.active = false;
            }
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        if (tag == null) {
            tag = DEFAULT_TAG;
        }
        List<Subscription> targets = new ArrayList<>();
        synchronized (this) {
            for (List<Subscription> list : subscriptions.values()) {
                for (Subscription s : list) {
                    if (s.accepts(event, tag)) {
                        targets.add(s);
                    }
                }
            }
        }
        for (Subscription s : targets) {
            dispatch(s, event);
        }
    }

    /** Keeps the event (replacing a kept one of the same class and tag) and posts it. */
    public void postSticky(Object event, String tag) {
        if (event == null) {
            return;
        }
        if (tag == null) {
            tag = DEFAULT_TAG;
        }
        synchronized (this) {
            Iterator<StickyEvent> it = stickyEvents.iterator();
            while (it.hasNext()) {
                StickyEvent old = it.next();
                if (old.event.getClass() == event.getClass() && old.tag.equals(tag)) {
                    it.remove();
                }
            }
            stickyEvents.add(new StickyEvent(event, tag));
        }
        post(event, tag);
    }

    private static List<Subscription> findSubscriptions(Object subscriber) {
        List<Subscription> found = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")) {
                break;
            }
            for (Method m : c.getDeclaredMethods()) {
                Subscriber annotation = m.getAnnotation(Subscriber.class);
                if (annotation == null || m.getParameterTypes().length != 1) {
                    continue;
                }
                m.setAccessible(true);
                found.add(new Subscription(subscriber, m, boxed(m.getParameterTypes()[0]),
                        annotation.tag(), annotation.mode()));
            }
        }
        return found;
    }

    private void dispatch(final Subscription s, final Object event) {
        switch (s.mode) {
            case POST:
                s.invoke(event);
                break;
            case ASYNC:
                asyncExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        s.invoke(event);
                    }
                });
                break;
            case MAIN:
            default:
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    s.invoke(event);
                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            s.invoke(event);
                        }
                    });
                }
                break;
        }
    }

    private synchronized ExecutorService asyncExecutor() {
        if (asyncExecutor == null) {
            asyncExecutor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "EventBus-async");
                t.setDaemon(true);
                return t;
            });
        }
        return asyncExecutor;
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }

    private static final class Subscription {
        final Object target;
        final Method method;
        final Class<?> eventType;
        final String tag;
        final ThreadMode mode;
        volatile boolean active = true;

        Subscription(Object target, Method method, Class<?> eventType, String tag, ThreadMode mode) {
            this.target = target;
            this.method = method;
            this.eventType = eventType;
            this.tag = tag;
            this.mode = mode;
        }

        boolean accepts(Object event, String postedTag) {
            return tag.equals(postedTag) && eventType.isInstance(event);
        }

        void invoke(Object event) {
            if (!active) {
                return;
            }
            try {
                method.invoke(target, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                Log.e(LOG_TAG, "subscriber " + method + " failed", cause);
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            }
        }
    }

    private static final class StickyEvent {
        final Object event;
        final String tag;

        StickyEvent(Object event, String tag) {
            this.event = event;
            this.tag = tag;
        }
    }
}
