// Stand-in for an obfuscated ads SDK holder (not served): ma.t.a_6().o() reads its current value.
package u4;

public final class ma {
    public static final ma t = new ma();

    public volatile Object value;

    public ma a_6() {
        return this;
    }

    public Object o() {
        return value;
    }
}
