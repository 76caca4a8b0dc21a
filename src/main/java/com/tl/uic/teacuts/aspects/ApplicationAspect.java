/*
 * Runs before onCreate, onLowMemory and onTerminate of any Application subclass while auto
 * instrumentation is on. On onCreate it starts Tealeaf only when the current process name, read
 * from /proc/<pid>/cmdline, equals the app's package name, so secondary processes are skipped.
 * onLowMemory and onTerminate are forwarded to Tealeaf only when it is already enabled.
 */
package com.tl.uic.teacuts.aspects;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.tl.uic.Tealeaf;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ApplicationAspect extends BaseAspect
{
    private static String TAG;
    
    static
    {
        TAG = ApplicationAspect.class.getSimpleName();
    }
    
    // Matches only while auto instrumentation is enabled
    @Pointcut(argNames = "application", value = "if() && " +
            "(execution(public void android.app.Application+.onLowMemory(..)) || execution(public void android.app.Application+.onTerminate(..)) || execution(public void android.app.Application+.onCreate(..))) && target(application)")
    public static boolean onApplicationLifeCycle(Application application) {
        // Because of if(), this is checked at each join point.
        return isAutoInstrumentationEnabled();
    }
    
    @Before(value = "onApplicationLifeCycle(application)", argNames = "application")
    public void logApplicationLifecycle(Application application, JoinPoint.StaticPart thisJoinPoint)
    {
        String kind = thisJoinPoint.getSignature().getName();
        // The counter key is the application's toString() followed by the method name.
        aspectjCounter.increment(new StringBuilder(application.toString()).append(kind).toString());
        Log.d("ApplicationAspect", new StringBuilder(kind).append(": ").append(application.getClass()).toString());

        if (kind.equals("onCreate"))
        {
            String procName = getProcessName();
            // A secondary process named like com.example.app:remote does not equal
            // com.example.app, and a null name from a failed read also fails this test.
            if (!TextUtils.isEmpty(procName) && procName.equals(application.getPackageName())) {
                // The new Tealeaf instance is not stored here.
                new Tealeaf(application);
                if (isAutoInstrumentationEnabled()) {
                    Log.d(TAG, "Tealeaf AspectJ auto instrumentation is turned on successfully.  " + application);
                } else {
                    Log.d(TAG, "Tealeaf teacuts library is installed successfully.  AspectJ auto instrumentation is currently disabled.");
                }
            }
            else
            {
                Log.d(TAG, "Tealeaf AspectJ service process detected, ignored:  " + application);
            }
        }
        else if (kind.equals("onLowMemory"))
        {
            if (Tealeaf.isEnabled()) Tealeaf.onLowMemory();
        }
        else if (kind.equals("onTerminate"))
        {
            if (Tealeaf.isEnabled()) Tealeaf.disable();
        }
    }

    /**
     * Reads the first line of this process's cmdline file; trim() also strips the trailing NUL
     * separator, since it removes characters up to U+0020. Any failure, including an empty file
     * that makes readLine() return null, gives null.
     */
    private static String getProcessName() {
        String procName = null;

        try {
            File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
            procName = bufferedReader.readLine().trim();
            bufferedReader.close();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            procName = null;
        }

        return procName;
    }

    /**
     * Counts this aspect instance only when auto instrumentation is on.
     */
    ApplicationAspect() {
        if (isAutoInstrumentationEnabled()) {
            aspectjCounter.increment(this.toString());
        }
    }
}
