// Stand-in for an obfuscated ads SDK merged class (not served): kind selects its role.
package app.datasource;

public final class cm0 {
    public final int kind;

    public cm0(int kind) {
        this.kind = kind;
    }
}
