/*
 * An AspectJ aspect that is woven into app code so UI interactions are logged through Tealeaf
 * without manual calls. Each instrumented callback has two parts: a static pointcut method whose
 * `if()` test is the method's boolean result, and a piece of advice. The advice runs only when
 * that test returns true. It then logs the event and bumps the shared `aspectjCounter` under a
 * string key. After `Activity.onCreate` and `Fragment.onCreateView`, a
 * `TeaCutsOnGlobalLayoutListener` is attached to the root view and handed this aspect. Several
 * pointcuts exclude this aspect and that listener with `!within`, so the instrumentation's own
 * callbacks are not logged as user events.
 */
package com.tl.uic.teacuts.aspects;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.inputmethodservice.KeyboardView;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.ibm.eo.EOCore;
import com.tl.uic.Tealeaf;
import com.tl.uic.TealeafEOLifecycleObject;
import com.tl.uic.teacuts.util.TLHelper;
import com.tl.uic.teacuts.util.TeaCutsOnGlobalLayoutListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class UIEventAspect extends BaseAspect{
	
	/**
	 * Tag for the `Log.d` and `Log.e` calls below.
	 */
	private static final String TAG = UIEventAspect.class.getName();
	
	private static final int POST_DELAYED = 0;

	UIEventAspect() {
		// The construction is counted, under the aspect's own `toString()`, only when auto
		// instrumentation is on.
		if (isAutoInstrumentationEnabled()) {
			aspectjCounter.increment(toString());
		}
	}
	
	/*------------- Activity Lifecycle start ------------- */
	
	/*  
	 * Auto detect the Activity creates. 
	 *  
	 * */
	@Pointcut(value="if() && execution(* android.app.Activity+.onCreate(..)) && target(activity)", argNames="activity")
	public static boolean onCreateActivity(Activity activity){
		// Layout capture after `onCreate` is gated on text view or edit text capture, not on the
		// general auto-instrumentation switch.
		return isTextViewEnabled() || isEditTextEnabled();
	}

	// a is passed in as parameter, getTarget() also works
	@AfterReturning(pointcut="onCreateActivity(a)", argNames="a", returning="")
	// no parameter accepts all returning value
	public void afterActivityOnCreate(Activity a, JoinPoint.StaticPart jp) {
		String methodBeingInvoked = jp.getSignature().getName();
		// The key combines the activity, the method name and "after", e.g. the activity's string +
		// "onCreate" + "after".
		aspectjCounter.increment(a.toString() + methodBeingInvoked+"after");
		
		View view = null;
		// Each link of the window/decor/root chain is checked, so an activity without a window
		// simply gets no listener.
		if(a != null && a.getWindow()!= null && a.getWindow().getDecorView() != null && a.getWindow().getDecorView().getRootView()!= null)
			view = a.getWindow().getDecorView().getRootView();
			
		// `ViewTreeObserver` throws `IllegalStateException` when used after it is no longer alive,
		// hence the `isAlive` check before adding.
		if(view != null && view.getViewTreeObserver()!=null && view.getViewTreeObserver().isAlive()){
			// A new listener is registered each time `onCreate` returns; it receives this aspect,
			// the activity and the root view.
			view.getViewTreeObserver().addOnGlobalLayoutListener( new TeaCutsOnGlobalLayoutListener(this,a,view));
		}
		
	}
	
	/*  
	 * Auto detect the Fragment creates. 
	 *  
	 * */
	@Pointcut(value="if() && execution(* androidx.fragment.app.Fragment+.onCreateView(..)) && target(f)", argNames="f")
	public static boolean onCreateViewFragment(Fragment f){
		// Same gate as the activity case.
		return isTextViewEnabled() || isEditTextEnabled();
	}

	// f is passed in as parameter, getTarget() also works
	@AfterReturning(pointcut="onCreateViewFragment(f)", argNames="f,v", returning="v")
	public void afterFragmentOnCreateView(Fragment f, View v, JoinPoint.StaticPart jp) {
		String methodBeingInvoked = jp.getSignature().getName();
		// Counted even when the fragment returns no view.
		aspectjCounter.increment(f.toString() + methodBeingInvoked+"after");
		
		// `v` is the value `onCreateView` returned, bound through `returning="v"`; a fragment
		// without UI returns null and gets no listener.
		if(v != null && v.getViewTreeObserver()!=null && v.getViewTreeObserver().isAlive()){
			// The hosting activity comes from `f.getActivity()`, while the layout listener watches
			// the fragment's own view rather than the window root.
			v.getViewTreeObserver().addOnGlobalLayoutListener( new TeaCutsOnGlobalLayoutListener(this,f.getActivity(),v));
		}
		
	}


	/*------------- Activity Lifecycle end ------------- */
	
	/*------------- Event Instrumentation  start ------------- */
	
	@Pointcut(value="if() && execution(public void onClick(..)) && "
			+ "!within(com.tl.uic.teacuts.aspects.UIEventAspect||"
			+ "com.tl.uic.teacuts.util.TeaCutsOnGlobalLayoutListener) && "
			+ "target(onClicklistener) && args(view)", argNames="onClicklistener,view")
	public static boolean onClick(View.OnClickListener onClicklistener, View view){
		// The `!within` clause keeps `onClick` methods declared in this aspect or the layout
		// listener from being logged, and `args(view)` limits matches to one-argument `onClick`
		// methods taking a View.
		return isAutoInstrumentationEnabled();
	}

	@Before(value="onClick(onClicklistener, view)", argNames="onClicklistener,view")
	public void beforeOnClick(View.OnClickListener onClicklistener, View view) {
		// This runs before the listener body, so the click is logged even if the listener then
		// throws.
		Tealeaf.logEvent(view, "Click");
		aspectjCounter.increment(view.toString()+ "onClick");
	}
	
	@Pointcut(value="if() && execution(public boolean onLongClick(..)) && "
			+ "!within(com.tl.uic.teacuts.aspects.UIEventAspect||"
			+ "com.tl.uic.teacuts.util.TeaCutsOnGlobalLayoutListener) && "
			+ "target(onLongClicklistener) && args(view)", argNames="onLongClicklistener,view")
	public static boolean onLongClick(View.OnLongClickListener onLongClicklistener, View view){
		// Same exclusions as `onClick`, applied to `onLongClick`.
		return isAutoInstrumentationEnabled();
	}

	@Before(value="onLongClick(onLongClicklistener, view)", argNames="onLongClicklistener,view")
	public void beforeOnLongClick(View.OnLongClickListener onLongClicklistener, View view) {
		Tealeaf.logEvent(view, "onLongClick");
		aspectjCounter.increment(view.toString()+ "onLongClick");
	}
	
	@Pointcut(value="if() && execution(public void onClick(..)) && "
			+ "target(onClickListener) && args(dialog, which)", argNames="onClickListener,dialog,which")
	public static boolean onDialogClick(DialogInterface.OnClickListener onClickListener, DialogInterface dialog, int which){
		// This is told apart from `View.OnClickListener.onClick` by its two arguments, `(dialog,
		// which)`, and it is gated by the dialog setting instead.
		return isDialogEnabled();
	}
	
	@Before(value="onDialogClick(onClickListener, dialog, which)", argNames="onClickListener,dialog,which")
	public void beforeDialogClick(DialogInterface.OnClickListener onClickListener, DialogInterface dialog, int which) {
		// This relies on the `DialogInterface` being a `Dialog`, so that its `Context` can be
		// resolved to an `Activity`.
		Activity activity = TLHelper.getActivity(((Dialog)dialog).getContext());
		if(activity != null){
			// walk up to the top-level parent activity
			Activity parent = activity.getParent();
			// The loop climbs `getParent()` until it is null; for a child activity hosted in a
			// parent, `activity` ends as the outermost parent.
			while(parent != null){
				activity = parent;
				parent = activity.getParent();
			}

			// The button press is logged first, then the screen layout of the top-level activity
			// is captured.
			Tealeaf.logDialogEvent(dialog, which);
			aspectjCounter.increment(dialog.toString()+ which + "DialogButtonClick");
			// The delay is read from the "DefaultAutoLayoutDelay" config item and passed to
			// `logScreenLayout` for the current logical page.
			int defaultDelay = EOCore.getConfigItemInt("DefaultAutoLayoutDelay", TealeafEOLifecycleObject.getInstance());
			Tealeaf.logScreenLayout(activity, Tealeaf.getCurrentLogicalPage(), defaultDelay);
			aspectjCounter.increment(activity.toString()+ "Dialog:  "+Tealeaf.getCurrentLogicalPage());

		}else{
			// If the context does not resolve to an activity, nothing is logged or counted.
			Log.e(TAG, "Unexpected null activity in DialogInterface.OnClickListener.");
		}

	}

	/**
	 * All four callbacks share the `(AdapterView, View, int, long)` shape. There is no `target()`
	 * clause, so any class declaring such a method matches.
	 */
	@Pointcut(value="if() && (execution(public void onListItemClick(..)) || "
			+ "execution(public void onItemSelected(..)) || "
			+ "execution(public void onItemClick(..)) ||"
			+ "execution(public boolean onItemLongClick(..))) "
			+ "&& args(lv, view, position, id)", argNames="lv,view,position,id")
	public static boolean onListItemClick(AdapterView<?> lv, View view, int position, long id){
		return isAutoInstrumentationEnabled();
	}

	@Before(value="onListItemClick(lv, v, position, id)", argNames="lv,v,position,id")
	public void beforeListItemClick(AdapterView<?> lv, View v, int position, long id, JoinPoint.StaticPart jp) {

		// A null view gets only a debug message and no counter increment.
		if (v == null){
			Log.d(TAG, "No view is selected.");
		}else {
			// Spinner selections go through `logSpinnerEvent` as "ItemSelected"; every other
			// match, long clicks included, is logged as "ItemClick".
			if(lv instanceof Spinner){
				Tealeaf.logSpinnerEvent(v, "ItemSelected", (Spinner)lv);
			}else{
				Tealeaf.logEvent(v, "ItemClick");
			}
			String methodBeingInvoked = jp.getSignature().getName();
			aspectjCounter.increment(lv.toString() + methodBeingInvoked);
		}
	}
	
	/**
	 * Only `onStopTrackingTouch` is matched, so a drag is logged once, when it ends, rather than
	 * on every progress step.
	 */
	@Pointcut(value="if() && execution(public void onStopTrackingTouch(..)) && target(onSeekBarChangeListener) && args(view)", argNames="onSeekBarChangeListener,view")
	public static boolean onSeekBarChanged(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener, SeekBar view){
		return isAutoInstrumentationEnabled();
	}

	@Before(value="onSeekBarChanged(onSeekBarChangeListener, view)", argNames="onSeekBarChangeListener,view")
	public void beforeSeekBarChanged(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener, SeekBar view) {
		Tealeaf.logEvent(view, "StopTrackingTouch");
		aspectjCounter.increment(view.toString()+ "onStopTrackingTouch");

	}
	
	@Pointcut(value="if() && execution(public void onRatingChanged(..)) "
			+ "&& target(onRatingBarChangeListener) && args(view, rating, fromUser)", argNames="onRatingBarChangeListener,view,rating,fromUser")
	public static boolean onRatingChanged(RatingBar.OnRatingBarChangeListener onRatingBarChangeListener, RatingBar view, float rating, boolean fromUser){
		// `fromUser` is not checked, so programmatic rating changes are logged too.
		return isAutoInstrumentationEnabled();
	}

	@Before(value="onRatingChanged(onRatingBarChangeListener, view, rating, fromUser)", argNames="onRatingBarChangeListener,view,rating,fromUser")
	public void beforeRatingChanged(RatingBar.OnRatingBarChangeListener onRatingBarChangeListener, RatingBar view, float rating, boolean fromUser) {
		Tealeaf.logEvent(view, "RatingChanged");
		aspectjCounter.increment(view.toString()+ "onRatingChanged");

	}
	
	/**
	 * This pointcut and the checkbox one both match `onCheckedChanged`; they are told apart by
	 * argument types, `(RadioGroup, int)` here versus `(CompoundButton, boolean)`.
	 */
	@Pointcut(value="if() && execution(public void onCheckedChanged(..)) "
			+ "&& target(onCheckedChangeListener) && args(view, checkedId)", argNames="onCheckedChangeListener,view,checkedId")
	public static boolean onRadioGroupCheckedChanged(RadioGroup.OnCheckedChangeListener onCheckedChangeListener, RadioGroup view, int checkedId){
		return isAutoInstrumentationEnabled();
	}

	@Before(value="onRadioGroupCheckedChanged(onCheckedChangeListener, view, checkedId)", argNames="onCheckedChangeListener,view,checkedId")
	public void beforeRadioGroupCheckedChanged(RadioGroup.OnCheckedChangeListener onCheckedChangeListener, RadioGroup view, int checkedId) {
		// The event is logged against the checked radio button, looked up by id, rather than
		// against the group.
		Tealeaf.logEvent(view.findViewById(view.getCheckedRadioButtonId()), "CheckedChanged");
		aspectjCounter.increment(view.toString()+ "onCheckedChanged");
	}
	
	@Pointcut(value="if() && execution(public void onCheckedChanged(..)) "
			+ "&& target(onCheckedChangeListener) && args(button, isChecked)", argNames="onCheckedChangeListener,button,isChecked")
	public static boolean onCheckBoxCheckedChanged(CompoundButton.OnCheckedChangeListener onCheckedChangeListener, CompoundButton button, boolean isChecked){
		return isAutoInstrumentationEnabled();
	}

	@Before(value="onCheckBoxCheckedChanged(onCheckedChangeListener, button, isChecked)", argNames="onCheckedChangeListener,button,isChecked")
	public void beforeCheckBoxCheckedChanged(CompoundButton.OnCheckedChangeListener onCheckedChangeListener, CompoundButton button, boolean isChecked) {
		Tealeaf.logEvent(button, "CheckedChanged");
		// `isChecked` is part of the key, so checks and unchecks are counted under separate keys.
		aspectjCounter.increment(button.toString()+isChecked+ "onCheckedChanged");
	}
	
	@Pointcut(value="if() && execution(public void onDateChanged(..)) "
			+ "&& target(onDateChangedListener) && args(view, year, monthOfYear, dayOfMonth)", argNames="onDateChangedListener,view,year,monthOfYear,dayOfMonth")
	public static boolean onDateChanged(DatePicker.OnDateChangedListener onDateChangedListener, DatePicker view, int year, int monthOfYear, int dayOfMonth){
		return isAutoInstrumentationEnabled();
	}

	@Before(value="onDateChanged(onDateChangedListener, view, year, monthOfYear, dayOfMonth)", argNames="onDateChangedListener,view,year,monthOfYear,dayOfMonth")
	public void beforeDateChanged(DatePicker.OnDateChangedListener onDateChangedListener, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// Logged for each date change the listener receives.
		Tealeaf.logEvent(view, "DateChanged");
		aspectjCounter.increment(view.toString()+ "onDateChanged");

	}
	
	@Pointcut(value="if() && execution(public void onFocusChange(..)) && "
			+ "!within(com.tl.uic.teacuts.aspects.UIEventAspect||"
			+ "com.tl.uic.teacuts.util.TeaCutsOnGlobalLayoutListener) && "
			+ "target(focusChangelistener) && args(view, hasFocus)", argNames="focusChangelistener,view,hasFocus")
	public static boolean onFocusChange(View.OnFocusChangeListener focusChangelistener, View view, boolean hasFocus){
		// Same `!within` exclusions as the click pointcuts.
		return isAutoInstrumentationEnabled();
	}

	@Before(value="onFocusChange(onFocusChangelistener, view, hasFocus)", argNames="onFocusChangelistener,view,hasFocus")
	public void beforeFocusChange(View.OnFocusChangeListener onFocusChangelistener, View view, boolean hasFocus) {
			// Keyboard handling is done only for `TextView`s, which includes `EditText`; other
			// views are only counted, at the end.
			if (view instanceof TextView ){	
				InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				// A fresh `KeyboardView` is built on each focus change, only to serve as the view
				// the keyboard show/hide events are logged against.
				KeyboardView keyboardView = new KeyboardView(view.getContext().getApplicationContext(),null);

				if(hasFocus){
					// On focus gain the soft keyboard is requested with `SHOW_IMPLICIT`, then the
					// keyboard-show event is logged before the focus-in event.
					imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
					Tealeaf.logEvent(keyboardView, "UIKeyboardDidShowNotification");
					Tealeaf.logEvent(view, "OnFocusChange_In");
				}else{
					// On focus loss the order is reversed: focus-out is logged, then the keyboard
					// is hidden and the hide event is logged.
					Tealeaf.logEvent(view, "OnFocusChange_Out");
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
					Tealeaf.logEvent(keyboardView, "UIKeyboardDidHideNotification");
				}
			}
			// Counted for every focus change, whether or not the view is a `TextView`.
			aspectjCounter.increment(view.toString() + "onFocusChange");
	}

	/* 
	 * Touch events dispatched from within this aspect are not intercepted.
	 * */
	
	@Pointcut(value="if() && execution(public boolean dispatchTouchEvent(..)) && "
			+ "!within(com.tl.uic.teacuts.aspects.UIEventAspect) && "
			+ "target(a) && args(e)", argNames="a,e")
	public static boolean onDispatchTouchEvent(Activity a, MotionEvent e){
		// `target(a)` restricts matches to `Activity.dispatchTouchEvent`, so every touch an
		// activity dispatches passes through here.
		return isAutoInstrumentationEnabled();
	}

	@Before(value="onDispatchTouchEvent(a, e)", argNames="a,e")
	public void beforeDispatchTouchEvent(Activity a, MotionEvent e) {
		// The touch is handed to Tealeaf before the activity's own dispatch runs.
		Tealeaf.dispatchTouchEvent(a, e);
		aspectjCounter.increment(a.toString()+ "dispatchTouchEvent");
	}
	
	
	/*- Navigation Drawer Open and Close ------*/	
	@Pointcut(value="if() && ((execution(public void android.support.*.app.ActionBarDrawerToggle+.onDrawerOpened(..)) || execution(public void android.support.*.app.ActionBarDrawerToggle+.onDrawerClosed(..)) || execution(public void androidx.appcompat.app.ActionBarDrawerToggle+.onDrawerOpened(..)) || execution(public void androidx.appcompat.app.ActionBarDrawerToggle+.onDrawerClosed(..))) && args(v))", argNames="v")
	public static boolean onNavigationDrawerToggle(View v){
		// The pointcut matches `onDrawerOpened` and `onDrawerClosed` on both the support-library
		// and androidx `ActionBarDrawerToggle` subclasses, binding the drawer view.
		return isNavigationDrawerToggleEnabled();
	}

	@Before(value="onNavigationDrawerToggle(v)", argNames="v")
	public void beforeNavigationDrawerToggle(View v, JoinPoint.StaticPart jp) {
		String methodBeingInvoked = jp.getSignature().getName();
		
		// The pointcut matches only those two methods, so any name other than "onDrawerOpened" is
		// treated as a close.
		if(methodBeingInvoked.equals("onDrawerOpened"))
		{
			Tealeaf.logEvent(v, "OnDrawerOpened");
		} else {
			Tealeaf.logEvent(v, "OnDrawerClosed");
		}
		// The key uses the drawer view's context string plus the method name.
		aspectjCounter.increment(v.getContext() + methodBeingInvoked);
	}
	
	
	/*------------- Event Instrumentation  end ------------- */
	
	
}
