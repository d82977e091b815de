// Stand-in for one of the ads SDK's repackaged media read exceptions (not served): a data source failure.
package app.datasource;

import java.io.IOException;

public class DataSourceException extends IOException {
}
