// Stand-in for Matisse under its obfuscated name (com.zhihu.matisse.b_2), not served by any
// registry: a(activity) = from(activity), a(intent) = obtainResult(intent).
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

public class b_2 extends Matisse {
    private b_2() {
    }

    public static SelectionCreator a(Activity activity) {
        return from(activity);
    }

    public static List<Uri> a(Intent data) {
        return obtainResult(data);
    }
}
