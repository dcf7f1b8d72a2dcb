// Stand-in for PdfViewPager (es.voghdev.pdfviewpager), not served by any registry: a ViewPager
// that first downloads the PDF at the URL (OkHttp, on a worker thread) into the app's cache
// directory and tells the listener, on the main thread, about progress and the saved path; the
// caller then sets a PDFPagerAdapter on it.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RemotePDFViewPager extends ViewPager {

    private final Handler main = new Handler(Looper.getMainLooper());

    public RemotePDFViewPager(Context context, final String url, final DownloadFile.Listener listener) {
        super(context);
        final File destination = new File(context.getCacheDir(), "pdf_" + Integer.toHexString(url.hashCode()) + ".pdf");
        new Thread(() -> download(url, destination, listener), "pdf-download").start();
    }

    private void download(String url, File destination, DownloadFile.Listener listener) {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            long length = body.contentLength();
            final int total = length > 0 && length <= Integer.MAX_VALUE ? (int) length : -1;
            int done = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(destination)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    final int progress = done;
                    main.post(() -> listener.onProgressUpdate(progress, total));
                }
            }
            final String path = destination.getAbsolutePath();
            main.post(() -> listener.onSuccess(url, path));
        } catch (final Exception e) {
            main.post(() -> listener.onFailure(e));
        }
    }
}
