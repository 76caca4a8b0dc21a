package com.microsoft.clarity.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisarix.telmex.ui.base.BaseFragment;
import com.brisarix.telmex.ui.followup.followupRequest.FollowupPresenter;
import com.telmex.mitelmex.R;

/**
 * Follow-up detail step (shortened package): shown by FollowupActivity when the request is not
 * finished yet; lists the request data the presenter holds (greeting, folio, contact number,
 * service type and task status).
 */
public class FollowupDetailFragment extends BaseFragment {

    private FollowupPresenter presenter;

    public static FollowupDetailFragment newInstance(FollowupPresenter presenter) {
        FollowupDetailFragment fragment = new FollowupDetailFragment();
        fragment.presenter = presenter;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_followup_detail, container, false);
        if (presenter != null && presenter.getResponseData() != null) {
            ((TextView) view.findViewById(R.id.txt_v_name_user)).setText(presenter.getGreeting());
            ((TextView) view.findViewById(R.id.txt_v_os_number)).setText(presenter.getFolioLabel());
            ((TextView) view.findViewById(R.id.txt_v_phone_user)).setText(presenter.getContactLabel());
            ((TextView) view.findViewById(R.id.txt_v_type_demand)).setText(presenter.getServiceTypeLabel());
            ((TextView) view.findViewById(R.id.txt_v_task_status)).setText("Estatus: " + presenter.getTaskStatus());
        }
        return view;
    }
}
