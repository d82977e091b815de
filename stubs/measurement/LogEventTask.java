// Stand-in for the analytics log-event task: one event, of which the client keeps the name.
package measurement;

import android.os.Bundle;

public final class LogEventTask {
    public final String name;

    public LogEventTask(MeasurementClient client, String origin, String name, Bundle params, boolean immediate) {
        this.name = name;
    }
}
