// Stand-in for PRDownloader (com.mindorks.android:prdownloader), not served by any registry:
// bytes downloaded so far (currentBytes) and the total length (totalBytes; -1 when the server does
// not say).
package com.downloader;

public class Progress {
    public final long currentBytes;
    public final long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public String toString() {
        return "Progress{" + currentBytes + "/" + totalBytes + '}';
    }
}
