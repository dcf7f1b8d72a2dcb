package cn.lorreren.octopus.aspirit.utils;

import cn.lorreren.octopus.aspirit.bean.LogInfoBean;

/**
 * Holds the log of the current run, which the screen fills and hands to the upload service.
 */
public class CollectorState {
    private static CollectorState inst;
    private LogInfoBean logInfo = new LogInfoBean();

    public static synchronized CollectorState getInstance() {
        if (inst == null) {
            inst = new CollectorState();
        }
        return inst;
    }

    public LogInfoBean getLogInfo() {
        return logInfo;
    }

    /**
     * Starts a new, empty log.
     */
    public void clearLogInfo() {
        logInfo = new LogInfoBean();
    }
}
