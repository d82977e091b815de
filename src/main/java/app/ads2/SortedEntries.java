/*
 * Keeps three parallel lists in step: names, primary values and secondary values, ordered by the
 * primary and then the secondary value, ascending. insertSorted puts each new triple at its sorted
 * position. The three-source constructor stores source objects in the same fields instead, so
 * insertSorted works only on instances built with lists.
 */
package app.ads2;

import java.util.ArrayList;
import java.util.List;

import app.datasource.NameSource;
import app.datasource.PrimarySource;
import app.datasource.SecondarySource;

public final class SortedEntries {
    public Object names;
    public Object primaries;
    public Object secondaries;

    /**
     * Any value other than 2 creates three empty lists; 2 leaves all three fields null.
     */
    public SortedEntries(int i) {
        if (i != 2) {
            this.names = new ArrayList();
            this.secondaries = new ArrayList();
            this.primaries = new ArrayList();
        }
    }

    public SortedEntries(SecondarySource secondarySource, PrimarySource primarySource, NameSource nameSource) {
        this.names = nameSource;
        this.secondaries = secondarySource;
        this.primaries = primarySource;
    }

    /**
     * Maps 1 to "h", 2 to "bb", 3 to "cc", 4 to "cb" and 5 to "ac"; any other value, including 0,
     * gives "u".
     */
    public static String typeToString(int i) {
        int i2 = i - 1;
        if (i2 == 0) {
            return "h";
        }
        if (i2 == 1) {
            return "bb";
        }
        if (i2 == 2) {
            return "cc";
        }
        if (i2 != 3) {
            return i2 != 4 ? "u" : "ac";
        }
        return "cb";
    }

    public final SortedEntries insertSorted(String str, double d, double d2) {
        int i;
        for (i = 0; i < ((List) this.names).size(); i++) {
            double primary = (Double) ((List) this.primaries).get(i);
            double secondary = (Double) ((List) this.secondaries).get(i);
            // Stops at the first entry that sorts after the new one, so a new entry equal on both
            // keys goes after the existing ones. Example: primaries [1,2,2] with secondaries
            // [0,5,9]; inserting (2,7) stops at index 2.
            if (d < primary || primary == d && d2 < secondary) {
                break;
            }
        }
        ((List) this.names).add(i, str);
        ((List) this.primaries).add(i, Double.valueOf(d));
        ((List) this.secondaries).add(i, Double.valueOf(d2));
        return this;
    }
}
