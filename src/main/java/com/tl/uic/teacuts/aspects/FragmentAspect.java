/*
 * Intercepts onResume and onPause on both platform and androidx fragments while fragment lifecycle
 * tracking is enabled, and forwards each event that is not a duplicate to Tealeaf. The constructor
 * creates the shared lookup map, and both advice methods pass it to
 * Common.isDuplicateLifecycleEvent with slot 0 for resume and 1 for pause. Errors go to
 * ExceptionInterceptor and are then rethrown.
 */
package com.tl.uic.teacuts.aspects;

import android.app.Fragment;
import android.util.Log;

import com.tl.uic.Tealeaf;
import com.tl.uic.teacuts.util.Common;
import com.tl.uic.teacuts.util.ExceptionInterceptor;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.Aspects;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FragmentAspect extends BaseAspect {

	private final FragmentAspect thisAspect = this;

	// Recent lifecycle events per fragment, used to skip duplicate onResume/onPause events
	private Map<Integer, AbstractMap.SimpleEntry<String, Long>[]> lookup;

	/**
	 * If tracking is disabled when the aspect is built, lookup stays null and no counter is
	 * incremented.
	 */
	FragmentAspect() {
		if (isFragmentLifecycleEnabled()) {
			// Increment the counter with the aspect type
			aspectjCounter.increment(thisAspect.toString());
			lookup = new HashMap<Integer, AbstractMap.SimpleEntry<String, Long>[]>();
		}
	}

	/**
	 * The if() clause makes the match depend on isFragmentLifecycleEnabled at each execution, not
	 * only at weave time.
	 */
	@Pointcut("(if() && ((execution(* android.app.Fragment+.onResume(..)) " +
			"|| execution(* android.app.Fragment+.onPause(..))) && target(fragment)))")
	public static boolean onFragmentLifeCycle(Fragment fragment) {
		return isFragmentLifecycleEnabled();
	}

	@Before("onFragmentLifeCycle(fragment)")
	public void SwisszleOnFragmentLifeCycle(Fragment fragment, JoinPoint.StaticPart joinPoint) {
		try {
			// One advice covers both callbacks, so the signature name tells resume from pause.
			String methodBeingInvoked = joinPoint.getSignature().getName();

			if (methodBeingInvoked.equals("onResume")) {
				// Slot 0 holds resume history, kept apart from pause in slot 1.
				if (!Common.isDuplicateLifecycleEvent(fragment, lookup, 0)) {
					Tealeaf.onResumeFragment(fragment.getActivity(), "", fragment);
				}
			} else if (methodBeingInvoked.equals("onPause")) {
				if (!Common.isDuplicateLifecycleEvent(fragment, lookup, 1)) {
					Tealeaf.onPauseFragment(fragment.getActivity(), "", fragment);
				}
			}
			Log.d("FragmentAspect", methodBeingInvoked + ": " + fragment.getClass().getSimpleName());
			//AJC instrumentation counter
			aspectjCounter.increment(fragment.toString() + methodBeingInvoked);
		} catch (Throwable th) {
			// The error is reported, then rethrown so the app still sees it.
			Aspects.aspectOf(ExceptionInterceptor.class).whenUncaughtExceptionThrown(th);
			throw th;
		}
	}

	/**
	 * androidx fragments do not extend android.app.Fragment, so they need their own pointcut.
	 */
	@Pointcut("(if() && ((execution(* androidx.fragment.app.Fragment+.onResume(..)) " +
			"|| execution(* androidx.fragment.app.Fragment+.onPause(..))) && target(fragment)))")
	public static boolean onFragmentLifeCycleV4(androidx.fragment.app.Fragment fragment) {
		return isFragmentLifecycleEnabled();
	}

	@Before("onFragmentLifeCycleV4(fragment)")
	public void SwisszleOnFragmentLifeCycleV4(androidx.fragment.app.Fragment fragment,
	                                          JoinPoint.StaticPart joinPoint) {
		try {
			String methodBeingInvoked = joinPoint.getSignature().getName();

			if (methodBeingInvoked.equals("onResume")) {
				if (!Common.isDuplicateLifecycleEvent(fragment, lookup, 0)) {
					Tealeaf.onResumeFragment(fragment.getActivity(), "", fragment);
				}
			} else if (methodBeingInvoked.equals("onPause")) {
				if (!Common.isDuplicateLifecycleEvent(fragment, lookup, 1)) {
					Tealeaf.onPauseFragment(fragment.getActivity(), "", fragment);
				}
			}
			// A separate log tag tells androidx events apart from platform ones.
			Log.d("FragmentV4Aspect", methodBeingInvoked + ": " + fragment.getClass().getSimpleName());
			//AJC instrumentation counter
			aspectjCounter.increment(fragment.toString() + methodBeingInvoked);
		} catch (Throwable th) {
			Aspects.aspectOf(ExceptionInterceptor.class).whenUncaughtExceptionThrown(th);
			throw th;
		}
	}
}
