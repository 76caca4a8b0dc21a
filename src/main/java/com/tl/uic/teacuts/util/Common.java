package com.tl.uic.teacuts.util;

import android.util.Log;

import java.util.AbstractMap.SimpleEntry;
import java.util.Calendar;
import java.util.Map;

public class Common {

  public static final String[] lifeCycleEvents =
  { "onResume", "onPause", "onDestroy" };

  /**
   * Checks whether a lifecycle event is a duplicate, i.e. it was called again
   * within 300 ms for the same object.
   * 
   * @param obj The 'this' object we want to check.
   * @param lifeCycleEventVerificationObj Tracking storage keyed by the hash code
   * of the object.
   * @param position The slot to use, an index into {@link #lifeCycleEvents}.
   * 
   * @return true: Duplicate Event false: No More Duplicate Event
   */
  public static boolean isDuplicateLifecycleEvent(Object obj,
      Map<Integer, SimpleEntry<String, Long>[]> lifeCycleEventVerificationObj, int position)
  {

    final int ohCode = obj.hashCode();
    boolean newItemNeeded = false;

    //VerificationObj - Does its map contain the hashcode of caller?
    //If not contain, then create a whole new object for this.
    if (!lifeCycleEventVerificationObj.containsKey(ohCode))
    {
      lifeCycleEventVerificationObj.put(ohCode, new SimpleEntry[3]);
      newItemNeeded = true;
    }

    //If we do have hashCode key there are after 
    if (!newItemNeeded)
    {
      //Is there any event stored for this hashcode?
      if (lifeCycleEventVerificationObj.get(ohCode).length == 0)
      {
        //if not we need a new item as well.
        newItemNeeded = true;
      }

      //Is there any activity with hashCode?
      else if (lifeCycleEventVerificationObj.get(ohCode)[position] == null)
      {
        //Nope, so create a new one for position.
        newItemNeeded = true;
      }
    }

    if (newItemNeeded)
    {
      //Create a new key:value pair and add it to the map. 
      SimpleEntry<String, Long> newItem =
          new SimpleEntry<>(lifeCycleEvents[position], Calendar.getInstance().getTimeInMillis());

      //Now add a new position item with the key/value pair.
      lifeCycleEventVerificationObj.get(ohCode)[position] = newItem;

      Log.d("AspectJ isDuplicateLifecycleEvent", obj.getClass().getSimpleName() + " - " + ohCode + " - "
          + lifeCycleEvents[position] + "  is called first time");
      return false;

    }

    //Set up our return variable, now that we know we have a valid object with a valid hashcode
    //and it has a valid array slot waiting at the position we are interested in.
    final long lastCallTimeDiff =
        Calendar.getInstance().getTimeInMillis() - (long) lifeCycleEventVerificationObj.get(ohCode)[position].getValue();

    //The difference must be greater than 300 ms
    if (lastCallTimeDiff > 300)
    {
      //Yes, so set the value to the current time and return false, the event is valid
      //and acceptable.
      lifeCycleEventVerificationObj.get(ohCode)[position].setValue(Calendar.getInstance().getTimeInMillis());
      Log.d("AspectJ isDuplicateLifecycleEvent", obj.getClass().getSimpleName() + " - " + ohCode + " - "
          + lifeCycleEvents[position] + " is called after diff > THRESH_HOLE.");
      return false;
    }

    //return true, the difference was not greater than 300 ms, so this event is a duplicate.
    Log.d("AspectJ isDuplicateLifecycleEvent", obj.getClass().getSimpleName() + " - " + ohCode + " - "
        + lifeCycleEvents[position] + " is called multiple times, skipping.");
    return true;

  }
}
