package com.microsoft.clarity.x2

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy
import kotlin.reflect.KClass

/**
 * androidx's `NavArgsLazy` under its shortened name: the navigation arguments of the class, read
 * from the bundle the producer gives the first time they are asked for.
 */
class g<Args : NavArgs>(navArgsClass: KClass<Args>, argumentProducer: () -> Bundle) :
    Lazy<Args> by NavArgsLazy(navArgsClass, argumentProducer)
