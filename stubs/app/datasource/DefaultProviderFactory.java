// Stand-in for one of the ads SDK's repackaged crypto engine factories (not served): makes a Cipher from the given provider, or by the JCA provider order when none is given.
package app.datasource;

import javax.crypto.Cipher;

import java.security.GeneralSecurityException;
import java.security.Provider;

public final class DefaultProviderFactory implements ProviderFactory {
    @Override
    public Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException {
        return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
    }
}
