// Stand-in for an ads SDK provider type (not served): only handed to CallableWrapper.
package datasource;

public interface Provider {
}
