// Stand-in for the ads SDK's repackaged media TransferListener (not served): an observer a DataSource may be given.
package app.datasource;

public interface TransferListener {
}
