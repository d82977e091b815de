// Stand-in for the analytics measurement client: runs each task at once and keeps the logged event names in order.
package measurement;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementClient {
    public final List<String> eventNames = new ArrayList<>();

    public synchronized void execute(LogEventTask task) {
        eventNames.add(task.name);
    }
}
