package com.microsoft.clarity.qj

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brisarix.telmex.ui.videoConference.models.PlanModel
import com.telmex.mitelmex.R

/**
 * The video conference screen's "my plans" page (shortened name): the plans the line has hired
 * (the "userTenure" argument, a list of [PlanModel]), one entry each with its name, participants,
 * price, folio and start date.
 *
 * VideoConferenceActivity fills each PlanModel by position from a hired product, so the fields read
 * here hold: product the folio, description the plan, price the start date, total the participants
 * and note the price.
 */
class a : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("DEPRECATION")
        val plans = arguments?.getParcelableArrayList<PlanModel>("userTenure").orEmpty()
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val padding = (16 * resources.displayMetrics.density).toInt()
        plans.forEach { plan ->
            list.addView(TextView(requireContext()).apply {
                setPadding(padding, padding, padding, 0)
                setTextColor(resources.getColor(R.color.black))
                text = plan.description + "\n" + getString(
                    R.string.video_conference_hired_plan, plan.total, plan.note, plan.product, plan.price
                )
            })
        }
        return ScrollView(requireContext()).apply { addView(list) }
    }
}
