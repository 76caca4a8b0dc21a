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
                if (UIEventAspect.ajc$if$fbd428ce(this, v))
                {
                    UIEventAspect.aspectOf().ajc$before$com_tl_uic_teacuts_aspects_UIEventAspect$4$e43685ca(this, v);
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
                if (UIEventAspect.ajc$if$1784cf9c(this, v))
                {
                    UIEventAspect.aspectOf().ajc$before$com_tl_uic_teacuts_aspects_UIEventAspect$3$4191dd12(this, v);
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
                if (UIEventAspect.ajc$if$d71977cb(this, dialog, which))
                {
                    UIEventAspect.aspectOf()
                        .ajc$before$com_tl_uic_teacuts_aspects_UIEventAspect$5$764e0d32(this, dialog, which);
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
                Factory factory = new Factory("TLHelper.java", getClass());
                staticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onItemClick", "com.tl.uic.teacuts.util.TLHelper$4",
                        "android.widget.AdapterView:android.view.View:int:long", "arg0:arg1:arg2:arg3", "", "void"),
                    76);
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                if (UIEventAspect.ajc$if$5def0c4e(parent, view, position, id))
                {
                    UIEventAspect.aspectOf().ajc$before$com_tl_uic_teacuts_aspects_UIEventAspect$6$1c4a54d5(parent,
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
                staticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onItemSelected", "com.tl.uic.teacuts.util.TLHelper$5",
                        "android.widget.AdapterView:android.view.View:int:long", "parent:view:pos:id", "", "void"),
                    87);
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
            {
                if (UIEventAspect.ajc$if$5def0c4e(parent, view, pos, id))
                {
                    UIEventAspect.aspectOf()
                        .ajc$before$com_tl_uic_teacuts_aspects_UIEventAspect$6$1c4a54d5(parent, view,
                            pos, id, staticPart);
                }
            }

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
                if (UIEventAspect.ajc$if$9fa6800f(this, seekBar))
                {
                    UIEventAspect.aspectOf()
                        .ajc$before$com_tl_uic_teacuts_aspects_UIEventAspect$7$10d7c5a0(this, seekBar);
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
                if (UIEventAspect.ajc$if$a0cf14ac(this, buttonView, isChecked))
                {
                    UIEventAspect.aspectOf().ajc$before$com_tl_uic_teacuts_aspects_UIEventAspect$10$2a1d27d9(this,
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
                if (UIEventAspect.ajc$if$91705cde(this, group, id))
                {
                    UIEventAspect.aspectOf()
                        .ajc$before$com_tl_uic_teacuts_aspects_UIEventAspect$9$161f6208(this, group, id);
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
                if (UIEventAspect.ajc$if$3cf74a95(this, ratingBar, rating, fromUser))
                {
                    UIEventAspect.aspectOf().ajc$before$com_tl_uic_teacuts_aspects_UIEventAspect$8$1269d82b(this,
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
                if (UIEventAspect.ajc$if$ad8b4300(this, view, year, monthOfYear, dayOfMonth))
                {
                    UIEventAspect.aspectOf().ajc$before$com_tl_uic_teacuts_aspects_UIEventAspect$11$a3935ecc(this,
                        view, year, monthOfYear, dayOfMonth);
                }
            }
        };
    }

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
