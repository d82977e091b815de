/*
 * Immutable value holding a named range from minBound to maxBound together with a percent and a
 * count. Equality, hashing and the text form are all built from these same five fields.
 */
package app.ads2;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class Bucket {
    public final int count;
    public final String name;
    public final double maxBound;
    public final double minBound;
    public final double percent;

    public Bucket(String str, double d, double d2, double d3, int i) {
        this.name = str;
        this.minBound = d;
        this.maxBound = d2;
        this.percent = d3;
        this.count = i;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof Bucket)) {
            return false;
        }
        Bucket bucket = (Bucket) obj;
        // The bounds are compared with ==, so 0.0 matches -0.0 but a NaN bound never matches.
        // Percent uses Double.compare instead, where NaN equals NaN and 0.0 differs from -0.0.
        return Objects.equal(this.name, bucket.name) && this.maxBound == bucket.maxBound && this.minBound == bucket.minBound && this.count == bucket.count && Double.compare(this.percent, bucket.percent) == 0;
    }

    public final int hashCode() {
        // Combines the boxed forms of the same five fields that equals compares.
        return Arrays.hashCode(new Object[]{this.name, Double.valueOf(this.maxBound), Double.valueOf(this.minBound), Double.valueOf(this.percent), Integer.valueOf(this.count)});
    }

    public final String toString() {
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("name", this.name);
        helper.add("minBound", Double.valueOf(this.minBound));
        helper.add("maxBound", Double.valueOf(this.maxBound));
        helper.add("percent", Double.valueOf(this.percent));
        helper.add("count", Integer.valueOf(this.count));
        return helper.toString();
    }
}
