package app.util;

/**
 * Container to ease passing around a tuple of two objects. This object provides a sensible
 * implementation of equals(), returning true if equals() is true on each of the contained
 * objects.
 */
public final class Pair<F, S> {
    public F first;
    public S second;

    public Pair() {}

    @Override
    public boolean equals(Object o) {
        // Null and non-Pair objects are never equal.
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair p = (Pair) o;
        return java.util.Objects.equals(p.first, first) && java.util.Objects.equals(p.second, second);
    }

    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }

    public int hashCode() {
        // Null fields hash to 0, in line with the null-tolerant equals.
        int hash1 = (first == null) ? 0 : first.hashCode();
        int hash2 = (second == null) ? 0 : second.hashCode();

        // XOR ignores order, so (a, b) and (b, a) hash alike, and two equal fields give 0.
        return hash1 ^ hash2;
    }
}
