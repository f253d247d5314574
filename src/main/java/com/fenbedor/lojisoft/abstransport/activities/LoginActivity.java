/*
 * Signs the driver in and opens the position list. The button trims the user name, keeps the
 * password as typed, and checks both before posting them to the logon service. Only a successful
 * answer stores the credentials, the user and the driver's name in AppEngine, writes the raw
 * answer and the sign-in time to the default shared preferences, and opens the position list as a
 * fresh task.
 */
package com.fenbedor.lojisoft.abstransport.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.configs.AppEngine;
import com.fenbedor.lojisoft.abstransport.helpers.ValidationHelper;
import com.fenbedor.lojisoft.abstransport.models.account.LoginDriverInfo;
import com.fenbedor.lojisoft.abstransport.models.account.User;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher: the driver signs in, and the planned positions open.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature is requested and the layout set before super.onCreate, the same order
        // as the other screens.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.login);
        super.onCreate(savedInstanceState);

        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeKeyboard();
                // Only the user name is trimmed, so spaces around the password are sent as part of
                // it.
                login(findEditTextById(R.id.txt_username).getText().toString().trim(),
                        findEditTextById(R.id.txt_password).getText().toString());
            }
        });
    }

    private void login(final String userName, final String password) {
        // The fields are checked in order and the first one rejected stops the sign-in with its
        // own validation message.
        if (ValidationHelper.isStringOrEmpty(userName)) {
            toastValidationMessage(R.string.username);
            return;
        }
        if (ValidationHelper.isStringOrEmpty(password)) {
            toastValidationMessage(R.string.password);
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("UserName", userName);
            json.put("Password", password);
        } catch (JSONException e) {
            toastError(this, e);
            return;
        }
        postToService("/api/DomMobileLogon/Post", json, new ServiceAnswer() {
            @Override
            public void OnAnswer(JSONObject result) throws JSONException {
                // The whole answer is parsed into a User; on a false status only the message is
                // shown and nothing is stored.
                User user = new User(result);
                if (!user.getStatus()) {
                    toastMessage(LoginActivity.this, user.getMessage());
                    return;
                }
                // The credentials are kept only after the service accepted them, because later
                // screens resend them with every request.
                AppEngine.USERNAME = userName;
                AppEngine.PASSWORD = password;
                AppEngine.CURRENT_USER = user;
                if (user.getLoginDriverInfos() != null) {
                    // Only the first driver entry supplies the name; with no list the name fields
                    // keep their earlier values.
                    LoginDriverInfo driver = user.getLoginDriverInfos().get(0);
                    AppEngine.DRIVERNAME = driver.getName();
                    AppEngine.DRIVERSURNAME = driver.getSurname();
                }
                // The keys that checkOfflineSession reads.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(LoginActivity.this).edit();
                // The answer is stored as JSON text, and the session time as milliseconds since
                // the epoch.
                editor.putString("CurrentUser", result.toString());
                editor.putLong("Session", System.currentTimeMillis());
                // commit writes synchronously, so the values are on disk before the next screen
                // opens.
                editor.commit();
                // Clearing the task means back from the position list leaves the app instead of
                // returning here.
                newActivity(new DomMobilePositionListActivity(), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
        });
    }
}
