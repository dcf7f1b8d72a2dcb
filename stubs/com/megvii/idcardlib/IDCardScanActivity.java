// Stand-in for Megvii IDCard's IDCardScanActivity (com.megvii.idcardlib), not served by any
// registry. There is no card scanner in this build: the screen answers at once with the image a
// run provided for the requested side (extra "side", 0 = front, 1 = back) through
// setScanResult(...): RESULT_OK with extras "side" and "idcardImg" (JPEG/PNG bytes); without one
// it answers RESULT_CANCELED. It must be declared in the manifest to be started.
package com.megvii.idcardlib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class IDCardScanActivity extends Activity {
    private static final Map<Integer, byte[]> PROVIDED = new HashMap<>();

    /** The image that scans of this side return; null to have none again. */
    public static synchronized void setScanResult(int side, byte[] image) {
        if (image == null) {
            PROVIDED.remove(side);
        } else {
            PROVIDED.put(side, image);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int side = getIntent().getIntExtra("side", 0);
        byte[] image;
        synchronized (IDCardScanActivity.class) {
            image = PROVIDED.get(side);
        }
        if (image == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("side", side).putExtra("idcardImg", image));
        }
        finish();
    }
}
