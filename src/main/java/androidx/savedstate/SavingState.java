package androidx.savedstate;

/**
 * The saved-state registry's "saving allowed" flag, which SavedStateObserver keeps in step with its
 * owner's lifecycle. The served SavedStateRegistry holds its own flag privately, so it lives here.
 */
public final class SavingState {
    /** True between the owner's start and stop: state may be saved. */
    public boolean isAllowingSavingState = true;
}
