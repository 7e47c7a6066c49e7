/*
 * Registration screen. onCreate binds the fields, opens the shared "islandsurvivalbox" preferences
 * and an editor, and wires listeners that each get this activity. Through the package-private
 * fields, RegisterClickListener can reach the inputs, the agreement box, the progress dialog, the
 * handler and the request queue taken from MainApplication. The show-password box and the
 * agreement text get their own listeners, and the close icon finishes the page. As on the login
 * screen, ActivityHelper init and register run on create and init and unregister on destroy, and
 * Umeng is told of page start and end on resume and pause.
 */
package cn.lorvaria.islandsurvivalbox.usemanager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

@SuppressLint("SimpleDateFormat")
public class UserRegistPage extends Activity {
    EditText nickNameInput;
    EditText passwordInput;
    EditText userNameInput;
    /**
     * The editor is public, unlike most fields here, so code outside this package can also write
     * through it.
     */
    public SharedPreferences.Editor editor;
    ProgressDialog progressDialog;
    Handler handler;
    RequestQueue requestQueue;
    CheckBox agreeCheckBox;
    public SharedPreferences preferences;
    private ImageView closeImage;
    private Button registerButton;
    private TextView agreementText;
    private CheckBox showPasswordCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_reg_layout);
        handler = new MainHandler(Looper.getMainLooper());
        requestQueue = MainApplication.queue;
        // LoginActivity uses the same file name, so values written here are visible there.
        preferences = getSharedPreferences("islandsurvivalbox", MODE_PRIVATE);
        editor = preferences.edit();
        closeImage = (ImageView) findViewById(R.id.user_reg_close);
        passwordInput = (EditText) findViewById(R.id.set_psw);
        showPasswordCheckBox = (CheckBox) findViewById(R.id.drop_down_btn);

        agreementText = (TextView) findViewById(R.id.reg_agreement);
        registerButton = (Button) findViewById(R.id.rightnew_btn);
        userNameInput = (EditText) findViewById(R.id.set_username);
        // nickNameInput is bound to the view with id set_conPsw.
        nickNameInput = (EditText) findViewById(R.id.set_conPsw);
        agreeCheckBox = (CheckBox) findViewById(R.id.accept_check);
        closeImage.setOnClickListener(new RegisterCloseListener(this));
        showPasswordCheckBox.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
        agreementText.setOnClickListener(new AgreementClickListener(this));
        registerButton.setOnClickListener(new RegisterClickListener(this));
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
    public void onPause() {
        super.onPause();
        // Page end and pause here match the start and resume below, bracketing each time the page
        // is shown.
        MobclickAgent.onPageEnd("UserRegistPage");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("UserRegistPage");
        MobclickAgent.onResume(this);
    }
}
