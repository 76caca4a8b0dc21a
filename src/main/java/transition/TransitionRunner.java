package transition;

import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionManager;

/**
 * Starts a delayed transition on a view group: a thin class handing on to
 * {@link TransitionManager#beginDelayedTransition(ViewGroup, Transition)}.
 */
public final class TransitionRunner {

    private TransitionRunner() {
    }

    public static void beginDelayed(ViewGroup sceneRoot, Transition transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, transition);
    }
}
