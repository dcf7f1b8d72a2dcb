// Stand-in for PRDownloader's DownloadRequest, not served by any registry: a real download with
// HttpURLConnection on a background thread into dirPath/fileName (written to a .temp file first,
// renamed when complete); the listeners are called on the main thread. start() returns the
// download id.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "PRDownloader");
        t.setDaemon(true);
        return t;
    });
    private static final long PROGRESS_STEP = 64 * 1024;

    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnStartOrResumeListener onStart;
    private OnProgressListener onProgress;
    private final Handler main = new Handler(Looper.getMainLooper());

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.onStart = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgress = listener;
        return this;
    }

    public int start(final OnDownloadListener listener) {
        // Ids here come from a running counter, so starting the same url, folder and file name
        // again gives a new id. The library derives the id from those three values.
        final int id = IDS.incrementAndGet();
        if (onStart != null) {
            main.post(onStart::onStartOrResume);
        }
        EXECUTOR.execute(() -> run(listener));
        return id;
    }

    private void run(final OnDownloadListener listener) {
        File dir = new File(dirPath);
        File target = new File(dir, fileName);
        File temp = new File(dir, fileName + ".temp");
        HttpURLConnection connection = null;
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(20_000);
            connection.setReadTimeout(20_000);
            connection.setInstanceFollowRedirects(true);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                final Error error = new Error(true, code, null);
                main.post(() -> listener.onError(error));
                return;
            }
            final long total = connection.getContentLengthLong();
            long done = 0;
            long reported = 0;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (done - reported >= PROGRESS_STEP) {
                        reported = done;
                        reportProgress(done, total);
                    }
                }
            }
            if (done != reported) {
                reportProgress(done, total);
            }
            if (target.exists() && !target.delete()) {
                throw new IOException("cannot replace " + target);
            }
            if (!temp.renameTo(target)) {
                throw new IOException("cannot rename " + temp + " to " + target);
            }
            main.post(listener::onDownloadComplete);
        } catch (final IOException | RuntimeException e) {
            temp.delete();
            final Error error = new Error(false, 0, e);
            main.post(() -> listener.onError(error));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void reportProgress(long done, long total) {
        final OnProgressListener listener = onProgress;
        if (listener == null || total == 0) {
            return;
        }
        final Progress progress = new Progress(done, total);
        main.post(() -> listener.onProgress(progress));
    }
}
