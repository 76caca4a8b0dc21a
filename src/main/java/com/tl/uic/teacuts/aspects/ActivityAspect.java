/*
 * Runs Tealeaf's resume, pause and destroy handling before the matching lifecycle method of any
 * Activity subclass executes, while activity lifecycle capture is on. The advice counts each join
 * point in the shared counter. It then asks Common.isDuplicateLifecycleEvent, with a per-event
 * index (0 resume, 1 pause, 2 destroy), whether to skip the event, and otherwise calls the Tealeaf
 * method with an empty string. The lookup map passed to that check is created only if auto
 * instrumentation is on when the aspect is constructed.
 */
package com.tl.uic.teacuts.aspects;

import android.app.Activity;
import android.util.Log;

import com.tl.uic.Tealeaf;
import com.tl.uic.teacuts.util.Common;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ActivityAspect extends BaseAspect
{
    private final ActivityAspect thisAspect = this;
    private final static String TAG;
    /**
     * Passed to every duplicate check; it stays null if auto instrumentation was off when the
     * aspect was constructed.
     */
    private Map<Integer, AbstractMap.SimpleEntry<String, Long>[]> lookup;
    
    
    static
    {
        TAG = ActivityAspect.class.getSimpleName();
    }
    
    // Matches only while activity lifecycle capture is enabled
    @Pointcut(argNames = "activity", value = "if() && " +
    "(execution(* android.app.Activity+.onResume(..)) ||" +
    " execution(* android.app.Activity+.onPause(..)) ||" +
    " execution(* android.app.Activity+.onDestroy(..))) &&" +
    " target(activity)")
    public static boolean onLifeCycle(Activity activity)
    {
        // Because of if(), this is evaluated at each join point, so a config change applies
        // without rebuilding the app.
        return isActivityLifecycleEnabled();
    }
    
    /**
     * Runs before the activity's own method body.
     */
    @Before(argNames = "activity", value = "onLifeCycle(activity)")
    public void logLifecycle(Activity activity, JoinPoint.StaticPart thisJoinPoint)
    {

        if (activity == null)
        {
            Log.d(TAG, "Activity reference is null");
        }
        else
        {
            // Method name of the join point, e.g. onPause; it forms the counter key
            // (activity.toString() plus the name) and picks the branch below.
            String kind = thisJoinPoint.getSignature().getName();
            
            //count the jointpoints that we have done here.. 
            aspectjCounter.increment(new StringBuilder(activity.toString()).append(kind).toString());

            if (kind.equals("onResume"))  
            {
                // Index 0 marks a resume in the duplicate check; pause uses 1 and destroy uses 2.
                if (!Common.isDuplicateLifecycleEvent(activity, lookup, 0))
                {
                    onBeforeResume(activity);
                }
            }
            else if (kind.equals("onPause"))
            {
                if (!Common.isDuplicateLifecycleEvent(activity, lookup, 1))
                {
                    onBeforePause(activity);
                }
            }
            else if (kind.equals("onDestroy"))
            {
                if (!Common.isDuplicateLifecycleEvent(activity, lookup, 2))
                {
                    onBeforeDestroy(activity);
                }
            }
            
            Log.d("ActivityAspect", new StringBuilder(kind).append(": ").append(activity.getClass().getSimpleName()).toString());
        }
    }
    
    private void onBeforeResume(Activity activity)
    {
        Tealeaf.onResume(activity, "");
    }
    
    private void onBeforePause(Activity activity)
    {
        Tealeaf.onPause(activity, "");
    }
    
    private void onBeforeDestroy(Activity activity)
    {
        Tealeaf.onDestroy(activity, "");
    }
    
    
    @SuppressWarnings("unchecked")
    ActivityAspect()
    {
        // The counter entry and the lookup map are set up only if auto instrumentation is on at
        // this moment.
        if (isAutoInstrumentationEnabled())
        {
            aspectjCounter.increment(thisAspect.toString());
            this.lookup = new HashMap<Integer, AbstractMap.SimpleEntry<String, Long>[]>();
        }
    }
}
