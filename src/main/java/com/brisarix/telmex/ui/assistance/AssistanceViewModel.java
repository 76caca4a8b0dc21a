/*
 * A view model with no behaviour beyond the base ViewModel.
 */
package com.brisarix.telmex.ui.assistance;

import com.brisarix.telmex.ui.base.ViewModel;

public class AssistanceViewModel extends ViewModel {

    public AssistanceViewModel() {
        super();
    }
}
