// Stand-in for Dagger's DoubleCheck under its obfuscated name (dagger.internal.d): a(provider) =
// DoubleCheck.provider(provider), handed on to the served dagger 2.19.
package dagger.internal;

import javax.inject.Provider;

public final class d {
    private d() {
    }

    public static <P extends Provider<T>, T> Provider<T> a(P delegate) {
        return DoubleCheck.provider(delegate);
    }
}
