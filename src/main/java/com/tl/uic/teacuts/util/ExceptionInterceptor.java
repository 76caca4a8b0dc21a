/*
 * Logs, through LogInternal under the TeaCuts tag and with the stack trace as text, any Throwable
 * that escapes an advice body, but only while Tealeaf is enabled. After-throwing advice does not
 * catch, so the exception still propagates.
 */
package com.tl.uic.teacuts.util;

import com.ibm.eo.util.LogInternal;
import com.tl.uic.Tealeaf;

import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public final class ExceptionInterceptor
{

    ExceptionInterceptor()
    {
    }

    /**
     * Excludes this aspect's own advice, so a failure while logging is not advised again.
     */
    @Pointcut("adviceexecution() && !within(com.tl.uic.teacuts.util.ExceptionInterceptor)")
    void uncaughtExceptionScope()
    {
    }

    @AfterThrowing(argNames = "t", pointcut = "uncaughtExceptionScope()", throwing = "t")
    public void whenUncaughtExceptionThrown(Throwable t)
    {
       /* 
        * global exception interceptor 
        * all uncaught exceptions thrown by advice will be logged.
        */
        
        if(Tealeaf.isEnabled())
        {
            // log the exception
            LogInternal.logException("TeaCuts", t, java.util.Arrays.toString(t.getStackTrace()));
        }
    }
}
