// Stand-in for the BQS (Baiqishi) device-risk SDK's OnBqsDFListener under its obfuscated name
// (com.bqs.risk.df.android.h_2), not served by any registry: a(tokenKey) on success,
// a(resultCode, resultDesc) on failure.
package com.bqs.risk.df.android;

public interface h_2 {
    void a(String tokenKey);

    void a(String resultCode, String resultDesc);
}
