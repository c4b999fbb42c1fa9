/*
 * Lets the user change the saved language. On open, the radio matching the stored code is checked;
 * Save writes the code for the checked radio, reapplies the locale and closes. The mapping matches
 * LangActivity: uzRadio stores "en", krRadio stores "uz" and ruRadio stores "ru". MainActivity
 * picks up the change in onResume.
 */
package uz.pdp.ussdnewkoduzbekistan.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.prefs.AppPrefs;

import java.util.Locale;

import uz.pdp.ussdnewkoduzbekistan.R;

public class SettingsActivity extends AppCompatActivity {

    public Button saveButton;
    public RadioButton ruRadio, krRadio, uzRadio;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate and setContentView so this screen inflates in the saved
        // language.
        applyLocale();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        saveButton = findViewById(R.id.btn_save);
        TextView langText = findViewById(R.id.lang_text);
        ruRadio = findViewById(R.id.ru);
        krRadio = findViewById(R.id.kr);
        uzRadio = findViewById(R.id.uz);
        String lang = AppPrefs.getInstance(SettingsActivity.this).getLang();
        if (lang.equals("ru")) {
            ruRadio.setChecked(true);
        } else if (lang.equals("en")) {
            uzRadio.setChecked(true);
        } else if (lang.equals("uz")) {
            krRadio.setChecked(true);
        }
        // With no radio checked, nothing is written and the previous language stays.
        saveButton.setOnClickListener(v -> {
            if (ruRadio.isChecked()) {
                AppPrefs.getInstance(SettingsActivity.this).setLang("ru");
            } else if (uzRadio.isChecked()) {
                AppPrefs.getInstance(SettingsActivity.this).setLang("en");
            } else if (krRadio.isChecked()) {
                AppPrefs.getInstance(SettingsActivity.this).setLang("uz");
            }
            applyLocale();
            finish();
        });
    }
    /**
     * Sets the process default locale and this context's resource configuration to the stored
     * code, "en" by default, so later string lookups use it.
     */
    public final void applyLocale() {
        String language = AppPrefs.getInstance(this).getLang();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = getResources().getConfiguration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }
}
