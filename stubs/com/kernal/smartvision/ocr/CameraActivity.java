// Stand-in for Kernal SmartVision OCR's CameraActivity (com.kernal.smartvision.ocr), not served by
// any registry. There is no OCR engine in this build: the screen answers at once with the
// recognised strings a run provided through setRecognitionResult(...) (RESULT_OK, extra
// "recogResult", a String ArrayList); without them it answers RESULT_CANCELED. It must be
// declared in the manifest to be started.
package com.kernal.smartvision.ocr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class CameraActivity extends Activity {
    private static volatile ArrayList<String> provided;

    /** The strings the following scans recognise; null to have none again. */
    public static void setRecognitionResult(List<String> result) {
        provided = result == null ? null : new ArrayList<>(result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> result = provided;
        if (result == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("recogResult", new ArrayList<>(result)));
        }
        finish();
    }
}
