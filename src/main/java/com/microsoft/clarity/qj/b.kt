/*
 * Builds one radio button per plan in the "offerProducts" argument and waits for the continue
 * button. On a tap it checks that a plan is chosen and that the four holder fields pass
 * validation, then opens the confirmation screen with the plan, its product, the trimmed details
 * and the line. An empty or missing argument gives an empty group, so any tap only shows the
 * choose-a-plan message.
 */
package com.microsoft.clarity.qj

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.brisarix.telmex.ui.videoConference.models.PlanVC
import com.brisarix.telmex.ui.videoConference.screens.ConfirmationVCActivity
import com.telmex.mitelmex.R

/**
 * The video conference screen's "hire" page (shortened name): the plans on offer (the
 * "offerProducts" argument, a list of [PlanVC]) to choose one from, and the holder's name, last
 * name, e-mail and mobile. "Continuar" opens ConfirmationVCActivity with the chosen plan
 * ("selectedPlan", "product"), the holder's details and the line ("telmexPhone").
 */
class b : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("DEPRECATION")
        val plans = arguments?.getParcelableArrayList<PlanVC>("offerProducts").orEmpty()
        val root = inflater.inflate(R.layout.fragment_video_conference_offers, container, false)
        val group = root.findViewById<RadioGroup>(R.id.rg_vc_plans)
        plans.forEachIndexed { index, plan ->
            group.addView(RadioButton(requireContext()).apply {
                id = View.generateViewId()
                // The tag keeps the plan's position in plans, which the continue handler casts
                // back to Int to find the plan, since generated ids don't follow the list order.
                tag = index
                text = getString(R.string.video_conference_plan, plan.participantCount, plan.price)
            })
        }
        val fields = listOf(R.id.et_vc_name, R.id.et_vc_last_name, R.id.et_vc_email, R.id.et_vc_cellphone)
            .map { root.findViewById<EditText>(it) }
        root.findViewById<View>(R.id.b_vc_offer_continue).setOnClickListener {
            // With nothing checked the id is -1, so findViewById returns null and the toast is
            // shown.
            val checked = group.findViewById<RadioButton>(group.checkedRadioButtonId)
            if (checked == null) {
                Toast.makeText(requireContext(), R.string.video_conference_choose_plan, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Destructuring follows the order of fields: name, last name, e-mail, cellphone.
            val (name, lastName, email, cellphone) = fields.map { it.text.toString().trim() }
            // Only the first problem is marked: any blank field in list order, then an e-mail the
            // pattern rejects, then a mobile that isn't exactly ten digits ("55 1234 5678" fails
            // on its spaces). Values are trimmed first, so surrounding spaces pass.
            val invalid = fields.firstOrNull { it.text.isBlank() }
                ?: fields[2].takeIf { !Patterns.EMAIL_ADDRESS.matcher(email).matches() }
                ?: fields[3].takeIf { !cellphone.matches(Regex("\\d{10}")) }
            if (invalid != null) {
                invalid.error = getString(R.string.video_conference_required)
                return@setOnClickListener
            }
            val plan = plans[checked.tag as Int]
            startActivity(Intent(requireContext(), ConfirmationVCActivity::class.java).apply {
                putExtra("selectedPlan", plan)
                putExtra("product", plan.product)
                putExtra("name", name)
                putExtra("lastName", lastName)
                putExtra("email", email)
                putExtra("cellphone", cellphone)
                putExtra("telmexPhone", com.microsoft.clarity.id.a(requireContext()).line())
            })
        }
        return root
    }
}
