// Stand-in for PRDownloader's entry point, not served by any registry: download(url, dirPath,
// fileName) gives a builder whose build() makes the request.
package com.downloader;

public final class PRDownloader {
    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
