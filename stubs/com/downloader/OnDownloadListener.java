// Stand-in for PRDownloader's OnDownloadListener, not served by any registry: onDownloadComplete()
// when the file is complete, onError(error) when the download failed; both on the main thread.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
