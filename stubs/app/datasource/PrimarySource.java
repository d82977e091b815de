// Stand-in for an ads SDK source type (not served): only named as a SortedEntries constructor argument.
package app.datasource;

public interface PrimarySource {
}
