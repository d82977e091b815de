// Stand-in for one of the ads SDK's repackaged crypto engine factories (not served): makes a KeyPairGenerator from the given provider, or by the JCA provider order when none is given.
package app.datasource;

import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.Provider;

public final class PlatformProviderFactory implements ProviderFactory {
    @Override
    public Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException {
        return provider == null ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
    }
}
