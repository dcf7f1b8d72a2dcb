// Stand-in for PRDownloader's Error, not served by any registry:
// why a download failed.
package com.downloader;

public class Error {
    private final boolean serverError;
    private final int responseCode;
    private final Throwable cause;

    Error(boolean serverError, int responseCode, Throwable cause) {
        this.serverError = serverError;
        this.responseCode = responseCode;
        this.cause = cause;
    }

    /** True when the server answered with an error status; false for a connection or file error. */
    public boolean isServerError() {
        return serverError;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public Throwable getCause() {
        return cause;
    }

    @Override
    public String toString() {
        return serverError ? "server error " + responseCode : "connection error " + cause;
    }
}
