package com.privilio.yza.easytotravel.mvp.ui.callback;

/**
 * Implemented by the host of a multi-step upload flow; a step fragment calls it when its step
 * is done.
 */
public interface UploadStepController {

    /**
     * Moves the flow to step (counted from 0).
     */
    void goToStep(int step);
}
