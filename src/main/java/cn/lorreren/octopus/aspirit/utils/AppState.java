package cn.lorreren.octopus.aspirit.utils;

/**
 * State shared by the SDK's screen and its HTTP callbacks.
 */
public class AppState {
    public static final int STATE_RUNNING = 0;
    public static final int STATE_CLOSED = 1;

    /**
     * STATE_CLOSED once the screen has given its result: HandlerCallback then drops late replies.
     */
    public static volatile int state = STATE_RUNNING;

    /**
     * Requests sent in the current run; start() resets it.
     */
    public static int counter = 0;
}
