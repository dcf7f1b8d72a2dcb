// Stand-in for AndroidEventBus (org.simple:androideventbus), not served by any registry:
// the thread on which a @Subscriber method receives its events.
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main looper; directly when the event is posted there already. */
    MAIN,
    /** On the posting thread. */
    POST,
    /** On a background thread. */
    ASYNC
}
