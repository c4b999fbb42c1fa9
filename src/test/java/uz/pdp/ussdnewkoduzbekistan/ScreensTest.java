/*
 * Drives the main screen under Robolectric, on data the splash first downloads from the stub
 * server. start() sets the language and builds MainActivity, and the small helpers advance the
 * main looper, read rows and toolbar state, and pop the intents the app starts. Each test opens a
 * screen from a card, the bottom bar, the drawer or settings, checks the titles, tabs, rows and
 * dial URIs it shows, then goes back and checks the home toolbar again. Order matters: every
 * next() call consumes one started intent, so the assertions must follow the order of the clicks.
 */
package uz.pdp.ussdnewkoduzbekistan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.prefs.AppPrefs;
import app.ui.fragments.ContactFragment;
import app.ui.fragments.NetworkListFragment;
import app.ui.fragments.ServiceListFragment;
import app.ui.fragments.NewsFragment;
import app.ui.fragments.OperatorHomeFragment;
import app.ui.fragments.TarifFragment;
import app.ui.fragments.UssdFragment;
import uz.pdp.ussdnewkoduzbekistan.activities.MainActivity;
import uz.pdp.ussdnewkoduzbekistan.activities.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private AppHost host;
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private OperatorHomeFragment home;

    @Before
    public void setUp() throws Exception {
        // Every test begins from a completed first download, so the main screen has operators,
        // lists and categories to show.
        host = new AppHost(true);
        host.firstDownload();
    }

    @After
    public void tearDown() throws Exception {
        host.close();
    }

    /**
     * The language is stored before MainActivity is built, so the activity reads it during
     * creation. home points at the activity's main fragment and goes stale if the activity is
     * recreated.
     */
    private void start(String lang) {
        AppPrefs.getInstance(host.context).setLang(lang);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        home = main.mainFragment;
        idle();
    }

    private static void idle() {
        // Advances the main looper's clock by 300 ms and runs everything due in that time, which
        // lets posted UI work and clicks settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private void select(int page) {
        // Changing the slider page recolours the home screen for that page's operator, so the
        // tests select a page before opening cards.
        home.slider.setCurrentItem(page);
        idle();
    }

    private void click(View view) {
        view.performClick();
        idle();
    }

    private Fragment top() {
        // The fragment currently in R.id.container, which is the screen pushed by the last card or
        // bottom-bar click.
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static View row(RecyclerView list, int i) {
        // The looper is idled first because RecyclerView lays out rows asynchronously;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out yet.
        idle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private Intent next() {
        // Pops the next intent the activity started, so each call consumes one intent and a second
        // call sees the following one.
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Expects a direct ACTION_CALL whose URI has any # encoded as %23; for example, a code ending
     * in # is checked as "...%23".
     */
    private void assertDialled(String uri) {
        Intent call = next();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(uri, call.getDataString());
    }

    private void assertHomeToolbar() {
        // On the home screen the back stack is empty, the title is blank, and the news icon is
        // shown while the info icon is hidden.
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("", main.toolbar.getTitle().toString());
        assertEquals(View.VISIBLE, main.newsIcon.getVisibility());
        assertEquals(View.GONE, main.infoIcon.getVisibility());
    }

    private void back() {
        main.onBackPressed();
        idle();
    }

    private String tabs(TabLayout tab) {
        StringBuilder s = new StringBuilder();
        // Joins the tab texts, each followed by ';'; for example, tabs A and B give "A;B;".
        for (int i = 0; i < tab.getTabCount(); i++) s.append(tab.getTabAt(i).getText()).append(';');
        return s.toString();
    }

    private String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reads the message view of the most recent dialog, so call it right after the action that
        // opens the dialog.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void sliderPageRecoloursAndDescribesOperator() {
        start("ru");
        // The slider has five pages, and the dot indicator has one tab per page.
        assertEquals(5, home.slider.getAdapter().getCount());
        assertEquals(5, home.dots.getTabCount());
        select(2);
        int ucell = main.getResources().getColor(R.color.ucell);
        // Page 2 recolours all six cards to that operator's colour and the toolbar to its third
        // shade, and the description appears both on home and in the drawer header.
        for (CardView card : new CardView[]{home.networkCard, home.ussdCard, home.tariffCard, home.serviceCard,
                home.smsCard, home.daqiqaCard}) {
            assertEquals(ucell, card.getCardBackgroundColor().getDefaultColor());
        }
        assertEquals(main.getResources().getColor(R.color.ucell3), ((ColorDrawable) main.toolbar.getBackground()).getColor());
        assertEquals("О Ucell", home.descText.getText().toString());
        assertEquals("О Ucell", ((TextView) main.navigation.getHeaderView(0).findViewById(R.id.desc)).getText().toString());
    }

    @Test
    public void listCardsShowOperatorRowsAndDial() {
        start("en");
        select(1);
        click(home.ussdCard);
        assertEquals(main.getString(R.string.ussd_kodlar), main.toolbar.getTitle().toString());
        // The USSD list shows the two rows for page 1's operator; tapping a row dials its code at
        // once.
        RecyclerView ussd = ((UssdFragment) top()).recyclerView;
        assertEquals(2, ussd.getAdapter().getItemCount());
        assertEquals("Uzmobile kod 1", text(row(ussd, 0), R.id.name));
        click(row(ussd, 0));
        assertDialled("tel:*101*2%23");
        back();
        assertHomeToolbar();

        click(home.tariffCard);
        RecyclerView tarif = ((TarifFragment) top()).recyclerView;
        assertEquals(2, tarif.getAdapter().getItemCount());
        assertEquals("Uzmobile tarif 1", text(row(tarif, 0), R.id.name));
        // Tariff rows dial only through their own dial button, not by tapping the row.
        click(row(tarif, 0).findViewById(R.id.dial));
        assertDialled("tel:*111*2*1%23");
        back();
        assertHomeToolbar();
    }

    @Test
    public void internetCardShowsCategoryTabsCheckAndInfo() {
        start("ru");
        select(1);
        click(home.networkCard);
        assertEquals("Интернет пакеты", main.toolbar.getTitle().toString());
        // The tabs come from the network categories, in order, and each tab's pager page holds
        // that category's cards.
        assertEquals("Интернет 1;Интернет 2;", tabs(home.networkFragment.tabLayout));
        ViewPager pager = home.networkFragment.pager;
        // instantiateItem returns the page fragment already built for position 0, which gives
        // access to its list.
        RecyclerView cards = ((NetworkListFragment) home.networkFragment.networkPagerAdapter.instantiateItem(pager, 0)).list;
        assertEquals("Интернет 1.1", text(row(cards, 0), R.id.name));
        click(row(cards, 0).findViewById(R.id.dial));
        assertDialled("tel:*203*1%23");
        // The check button dials the balance code, and this screen alone makes the info icon
        // visible; the icon's dialog shows the category info.
        click(home.networkFragment.checkButton);
        assertDialled("tel:*102%23");
        assertEquals(View.VISIBLE, main.infoIcon.getVisibility());
        click(main.infoIcon);
        assertEquals("Интернет инфо", dialogMessage());
        // The dialog is dismissed before going back, so it does not remain as the latest dialog
        // for later steps.
        ShadowDialog.getLatestDialog().dismiss();
        back();
        assertHomeToolbar();
    }

    @Test
    public void serviceSmsAndMinuteCardsShowTabsCardsAndBalance() {
        start("en");
        select(1);
        // Each row gives the card, the expected title, the tabs, the first card's name, and the
        // balance URI, or null where the balance button must be hidden.
        Object[][] screens = {
                {home.serviceCard, "Xizmatlar", "Xizmat 1;Xizmat 2;", "Xizmat 1.1", null},
                {home.smsCard, "SMS", "SMS 1;SMS 2;", "SMS 1.1", "tel:*103%23"},
                {home.daqiqaCard, "Daqiqalar", "Daqiqa 1;Daqiqa 2;", "Daqiqa 1.1", "tel:*104%23"},
        };
        // All three screens share servicesFragment, so the same fields are checked after each card
        // opens it, and back returns to home before the next card.
        for (Object[] s : screens) {
            click((View) s[0]);
            assertEquals(s[1], main.toolbar.getTitle().toString());
            assertEquals(s[2], tabs(home.servicesFragment.tabLayout));
            RecyclerView cards = ((ServiceListFragment) home.servicesFragment.pagerAdapter
                    .instantiateItem(home.servicesFragment.viewPager, 0)).recyclerView;
            assertEquals(s[3], text(row(cards, 0), R.id.name));
            click(row(cards, 0).findViewById(R.id.dial));
            assertDialled("tel:*203*1%23");
            Button balance = home.servicesFragment.telButton;
            if (s[4] == null) {
                assertEquals(View.GONE, balance.getVisibility());
            } else {
                click(balance);
                assertDialled((String) s[4]);
            }
            back();
            assertHomeToolbar();
        }
    }

    @Test
    public void bottomBarContactsDialsSettingsNewsAndHome() {
        start("en");
        select(2);
        // The operator entry in the bottom bar opens contacts, and tapping a contact row dials its
        // number. The traffic and balance entries dial codes straight away without changing
        // screen.
        click(main.operatorLayout);
        assertEquals(main.getString(R.string.operator_title), main.toolbar.getTitle().toString());
        RecyclerView contacts = ((ContactFragment) top()).recyclerView;
        assertEquals("Aloqa 1", text(row(contacts, 0), R.id.name));
        click(row(contacts, 0));
        assertDialled("tel:+998903000001");
        click(main.trafikLayout);
        assertDialled("tel:*102%23");
        click(main.balansLayout);
        assertDialled("tel:*100%23");
        // Settings is a separate activity, so the home toolbar stays as it was.
        click(main.settingsLayout);
        assertEquals(SettingsActivity.class.getName(), next().getComponent().getClassName());
        assertHomeToolbar();

        // The news screen has two tabs. Its first child fragment holds the news list, and the home
        // button returns to the main screen.
        click(main.newsIcon);
        assertEquals(main.getString(R.string.news_title), main.toolbar.getTitle().toString());
        TabLayout tab = top().getView().findViewById(R.id.tab);
        assertEquals("Yangiliklar;Aksiyalar;", tabs(tab));
        RecyclerView news = ((NewsFragment) top().getChildFragmentManager().getFragments().get(0)).newsList;
        assertEquals("Ucell Yangilik", text(row(news, 0), R.id.name));
        click(main.findViewById(R.id.home));
        assertHomeToolbar();
    }

    @Test
    public void drawerItemsOpenLinksDialogsAndScreens() {
        start("ru");
        // performIdentifierAction fires each drawer item as if it were tapped, and the intent or
        // dialog it produces is checked right after.
        main.navigation.getMenu().performIdentifierAction(R.id.telegram, 0);
        assertEquals("https://t.me/ussd_bot", next().getDataString());

        main.navigation.getMenu().performIdentifierAction(R.id.boglanish, 0);
        assertEquals("Email:info@example.com", dialogMessage());
        // The contact dialog's positive button opens a mail intent for the address it showed.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("mailto:info@example.com", next().getDataString());

        main.navigation.getMenu().performIdentifierAction(R.id.account, 0);
        Intent settings = next();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        // The account item opens settings with the boolean extra "update" set to true, which the
        // settings bar entry does not do.
        assertTrue(settings.getBooleanExtra("update", false));

        main.navigation.getMenu().performIdentifierAction(R.id.share, 0);
        Intent share = next();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share item wraps its send intent in a chooser, and the store link is carried as the
        // inner intent's EXTRA_TEXT.
        assertEquals("http://play.google.com/store/apps/details?id=com.example.app",
                share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        main.navigation.getMenu().performIdentifierAction(R.id.baholash, 0);
        assertEquals("market://details?id=com.example.app", next().getDataString());

        main.navigation.getMenu().performIdentifierAction(R.id.about, 0);
        assertEquals("О приложении", dialogMessage());
    }

    @Test
    public void settingsRussianIsSavedAndShownOnResume() {
        start("en");
        click(main.settingsLayout);
        // SettingsActivity is built from the intent main started. Main is paused and stopped, as
        // it would be when covered by another activity.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next()).setup().get();
        controller.pause().stop();
        settings.ruRadio.performClick();
        settings.saveButton.performClick();
        assertEquals("ru", AppPrefs.getInstance(host.context).getLang());
        assertTrue(settings.isFinishing());
        // Restarting and resuming main must refresh the drawer header, the description and the
        // settings label into Russian, without recreating the activity.
        controller.restart().resume();
        idle();
        assertEquals("О Mobiuz", ((TextView) main.navigation.getHeaderView(0).findViewById(R.id.desc)).getText().toString());
        assertEquals("О Mobiuz", home.descText.getText().toString());
        assertEquals("Настройки", main.settingsText.getText().toString());
    }

    @Test
    public void pagesStayWithTheirScreenAcrossBackAndRecreation() {
        start("en");
        click(home.networkCard);
        back();
        // After back, only the home fragment is left in the activity's fragment manager; the
        // popped screen is removed.
        assertEquals(List.of(home), main.getSupportFragmentManager().getFragments());
        click(home.serviceCard);
        // Recreation builds a new MainActivity, so main is fetched again; home still refers to the
        // old fragment and is not used after this.
        controller.recreate();
        main = controller.get();
        idle();
        assertTrue(main.mainFragment.isAdded());
        // After recreation the main fragment holds five child fragments, and the restored service
        // list's view is attached to the window.
        assertEquals(5, main.mainFragment.getChildFragmentManager().getFragments().size());
        assertTrue(((ServiceListFragment) top().getChildFragmentManager().getFragments().get(0))
                .getView().isAttachedToWindow());
    }

    @Test
    public void backPopsScreenThenAsksTwiceWithinTwoSeconds() {
        start("en");
        click(home.ussdCard);
        back();
        assertHomeToolbar();
        assertFalse(main.isFinishing());
        // With nothing to pop, back only shows the exit prompt and does not finish the activity.
        back();
        assertEquals(main.getString(R.string.ask_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Waiting 2100 ms lets the two-second window expire, so the next back shows the prompt
        // again instead of exiting. The toast is reset first, so the check sees a new toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ShadowToast.reset();
        back();
        assertEquals(main.getString(R.string.ask_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A second back inside the window finishes the activity.
        back();
        assertTrue(main.isFinishing());
    }
}
