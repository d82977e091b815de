// Stand-in for one of the ads SDK's repackaged crypto engine factories (not served): makes a Signature from the given provider, or by the JCA provider order when none is given.
package app.datasource;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Signature;

public final class SystemProviderFactory implements ProviderFactory {
    @Override
    public Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException {
        return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
    }
}
