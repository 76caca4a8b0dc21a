/*
 * Gives every teacuts aspect the shared counter and the static checks that their if() pointcuts
 * call. Each check reads a boolean config item through EOCore for the TealeafEOLifecycleObject
 * instance. Each feature check first requires auto instrumentation, which is on when
 * DisableAutoInstrumentation is false, and isDialogEnabled also requires a current screen view and
 * session id. The key constants hold config item names, while the check methods spell those names
 * as literals, so a renamed key must change in both places.
 */
package com.tl.uic.teacuts.aspects;

import android.util.Log;

import com.ibm.eo.EOCore;
import com.tl.uic.Tealeaf;
import com.tl.uic.TealeafEOLifecycleObject;
import com.tl.uic.teacuts.util.AspectjCounter;
import com.tl.uic.teacuts.util.CounterSingletonHolder;

import org.aspectj.lang.annotation.Aspect;

@Aspect
public abstract class BaseAspect {
    /**
     * Config item names; the methods below use the same strings as literals.
     */
    public static final String TLF_TEACUTS_DEFAULT_ALERTDIALOG_LAYOUT_DELAY = "DefaultAlertDialogLayoutDelay";
    public static final String TLF_TEACUTS_FRAGMENT_LIFECYCLE_ENABLED = "FragmentLifecycleEnabled";
    public static final String TLF_TEACUTS_ACTIVITY_LIFECYCLE_ENABLED = "ActivityLifecycleEnabled";
    public static final String TLF_TEACUTS_APPLICATION_LIFECYCLE_ENABLED = "ApplicationLifecycleEnabled";
    public static final String TLF_TEACUTS_LIBRARY_VERSION = "TeaCutsLibraryVersion";
    public static final String TLF_TEACUTS_NAVIGATION_DRAWER_TOGGLE_ENABLED = "NavigationDrawerToggleEnabled";
    public static final String TLF_TEACUTS_TEXTVIEW_ENABLED = "TextViewEnabled";
    public static final String TLF_TEACUTS_EDITTEXT_ENABLED = "EditTextEnabled";
    public static final String TLF_TEACUTS_ALERT_DIALOG_ENABLED = "AlertDialogEnabled";
    public static final String TLF_TEACUTS_GOOGLE_WEBVIEW_ENABLED = "GoogleWebViewEnabled";
    public static final String TLF_TEACUTS_EXTENDS_GOOGLE_WEBVIEW_CLIENT = "ExtendsGoogleWebViewClient";
    
    public static final String MODULE_NAME = "TeaCuts";
    public static final int THRESH_HOLE = 300;
    
    /**
     * Taken from CounterSingletonHolder.getInstance() when each aspect is built; subclasses record
     * join point keys in it.
     */
    public AspectjCounter aspectjCounter = CounterSingletonHolder.getInstance();
    
    /**
     * Package-private, so only aspects in this package can extend it.
     */
    BaseAspect() {}
    
    /**
     * Inverted flag: returns true unless DisableAutoInstrumentation is true. Every other check in
     * this class calls this first.
     */
    public static boolean isAutoInstrumentationEnabled()
    {
        return !EOCore.getConfigItemBoolean("DisableAutoInstrumentation", TealeafEOLifecycleObject.getInstance());
    }
    
    public static boolean isDialogEnabled()
    {
        if (!isAutoInstrumentationEnabled())
        {
            return false;
        }
        
        // Both must be non-null before AlertDialogEnabled is read; otherwise the method logs and
        // returns false.
        if (Tealeaf.getCurrentScreenView() != null && Tealeaf.getCurrentSessionId() != null)
        {
            return EOCore.getConfigItemBoolean("AlertDialogEnabled", TealeafEOLifecycleObject.getInstance());
        }
        else
        {
            Log.d(MODULE_NAME, "Tealeaf.getCurrentSessionId() == null or CurrentScreenView is null");
            return false;
        }
    }
    
    public static boolean isTextViewEnabled()
    {
        if (isAutoInstrumentationEnabled())
        {
            return EOCore.getConfigItemBoolean("TextViewEnabled", TealeafEOLifecycleObject.getInstance());
        }
        else
        {
            return false;
        }
    }
    
    public static boolean isEditTextEnabled()
    {
        if (isAutoInstrumentationEnabled())
        {
            return EOCore.getConfigItemBoolean("EditTextEnabled", TealeafEOLifecycleObject.getInstance());
        }
        else
        {
            return false;
        }
    }
    
    public static boolean isNavigationDrawerToggleEnabled()
    {
        if (isAutoInstrumentationEnabled())
        {
            return EOCore.getConfigItemBoolean("NavigationDrawerToggleEnabled", TealeafEOLifecycleObject.getInstance());
        }
        else
        {
            return false;
        }
    }
    
    /**
     * Used by ActivityAspect's pointcut; this returns false whenever auto instrumentation is off,
     * whatever ActivityLifecycleEnabled holds.
     */
    public static boolean isActivityLifecycleEnabled()
    {
        if (isAutoInstrumentationEnabled())
        {
            return EOCore.getConfigItemBoolean("ActivityLifecycleEnabled", TealeafEOLifecycleObject.getInstance());
        }
        else
        {
            return false;
        }
    }
    
    public static boolean isFragmentLifecycleEnabled()
    {
        if (isAutoInstrumentationEnabled())
        {
            return EOCore.getConfigItemBoolean("FragmentLifecycleEnabled", TealeafEOLifecycleObject.getInstance());
        }
        else
        {
            return false;
        }
    }
    
    /**
     * Same pattern: GoogleWebViewEnabled counts only while auto instrumentation is on.
     */
    public static boolean isGoogleWebViewEnabled()
    {
        if (isAutoInstrumentationEnabled())
        {
            return EOCore.getConfigItemBoolean("GoogleWebViewEnabled", TealeafEOLifecycleObject.getInstance());
        }
        else
        {
            return false;
        }
    }
}
