// Stand-in for one of the ads SDK's repackaged crypto engine factories (not served): makes a KeyFactory from the given provider, or by the JCA provider order when none is given.
package app.datasource;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Provider;

public final class GenericProviderFactory implements ProviderFactory {
    @Override
    public Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException {
        return provider == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider);
    }
}
