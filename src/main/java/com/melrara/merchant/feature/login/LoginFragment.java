/*
 * Runs the merchant login screen: it checks the email and password fields, shows a loading bottom
 * sheet and passes the credentials to LoginViewModel. The view model's validation-state LiveData
 * then calls handleLoginResult, which either completes the login or shows an error dialog chosen
 * by a negative status code. setupViews caches views from the binding, and the listeners wired in
 * onActivityCreated use them; releaseResources nulls those references and clears the activity's
 * login-screen flag. The register link opens the registration URL in an external app and logs the
 * outcome to analytics.
 */
package com.melrara.merchant.feature.login;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.daimajia.androidanimations.library.Techniques;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.melrara.merchant.MainActivity;
import com.melrara.merchant.MerchantApplication;
import com.melrara.merchant.live.R;

import app.analytics.EventTracker;
import app.animation.AnimationPlayer;
import log.Logger;
import app.databinding.LoginFragmentBinding;
import app.dialog.DialogUtil;
import app.format.DateUtil;
import app.common.CrashLogger;
import app.logout.LogoutDialogUtil;
import app.network.SessionUtil;
import app.viewmodel.ViewModelFactory;
import login2.LoginViewModel;
import app.loading.LoadingFragment;
import ui.BaseMerchantFragment;

import java.util.Calendar;
import java.util.HashMap;

public class LoginFragment extends BaseMerchantFragment {

    /**
     * These public collaborators are never assigned in this class, so they must be set before
     * onActivityCreated and the click handlers run.
     */
    public EventTracker analyticsRepo;
    public DialogUtil mDialogUtil;
    public ViewModelFactory viewModelFactory;
    public LogoutDialogUtil mBottomSheetUtil;
    public SessionUtil sessionUtil;
    public AnimationPlayer animation;
    private EditText editTextEmail;
    private EditText editTextPassword;

    private LoginFragmentBinding binding;
    private ConstraintLayout container;

    private TextInputLayout inputEmail;
    private TextInputLayout inputPassword;
    private LoginViewModel loginViewModel;
    private MaterialButton btnLogin;
    private TextView btnRegister;
    private TextView copyrightDesc;
    /**
     * Holds the sheet returned by showLoadingSheet; when it is null, dismissLoading falls back to
     * dismissing through the fragment manager.
     */
    private LoadingFragment mLoadingFragment;

    public LoginFragment() {
    }

    /**
     * Static so the DISMISS button lambda can call it; the button index is ignored.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Validates only when focus leaves the field, so the error appears after editing rather than
     * on each keystroke.
     */
    private void onEmailFocusChanged(View view, boolean b) {
        if (!b) validateEmail();
    }

    /**
     * Any editor action on the password field starts a login whatever its action id, and returning
     * true consumes the event.
     */
    private boolean onPasswordEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        attemptLogin();
        return true;
    }

    private void onLoginClicked(View view) {
        attemptLogin();
    }

    /**
     * Records one outcome under "success_state": Success, ActivityNotFound when no app handles the
     * VIEW intent, or Exception for any other failure, such as a failing getRegistrationUrl.
     */
    private void openRegisterPage(View view) {
        HashMap<String, Object> params = new HashMap<>();

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(sessionUtil.getRegistrationUrl()));
            startActivity(intent);
            params.put("success_state", "Success");
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "No web browser found to open the registration page.", Toast.LENGTH_LONG).show();
            params.put("success_state", "ActivityNotFound");
        } catch (Exception e) {
            Logger.d(e);
            Toast.makeText(getContext(), "Oops! Something went wrong.", Toast.LENGTH_LONG).show();
            params.put("success_state", "Exception");
        }

        // Logging sits in its own try so an analytics failure cannot surface after the page has
        // opened.
        try {
            analyticsRepo.logEventWithParams("login_register", params);
        } catch (Exception ignored) {
        }
    }

    /**
     * Status 1 means success, and every other code goes with its message to showLoginError. The
     * sheet is dismissed first in every case. If success handling throws, or pair or its status is
     * null and unboxing fails, the error is reported as -3, which reaches the technical-issue
     * dialog.
     */
    private void handleLoginResult(Pair<Integer, String> pair) {
        dismissLoading();
        try {
            if (pair.first == 1) onLoginSuccess();
            else showLoginError(pair.first, pair.second);
        } catch (Exception e) {
            Logger.d(e);
            showLoginError(-3, e.getMessage());
        }
    }

    @Override
    public void releaseResources() {
        // Drops view references so the fragment keeps none after its view is gone, and undoes the
        // login-screen flag set in setupViews.
        binding = null;
        container = null;
        inputEmail = null;
        inputPassword = null;
        editTextEmail = null;
        editTextPassword = null;
        btnLogin = null;
        btnRegister = null;
        mLoadingFragment = null;
        ((MainActivity) getBaseActivity()).setLoginScreenShown(false);
    }

    /**
     * Prefers the tracked sheet; with none tracked, it asks the utility to close whatever sheet is
     * shown in the activity's fragment manager.
     */
    public final void dismissLoading() {
        if (mLoadingFragment != null) {
            mBottomSheetUtil.dismissDialog(mLoadingFragment);
            mLoadingFragment = null;
        } else {
            mBottomSheetUtil.dismissIfShown(getBaseActivity().getSupportFragmentManager());
        }
    }

    /**
     * The password is cleared for every code, including -7, which navigates to the app-update
     * screen and returns before any dialog. -4 ignores the server message, while -5 and -8 show
     * it. -6 and -1 both use the network dialog, but only -6 adds the message. Any unlisted code,
     * such as -3 or 0, falls to the technical-issue dialog.
     */
    public final void showLoginError(int errorId, String message) {
        clearPassword();

        MaterialAlertDialogBuilder dialog = null;
        switch (errorId) {
            case -8:
                dialog = mDialogUtil.createDialog(getContext(), false, "Locked Out", message);
                break;
            case -7:
                NavController navController = Navigation.findNavController(binding.getRoot());
                navController.navigate(R.id.action_loginFragment_to_appUpdateFragment);
                return;
            case -6:
                dialog = mDialogUtil.createNetworkIssueDialog(getContext()).setMessage(message);
                break;
            case -5:
                dialog = mDialogUtil.createDialog(getContext(), false, "Login Failed", message);
                break;
            case -4:
                dialog = mDialogUtil.createDialog(getContext(), false, "Login Failed", "The credentials provided are incorrect.");
                break;

            case -2:
                dialog = mDialogUtil.createConnectionTimeoutDialog(getContext());
                break;
            case -1:
                dialog = mDialogUtil.createNetworkIssueDialog(getContext());
                break;
            default:
                dialog = mDialogUtil.createTechnicalIssueDialog(getContext(), message);
        }

        dialog.setNegativeButton("DISMISS", (dialogInterface, i) -> dismissDialog(dialogInterface, i)).show();
    }

    public final boolean validateEmail() {
        String email = editTextEmail.getText().toString();
        if (email.isEmpty()) {
            // A single-space error marks the empty field without showing text, unlike the
            // invalid-format message below.
            inputEmail.setError(" ");
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            inputEmail.setError("Username must be valid");
            return false;
        } else {
            inputEmail.setErrorEnabled(false);
        }
        return true;
    }

    public final boolean validatePassword() {
        String password = editTextPassword.getText().toString();
        if (password.isEmpty()) {
            inputPassword.setError(" ");
            return false;
        } else {
            inputPassword.setErrorEnabled(false);
        }
        return true;
    }

    public final void onLoginSuccess() {

        try {
            // Catches Throwable so a failure to record the timestamp can never block the login.
            CrashLogger.logString("login_timestamp", DateUtil.getInstance().getCurrentDateTimeString());
        } catch (Throwable ignored) {
        }

        dismissLoading();

        // Both fields are cleared before MerchantApplication.onLoggedIn takes over navigation from
        // the activity.
        editTextEmail.setText("");
        editTextPassword.setText("");

        MerchantApplication.onLoggedIn(getBaseActivity());
    }

    /**
     * Synchronized, and it returns early when checkTapLock reports true.
     */
    public final synchronized void attemptLogin() {
        if (checkTapLock()) {
            return;
        }

        // Non-short-circuit so both fields get validated and show their errors
        if (!validateEmail() | !validatePassword()) {
            return;
        }

        // The sheet is shown before the request so that dismissLoading in handleLoginResult finds
        // mLoadingFragment set.
        showLoadingSheet();

        loginViewModel.login(editTextEmail.getText().toString(), editTextPassword.getText().toString());

    }

    public final void clearPassword() {
        editTextPassword.setText("");
    }

    public final void showLoadingSheet() {
        Bundle args = new Bundle();
        // The sheet reads its label from the "DisplayText" argument.
        args.putString("DisplayText", getString(R.string.sign_in));
        mLoadingFragment = mBottomSheetUtil.showWithArguments(getBaseActivity().getSupportFragmentManager(), args);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view model is scoped to this fragment and built by the injected factory.
        loginViewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel.class);

        final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        String copyrightMessage = String.format(getString(R.string.app_copyright), currentYear);
        copyrightDesc.setText(copyrightMessage);

        // The fade-in of the whole container takes 1000 ms.
        animation.play(container, Techniques.FadeIn, 1000);

        editTextEmail.setOnFocusChangeListener((v, hasFocus) -> onEmailFocusChanged(v, hasFocus));
        editTextPassword.setOnEditorActionListener((v, actionId, event) -> onPasswordEditorAction(v, actionId, event));
        btnLogin.setOnClickListener(view -> onLoginClicked(view));
        btnRegister.setOnClickListener(view -> openRegisterPage(view));
        // The observer is bound to the view lifecycle, so results stop arriving once the view is
        // destroyed, and each emitted pair goes to handleLoginResult.
        loginViewModel.getValidationState().observe(getViewLifecycleOwner(), pair -> handleLoginResult(pair));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching, and the view initView builds from the binding is
        // returned.
        binding = LoginFragmentBinding.inflate(inflater, container, false);
        return initView(binding);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setupViews() {
        container = binding.loginParent;
        inputEmail = binding.textInputLayoutUsername;
        inputPassword = binding.textInputLayoutPassword;
        editTextEmail = binding.editTextUsername;
        editTextPassword = binding.editTextPassword;
        btnLogin = binding.btnLogin;
        btnRegister = binding.btnRegister;
        copyrightDesc = binding.textView6;

        ((MainActivity) getBaseActivity()).setNavigationEnabled(false);
        ((MainActivity) getBaseActivity()).setLoginScreenShown(true);
    }
}
