// Stand-in for the ads SDK's repackaged default crypto policy (not served): the engine from the JCA's own provider order.
package fallback;

import app.datasource.ProviderBackend;
import app.datasource.ProviderFactory;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.List;

public final class FallbackBackend extends ProviderBackend {
    /** kind is the caller's variant tag; this class has a single behaviour and does not read it. */
    public FallbackBackend(ProviderFactory factory, List<Provider> providers, int kind) {
        super(factory, providers);
    }

    @Override
    public Object getInstance(String algorithm) throws GeneralSecurityException {
        return factory.getInstance(algorithm, null);
    }
}
