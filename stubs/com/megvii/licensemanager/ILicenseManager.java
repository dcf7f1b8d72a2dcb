// Stand-in for Megvii licensemanager (com.megvii.licensemanager), not served by any registry: a
// product licence that Manager can take from the vendor.
package com.megvii.licensemanager;

public interface ILicenseManager {
    /** Expiry time (ms) of the licence kept on the device, or 0 when there is none. */
    long checkCachedLicense();
}
