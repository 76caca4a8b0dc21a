/*
 * Shows the outcome of a Wi-Fi connection attempt and passes it back when its button is pressed.
 * newInstance stores the boolean in the arguments under "result", and onCreate copies it into
 * response. onCreateView picks the button text, icon and message from response. onClick hands the
 * same value to the host activity, which must implement WifiCallback because getActivity() is cast
 * to it.
 */
package com.brisarix.telmex.wifi;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisarix.telmex.R;

public class FragmentWifiResult extends Fragment implements View.OnClickListener {

    /**
     * Stays false when the fragment has no arguments, so it then shows the failure state.
     */
    private boolean response;

    public FragmentWifiResult() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment FragmentWifiResult.
     */
    public static FragmentWifiResult newInstance(Boolean result) {
        FragmentWifiResult fragment = new FragmentWifiResult();
        Bundle args = new Bundle();
        // The key "result" must match the key read back in onCreate.
        args.putBoolean("result", result);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            response = getArguments().getBoolean("result");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.content_wifi_result, container, false);


        Button b_action_wifi = view.findViewById(R.id.b_action_wifi);
        ImageView image_result = view.findViewById(R.id.image_result);
        TextView tv_wifi_result = view.findViewById(R.id.tv_wifi_result);

        b_action_wifi.setOnClickListener(this);
        // true shows ACEPTAR, a check icon and a success message. false shows REINTENTAR and an
        // error icon, and tv_wifi_result keeps whatever text the layout gives it.
        if (response) {
            b_action_wifi.setText("ACEPTAR");
            image_result.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_check_green));
            tv_wifi_result.setText("Conexión establecida con éxito");
        } else {
            b_action_wifi.setText("REINTENTAR");
            image_result.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.contrase_a_error));
        }

        return view;
    }


    /**
     * In WifiActivity, true finishes the activity and false replaces this fragment with a new
     * FragmentWifiSearch.
     */
    @Override
    public void onClick(View view) {
        ((WifiCallback) getActivity()).onWifiResponse(response);
    }
}
