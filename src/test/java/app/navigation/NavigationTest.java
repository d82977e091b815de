/*
 * Drives three navigation helpers directly against a fragment hosted in a Robolectric activity,
 * and records what a shared observer receives. Each test hands its helper the
 * LifecycleEventObserver that appends to events, then reads the list. An entry such as ON_RESUME
 * shows the helper attached the observer to a live lifecycle. An empty list shows it held back.
 * GraphIdSaver is checked on its own, with no activity at all.
 */
package app.navigation;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    public static class ViewFrag extends Fragment {
        @Override
        public View onCreateView(LayoutInflater i, ViewGroup c, Bundle b) {
            return new View(requireContext());
        }
    }

    final List<Lifecycle.Event> events = new ArrayList<>();
    final LifecycleEventObserver observer = (owner, event) -> events.add(event);

    /**
     * Builds and resumes a fresh activity and commits the fragment synchronously under the tag.
     * The fragment is therefore attached, has a view and is resumed before any helper runs.
     */
    Fragment added(String tag) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment f = new ViewFrag();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f, tag).commitNow();
        return f;
    }

    @Test
    public void dismissObserverObservesRestoredTagOnce() {
        Fragment f = added("dlg");
        DialogFragmentNavigator nav = new DialogFragmentNavigator(observer);
        nav.restoredTagsAwaitingAttach.add("dlg");
        nav.transitioningFragments.put("dlg", "entry");
        // f is already resumed, so an observer added to its lifecycle is brought up through
        // ON_RESUME at once, which is the event asserted. Both bookkeeping entries for the tag
        // must also be consumed by the call.
        new DismissObserver(nav).onAttachFragment(f.getParentFragmentManager(), f);
        assertTrue(events.contains(Lifecycle.Event.ON_RESUME));
        assertTrue(nav.restoredTagsAwaitingAttach.isEmpty());
        assertTrue(nav.transitioningFragments.isEmpty());
    }

    @Test
    public void graphIdSaverSavesOnlyASetGraph() {
        NavHostFragment host = new NavHostFragment();
        // With no graph set, the saver returns the Bundle.EMPTY instance itself. Once graphId is
        // 42, it writes the id under the key read back here.
        assertSame(Bundle.EMPTY, new GraphIdSaver(host).saveState());
        host.graphId = 42;
        assertEquals(42, new GraphIdSaver(host).saveState().getInt("android-support-nav:fragment:graphId"));
    }

    @Test
    public void viewLifecycleCallbackObservesViewUnlessPopped() {
        Fragment f = added("t");
        List<String> popping = new ArrayList<>(Collections.singletonList("t"));
        androidx.navigation.fragment.FragmentNavigatorState nav = new androidx.navigation.fragment.FragmentNavigatorState(popping, entry -> observer);
        Object owner = f.getViewLifecycleOwner();
        // The tag "t" is in the popping list, so no observer is added. A null owner adds none
        // either. Only the third call, with the view owner and an empty list, records events.
        new ViewLifecycleCallback(nav, f, null).invoke(owner);
        assertTrue(events.isEmpty());
        popping.clear();
        new ViewLifecycleCallback(nav, f, null).invoke(null);
        assertTrue(events.isEmpty());
        new ViewLifecycleCallback(nav, f, null).invoke(owner);
        assertTrue(events.contains(Lifecycle.Event.ON_RESUME));
        // A fragment that was never added makes the callback throw IllegalStateException.
        assertThrows(IllegalStateException.class,
                () -> new ViewLifecycleCallback(nav, new Fragment(), null).invoke(owner));
    }
}
