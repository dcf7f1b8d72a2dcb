// Stand-in for PdfViewPager (es.voghdev.pdfviewpager), not served by any registry: the listener
// of a file download (progress, the saved path, or the failure).
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {

    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
