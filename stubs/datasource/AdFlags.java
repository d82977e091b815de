// Stand-in for the ads SDK's init flags: both off, so the SDK initializes on the calling thread.
package datasource;

public final class AdFlags {
    public static final Flag initBgFlag = new Flag(false);
    public static final Flag initCallFlag = new Flag(false);

    public static final class Flag {
        private final Object value;

        Flag(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }
}
