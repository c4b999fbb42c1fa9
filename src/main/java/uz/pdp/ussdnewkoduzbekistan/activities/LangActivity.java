package uz.pdp.ussdnewkoduzbekistan.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.prefs.AppPrefs;

import uz.pdp.ussdnewkoduzbekistan.R;

/**
 * First-run language screen. Each button saves its own language (uz -> "en", kr -> "uz",
 * ru -> "ru", as in SettingsActivity) and opens MainActivity.
 */
public class LangActivity extends AppCompatActivity {

    public Button uzButton, krButton, ruButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lang);
        uzButton = findViewById(R.id.uz);
        krButton = findViewById(R.id.kr);
        ruButton = findViewById(R.id.ru);

        uzButton.setOnClickListener(v -> saveAndOpenMain(true, "en"));

        krButton.setOnClickListener(v -> saveAndOpenMain(true, "uz"));

        ruButton.setOnClickListener(v -> saveAndOpenMain(true, "ru"));
    }

    /**
     * Writes "ussdnew" first and then the chosen language. Both are saved
     * before MainActivity starts and reads them.
     */
    public final void saveAndOpenMain(boolean ussdNew, String lang) {
        AppPrefs prefs = AppPrefs.getInstance(this);
        prefs.editor = prefs.preferences.edit();
        prefs.editor.putBoolean("ussdnew", ussdNew);
        prefs.editor.apply();
        AppPrefs.getInstance(this).setLang(lang);

        startActivity(new Intent(LangActivity.this, MainActivity.class));
        // Finished so that Back from MainActivity doesn't return to this screen.
        finish();
    }
}
