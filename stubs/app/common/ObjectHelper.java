// Stand-in for the ads SDK's object helper (not served here): null-safe equality and a "Name{key=value, ...}" toString builder.
package app.common;

import java.util.ArrayList;
import java.util.List;

public final class ObjectHelper {
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static final class ToStringHelper {
        private final Object instance;
        private final List<String> fields = new ArrayList<>();

        public ToStringHelper(Object instance) {
            this.instance = instance;
        }

        public ToStringHelper add(String name, Object value) {
            fields.add(name + "=" + value);
            return this;
        }

        @Override
        public String toString() {
            return instance.getClass().getSimpleName() + "{" + String.join(", ", fields) + "}";
        }
    }
}
