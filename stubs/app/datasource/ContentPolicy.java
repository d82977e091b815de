// Stand-in for the ads SDK's repackaged content key policy base (not served): tells which metadata keys content must and may carry.
package app.datasource;

import java.util.Set;

public abstract class ContentPolicy {
    /** Callers pass the policy's marker and parent; no member reads them. */
    protected ContentPolicy(Object marker, Object parent) {
    }

    public abstract Set<String> getRequiredKeys(ContentMetadata contentMetadata);

    public abstract Set<String> getAllowedKeys(ContentMetadata contentMetadata);
}
