/*
 * Fourth screen in the chain. It uses the dialog_two layout and plays the dialog_fourr clip while
 * the TypewriterView types a question and then deletes it. Replay restarts the text and the clip,
 * and next leads to DialogFive. The mp field is the one MediaPlayer shared by onCreate, the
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

public class DialogFour extends AppCompatActivity {

    TypewriterView typewriterView;
    ImageView next,repeat;
    /**
     * Player for this screen's clip. It is reassigned on every replay, so the listeners read the
     * field each time.
     */
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_two);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // create() prepares the player itself, so start() follows directly.
        mp = MediaPlayer.create(getApplicationContext(), R.raw.dialog_fourr);
        mp.start();

        typewriterView = findViewById(R.id.typeOne);

        repeat = findViewById(R.id.imageView3);
        next = findViewById(R.id.imageView2);

        // The sentence typed and the sentence deleted must match. Four copies exist here, in
        // onCreate and in the replay handler.
        typewriterView.pause(0).type("Isst du gern Nudeln?").pause().run(new Runnable() {
            @Override
            public void run() {
                typewriterView.setEnabled(false);
                typewriterView.delete("Isst du gern Nudeln?");
            }

        });

        repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                typewriterView.pause(0).type("Isst du gern Nudeln?").pause().run(new Runnable() {
                    @Override
                    public void run() {
                        typewriterView.setEnabled(false);
                        typewriterView.delete("Isst du gern Nudeln?");
                    }

                });

                // Every replay releases the old player before a new one takes its place in mp.
                mp.release();
                mp = MediaPlayer.create(getApplicationContext(), R.raw.dialog_fourr);
                mp.start();
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opening DialogFive does not end this handler, so the player is still stopped and
                // this screen finished.
                startActivity(new Intent(DialogFour.this,DialogFive.class));
                // Stops the player; onDestroy releases it. finish() drops this screen, so Back from
                // DialogFive skips it.
                mp.stop();
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases whichever player mp holds last, including one from a replay.
        mp.release();
    }
}
