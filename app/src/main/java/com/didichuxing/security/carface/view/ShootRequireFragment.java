package com.didichuxing.security.carface.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.didichuxing.security.carface.R;

/** The car-face capture's shooting requirements, over the detection page. */
public class ShootRequireFragment extends Fragment {
    public static ShootRequireFragment newInstance(String bizToken, String sessionId, String extraParam, int type) {
        ShootRequireFragment fragment = new ShootRequireFragment();
        Bundle args = new Bundle();
        args.putString("bizToken", bizToken);
        args.putString("sessionId", sessionId);
        args.putString("extraParam", extraParam);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setText(R.string.carface_shoot_require);
        return text;
    }
}
