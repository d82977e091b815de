// Stand-in for the ads SDK's repackaged strict crypto policy (not served): the engine of the first listed provider that has it, else an error.
package app.datasource;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.List;

public final class PrimaryBackend extends ProviderBackend {
    /** kind is the caller's variant tag; this class has a single behaviour and does not read it. */
    public PrimaryBackend(ProviderFactory factory, List<Provider> providers, int kind) {
        super(factory, providers);
    }

    @Override
    public Object getInstance(String algorithm) throws GeneralSecurityException {
        GeneralSecurityException first = null;
        for (Provider provider : providers) {
            try {
                return factory.getInstance(algorithm, provider);
            } catch (GeneralSecurityException e) {
                if (first == null) first = e;
            }
        }
        throw new GeneralSecurityException("No listed provider has " + algorithm, first);
    }
}
