// Stand-in for the ads SDK's repackaged crypto engine lookup policy (not served): which providers an engine is taken from.
package app.datasource;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.Arrays;
import java.util.List;

public abstract class ProviderBackend {
    protected final ProviderFactory factory;
    /** The providers to try, in order; null stands for every installed provider. */
    protected final List<Provider> providers;

    protected ProviderBackend(ProviderFactory factory, List<Provider> providers) {
        this.factory = factory;
        this.providers = providers != null ? providers : Arrays.asList(Security.getProviders());
    }

    public abstract Object getInstance(String algorithm) throws GeneralSecurityException;
}
