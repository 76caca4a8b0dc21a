package com.microsoft.clarity.pm;

import io.reactivex.subjects.Subject;

/**
 * RxJava's {@code Subject} (both an Observable and an Observer), the declared type of the
 * presenters' event subjects; {@link a} is the publishing kind they create.
 */
public abstract class c<T> extends Subject<T> {
}
