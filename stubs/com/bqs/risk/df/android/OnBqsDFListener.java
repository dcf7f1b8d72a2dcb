// Stand-in for the BQS (Baiqishi) device-risk SDK's OnBqsDFListener, not served by any registry:
// a(tokenKey) on success, a(resultCode, resultDesc) on failure (obfuscated member names).
package com.bqs.risk.df.android;

public interface OnBqsDFListener {
    void a(String tokenKey);

    void a(String resultCode, String resultDesc);
}
