/*
 * Shows the user's video-conference plans and the available offers in two switchable tabs.
 * onCreate first checks the session; if it is invalid, the activity opens the IVR entertainment
 * flow and closes. Otherwise it collects tenureFlow while started and rebuilds two activity-held
 * lists from each successful result: PlanModel for contracted products and PlanVC for offers. The
 * tab methods pass those lists as arguments to a fragment that replaces whatever the container
 * holds, and setTabState keeps the two tab buttons' highlight in step with the tab on screen.
 */
package com.brisarix.telmex.ui.videoConference

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brisarix.telmex.ui.base.BaseActivity
import com.brisarix.telmex.ui.videoConference.models.PlanModel
import com.brisarix.telmex.ui.videoConference.models.PlanVC
import com.microsoft.clarity.kd.f3
import com.microsoft.clarity.tj.b
import com.microsoft.clarity.tj.d
import com.microsoft.clarity.ue.a
import com.telmex.mitelmex.R
import kotlinx.coroutines.launch

class VideoConferenceActivity : BaseActivity() {

    private lateinit var binding: f3
    private val viewModel by viewModels<VideoConferenceViewModel> { VideoConferenceViewModel.viewModelFactory }

    /**
     * Shared between the flow collector, which refills these lists, and showTenure/showOffers,
     * which hand them to fragments; they are cleared before each refill so repeated emissions
     * never duplicate entries.
     */
    private val planModels = ArrayList<PlanModel>()
    private val planVcs = ArrayList<PlanVC>()

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(
            savedInstanceState
        )
        binding = f3.c(
            layoutInflater
        )
        setContentView(
            binding.g()
        )

        // Checked before any observer or load is set up, so an invalid session never starts a data
        // request; the return is needed because finish() only schedules closing and does not stop
        // the rest of onCreate.
        if (
            !isSessionValid()
        ) {
            openIvr(
                "ivrEntertainment"
            )
            trackIvrRedirect()
            finish()
            return
        }

        observeViewModel()
        loadViewModelData()
        bindClickListeners()
        setupToolbar()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun trackScreenView() {
        trackScreenEvent(
            "screen_view",
            "",
            "",
            "Videoconferencia_Telmex",
            "",
            ""
        )
    }

    /**
     * Only requests the data; results arrive through tenureFlow, whose collection begins once the
     * activity reaches STARTED, after this call.
     */
    private fun loadViewModelData() = viewModel.getTenure()

    private fun openAtnSection() =
        trackAction(
            "app_atn_videoconferencia"
        )

    override fun replaceFragment(
        fragment: Fragment
    ) {
        // replace swaps out the current fragment instead of stacking a new one, and no back stack
        // entry is added, so Back leaves the activity rather than stepping between tabs.
        supportFragmentManager
            .beginTransaction()
            .replace(
                binding.g.id,
                fragment
            )
            .commit()
    }

    private fun showOffers() {
        setTabState(
            false
        )
        binding.h.visibility =
            View.GONE
        binding.g.visibility =
            View.VISIBLE

        // The offers fragment receives planVcs as it stands at this moment; later refills of the
        // list reach the screen only when showOffers runs again.
        val fragment = com.microsoft.clarity.qj.b().a {
            putParcelableArrayList(
                "offerProducts",
                planVcs
            )
        }

        replaceFragment(
            fragment
        )
    }

    private fun showTenure() {
        setTabState(
            true
        )

        // With no contracted plans, no fragment is created: the h view is shown and the container
        // hidden, so any earlier fragment stays in place but out of sight.
        if (
            planModels.isEmpty()
        ) {
            binding.h.visibility =
                View.VISIBLE
            binding.g.visibility =
                View.GONE

            return
        }

        val fragment =
            com.microsoft.clarity.qj.a().a {
                putParcelableArrayList(
                    "userTenure",
                    planModels
                )
            }

        replaceFragment(
            fragment
        )
    }

    private fun bindClickListeners() {
        binding.d.setOnClickListener {
            showTenure()
        }

        binding.e.setOnClickListener {
            showOffers()
        }

        binding.k.d {
            showOffers()
        }

        binding.c.setOnClickListener {
            openAtnSection()
        }
    }

    private fun observeViewModel() {
        // repeatOnLifecycle cancels collection when the activity stops and restarts it on the next
        // start, so the latest emission may be processed again; the clear() calls below keep that
        // harmless.
        lifecycleScope.launch {
            repeatOnLifecycle(
                Lifecycle.State.STARTED
            ) {
                viewModel
                    .tenureFlow
                    .collect {
                        // Checks run in a fixed order: an emission with a set is ignored, one with
                        // b set shows the progress dialog and waits for a later value, and only
                        // the rest hide the dialog and are read further.
                        if (
                            it.a
                        ) return@collect

                        if (
                            it.b
                        ) {
                            progressDialog.show()

                            return@collect
                        }

                        progressDialog.hide()

                        // When c is false, the error from e is shown if present, and the lists and
                        // tabs are left as they were.
                        if (
                            !it.c
                        ) {
                            it
                                .e?.also { message ->
                                    showError(
                                        message.b(),
                                        true,
                                        ""
                                    )
                                }
                            return@collect
                        }
                        // The branch decides the starting tab: contracted products lead to the
                        // tenure tab, while null or empty products lead straight to offers.
                        if (
                            !it
                                .f
                                .contractedProducts
                                .isNullOrEmpty()
                        ) {
                            planModels.clear()

                            // Every product field is read with a safe call, so a missing field
                            // becomes null in the PlanModel instead of dropping the product.
                            it
                                .f
                                .contractedProducts
                                .forEach { contractedProduct ->
                                    planModels.add(
                                        PlanModel(
                                            contractedProduct
                                                .contractFolio
                                                ?.b(),
                                            contractedProduct
                                                .product
                                                ?.b(),
                                            contractedProduct
                                                .startDate
                                                ?.b(),
                                            contractedProduct
                                                .library
                                                ?.b(),
                                            contractedProduct
                                                .channel
                                                ?.b(),
                                            contractedProduct
                                                .office
                                                ?.b(),
                                            contractedProduct
                                                .user
                                                ?.b(),
                                            contractedProduct
                                                .cancelDate
                                                ?.b(),
                                            contractedProduct
                                                .email
                                                ?.b(),
                                            contractedProduct
                                                .invoiced
                                                ?.b(),
                                            contractedProduct
                                                .processFolio
                                                ?.b(),
                                            contractedProduct
                                                .participantCount
                                                ?.b(),
                                            contractedProduct
                                                .price
                                                ?.b()
                                        )
                                    )
                                }

                            planVcs.clear()

                            // Offers are rebuilt in both branches, so the offers tab stays current
                            // whether or not the user has contracted plans.
                            it
                                .f
                                .offers
                                .forEach { item ->
                                    planVcs.add(
                                        PlanVC(
                                            item
                                                .product!!
                                                .b(),
                                            item
                                                .participantCount!!
                                                .b(),
                                            item
                                                .price!!
                                                .b()
                                        )
                                    )
                                }
                            // For participant counts "25", "5" and "N/A" the keys are 25, 5 and
                            // Int.MAX_VALUE, giving the order 5, 25, N/A; sortBy is stable, so
                            // offers with equal keys keep their incoming order.
                            if (
                                planVcs.size > 1
                            ) {
                                // Non-numeric participant counts go last
                                planVcs
                                    .sortBy { item ->
                                        item
                                            .participantCount
                                            .toIntOrNull() ?: Int.MAX_VALUE
                                    }
                            }

                            // The container is made visible before showTenure runs; planModels is
                            // non-empty on this path, so showTenure will place the tenure fragment
                            // rather than show the h view.
                            binding.h.visibility =
                                View.GONE
                            binding.g.visibility =
                                View.VISIBLE

                            setTabState(
                                true
                            )
                            showTenure()
                        } else {
                            planVcs.clear()

                            it
                                .f
                                .offers
                                .forEach { item ->
                                    planVcs.add(
                                        PlanVC(
                                            item
                                                .product!!
                                                .b(),
                                            item
                                                .participantCount!!
                                                .b(),
                                            item
                                                .price!!
                                                .b()
                                        )
                                    )
                                }

                            if (
                                planVcs.size > 1
                            ) {
                                // Non-numeric participant counts go last
                                planVcs
                                    .sortBy { item ->
                                        item
                                            .participantCount
                                            .toIntOrNull() ?: Int.MAX_VALUE
                                    }
                            }

                            // Without contracted plans, the offers tab is the only one shown;
                            // showOffers also hides the h view.
                            showOffers()
                        }
                    }
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(
            binding.j
        )
        binding
            .j
            .setNavigationOnClickListener {
                // The toolbar's navigation icon closes the activity instead of going through up
                // navigation.
                this@VideoConferenceActivity.finish()
            }
        supportActionBar
            ?.also {
                it.setTitle(
                    "Regresar"
                )
                it.setDisplayHomeAsUpEnabled(
                    true
                )
                it.setDisplayShowHomeEnabled(
                    true
                )
            }
    }

    /**
     * With primaryFirst true, d gets the outlined shape with colorPrimary text and e gets the
     * other shape with black text; false swaps the two.
     */
    private fun setTabState(
        primaryFirst: Boolean
    ) {
        val firstTab =
            if (
                primaryFirst
            )
                R.drawable
                    .entertainment_outlined_rounded_rectangle_shape to R.color.colorPrimary
            else
                R.drawable
                    .mcafee_rounded_recatangle_shape to R.color.black
        // Built from the negated flag, so exactly one of the two buttons is highlighted at any
        // time.
        val secondTab =
            if (
                !primaryFirst
            )
                R.drawable
                    .entertainment_outlined_rounded_rectangle_shape to R.color.colorPrimary
            else
                R.drawable
                    .mcafee_rounded_recatangle_shape to R.color.black

        binding.d.setBackgroundResource(
            firstTab.first
        )
        binding.d.setTextColor(
            resources.getColor(
                firstTab.second
            )
        )

        binding.e.setBackgroundResource(
            secondTab.first
        )
        binding.e.setTextColor(
            resources.getColor(
                secondTab.second
            )
        )
    }
}
