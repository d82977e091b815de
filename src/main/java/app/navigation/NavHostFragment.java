package app.navigation;

/**
 * The nav host's graph id that GraphIdSaver saves. The served
 * androidx.navigation.fragment.NavHostFragment keeps it private, so it is held here.
 */
public final class NavHostFragment {
    /** Resource id of the navigation graph; 0 means none is set. */
    public int graphId;
}
