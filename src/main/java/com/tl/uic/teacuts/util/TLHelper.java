/*
 * Builds ready-made Android listeners that feed user actions into UIEventAspect. Each callback
 * first asks the aspect's static pointcut test (onClick, onDialogClick, onListItemClick and so
 * on). Only when that test returns true does it fetch the aspect singleton through
 * Aspects.aspectOf and call the matching before-advice with the listener itself and the callback
 * arguments. The list and spinner listeners also carry a hand-built join point static part, which
 * that advice takes as an extra argument. getActivity separately resolves the Activity behind a
 * wrapped Context.
 */
package com.tl.uic.teacuts.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;

import com.tl.uic.teacuts.aspects.UIEventAspect;

import org.aspectj.lang.Aspects;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TLHelper
{

    public static View.OnLongClickListener getOnLongClickListener()
    {
        return new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                // Passing this makes the listener object stand in as the advised target. The
                // return below marks every long press as consumed, whether or not it was logged.
                if (UIEventAspect.onLongClick(this, v))
                {
                    Aspects.aspectOf(UIEventAspect.class).beforeOnLongClick(this, v);
                }
                return true;
            }
        };
    }

    public static View.OnClickListener getOnClickListener()
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The listener does nothing besides the gated advice, so attaching it adds logging
                // but no app behavior.
                if (UIEventAspect.onClick(this, v))
                {
                    Aspects.aspectOf(UIEventAspect.class).beforeOnClick(this, v);
                }
            }
        };
    }

    public static DialogInterface.OnClickListener getDialogOnClickListener()
    {
        return new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // which is the button or item index the dialog reports, passed through unchanged.
                if (UIEventAspect.onDialogClick(this, dialog, which))
                {
                    Aspects.aspectOf(UIEventAspect.class)
                        .beforeDialogClick(this, dialog, which);
                }
            }
        };

    }

    public static AdapterView.OnItemClickListener getOnItemClickListener()
    {
        return new AdapterView.OnItemClickListener()
        {
            // join point information handed to the aspect advice
            private final JoinPoint.StaticPart staticPart;

            {
                // Built once per listener instance in the instance initializer, the static part
                // describes a method-execution join point for onItemClick with AdapterView, View,
                // int and long parameters. beforeListItemClick receives it as its last argument.
                Factory factory = new Factory("TLHelper.java", getClass());
                staticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onItemClick", "com.tl.uic.teacuts.util.TLHelper$4",
                        "android.widget.AdapterView:android.view.View:int:long", "arg0:arg1:arg2:arg3", "", "void"),
                    76);
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Unlike the other listeners, the list callbacks pass no listener object; the
                // parent adapter view comes first.
                if (UIEventAspect.onListItemClick(parent, view, position, id))
                {
                    Aspects.aspectOf(UIEventAspect.class).beforeListItemClick(parent,
                        view, position, id, staticPart);
                }
            }
        };
    }

    public static AdapterView.OnItemSelectedListener onItemSelected()
    {
        return new AdapterView.OnItemSelectedListener()
        {
            // join point information handed to the aspect advice
            private final JoinPoint.StaticPart staticPart;

            {
                Factory factory = new Factory("TLHelper.java", getClass());
                // Built the same way as the item-click static part, but the signature names
                // onItemSelected with parent, view, pos and id as parameter names.
                staticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onItemSelected", "com.tl.uic.teacuts.util.TLHelper$5",
                        "android.widget.AdapterView:android.view.View:int:long", "parent:view:pos:id", "", "void"),
                    87);
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
            {
                // Selections reuse the list-click pointcut and advice, so a selection is recorded
                // the same way as a tap on an item; only the static part tells them apart.
                if (UIEventAspect.onListItemClick(parent, view, pos, id))
                {
                    Aspects.aspectOf(UIEventAspect.class)
                        .beforeListItemClick(parent, view,
                            pos, id, staticPart);
                }
            }

            // Clearing the selection is not reported.
            @Override
            public void onNothingSelected(AdapterView parent)
            {
            }
        };
    }

    public static SeekBar.OnSeekBarChangeListener getOnSeekBarChangeListener()
    {
        return new SeekBar.OnSeekBarChangeListener()
        {
            // Progress and touch-start callbacks are ignored; only the end of a drag reaches the
            // aspect, so one gesture yields at most one event.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                if (UIEventAspect.onSeekBarChanged(this, seekBar))
                {
                    Aspects.aspectOf(UIEventAspect.class)
                        .beforeSeekBarChanged(this, seekBar);
                }
            }

        };
    }

    public static CompoundButton.OnCheckedChangeListener getOnCheckBoxCheckedChangeListener()
    {
        return new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (UIEventAspect.onCheckBoxCheckedChanged(this, buttonView, isChecked))
                {
                    Aspects.aspectOf(UIEventAspect.class).beforeCheckBoxCheckedChanged(this,
                        buttonView, isChecked);
                }

            }
        };
    }

    public static RadioGroup.OnCheckedChangeListener getOnRadioGroupCheckedChangeListener()
    {
        return new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int id)
            {
                if (UIEventAspect.onRadioGroupCheckedChanged(this, group, id))
                {
                    Aspects.aspectOf(UIEventAspect.class)
                        .beforeRadioGroupCheckedChanged(this, group, id);
                }
            }
        };

    }

    public static RatingBar.OnRatingBarChangeListener getOnRatingBarChangeListener()
    {
        return new RatingBar.OnRatingBarChangeListener()
        {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
            {
                if (UIEventAspect.onRatingChanged(this, ratingBar, rating, fromUser))
                {
                    Aspects.aspectOf(UIEventAspect.class).beforeRatingChanged(this,
                        ratingBar, rating, fromUser);
                }
            }
        };
    }

    public static DatePicker.OnDateChangedListener getOnDateChangedListener()
    {
        return new DatePicker.OnDateChangedListener()
        {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth)
            {
                if (UIEventAspect.onDateChanged(this, view, year, monthOfYear, dayOfMonth))
                {
                    Aspects.aspectOf(UIEventAspect.class).beforeDateChanged(this,
                        view, year, monthOfYear, dayOfMonth);
                }
            }
        };
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until an Activity turns up. For
     * example, a ContextThemeWrapper around an Activity fails the check once, then returns that
     * Activity on the next pass. Returns null for a null context, or when the chain ends at a
     * context that is not a wrapper.
     */
    public static Activity getActivity(Context context)
    {

        while (context instanceof ContextWrapper)
        {
            if (context instanceof Activity)
            {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        return null;
    }
}
