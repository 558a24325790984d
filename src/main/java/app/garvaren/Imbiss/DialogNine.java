/*
 * Last screen of the chain. It plays the dialog_end clip while the TypewriterView types the reply
 * and then deletes it. Next does not end the sequence but opens DialogController again, so the
 * exchanges loop. Replay restarts the text and the clip, and mp holds the one MediaPlayer shared
 * by onCreate, the listeners and onDestroy.
 */
package app.garvaren.Imbiss;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

public class DialogNine extends AppCompatActivity {
    TypewriterView typewriterView;
    ImageView next,repeat;
    /**
     * Current player. It is replaced on each replay, so every handler reads the field anew.
     */
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_one);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // create() hands back an already prepared player, so start() can be called at once.
        mp = MediaPlayer.create(getApplicationContext(), R.raw.dialog_end);
        mp.start();

        typewriterView = findViewById(R.id.typeOne);

        repeat = findViewById(R.id.imageView3);
        next = findViewById(R.id.imageView2);

        // delete receives the same sentence as type. It appears four times in this file, and all
        // four must stay in step.
        typewriterView.pause(0).type("Nein, ich trinke nicht gern Tee").pause().run(new Runnable() {
            @Override
            public void run() {
                typewriterView.setEnabled(false);
                typewriterView.delete("Nein, ich trinke nicht gern Tee");
            }

        });

        repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                typewriterView.pause(0).type("Nein, ich trinke nicht gern Tee").pause().run(new Runnable() {
                    @Override
                    public void run() {
                        typewriterView.setEnabled(false);
                        typewriterView.delete("Nein, ich trinke nicht gern Tee");
                    }

                });

                // Every replay releases the old player before a new one takes its place in mp.
                mp.release();
                mp = MediaPlayer.create(getApplicationContext(), R.raw.dialog_end);
                mp.start();
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Returns to DialogController, the first screen, closing the loop. startActivity
                // only queues it, so the lines below still run.
                startActivity(new Intent(DialogNine.this,DialogController.class));
                // Stops the player; onDestroy releases it. finish() drops this screen, so Back from
                // DialogController skips it.
                mp.stop();
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player mp holds when this screen is destroyed, possibly one from the last
        // replay.
        mp.release();
    }
}
