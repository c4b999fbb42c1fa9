/*
 * Runs the home screen: a drawer of links and dialogs, a toolbar whose color follows the chosen
 * operator, and a container with OperatorHomeFragment as the base and ContactFragment or
 * ServiceHostFragment pushed on the back stack above it. onCreate applies the saved language, asks
 * for CALL_PHONE, enqueues CheckDbService work, loads drawer data from LocalDatabase, wires clicks
 * and, when online, registers the Firebase push token. Most handlers read the selected operator
 * from mainFragment or the first entry of operators. onResume reapplies the language and resets
 * every label, so a choice made in SettingsActivity shows on return.
 */
package uz.pdp.ussdnewkoduzbekistan.activities;

import com.squareup.picasso.Picasso;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;

import app.database.LocalDatabase;
import app.network.ApiService;
import app.network.RetrofitClient;
import app.prefs.AppPrefs;
import app.utils.UssdDialer;
import app.splash.sync.FirebaseTokenCallback;
import app.ui.fragments.ContactFragment;
import app.ui.fragments.OperatorHomeFragment;
import app.ui.fragments.ServiceHostFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import uz.pdp.ussdnewkoduzbekistan.R;
import uz.pdp.ussdnewkoduzbekistan.models.FirebaseToken;
import uz.pdp.ussdnewkoduzbekistan.models.OperatorData;
import uz.pdp.ussdnewkoduzbekistan.models.api.MenuItem;
import uz.pdp.ussdnewkoduzbekistan.service.CheckDbService;

public class MainActivity extends AppCompatActivity {

  public NavigationView navigation;

  public Toolbar toolbar;

  public DrawerLayout drawer;

  public FragmentTransaction transaction;
  public OperatorHomeFragment mainFragment;

  /**
   * Static, so one value is shared by all instances; the news handler in onCreate copies it into
   * the ServiceHostFragment arguments.
   */
  public static int operatorImage;

  public ImageView newsIcon;
  public ImageView telegramIcon;
  public ImageView infoIcon;

  public TextView settingsText;
  public TextView trafikText;
  public TextView operatorText;
  public TextView balansText;

  public ConstraintLayout settingsLayout;
  public ConstraintLayout trafikLayout;
  public ConstraintLayout operatorLayout;
  public ConstraintLayout balansLayout;
  /**
   * Taken from LocalDatabase.instance, which UssdApplication creates and opens before any activity
   * runs.
   */
  public LocalDatabase localDatabase;
  /**
   * Application id placed in the share text and in both store links.
   */
  public String packageName = "com.example.app";
  /**
   * Replaced with a copy of loadMenu() in onCreate. The handlers read only index 0, so an empty
   * list throws IndexOutOfBoundsException wherever they call get(0).
   */
  public ArrayList<MenuItem> operators = new ArrayList<>();
  public String pushToken = "";
  /**
   * Armed by the first back press on the home screen and cleared 2000 ms later; a second press
   * while it is set exits.
   */
  public boolean backPressed = false;
  /**
   * Starting color for the next toolbar animation. It begins as red2, and after each theme change
   * it holds the color just animated to.
   */
  public int operatorColor;

  /**
   * Fills the drawer header from operatorData: the description in the saved language, and the
   * container background from color. Ids 1 to 5 each load a header image and animate the toolbar
   * from operatorColor to that operator's color, then store that color so the next change starts
   * from it. For example, a first call with id 3 animates red2 to ucell3. Any other id leaves the
   * header image, the toolbar and operatorColor unchanged.
   */
  public void applyOperatorTheme(OperatorData operatorData, int color) {
    View header = navigation.getHeaderView(0);
    ImageView navHeader = header.findViewById(R.id.nav_header);
    View containerView = header.findViewById(R.id.container);
    TextView desc = header.findViewById(R.id.desc);
    desc.setText(operatorData.getDescByLang(AppPrefs.getInstance(this).getLang()));
    containerView.setBackgroundColor(color);
    if (operatorData.getId() == 1) {
      Picasso.get().load(R.drawable.ums).into(navHeader, null);
      animateToolbarColor(operatorColor, getResources().getColor(R.color.red3));
      operatorColor = getResources().getColor(R.color.red3);
    } else if (operatorData.getId() == 2) {
      Picasso.get().load(R.drawable.uzmobile).into(navHeader, null);
      animateToolbarColor(operatorColor, getResources().getColor(R.color.uzmobile3));
      operatorColor = getResources().getColor(R.color.uzmobile3);
    } else if (operatorData.getId() == 3) {
      Picasso.get().load(R.drawable.ucell).into(navHeader, null);
      animateToolbarColor(operatorColor, getResources().getColor(R.color.ucell3));
      operatorColor = getResources().getColor(R.color.ucell3);
    } else if (operatorData.getId() == 4) {
      Picasso.get().load(R.drawable.beeline).into(navHeader, null);
      animateToolbarColor(operatorColor, getResources().getColor(R.color.beeline3));
      operatorColor = getResources().getColor(R.color.beeline3);
    } else if (operatorData.getId() == 5) {
      Picasso.get().load(R.drawable.perfectum).into(navHeader, null);
      animateToolbarColor(operatorColor, getResources().getColor(R.color.perfectum3));
      operatorColor = getResources().getColor(R.color.perfectum3);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Runs before setContentView so the inflated layout resolves strings in the saved language.
    applyLocale();

    setContentView(R.layout.activity_main);
    List<String> permissions = new ArrayList<>();
    // Only a missing permission is requested, so users who already granted it see no prompt; the
    // request code is 1.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
      permissions.add(Manifest.permission.CALL_PHONE);
    }

    if (!permissions.isEmpty()) {
      ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), 1);
    }

    // With this constraint, WorkManager holds the CheckDbService job until a connected network
    // exists, then runs it once.
    Constraints constraints = new Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build();

    OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(CheckDbService.class)
        .setConstraints(constraints)
        .build();
    WorkManager.getInstance(this).enqueue(workRequest);

    toolbar = findViewById(R.id.home_bg_top);
    setSupportActionBar(toolbar);
    ActionBar supportActionBar = getSupportActionBar();
    supportActionBar.setHomeAsUpIndicator(R.drawable.bars);
    supportActionBar.setTitle("");
    supportActionBar.setDisplayHomeAsUpEnabled(true);

    drawer = findViewById(R.id.drawer_layout);
    // The home tab pops every pushed fragment, leaving OperatorHomeFragment visible.
    findViewById(R.id.home).setOnClickListener(v -> closeBackStack());

    navigation = findViewById(R.id.navigation);
    // A null tint list shows the menu icons in their own colors instead of a uniform tint.
    navigation.setItemIconTintList(null);

    localDatabase = LocalDatabase.instance;
    operators = new ArrayList<>(localDatabase.loadMenu());
    navigation.setNavigationItemSelectedListener(item -> {
      int id = item.getItemId();
      // Opens a chooser with a plain-text Play Store link to this app.
      if (id == R.id.share) {
        ShareCompat.IntentBuilder.from(this)
            .setType("text/plain")
            .setChooserTitle(getResources().getString(R.string.share))
            .setText("http://play.google.com/store/apps/details?id=" + packageName)
            .startChooser();
      } else if (id == R.id.baholash) {
        // Tries the market scheme first; when no app handles it, ActivityNotFoundException falls
        // back to the web page. NO_HISTORY keeps the store screen out of the history once the user
        // leaves it.
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
          startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
          startActivity(new Intent(Intent.ACTION_VIEW,
              Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
      } else if (id == R.id.account) {
        // Pushed fragments are popped first, so returning from settings lands on the home
        // fragment.
        closeBackStack();
        Intent settingActivity = new Intent(MainActivity.this, SettingsActivity.class);
        settingActivity.putExtra("update", true);
        settingActivity.putExtra("account", false);
        startActivity(settingActivity);
      } else {
        // Catches any exception from these three items, such as get(0) on an empty operators list
        // or no app for the intent, so the item then only closes the drawer.
        try {
          if (id == R.id.telegram) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The null check covers a null first entry, not an empty list; an empty list throws
            // into the catch below.
            intent.setData(Uri.parse(operators.get(0) != null
                ? operators.get(0).getBotUrl()
                : ""));
            startActivity(intent);
          } else if (id == R.id.boglanish) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.boglanish));
            String email = operators.get(0) != null ? operators.get(0).getEmail() : "";
            String msg = "Email:" + email;
            builder.setMessage(msg);
            builder.setNegativeButton(getResources().getString(R.string.orqaga), null);
            // The mail address is read again when the button is pressed, from the same first
            // entry.
            builder.setPositiveButton(getResources().getString(R.string.send_message), (dialog, which) -> {
              Intent intent = new Intent(Intent.ACTION_VIEW);
              intent.setData(Uri.parse("mailto:" + (operators.get(0) != null
                  ? operators.get(0).getEmail()
                  : "")));
              startActivity(intent);
            });
            builder.show();
          } else if (id == R.id.about) {
            AlertDialog.Builder about = new AlertDialog.Builder(this);
            about.setTitle(getResources().getString(R.string.about));
            // Picks the about text by language. It starts from the default info, which infoRu
            // replaces for "ru" when present; for "uz", infoKr wins when present. With lang "en",
            // or with a null translation, the default info stays. Example: lang "uz" with infoKr
            // set shows infoKr.
            String uz = operators.get(0) != null
                ? operators.get(0).getInfo()
                : "";
            if (AppPrefs.getInstance(this).getLang().equals("ru")
                && operators.get(0).getInfoRu() != null)
              uz = operators.get(0).getInfoRu();
            String localized = (AppPrefs.getInstance(this).getLang().equals("uz")
                && operators.get(0).getInfoKr() != null)
                ? operators.get(0).getInfoKr()
                : uz;
            about.setMessage(localized);
            about.setNegativeButton(getResources().getString(R.string.orqaga), null);
            about.show();
          }
        } catch (Exception e) {
          // no-op
        }
      }
      // Every item, whether it worked or failed, closes the drawer; returning true marks the item
      // as handled.
      drawer.closeDrawers();
      return true;
    });

    // Opens a fixed Telegram channel link in whatever app handles it.
    findViewById(R.id.pdp).setOnClickListener(v -> {
      drawer.closeDrawers();
      Intent browserIntent = new Intent(Intent.ACTION_VIEW);
      browserIntent.setData(Uri.parse("https://t.me/SampleChannel"));
      startActivity(browserIntent);
    });

    telegramIcon = findViewById(R.id.telegram);
    // Any failure, such as an empty operators list or no app for the URL, is swallowed and nothing
    // opens.
    telegramIcon.setOnClickListener(v -> {
      try {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(operators.get(0).getBotUrl()));
        startActivity(intent);
      } catch (Exception e) {
        // no-op
      }
    });

    newsIcon = findViewById(R.id.news);
    infoIcon = findViewById(R.id.info);

    operatorLayout = findViewById(R.id.operator);
    // Pops the top pushed entry before adding ContactFragment, so repeated taps replace the pushed
    // screen instead of stacking another. It passes the selected operator's id and color, so
    // mainFragment must already have a selected operator.
    operatorLayout.setOnClickListener(v -> {
      final Bundle bundle = new Bundle();
      getSupportFragmentManager().popBackStack();
      ContactFragment fragment = new ContactFragment();
      bundle.putInt("operatorId", mainFragment.getSelectedOperator().getId());
      bundle.putInt("operatorColor", mainFragment.getSelectedColor());
      fragment.setArguments(bundle);
      transaction = getSupportFragmentManager().beginTransaction();
      transaction.add(R.id.container, fragment);
      transaction.addToBackStack(fragment.toString());
      transaction.commit();
    });

    trafikLayout = findViewById(R.id.trafik);
    // Hands the selected operator's getNetworkUssd() code to UssdDialer; the balans tile below
    // does the same with getBalans().
    trafikLayout.setOnClickListener(v ->
        UssdDialer.dial(MainActivity.this, mainFragment.getSelectedOperator().getNetworkUssd()));

    balansLayout = findViewById(R.id.balans);
    balansLayout.setOnClickListener(v ->
        UssdDialer.dial(MainActivity.this, mainFragment.getSelectedOperator().getBalans()));

    settingsLayout = findViewById(R.id.settings);
    settingsLayout.setOnClickListener(v -> {
      closeBackStack();
      Intent settingActivity = new Intent(MainActivity.this, SettingsActivity.class);
      startActivity(settingActivity);
    });

    // Every news tap reuses this one Bundle: its keys are overwritten each time, and each new
    // ServiceHostFragment gets this same instance as its arguments.
    final Bundle bundle = new Bundle();
    newsIcon.setOnClickListener(v -> {
      getSupportFragmentManager().popBackStack();
      bundle.putInt("operatorId", mainFragment.getSelectedOperator().getId());
      bundle.putInt("operatorImage", operatorImage);
      bundle.putInt("operatorColor", mainFragment.getSelectedColor());
      ServiceHostFragment fragment = new ServiceHostFragment();
      fragment.setArguments(bundle);
      transaction = getSupportFragmentManager().beginTransaction();
      transaction.add(R.id.container, fragment);
      transaction.addToBackStack(fragment.toString());
      transaction.commit();
    });

    operatorColor = getResources().getColor(R.color.red2);
    mainFragment = new OperatorHomeFragment();
    transaction = getSupportFragmentManager().beginTransaction();
    // replace rather than add, so any fragment already in the container is removed instead of
    // being stacked under a second home. After recreation the restored home is kept instead.
    if (savedInstanceState == null) transaction.replace(R.id.container, mainFragment);
    transaction.commit();

    // Must come after the findViewById calls for newsIcon, telegramIcon and infoIcon, since it
    // sets their visibility.
    setupToolbar();
    if (savedInstanceState != null) {
      // Points mainFragment at the instance the fragment manager restored, which
      // onSaveInstanceState saved under "fragment"; the one built above was not placed in the
      // container on recreation.
      mainFragment = (OperatorHomeFragment) getSupportFragmentManager().getFragment(savedInstanceState, "fragment");
    }

    // A null active network skips token registration entirely.
    if (((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null) {
      ApiService apiService = RetrofitClient.getRetrofit().create(ApiService.class);
      String auth = AppPrefs.getInstance(MainActivity.this).getAuthToken();
      FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
        // When the instance-id task fails or has no result, this falls back to
        // FirebaseInstanceId.getToken(), which may also return null.
        if (!task.isSuccessful() || task.getResult() == null) {
          pushToken = FirebaseInstanceId.getInstance().getToken();
        } else {
          pushToken = task.getResult().getToken();
        }
        // Fixed fallback when Firebase gives no token
        if (pushToken == null) {
          pushToken = "AGsuy134DJt78gIWikas5a162u3ryweyr8923rkjdfie";
        }
        // Sends the token with the stored bearer value; FirebaseTokenCallback handles the reply
        // with this activity.
        apiService.postFirebaseToken(auth, new FirebaseToken(pushToken))
            .enqueue(new FirebaseTokenCallback(MainActivity.this));
      });
    }
  }

  /**
   * popBackStack only queues a pop, so the count stays fixed while the loop runs and one pop is
   * queued per entry. With 2 entries, two pops run and the home fragment remains.
   */
  public final void closeBackStack() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
      fragmentManager.popBackStack();
    }
  }

  /**
   * Interpolates from one ARGB color to another over 200 ms. ArgbEvaluator blends each channel
   * separately, so the midpoints are real color mixes rather than integer steps of the packed
   * value.
   */
  public void animateToolbarColor(int from, int to) {
    ValueAnimator colorAnimation = new ValueAnimator();
    colorAnimation.setDuration(200);
    colorAnimation.setIntValues(from, to);
    colorAnimation.setEvaluator(new ArgbEvaluator());
    colorAnimation.addUpdateListener(animator ->
        toolbar.setBackgroundColor((int) animator.getAnimatedValue()));
    colorAnimation.start();
  }

  public void hideNewsAndTelegram() {
    newsIcon.setVisibility(View.GONE);
    telegramIcon.setVisibility(View.GONE);
  }

  public final void applyLocale() {
    String language = AppPrefs.getInstance(this).getLang();
    Locale locale = new Locale(language);
    Locale.setDefault(locale);
    Configuration config = getResources().getConfiguration();
    config.locale = locale;
    getResources().updateConfiguration(config, getResources().getDisplayMetrics());
  }

  /**
   * Points the toolbar navigation icon at the drawer and resets the top icons to the home state:
   * news and telegram are shown, and info stays hidden until showInfo is called.
   */
  public void setupToolbar() {
    Toolbar toolbar = findViewById(R.id.home_bg_top);
    toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.bars));
    toolbar.setTitle("");
    toolbar.setNavigationOnClickListener(v ->
        drawer.openDrawer(Gravity.START));

    newsIcon.setVisibility(View.VISIBLE);
    telegramIcon.setVisibility(View.VISIBLE);
    infoIcon.setVisibility(View.GONE);
  }

  public void showInfo() {
    infoIcon.setVisibility(View.VISIBLE);
  }

  @Override
  public void onBackPressed() {
    // On pushed fragments, each press pops one. On the home screen, the first press shows a toast,
    // and a second press within 2000 ms finishes the activity.
    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
      getSupportFragmentManager().popBackStack();
    } else if (!backPressed) {
      backPressed = true;
      Toast.makeText(MainActivity.this, getResources().getString(R.string.ask_exit), Toast.LENGTH_SHORT).show();
      // A Handler made without a looper uses this thread's looper, so the reset runs on the main
      // thread.
      new Handler().postDelayed(() -> backPressed = false, 2000);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      drawer.openDrawer(Gravity.START);
      return true;
    }
    return false;
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Stores a reference to the home fragment so onCreate can fetch the restored instance under
    // the same key.
    getSupportFragmentManager().putFragment(outState, "fragment", mainFragment);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reapplies the language and rereads each string, since returning from SettingsActivity
    // resumes this activity without recreating it. Drawer titles are set by positions 0 to 5, so
    // they rely on the menu's item order.
    applyLocale();
    TextView desc = navigation.getHeaderView(0).findViewById(R.id.desc);
    settingsText = findViewById(R.id.settings_text);
    trafikText = findViewById(R.id.trafik_text);
    operatorText = findViewById(R.id.operator_text);
    balansText = findViewById(R.id.balans_text);
    TextView home = findViewById(R.id.home_text);
    home.setText(getResources().getString(R.string.bosh_bo_lim));
    settingsText.setText(getResources().getString(R.string.sozlamalar));
    trafikText.setText(getResources().getString(R.string.trafik));
    operatorText.setText(getResources().getString(R.string.operator));
    balansText.setText(getResources().getString(R.string.balans_holatini_n_tekshirish));
    navigation.getMenu().getItem(0).setTitle(getResources().getString(R.string.telegram_kanal));
    navigation.getMenu().getItem(1).setTitle(getResources().getString(R.string.boglanish));
    navigation.getMenu().getItem(2).setTitle(getResources().getString(R.string.change_lang));
    navigation.getMenu().getItem(3).setTitle(getResources().getString(R.string.share));
    navigation.getMenu().getItem(4).setTitle(getResources().getString(R.string.baholash));
    navigation.getMenu().getItem(5).setTitle(getResources().getString(R.string.about));
    String lang = AppPrefs.getInstance(this).getLang();
    // Needs mainFragment to have a selected operator by the time the activity resumes.
    desc.setText(mainFragment.getSelectedOperator().getDescByLang(lang));
  }

}
