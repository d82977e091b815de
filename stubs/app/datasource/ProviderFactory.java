// Stand-in for the ads SDK's repackaged crypto engine factory interface (not served): makes one kind of JCA engine.
package app.datasource;

import java.security.GeneralSecurityException;
import java.security.Provider;

public interface ProviderFactory {
    /** The engine for algorithm from provider, or from the JCA's own provider order when provider is null. */
    Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException;
}
