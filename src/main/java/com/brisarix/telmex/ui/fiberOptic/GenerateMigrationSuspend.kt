/*
 * Suspends while the migration-generation flow is collected, passing every emission to a
 * GenerateMigrationCollector for this fragment.
 */
package com.brisarix.telmex.ui.fiberOptic

suspend fun FiberOpticSchedulerFragment.generateMigration(){
    viewModel.generateMigrationFlow.collect(GenerateMigrationCollector(this))
}
