/*
 * Instruments the views of a screen once it has been laid out. Registered on a view's tree
 * observer, it waits for a global layout and walks the hierarchy below that view. It attaches
 * focus listeners to EditTexts, or click listeners to TextViews, that report to Tealeaf. Then it
 * unregisters itself, so the walk happens once per registration. BaseAspect's static checks supply
 * the feature switches, the aspect supplies the counter each hook increments, and form fields are
 * registered against the activity.
 */
package com.tl.uic.teacuts.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.tl.uic.Tealeaf;
import com.tl.uic.teacuts.aspects.BaseAspect;

import java.util.concurrent.CountDownLatch;

/**
 * Global layout listener that attaches Tealeaf listeners to the children of a view
 * and then removes itself from the view tree observer.
 */
@SuppressLint ("NewApi")
public class TeaCutsOnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{

    // Its aspectjCounter is incremented by every listener attached here.
    private BaseAspect    aspect;
    private Activity      activity;
    // Root of the walk, and also the view whose tree observer this listener is removed from.
    private View          view;
    private CountDownLatch countDownLatch;

    public TeaCutsOnGlobalLayoutListener(BaseAspect aspect, Activity activity, View view)
    {
        init(aspect, activity, view);
    }

    private void init(BaseAspect aspect, Activity activity, View view)
    {
        this.aspect = aspect;
        this.activity = activity;
        this.view = view;
    }


    public final CountDownLatch getCountDownLatch() {return countDownLatch; }
    public final void setCountDownLatch(CountDownLatch countDownLatch) {this.countDownLatch= countDownLatch; }

    @Override
    public final void onGlobalLayout()
    {

        // A non-group root gets no listeners, but the listener is still removed below.
        if (view instanceof ViewGroup)
        {
            setListenersOnChildren(view);
        }

        // removeOnGlobalLayoutListener exists from API 16 onward; older releases have only
        // removeGlobalOnLayoutListener. Removing the listener inside the callback keeps later
        // layouts from running the walk again.
        if(Build.VERSION.SDK_INT > 15)
        {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else
        {
            view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }

    public final void setListenersOnChildren(View viewChild)
    {

        // Containers that manage their own children (spinners, drawers, tab strips, list and grid
        // views, horizontal scrollers, and toolbars above KitKat) are neither walked nor
        // instrumented. Because this check sits at the top, an excluded group met during recursion
        // is skipped as well.
        if ((viewChild instanceof ViewGroup) && !(viewChild instanceof AppCompatSpinner)
            && !(viewChild instanceof DrawerLayout) && !(viewChild instanceof TabWidget)
            && !(viewChild instanceof AbsListView) && !(viewChild instanceof TabLayout)
            && !(viewChild instanceof PagerTabStrip) && !(viewChild instanceof HorizontalScrollView)
            && !(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT
            && ((viewChild instanceof Toolbar) || (viewChild instanceof android.widget.Toolbar))))
        {
            ViewGroup viewGroup = ((ViewGroup) viewChild);

            for (int i = 0; i < viewGroup.getChildCount(); i++)
            {
                View child = viewGroup.getChildAt(i);

                // Nested groups recurse, so each leaf view below an allowed group is visited once.
                if (child instanceof ViewGroup)
                {
                    //recursively scan child layouts to find view items to assign listeners to
                    setListenersOnChildren(child);
                } else
                {
                    // Order matters: EditText extends TextView, so the edit-text cases must come
                    // first. With edit-text tracking off but text-view tracking on, an EditText
                    // falls through and gets the click listener instead.
                    if (BaseAspect.isEditTextEnabled()
                        && (child instanceof EditText)
                        && (child.getOnFocusChangeListener() == null))
                    {
                        addFocusAndRegister((TextView) child, activity);
                    } else
                    {
                        if (BaseAspect.isEditTextEnabled()
                            && (child instanceof EditText)
                            && (child.getOnFocusChangeListener() != null))
                        {
                            //We don't want to overwrite their onFocusChangeListener! View already has one.
                            //Let's just register the view as a Form Field instead.
                            Tealeaf.registerFormField(child, activity);
                        } else
                        {
                            if (BaseAspect.isTextViewEnabled() && (child instanceof TextView))
                            {
                                // Views that already have a click listener, such as buttons the
                                // app wired up, are left alone, so the app's handler is never
                                // replaced.
                                if (!child.hasOnClickListeners())
                                {
                                    //Attach our custom onClickListener for this TextView
                                    child.setOnClickListener(new View.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(View v)
                                        {
                                            // The counter key is the view's toString followed by
                                            // onClick.
                                            Tealeaf.logEvent(v, "Click");

                                            aspect.aspectjCounter.increment(v.toString() + "onClick");
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Sets a focus change listener that logs focus and keyboard events, and
     * registers the field as a form field.
     * 
     * @param viewEdit : Edit Text Field reference
     * @param act : Current Activity
     */
    private void addFocusAndRegister(TextView viewEdit, final Activity act)
    {

        final TextView view = viewEdit;
        // Only reached when the EditText had no focus listener, so nothing of the app's is
        // replaced here.
        viewEdit.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                logOnFocusChange(v, hasFocus);
            }
        });

        Tealeaf.registerFormField(view, act);
        aspect.aspectjCounter.increment(viewEdit.toString() + "registerFormField");
    }

    /**
     * Shows or hides the soft keyboard and logs the matching focus and keyboard events.
     *
     * @param view the view whose focus changed
     * @param hasFocus whether the view gained focus
     */
    private void logOnFocusChange(View view, boolean hasFocus)
    {
        // On focus gain, the keyboard is shown before the events are logged. On loss, the
        // focus-out event is logged first and the keyboard is hidden afterwards.
        if (hasFocus)
        {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);

            // A fresh KeyboardView on the application context serves only as the source object for
            // the keyboard event.
            Tealeaf.logEvent(new KeyboardView(view.getContext().getApplicationContext(), null),
                "UIKeyboardDidShowNotification");

            aspect.aspectjCounter.increment(view.toString() + "Tealeaf.TLF_UI_KEYBOARD_DID_SHOW_NOTIFICATION");

            Tealeaf.logEvent(view, "OnFocusChange_In");

            aspect.aspectjCounter.increment(view.toString() + "Tealeaf.TLF_ON_FOCUS_CHANGE_IN");

        } else
        {
            Tealeaf.logEvent(view, "OnFocusChange_Out");

            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

            Tealeaf.logEvent(new KeyboardView(view.getContext().getApplicationContext(), null),
                "UIKeyboardDidHideNotification");

            aspect.aspectjCounter.increment(view.toString() + "Tealeaf.TLF_UI_KEYBOARD_DID_HIDE_NOTIFICATION");
        }
    }
}
