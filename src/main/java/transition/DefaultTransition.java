package transition;

import androidx.transition.AutoTransition;

/**
 * The transition the follow-up menu runs when it shows or hides its "more info" panel: the
 * library's automatic transition (fade out, move/resize, fade in).
 */
public class DefaultTransition extends AutoTransition {
}
