// Stand-in for an obfuscated ads SDK interface (not served): an exception reporter, implemented by CollectionUtils.b/c.
package app.datasource;

public interface q92 {
    void b(Throwable e, String severity);

    void c(Throwable e, String message, float value);
}
