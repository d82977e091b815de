// Stand-in for an ads SDK provider wrapper (not served): a Mapper over a provider, kind selecting its role.
package wrappers;

import datasource.Mapper;
import datasource.Provider;

public final class CallableWrapper implements Mapper {
    public final Provider provider;
    public final int kind;

    public CallableWrapper(Provider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }
}
