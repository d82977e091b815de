// Stand-in for an obfuscated ads SDK merged class (not served): kind selects its role.
package app.datasource;

public final class zd0 {
    public final int kind;

    public zd0(int kind) {
        this.kind = kind;
    }
}
