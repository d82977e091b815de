/*
 * Exercises the CollectionUtils companion helpers. They cover array copying that trusts iteration
 * over size(), toArray-style filling of a caller's array, capacity growth and index codes. Two
 * Android helpers, for view-tree owners and instant apps, are checked too.
 */
package collections;

import static org.junit.Assert.*;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CollectionUtilsTest {
    private static final CollectionUtils.Companion C = CollectionUtils.Companion;

    /** size() differs from what it iterates, as under concurrent change. */
    private static AbstractCollection<Object> sized(int size, Object... items) {
        // The iterator always yields the listed items, while size() reports whatever was passed,
        // so the two can disagree in either direction.
        return new AbstractCollection<Object>() {
            public Iterator<Object> iterator() { return Arrays.asList(items).iterator(); }
            public int size() { return size; }
        };
    }

    @Test
    public void toObjectArrayFollowsTheRealCount() {
        assertArrayEquals(new Object[]{1, 2, 3}, C.toObjectArray(new ArrayList<>(List.of(1, 2, 3))));
        // A size of 4 with two items yields two elements, and a size of 2 with five items yields
        // all five. A size of 0 returns the shared empty array even though one item would iterate.
        assertArrayEquals(new Object[]{1, 2}, C.toObjectArray(sized(4, 1, 2)));
        assertArrayEquals(new Object[]{1, 2, 3, 4, 5}, C.toObjectArray(sized(2, 1, 2, 3, 4, 5)));
        assertSame(C.getEmptyArray(), C.toObjectArray(sized(0, 1)));
    }

    @Test
    public void toTypedArrayReusesOrGrows() {
        String[] big = {"x", "x", "x", "x"};
        assertSame(big, C.toTypedArray(List.of("a", "b"), (Object[]) big));
        // The list fits in the four-slot array, so it is filled in place: the slot right after the
        // last element is set to null and the last slot keeps "x". A too-small String[1] is
        // replaced by a new array of the same runtime type.
        assertArrayEquals(new String[]{"a", "b", null, "x"}, big);
        Object[] grown = C.toTypedArray(List.of("a", "b", "c"), new String[1]);
        assertEquals(String[].class, grown.getClass());
        assertArrayEquals(new String[]{"a", "b", "c"}, grown);
        // Growing also follows iteration: size() says 1 but all three items arrive. An empty list
        // nulls slot 0 of the reused array.
        assertArrayEquals(new Object[]{1, 2, 3}, C.toTypedArray(sized(1, 1, 2, 3), new Object[0]));
        Object[] empty = {"x"};
        assertSame(empty, C.toTypedArray(List.of(), empty));
        assertNull(empty[0]);
    }

    @Test
    public void capacityAndCodes() {
        // Growth is 1.5 times, so 10 becomes 15, but 1 still grows to 2. Near the limit the result
        // is capped at Integer.MAX_VALUE - 2, and growing from that cap throws OutOfMemoryError.
        assertEquals(15, C.newCapacity(10));
        assertEquals(2, C.newCapacity(1));
        assertEquals(Integer.MAX_VALUE - 2, C.newCapacity(Integer.MAX_VALUE - 100));
        assertThrows(OutOfMemoryError.class, () -> C.newCapacity(Integer.MAX_VALUE - 2));
        // Indexes 0 to 4 map to codes 1 to 5, while -1 and 5 fall outside and map to 0.
        for (int i = -1; i <= 5; i++) assertEquals(i >= 0 && i < 5 ? i + 1 : 0, C.mapIndexToCode(i));
    }

    @Test
    public void viewTreeOwnerAndInstantApp() {
        Application app = RuntimeEnvironment.getApplication();
        View view = new View(app);
        ViewModelStore store = new ViewModelStore();
        ViewModelStoreOwner owner = () -> store;
        C.setViewTreeOwner(view, owner);
        assertSame(owner, ViewTreeViewModelStoreOwner.get(view));
        assertFalse(C.isInstantApp2(app));
    }
}
