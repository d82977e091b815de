// Stand-in for the ads SDK's timing report callback (not served): durations and failures measured from a start time.
package reporting;

public interface ReportListener {
    void reportDuration(int code, long startTimeMs);

    void reportFailure(int code, long startTimeMs, String errorCode);
}
