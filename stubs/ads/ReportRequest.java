// Stand-in for the ads SDK's report request (not served): a report built from a configuration.
package ads;

public final class ReportRequest {
    public final Object config;

    public ReportRequest(Object config) {
        this.config = config;
    }
}
