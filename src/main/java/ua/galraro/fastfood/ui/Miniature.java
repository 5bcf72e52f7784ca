/*
 * Shows a holding screen for three seconds, then opens MainActivity with the task cleared and
 * finishes itself. The delayed launch is posted in onStart and removed in onStop, so leaving the
 * screen early cancels it and coming back restarts the full delay.
 */
package ua.galraro.fastfood.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import ua.galraro.fastfood.R;

public class Miniature extends Activity {

    private Handler handler;
    private Runnable startMain = () -> {
        Intent intent = new Intent(Miniature.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    };

    @Override
    protected void onStart() {
        super.onStart();
        handler.postDelayed(startMain, 3000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.miniature);
        // Created here because onCreate runs before onStart, which posts to this handler.
        handler = new Handler();
    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(startMain);
    }
}
