// Stand-in for one of the ads SDK's repackaged crypto engine factories (not served): makes a KeyAgreement from the given provider, or by the JCA provider order when none is given.
package app.datasource;

import javax.crypto.KeyAgreement;

import java.security.GeneralSecurityException;
import java.security.Provider;

public final class NativeProviderFactory implements ProviderFactory {
    @Override
    public Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException {
        return provider == null ? KeyAgreement.getInstance(algorithm) : KeyAgreement.getInstance(algorithm, provider);
    }
}
