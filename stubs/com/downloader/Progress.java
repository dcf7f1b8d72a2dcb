// Stand-in for PRDownloader (com.mindorks.android:prdownloader), not served by any registry:
// bytes downloaded so far (a) and the total length (b; -1 when the server does not say).
package com.downloader;

public class Progress {
    public final long a;
    public final long b;

    public Progress(long currentBytes, long totalBytes) {
        this.a = currentBytes;
        this.b = totalBytes;
    }

    @Override
    public String toString() {
        return "Progress{" + a + "/" + b + '}';
    }
}
