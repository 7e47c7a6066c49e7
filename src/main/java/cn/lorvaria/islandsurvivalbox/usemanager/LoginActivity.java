/*
 * Login screen. onCreate binds the inputs, prefills them from the "islandsurvivalbox" preferences
 * file, and wires one listener object per control, each holding this activity. The listeners read
 * and write the package-private fields directly: LoginClickListener builds the request and adds it
 * to requestQueue, and LoginResponseListener saves settings through prefsEditor and posts the
 * outcome to handler. A registration page opened from here can hand back credentials through
 * onActivityResult. The lifecycle methods register the activity with ActivityHelper and report
 * page start and end to Umeng analytics.
 */
package cn.lorvaria.islandsurvivalbox.usemanager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.MainApplication;
import cn.lorvaria.islandsurvivalbox.R;
import cn.lorvaria.islandsurvivalbox.util.ActivityHelper;
import cn.lorvaria.islandsurvivalbox.util.MainHandler;
import com.android.volley.RequestQueue;

import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends Activity {
    private SharedPreferences preferences;
    /**
     * The editor stays open for the life of the activity; LoginResponseListener puts values
     * through it and commits after a successful login.
     */
    SharedPreferences.Editor prefsEditor;
    EditText userNameInput;
    EditText passwordInput;
    CheckBox rememberCheckBox;
    CheckBox autoLoginCheckBox;
    /**
     * The dialog is null until the first login tap. The click, response and error listeners
     * dismiss it and reset it to null when a login ends, so a new tap can start over.
     */
    ProgressDialog progressDialog;
    Handler handler;
    RequestQueue requestQueue;
    LocalBroadcastManager broadcastManager;
    private ImageView closeImage;
    private Button loginButton;
    private TextView forgotPwdText;
    private TextView registerText;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code, not the request code. A result of 1 carries "username" and
        // "password" extras and fills both fields; a cancel or any other code leaves the fields as
        // they are.
        switch (resultCode) {
            case 1:
                Bundle bundle = data.getExtras();
                this.userNameInput.setText(bundle.getString("username"));
                this.passwordInput.setText(bundle.getString("password"));
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);
        broadcastManager = LocalBroadcastManager.getInstance(this);
        handler = new MainHandler(Looper.getMainLooper());
        requestQueue = MainApplication.queue;
        // UserRegistPage opens the same file name, so both screens share one store.
        preferences = getSharedPreferences("islandsurvivalbox", MODE_PRIVATE);
        prefsEditor = preferences.edit();
        userNameInput = (EditText) findViewById(R.id.user_editText);
        passwordInput = (EditText) findViewById(R.id.pwd_editText);
        rememberCheckBox = (CheckBox) findViewById(R.id.remember_checkbox);
        autoLoginCheckBox = (CheckBox) findViewById(R.id.autologin_checkbox);
        closeImage = (ImageView) findViewById(R.id.close_imageview);
        registerText = (TextView) findViewById(R.id.options_register);
        loginButton = (Button) findViewById(R.id.login_dialog_button);
        forgotPwdText = (TextView) findViewById(R.id.options_findpwd);
        // The field stays empty until a successful login saves "userName".
        userNameInput.setText(preferences.getString("userName", ""));
        userNameInput.setOnFocusChangeListener(new UserNameFocusListener(this));
        passwordInput.setOnFocusChangeListener(new PasswordFocusListener(this));
        // The password is prefilled only when the last successful login had the remember box
        // ticked, which sets "isRemember" and stores "password".
        if (preferences.getBoolean("isRemember", false)) {
            passwordInput.setText(preferences.getString("password", ""));
        }
        closeImage.setOnClickListener(new FinishClickListener(this));
        registerText.setOnClickListener(new OpenRegisterListener(this));
        forgotPwdText.setOnClickListener(new OpenPwdRecoveryListener(this));
        loginButton.setOnClickListener(new LoginClickListener(this));
        // init is called before register here, and before unregister in onDestroy, so the calls
        // always run in that order.
        ActivityHelper.init();
        ActivityHelper.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityHelper.init();
        ActivityHelper.unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page end and pause mirror the page start and resume in onResume, so each time the screen
        // is shown is bracketed by a start and an end.
        MobclickAgent.onPageEnd("LoginActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LoginActivity");
        MobclickAgent.onResume(this);
    }
}
