/*
 * Suspends while the migration-validation flow is collected, passing every emission to a
 * ValidateMigrationCollector for this fragment.
 */
package com.brisarix.telmex.ui.fiberOptic

suspend fun FiberOpticSchedulerFragment.validateMigration(){
    viewModel.validateMigrationFlow.collect(ValidateMigrationCollector(this))
}
