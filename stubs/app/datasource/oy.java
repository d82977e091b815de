// Stand-in for an obfuscated ads SDK interface (not served): a supplier, implemented by CollectionUtils.a_7.
package app.datasource;

public interface oy {
    Object a_7();
}
