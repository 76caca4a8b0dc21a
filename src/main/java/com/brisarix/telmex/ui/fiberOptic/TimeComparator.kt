/*
 * Orders Times entries by comparing s.b applied to each time with compareValues. Null entries
 * throw through !!.
 */
package com.brisarix.telmex.ui.fiberOptic

import com.brisarix.telmex.model.fiberOptic.Times
import com.microsoft.clarity.tj.s

class TimeComparator : Comparator<Times> {
    override fun compare(o1: Times?, o2: Times?): Int {
        return compareValues(s.b(o1!!.time), s.b(o2!!.time))
    }
}
