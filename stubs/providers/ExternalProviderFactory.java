// Stand-in for one of the ads SDK's repackaged crypto engine factories (not served): makes a MessageDigest from the given provider, or by the JCA provider order when none is given.
package providers;

import app.datasource.ProviderFactory;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.Provider;

public final class ExternalProviderFactory implements ProviderFactory {
    @Override
    public Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException {
        return provider == null ? MessageDigest.getInstance(algorithm) : MessageDigest.getInstance(algorithm, provider);
    }
}
