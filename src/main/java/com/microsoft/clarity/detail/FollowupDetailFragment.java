package com.microsoft.clarity.detail;

import com.brisarix.telmex.ui.followup.followupRequest.FolioRepository;
import com.brisarix.telmex.ui.followup.followupRequest.FollowupPresenter;
import com.brisarix.telmex.ui.followup.followupRequest.MenuFollowupFragment;

/**
 * Follow-up detail step (shortened package): shown by FollowupActivity when the request is not
 * finished yet; the follow-up menu (installation date, technician on the way, finished report)
 * over the lookup the presenter holds.
 */
public class FollowupDetailFragment extends MenuFollowupFragment {

    public static FollowupDetailFragment newInstance(FollowupPresenter presenter) {
        FollowupDetailFragment fragment = new FollowupDetailFragment();
        fragment.setFollowupData(FolioRepository.of(presenter));
        return fragment;
    }
}
