/*
 * Profile screen that reads the stored user details from SessionManager and shows the "nick" entry
 * as the nickname. When the session is not logged in, it clears the logged-in flag and returns to
 * AuthController.
 */
package app.garvaren.Imbiss;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.HashMap;

import app.garvaren.Imbiss.Helper.DatabaseHelper;

public class BadgeController extends AppCompatActivity {

    Toolbar toolbar;

    DatabaseHelper db;
    SessionManager session;
    TextView txtName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_badges);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        txtName = findViewById(R.id.user_profile_name);

        db = new DatabaseHelper(this);
        session = new SessionManager(this);

        HashMap<String, String> user = session.getUserDetails();

        final String name = user.get("nick");

        txtName.setText("Nickname : "+ name);
        System.out.println("Jeneng : " + name);

        // The check comes after the name is shown, so the text is set even on a screen that is
        // about to close.
        if(!session.loggedin()){
            logout();
        }

    }

    /**
     * finish() only marks this activity to close, so the startActivity call after it still runs
     * and AuthController opens.
     */
    public void logout(){
        session.setLoggedin(false);
        finish();
        startActivity(new Intent(BadgeController.this, AuthController.class));
    }

}
