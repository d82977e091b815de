// Stand-in for an ads SDK report factory (not served): makes a report.
package datasource;

public interface ReportFactory {
    Object createReport();
}
