// Stand-in for PRDownloader's entry point (obfuscated com.downloader.i = PRDownloader), not
// served by any registry: a(url, dirPath, fileName) = download(...), giving a builder whose a()
// builds the request.
package com.downloader;

public final class i {
    private i() {
    }

    public static DownloadRequestBuilder a(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
