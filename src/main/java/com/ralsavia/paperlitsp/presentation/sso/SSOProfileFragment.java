package com.ralsavia.paperlitsp.presentation.sso;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralsavia.android.filmtv.R;
import com.ralsavia.paperlitsp.presentation.view.dialogs.PPDialog;

import app.injection2.AppInjector;
import app.presenter.SsoLoginPresenter;
import core.AppContext;

/**
 * The sign-in screen of a signed-in user: the user's e-mail, and a button each to log out and to delete the account
 * through the app graph's SsoLoginPresenter, in a PPDialog that ends in the presenter's result text.
 */
public class SSOProfileFragment extends Fragment {

    public SsoLoginPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle state) {
        super.onCreate(state);
        AppInjector.injectSsoProfile(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        View view = inflater.inflate(R.layout.fragment_sso_profile, container, false);
        AppContext.UserProfile profile = AppContext.getInstance().getUserProfile();
        ((TextView) view.findViewById(R.id.sso_profile_email)).setText(profile == null ? null : profile.getEmail());
        view.findViewById(R.id.sso_logout).setOnClickListener(v -> presenter.logout(dialog()));
        view.findViewById(R.id.sso_delete_account).setOnClickListener(v -> presenter.deleteAccount(dialog()));
        return view;
    }

    private PPDialog dialog() {
        PPDialog dialog = new PPDialog(requireContext());
        dialog.show();
        return dialog;
    }
}
