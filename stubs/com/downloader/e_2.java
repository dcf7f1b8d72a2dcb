// Stand-in for PRDownloader's OnDownloadListener (obfuscated com.downloader.e_2), not served by
// any registry: a() when the file is complete, a(error) when the download failed; both on the
// main thread.
package com.downloader;

public interface e_2 {
    void a();

    void a(c_2 error);
}
