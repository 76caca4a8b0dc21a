package com.tl.uic.teacuts.aspects;

import android.view.View;

import com.ibm.eo.util.LogInternal;
import com.tl.uic.teacuts.util.ExceptionInterceptor;

import org.aspectj.lang.Aspects;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * {@link ImageAspect} stores the argument passed to
 * {@code setImageResource}, {@code setBackgroundResource} or {@code setImageURI}
 * as a tag on the {@code View}, keyed by the view's id, so it can be read back
 * with {@code getTag(int)}. If the id cannot be used as a tag key, the argument
 * is stored as the plain tag (readable with {@code getTag()}) when the view has
 * no tag yet.
 */
@Aspect
public class ImageAspect extends BaseAspect {

    ImageAspect() {
        // Increment the counter with the aspect type
        aspectjCounter.increment(this.toString());
    }

    /**
     * Define a point cut for {@code setImageResource(int)}, {@code setBackgroundResource(int)}
     * & {@code setImageURI(Uri)} on a {@link View} object.
     */
    @Pointcut("(if() && ((call(public void android.widget.ImageView+.setImageURI(..)) "
            + "|| (call(public void android.widget.ImageView+.setImageResource(..)) "
            + "|| call(public void android.view.View+.setBackgroundResource(..)))) "
    		+ "&& target(view)))")
    public static boolean SwisszleImageView(View view) {
        return isAutoInstrumentationEnabled();
    }


    @SuppressWarnings("unused")
    @After("SwisszleImageView(view)")
    public void SwisszleImageView_setImageResource_After(View view, JoinPoint joinPoint) {
        try {
            String methodBeingInvoked = joinPoint.getSignature().getName();
            //AJC instrumentation counter
            aspectjCounter.increment(view + methodBeingInvoked);
            Object args[] = joinPoint.getArgs();
            // Each matched setter takes exactly one argument, so index 0 is the resource id or the
            // Uri.
            Object arg = args[0];
            if (arg != null) {
                if (methodBeingInvoked.equals("setImageResource") || methodBeingInvoked.equals("setBackgroundResource") || methodBeingInvoked.equals("setImageURI")) {
                    // A view without an id (View.NO_ID is -1) gives no key to store under, so
                    // nothing is recorded.
                    if (view.getId() < 0) {
                        return;
                    } else {
                        try {
                            // Android throws IllegalArgumentException for keys that are not
                            // application resource ids, such as ids from generateViewId or ones
                            // set by hand.
                            view.setTag(view.getId(), arg);
                        } catch (IllegalArgumentException e) {
                            LogInternal.log(e.toString() + " Assigned id = " + view.getId(), 2);
                            Object getViewTag = view.getTag();
                            // Falls back to the plain tag only when it is empty, so a tag the app
                            // already set is never replaced.
                            if (getViewTag == null) {
                                view.setTag(arg);
                            }
                        }
                    }
                }
            }
        } catch (Throwable th) {
            Aspects.aspectOf(ExceptionInterceptor.class).whenUncaughtExceptionThrown(th);
            throw th;
        }
    }

}
