// Stand-in for the analytics log-event task: one event with its origin, name and parameters.
package measurement;

import android.os.Bundle;

public final class LogEventTask {
    public final String origin;
    public final String name;
    public final Bundle params;

    public LogEventTask(MeasurementClient client, String origin, String name, Bundle params, boolean immediate) {
        this.origin = origin;
        this.name = name;
        this.params = params;
    }
}
