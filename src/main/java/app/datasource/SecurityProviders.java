package app.datasource;

import fallback.FallbackBackend;
import providers.ExternalProviderFactory;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;

public final class SecurityProviders {
    public static final SecurityProviders DEFAULT = new SecurityProviders(new DefaultProviderFactory());
    public static final SecurityProviders ALTERNATE = new SecurityProviders(new AlternateProviderFactory());
    public final ProviderBackend backend;

    static {
        // Constructed only; the instances are not kept.
        new SecurityProviders(new SystemProviderFactory());
        new SecurityProviders(new ExternalProviderFactory());
        new SecurityProviders(new NativeProviderFactory());
        new SecurityProviders(new PlatformProviderFactory());
        new SecurityProviders(new GenericProviderFactory());
    }

    public SecurityProviders(ProviderFactory providerFactory) {
        // The first matching check wins: supported platform, then the Android vendor string,
        // otherwise the fallback backend.
        if (PlatformUtil.isSupported()) {
            this.backend = new PrimaryBackend(providerFactory, null, 10);
        } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            this.backend = new LegacyBackend(providerFactory, null, 4);
        } else {
            this.backend = new FallbackBackend(providerFactory, null, 7);
        }
    }

    public Object getInstance(String str) throws GeneralSecurityException {
        // Backend failures propagate as GeneralSecurityException.
        return this.backend.getInstance(str);
    }

    public static List<Provider> getProviders(String... strArr) {
        // Names with no installed provider are skipped, the rest keep argument order, and no names
        // give an empty list.
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < strArr.length; i++) {
            Provider provider = Security.getProvider(strArr[i]);
            if (provider != null) {
                arrayList.add(provider);
            }
        }
        return arrayList;
    }
}
