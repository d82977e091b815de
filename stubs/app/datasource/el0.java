// Stand-in for an obfuscated ads SDK interface (not served): an observer callback, implemented by CollectionUtils.e.
package app.datasource;

public interface el0 {
    void e(Object observer);
}
