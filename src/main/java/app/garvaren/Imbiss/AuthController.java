/*
 * Entry screen that asks for a nickname. A session that is already logged in skips straight to
 * HomeActivity. Otherwise the button stores the typed nickname through DatabaseHelper and checks
 * it back with getUser. On a match it marks the session logged in and opens HomeActivity. Back
 * asks for confirmation before ending the whole process.
 */
package app.garvaren.Imbiss;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import app.garvaren.Imbiss.Helper.DatabaseHelper;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class AuthController extends AppCompatActivity{

  EditText edUsername;
  DatabaseHelper db;
  SessionManager session;

  ImageView buttonLogin;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.next_main);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    db = new DatabaseHelper(this);
    session = new SessionManager(this);

    edUsername = findViewById(R.id.nickname);
    buttonLogin = findViewById(R.id.next);

    // finish() does not return from onCreate, so the listener below is still attached even when
    // this branch has already sent the user on to HomeActivity.
    if(session.loggedin()){
      startActivity(new Intent(AuthController.this, HomeActivity.class));
      finish();
    }

    buttonLogin.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // register() runs first, so the nickname is already stored when login() looks it up with
        // getUser. An empty nickname is never stored, so only register() warns of it.
        register();
        if(!edUsername.getText().toString().isEmpty()){
          login();
        }
      }
    });

  }

  @Override
  public void onBackPressed() {
    new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
            .setTitleText("Bist du sicher?")
            .setContentText("Wirklich ? Ende ?")
            .setConfirmText("Ja!")
            .setCancelText("Nein!")
            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
              @Override
              public void onClick(SweetAlertDialog sDialog) {
                finish();
                // System.exit(0) ends the whole process after finish(), not only this screen, so
                // any other activities in the task go with it.
                System.exit(0);
              }
            })
            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
              @Override
              public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
              }
            })
            .show();
  }

  /**
   * Warns when the field is empty. Otherwise it stores the nickname and calls finish(), so this
   * screen closes whether or not login() then finds a match.
   */
  private void register(){
    String nick = edUsername.getText().toString();
    if(nick.isEmpty()){
      new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
              .setTitleText("Validation !")
              .setContentText("Nickname is Required")
              .show();
    }else{
      db.addUser(nick);
      finish();
    }
  }

  /**
   * Reads the field again rather than taking a parameter. On a getUser hit it marks the session
   * logged in, records the nickname through createLoginSession and then opens HomeActivity. A miss
   * shows the same warning dialog as an empty field.
   */
  private void login(){
    String nick = edUsername.getText().toString();
    if(db.getUser(nick)){
      session.setLoggedin(true);
      session.createLoginSession(nick);
      startActivity(new Intent(AuthController.this, HomeActivity.class));
      finish();
    }else{
      new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
              .setTitleText("Validation !")
              .setContentText("Nickname is Required")
              .show();
    }
  }
}
