/*
 * Eighth screen in the chain. It plays the dialog_wolu clip while the TypewriterView types its
 * sentence and then deletes it. A replay button restarts both, and a next button leads on to
 * DialogNine. The MediaPlayer in mp is shared by onCreate, the listeners and onDestroy.
 */
package app.garvaren.Imbiss;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

public class DialogEight extends AppCompatActivity {

    TypewriterView typewriterView;
    ImageView next,repeat;
    /**
     * Current player. Each replay replaces it, so the listeners always read the field rather than
     * a captured copy.
     */
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_two);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // create() returns a player that is already prepared, so start() needs no prepare() call
        // first.
        mp = MediaPlayer.create(getApplicationContext(), R.raw.dialog_wolu);
        mp.start();

        typewriterView = findViewById(R.id.typeOne);

        repeat = findViewById(R.id.imageView3);
        next = findViewById(R.id.imageView2);

        // The string passed to delete matches the typed one exactly. It is repeated in the replay
        // handler too, so a change must touch all four copies.
        typewriterView.pause(0).type("Trinkst du gern Tee ?").pause().run(new Runnable() {
            @Override
            public void run() {
                typewriterView.setEnabled(false);
                typewriterView.delete("Trinkst du gern Tee ?");
            }

        });

        repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                typewriterView.pause(0).type("Trinkst du gern Tee ?").pause().run(new Runnable() {
                    @Override
                    public void run() {
                        typewriterView.setEnabled(false);
                        typewriterView.delete("Trinkst du gern Tee ?");
                    }

                });

                // Every replay releases the old player before a new one takes its place in mp.
                mp.release();
                mp = MediaPlayer.create(getApplicationContext(), R.raw.dialog_wolu);
                mp.start();
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starting DialogNine does not leave this method, so the player is still stopped
                // and the screen finished afterwards.
                startActivity(new Intent(DialogEight.this,DialogNine.class));
                // Stops the player; onDestroy releases it. finish() removes this screen, so Back
                // from DialogNine skips it.
                mp.stop();
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player mp points to at destruction time, which may be one created by a
        // replay.
        mp.release();
    }
}
