/*
 * Seventh screen in the chain. It plays the dialog_seven clip and has the TypewriterView type the
 * reply sentence and then delete it. A replay button repeats both, and a next button opens
 * DialogEight. The field mp is the single MediaPlayer read by onCreate, the two listeners and
 * onDestroy.
 */
package app.garvaren.Imbiss;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

public class DialogSeven extends AppCompatActivity {
    TypewriterView typewriterView;
    ImageView next,repeat;
    /**
     * The player currently in use. Replay puts a fresh one here, so handlers never keep their own
     * reference to it.
     */
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_one);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // create() already prepares the clip, so no separate prepare() is needed before start().
        mp = MediaPlayer.create(getApplicationContext(), R.raw.dialog_seven);
        mp.start();

        typewriterView = findViewById(R.id.typeOne);

        repeat = findViewById(R.id.imageView3);
        next = findViewById(R.id.imageView2);

        // The typed and deleted sentence must be identical. The literal occurs four times in this
        // file, counting the replay handler.
        typewriterView.pause(0).type("Mein Lieblingsgetr\u00e4nk ist Milch.").pause().run(new Runnable() {
            @Override
            public void run() {
                typewriterView.setEnabled(false);
                typewriterView.delete("Mein Lieblingsgetr\u00e4nk ist Milch.");
            }

        });

        repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                typewriterView.pause(0).type("Mein Lieblingsgetr\u00e4nk ist Milch.").pause().run(new Runnable() {
                    @Override
                    public void run() {
                        typewriterView.setEnabled(false);
                        typewriterView.delete("Mein Lieblingsgetr\u00e4nk ist Milch.");
                    }

                });

                // Every replay releases the old player before a new one takes its place in mp.
                mp.release();
                mp = MediaPlayer.create(getApplicationContext(), R.raw.dialog_seven);
                mp.start();
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // startActivity only queues DialogEight, so stop() and finish() still run
                // afterwards in this handler.
                startActivity(new Intent(DialogSeven.this,DialogEight.class));
                // Stops the player; onDestroy releases it. finish() removes this screen, so Back
                // from DialogEight skips it.
                mp.stop();
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the last player assigned to mp, including one created by a replay.
        mp.release();
    }
}
