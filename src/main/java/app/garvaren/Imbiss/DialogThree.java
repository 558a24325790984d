/*
 * Third screen in the chain. It plays the dialog_three clip and lets the TypewriterView type the
 * reply and afterwards delete it. Replay restarts both, and next opens DialogFour. It shares the
 * dialog_one layout with DialogController, and mp holds the one MediaPlayer used by onCreate, both
 * listeners and onDestroy.
 */
package app.garvaren.Imbiss;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

public class DialogThree extends AppCompatActivity {

    TypewriterView typewriterView;
    ImageView next,repeat;
    /**
     * Current player. Replay stores a new one here, so the handlers must read the field each time
     * they use it.
     */
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_one);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // create() performs the prepare step itself, so start() can be called straight after.
        mp = MediaPlayer.create(getApplicationContext(), R.raw.dialog_three);
        mp.start();

        typewriterView = findViewById(R.id.typeOne);

        repeat = findViewById(R.id.imageView3);
        next = findViewById(R.id.imageView2);

        // The sentence given to delete must equal the typed one. Four copies live in this file,
        // two here and two in the replay handler.
        typewriterView.pause(0).type("Mein Lieblingsessen ist Wurst.").pause().run(new Runnable() {
            @Override
            public void run() {
                typewriterView.setEnabled(false);
                typewriterView.delete("Mein Lieblingsessen ist Wurst.");
            }

        });

        repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                typewriterView.pause(0).type("Mein Lieblingsessen ist Wurst.").pause().run(new Runnable() {
                    @Override
                    public void run() {
                        typewriterView.setEnabled(false);
                        typewriterView.delete("Mein Lieblingsessen ist Wurst.");
                    }

                });

                // Every replay releases the old player before a new one takes its place in mp.
                mp.release();
                mp = MediaPlayer.create(getApplicationContext(), R.raw.dialog_three);
                mp.start();
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // startActivity only queues DialogFour, so the player is still stopped and this
                // screen finished below.
                startActivity(new Intent(DialogThree.this,DialogFour.class));
                // Stops the player; onDestroy releases it. finish() drops this screen, so Back from
                // DialogFour skips it.
                mp.stop();
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases whichever player mp refers to when the screen is destroyed, including one from
        // a replay.
        mp.release();
    }
}
