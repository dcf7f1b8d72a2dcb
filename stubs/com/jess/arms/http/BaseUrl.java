// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: supplies the server address,
// read again whenever a service is obtained, so a changed address takes effect.
package com.jess.arms.http;

public interface BaseUrl {

    String url();
}
