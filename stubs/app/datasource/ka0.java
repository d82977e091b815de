// Stand-in for an obfuscated ads SDK merged class (not served): kind selects its role.
package app.datasource;

public final class ka0 {
    public final int kind;

    public ka0(int kind) {
        this.kind = kind;
    }
}
