/*
 * First screen of a looping chain of short German exchanges. It plays the dialog_one clip and has
 * the TypewriterView type the question, then delete it. The user can replay both or move on to
 * DialogTwo. The MediaPlayer in mp is shared by onCreate, the two click handlers and onDestroy.
 */
package app.garvaren.Imbiss;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

public class DialogController extends AppCompatActivity {

    TypewriterView typewriterView;
    ImageView next,repeat;
    /**
     * Holds the current player. Replay swaps in a new one, so the handlers read this field instead
     * of keeping their own reference.
     */
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_one);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // create() loads and prepares the clip in one call, so start() can follow at once without
        // prepare().
        mp = MediaPlayer.create(getApplicationContext(), R.raw.dialog_one);
        mp.start();

        typewriterView = findViewById(R.id.typeOne);

        repeat = findViewById(R.id.imageView3);
        next = findViewById(R.id.imageView2);

        // delete is given the same sentence that was typed. The text appears four times in this
        // file, and all four copies must change together.
        typewriterView.pause(0).type("Was ist dein Lieblingsessen ?").pause().run(new Runnable() {
            @Override
            public void run() {
                typewriterView.setEnabled(false);
                typewriterView.delete("Was ist dein Lieblingsessen ?");
            }

        });

        repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                typewriterView.pause(0).type("Was ist dein Lieblingsessen ?").pause().run(new Runnable() {
                    @Override
                    public void run() {
                        typewriterView.setEnabled(false);
                        typewriterView.delete("Was ist dein Lieblingsessen ?");
                    }

                });

                // Every replay releases the old player before a new one takes its place in mp.
                mp.release();
                mp = MediaPlayer.create(getApplicationContext(), R.raw.dialog_one);
                mp.start();
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // startActivity only queues DialogTwo, so the stop and finish below still run in
                // this handler.
                startActivity(new Intent(DialogController.this,DialogTwo.class));
                // Stops the player; onDestroy releases it. finish() drops this screen, so Back
                // skips it.
                mp.stop();
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees whichever player mp holds by now, including one made by the latest replay.
        mp.release();
    }
}
