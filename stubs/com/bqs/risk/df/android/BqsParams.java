// Stand-in for the BQS device-risk SDK's BqsParams, not served by any registry: the partner id;
// c(boolean), a(boolean), d(boolean) and e(boolean) are obfuscated collection switches whose
// meaning the call site does not show; they are kept and not used.
package com.bqs.risk.df.android;

public class BqsParams {
    private String partnerId;
    private boolean switchA;
    private boolean switchC;
    private boolean switchD;
    private boolean switchE;

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void a(boolean on) {
        switchA = on;
    }

    public void c(boolean on) {
        switchC = on;
    }

    public void d(boolean on) {
        switchD = on;
    }

    public void e(boolean on) {
        switchE = on;
    }
}
