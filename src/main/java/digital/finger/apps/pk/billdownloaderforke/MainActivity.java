package digital.finger.apps.pk.billdownloaderforke;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ui.splash.SplashScreenController;

/**
 * The start: leaves the splash theme for the app's theme and hosts the navigation graph, whose start
 * is the reference dialog.
 */
public final class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        new SplashScreenController(this).applySplashTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
