/*
 * Home screen that connects three buttons, each of which starts its own screen. Home is not
 * finished, so it stays open underneath those screens.
 */
package app.garvaren.Imbiss;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

/**
 * Home screen: opens the dialogue, the profile and the about screen.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        open(R.id.dialog, DialogController.class);
        open(R.id.profile, BadgeController.class);
        open(R.id.about, AboutController.class);
    }

    /**
     * The screen class is final so the anonymous listener can capture it. Every click starts a new
     * instance of that screen.
     */
    private void open(int button, final Class<?> screen) {
        findViewById(button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, screen));
            }
        });
    }
}
