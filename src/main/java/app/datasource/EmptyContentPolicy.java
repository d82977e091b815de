package app.datasource;

import java.util.Collections;
import java.util.Set;

public final class EmptyContentPolicy extends ContentPolicy {
    /**
     * Requires and allows no keys for any metadata; both methods return the immutable empty set.
     */
    public EmptyContentPolicy() {
        super(androidx.activity.b0_2.Z, null);
    }

    @Override
    public Set<String> getRequiredKeys(ContentMetadata contentMetadata) {
        return Collections.emptySet();
    }

    @Override
    public Set<String> getAllowedKeys(ContentMetadata contentMetadata) {
        return Collections.emptySet();
    }
}
