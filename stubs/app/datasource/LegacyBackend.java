// Stand-in for the ads SDK's repackaged Android crypto policy (not served): the first listed provider that has the engine, else the JCA default.
package app.datasource;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.List;

public final class LegacyBackend extends ProviderBackend {
    /** kind is the caller's variant tag; this class has a single behaviour and does not read it. */
    public LegacyBackend(ProviderFactory factory, List<Provider> providers, int kind) {
        super(factory, providers);
    }

    @Override
    public Object getInstance(String algorithm) throws GeneralSecurityException {
        for (Provider provider : providers) {
            try {
                return factory.getInstance(algorithm, provider);
            } catch (GeneralSecurityException e) {
                // try the next one
            }
        }
        return factory.getInstance(algorithm, null);
    }
}
