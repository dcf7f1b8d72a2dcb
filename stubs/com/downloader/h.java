// Stand-in for PRDownloader's OnStartOrResumeListener (obfuscated com.downloader.h), not served
// by any registry: called on the main thread when the download starts.
package com.downloader;

public interface h {
    void a();
}
