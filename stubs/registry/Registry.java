// Stand-in for an ads SDK registry (not served): the operation sources still pending.
package registry;

import java.util.HashSet;
import java.util.Set;

import operations.OperationSource;

public final class Registry {
    public final Set<OperationSource> pendingSources = new HashSet<>();
}
