// Stand-in for one of the ads SDK's repackaged crypto engine factories (not served): makes a Mac from the given provider, or by the JCA provider order when none is given.
package app.datasource;

import javax.crypto.Mac;

import java.security.GeneralSecurityException;
import java.security.Provider;

public final class AlternateProviderFactory implements ProviderFactory {
    @Override
    public Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException {
        return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
    }
}
