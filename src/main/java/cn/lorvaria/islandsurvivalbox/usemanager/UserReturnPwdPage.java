/*
 * Password recovery screen. onCreate binds the account field and two buttons, creates a
 * main-looper handler and takes the shared request queue. The submit button gets a
 * ResetPasswordClickListener holding this page, which can use the package-private account field,
 * dialog, handler and queue. PwdRecoveryFailToast shows its toast over this page through that
 * listener. The close icon gets a BackClickListener, and onResume and onPause report page start
 * and end to Umeng.
 */
package cn.lorvaria.islandsurvivalbox.usemanager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.lorvaria.islandsurvivalbox.MainApplication;
import cn.lorvaria.islandsurvivalbox.R;
import cn.lorvaria.islandsurvivalbox.util.MainHandler;
import com.android.volley.RequestQueue;

import com.umeng.analytics.MobclickAgent;

public class UserReturnPwdPage extends Activity {
    EditText accountInput;
    ProgressDialog progressDialog;
    Handler handler;
    RequestQueue requestQueue;
    private Button submitButton;
    private ImageView closeImage;

    @SuppressLint({"NewApi"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_return_password);
        // Messages posted to this handler are processed on the UI thread.
        handler = new MainHandler(Looper.getMainLooper());
        requestQueue = MainApplication.queue;
        closeImage = (ImageView) findViewById(R.id.rpsw_close);
        accountInput = (EditText) findViewById(R.id.rpsw_account);
        submitButton = (Button) findViewById(R.id.rpsw_submit);
        closeImage.setOnClickListener(new BackClickListener(this));
        submitButton.setOnClickListener(new ResetPasswordClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("UserReturnPwdPage");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("UserReturnPwdPage");
        MobclickAgent.onResume(this);
    }
}
