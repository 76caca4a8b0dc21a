/*
 * Turns the adjustments form shown by AdjustmentsFormFragment into one generateClarification
 * request on the fragment's view model. The fragment supplies validation, the selected option key,
 * the business name, the collection id and a documents JSON string, while its view binding holds
 * one sub-form per option. submit first asks the fragment to validate, then maps the chosen
 * option's inputs onto the ten positional arguments of generateClarification, with empty strings
 * where that option's sub-form gives nothing. The business name, collection id and documents JSON
 * are taken from the fragment in every branch.
 */
package com.brisarix.telmex.ui.adjustments.form

/**
 * Keeps only the fragment reference; the view model and binding are looked up from it afresh on
 * each submit rather than captured at construction.
 */
internal class SubmitAdjustmentCoroutine(
    private val fragment: AdjustmentsFormFragment
) {
    /**
     * Declared suspend, so it must be called from a coroutine; it makes at most one
     * generateClarification call per invocation, and anything that call returns is discarded here.
     */
    suspend fun submit() {
        // Validation runs before any input is read; a false result ends the call without touching
        // the view model.
        if (!fragment.validateForm()) return

        // Both are read once, so every branch below uses the same view model and binding instance.
        val viewModel = fragment.viewModel
        val binding = fragment.binding

        // Each adjustment type reads its own form; fields it lacks are sent empty.
        when (fragment.getSelectedOption()) {
            "1" -> {
                // Option keys are matched as strings, and the when has no else, so a key outside
                // "1" to "15" falls through and the call ends without sending anything. Option 1
                // fills positions two to four, seven and eight from its sub-form; the first and
                // ninth stay empty.
                viewModel.generateClarification(
                    "",
                    binding.option1Form.secondInput.text.toString(),
                    binding.option1Form.thirdInput.text.toString(),
                    binding.option1Form.fourthInput.text.toString(),
                    fragment.getBusinessName(),
                    fragment.getCollectionId(),
                    binding.option1Form.seventhInput.text.toString(),
                    binding.option1Form.eighthInput.text.toString(),
                    "",
                    fragment.getDocumentsJson()
                )
            }
            "2" -> {
                // Option 2 sends only its third and fourth inputs; positions one, two, seven,
                // eight and nine go as empty strings.
                viewModel.generateClarification(
                    "",
                    "",
                    binding.option2Form.thirdInput.text.toString(),
                    binding.option2Form.fourthInput.text.toString(),
                    fragment.getBusinessName(),
                    fragment.getCollectionId(),
                    "",
                    "",
                    "",
                    fragment.getDocumentsJson()
                )
            }
            "3" -> {
                // Same argument shape as option 1, but read from option3Form.
                viewModel.generateClarification(
                    "",
                    binding.option3Form.secondInput.text.toString(),
                    binding.option3Form.thirdInput.text.toString(),
                    binding.option3Form.fourthInput.text.toString(),
                    fragment.getBusinessName(),
                    fragment.getCollectionId(),
                    binding.option3Form.seventhInput.text.toString(),
                    binding.option3Form.eighthInput.text.toString(),
                    "",
                    fragment.getDocumentsJson()
                )
            }
            "4" -> {
                // Option 4 has no first or second input in the request; it supplies third, fourth,
                // seventh and eighth.
                viewModel.generateClarification(
                    "",
                    "",
                    binding.option4Form.thirdInput.text.toString(),
                    binding.option4Form.fourthInput.text.toString(),
                    fragment.getBusinessName(),
                    fragment.getCollectionId(),
                    binding.option4Form.seventhInput.text.toString(),
                    binding.option4Form.eighthInput.text.toString(),
                    "",
                    fragment.getDocumentsJson()
                )
            }
            "5" -> {
                // Options 5, 6 and 7 share option 2's shape: only the third and fourth inputs of
                // their own sub-form are sent.
                viewModel.generateClarification(
                    "",
                    "",
                    binding.option5Form.thirdInput.text.toString(),
                    binding.option5Form.fourthInput.text.toString(),
                    fragment.getBusinessName(),
                    fragment.getCollectionId(),
                    "",
                    "",
                    "",
                    fragment.getDocumentsJson()
                )
            }
            "6" -> {
                // Identical layout to option 5, read from option6Form.
                viewModel.generateClarification(
                    "",
                    "",
                    binding.option6Form.thirdInput.text.toString(),
                    binding.option6Form.fourthInput.text.toString(),
                    fragment.getBusinessName(),
                    fragment.getCollectionId(),
                    "",
                    "",
                    "",
                    fragment.getDocumentsJson()
                )
            }
            "7" -> {
                // Identical layout to option 5, read from option7Form.
                viewModel.generateClarification(
                    "",
                    "",
                    binding.option7Form.thirdInput.text.toString(),
                    binding.option7Form.fourthInput.text.toString(),
                    fragment.getBusinessName(),
                    fragment.getCollectionId(),
                    "",
                    "",
                    "",
                    fragment.getDocumentsJson()
                )
            }
            "8" -> {
                // Option 8 is the only branch that fills both the first and second positions; the
                // ninth argument is an empty string here as in every other branch.
                viewModel.generateClarification(
                    binding.option8Form.firstInput.text.toString(),
                    binding.option8Form.secondInput.text.toString(),
                    binding.option8Form.thirdInput.text.toString(),
                    binding.option8Form.fourthInput.text.toString(),
                    fragment.getBusinessName(),
                    fragment.getCollectionId(),
                    binding.option8Form.seventhInput.text.toString(),
                    binding.option8Form.eighthInput.text.toString(),
                    "",
                    fragment.getDocumentsJson()
                )
            }
            "9" -> {
                // Options 9, 11, 12 and 13 send first, third and fourth inputs. For example, with
                // option "9" the call receives firstInput, "", thirdInput, fourthInput, business
                // name, collection id, "", "", "" and the documents JSON, in that order.
                viewModel.generateClarification(
                    binding.option9Form.firstInput.text.toString(),
                    "",
                    binding.option9Form.thirdInput.text.toString(),
                    binding.option9Form.fourthInput.text.toString(),
                    fragment.getBusinessName(),
                    fragment.getCollectionId(),
                    "",
                    "",
                    "",
                    fragment.getDocumentsJson()
                )
            }
            "10" -> {
                // Option 10 adds the seventh and eighth inputs to the option 9 layout.
                viewModel.generateClarification(
                    binding.option10Form.firstInput.text.toString(),
                    "",
                    binding.option10Form.thirdInput.text.toString(),
                    binding.option10Form.fourthInput.text.toString(),
                    fragment.getBusinessName(),
                    fragment.getCollectionId(),
                    binding.option10Form.seventhInput.text.toString(),
                    binding.option10Form.eighthInput.text.toString(),
                    "",
                    fragment.getDocumentsJson()
                )
            }
            "11" -> {
                // Same layout as option 9, read from option11Form.
                viewModel.generateClarification(
                    binding.option11Form.firstInput.text.toString(),
                    "",
                    binding.option11Form.thirdInput.text.toString(),
                    binding.option11Form.fourthInput.text.toString(),
                    fragment.getBusinessName(),
                    fragment.getCollectionId(),
                    "", "", "",
                    fragment.getDocumentsJson()
                )
            }
            "12" -> {
                // Same layout as option 9, read from option12Form.
                viewModel.generateClarification(
                    binding.option12Form.firstInput.text.toString(),
                    "",
                    binding.option12Form.thirdInput.text.toString(),
                    binding.option12Form.fourthInput.text.toString(),
                    fragment.getBusinessName(),
                    fragment.getCollectionId(),
                    "", "", "",
                    fragment.getDocumentsJson()
                )
            }
            "13" -> {
                // Same layout as option 9, read from option13Form.
                viewModel.generateClarification(
                    binding.option13Form.firstInput.text.toString(),
                    "",
                    binding.option13Form.thirdInput.text.toString(),
                    binding.option13Form.fourthInput.text.toString(),
                    fragment.getBusinessName(),
                    fragment.getCollectionId(),
                    "", "", "",
                    fragment.getDocumentsJson()
                )
            }
            "14" -> {
                // Option 14 returns to option 2's shape: third and fourth inputs only.
                viewModel.generateClarification(
                    "",
                    "",
                    binding.option14Form.thirdInput.text.toString(),
                    binding.option14Form.fourthInput.text.toString(),
                    fragment.getBusinessName(),
                    fragment.getCollectionId(),
                    "", "", "",
                    fragment.getDocumentsJson()
                )
            }
            "15" -> {
                // Option 15 matches option 4's shape, sending the third, fourth, seventh and
                // eighth inputs of option15Form.
                viewModel.generateClarification(
                    "",
                    "",
                    binding.option15Form.thirdInput.text.toString(),
                    binding.option15Form.fourthInput.text.toString(),
                    fragment.getBusinessName(),
                    fragment.getCollectionId(),
                    binding.option15Form.seventhInput.text.toString(),
                    binding.option15Form.eighthInput.text.toString(),
                    "",
                    fragment.getDocumentsJson()
                )
            }
        }
    }
}
