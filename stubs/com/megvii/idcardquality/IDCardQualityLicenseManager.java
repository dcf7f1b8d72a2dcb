// Stand-in for Megvii IDCard quality's IDCardQualityLicenseManager (com.megvii.idcardquality), not
// served by any registry: no licence is ever kept on the device in this build.
package com.megvii.idcardquality;

import android.content.Context;

import com.megvii.licensemanager.ILicenseManager;

public class IDCardQualityLicenseManager implements ILicenseManager {
    public IDCardQualityLicenseManager(Context context) {
    }

    @Override
    public long checkCachedLicense() {
        return 0;
    }
}
