package uz.pdp.ussdnewkoduzbekistan.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.prefs.AppPrefs;

import uz.pdp.ussdnewkoduzbekistan.R;

/**
 * First-run language screen. Every button saves the same settings and opens MainActivity.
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

        uzButton.setOnClickListener(v -> saveAndOpenMain(true));

        krButton.setOnClickListener(v -> saveAndOpenMain(true));

        ruButton.setOnClickListener(v -> saveAndOpenMain(true));
    }

    /**
     * Writes "ussdnew" first and then the language, which is always "en" here. Both are saved
     * before MainActivity starts and reads them.
     */
    public final void saveAndOpenMain(boolean ussdNew) {
        AppPrefs prefs = AppPrefs.getInstance(this);
        prefs.editor = prefs.preferences.edit();
        prefs.editor.putBoolean("ussdnew", ussdNew);
        prefs.editor.apply();
        AppPrefs.getInstance(this).setLang("en");

        startActivity(new Intent(LangActivity.this, MainActivity.class));
        // Finished so that Back from MainActivity doesn't return to this screen.
        finish();
    }
}
