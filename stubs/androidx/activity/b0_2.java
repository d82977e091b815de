// Stand-in for the obfuscated merged class androidx.activity.b0_2 (not served), its Z member only: the marker object EmptyContentPolicy hands its base.
package androidx.activity;

public final class b0_2 {
    public static final b0_2 Z = new b0_2();

    private b0_2() {}
}
