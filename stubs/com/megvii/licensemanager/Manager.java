// Stand-in for Megvii licensemanager's Manager (com.megvii.licensemanager), not served by any
// registry. Taking a licence needs the vendor's server, which this build never contacts:
// takeLicenseFromNetwork leaves every registered product without a licence.
package com.megvii.licensemanager;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Manager {
    private final List<ILicenseManager> products = new ArrayList<>();

    public Manager(Context context) {
    }

    public void registerLicenseManager(ILicenseManager product) {
        products.add(product);
    }

    public void takeLicenseFromNetwork(String uuid) {
        Log.d("LicenseManager", "no licence server in this build; " + products.size()
                + " product(s) stay unlicensed for " + uuid);
    }
}
