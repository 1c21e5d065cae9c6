package com.ixsalia.kyanite.view.login;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixsalia.kyanite.Backend;
import com.ixsalia.kyanite.R;
import com.ixsalia.kyanite.Screens;
import com.ixsalia.kyanite.base.App;
import com.ixsalia.kyanite.entity.LoginUserInfo;
import com.ixsalia.kyanite.view.main.MainActivity;
import com.ixsalia.kyanite.view.startscreen.StartScreenActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public Backend backend = new Backend();

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.READ_CONTACTS);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(LoginUserInfo.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    private static Intent intentFor(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Types the name and password on the log-in screen and taps the button. */
    private static LoginActivity submit(String name, String password) throws Exception {
        LoginActivity login = Screens.start(intentFor(LoginActivity.class));
        ((EditText) login.findViewById(R.id.etUserName)).setText(name);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        ((Button) login.findViewById(R.id.btnLogin)).performClick();
        return login;
    }

    private static Intent loginAndWait(String name, String password) throws Exception {
        LoginActivity login = submit(name, password);
        Screens.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return Screens.next(login);
    }

    /** Starts the launcher and gives the screen it goes on to. */
    private static String launch() throws Exception {
        StartScreenActivity start = Screens.start(intentFor(StartScreenActivity.class));
        Screens.waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        return Screens.next(start).getComponent().getClassName();
    }

    @Test
    public void rightPasswordOpensMainWithTheTabsOfTheRights() throws Exception {
        Intent next = loginAndWait("13800000002", "clerk123");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(App.instance.getPreferences().isLogin());
        assertEquals("1002", App.instance.getPreferences().getUserId());

        MainActivity main = Screens.start(next);
        BottomNavigationView tabs = main.findViewById(R.id.bottomNavigationView);
        View menu = tabs.getChildAt(0);
        // the clerk may see goods and stock but no report
        assertEquals(View.GONE, ((android.view.ViewGroup) menu).getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, ((android.view.ViewGroup) menu).getChildAt(1).getVisibility());
    }

    @Test
    public void refusedLoginsShowTheirMessages() throws Exception {
        LoginActivity login = submit("13800000001", "nope");
        Screens.waitFor(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).peekNextStartedActivity());

        submit("13899999999", "boss123");
        Screens.waitFor(() -> "Unknown user name".equals(ShadowToast.getTextOfLatestToast()));

        submit("13800000003", "guest123");
        Screens.waitFor(() -> "You have no permission for this".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(App.instance.getPreferences().isLogin());

        submit("", "boss123");
        assertEquals("Enter your user name", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storedLoginIsCheckedWithTheServerAtTheNextStart() throws Exception {
        loginAndWait("13800000001", "boss123");
        assertEquals(MainActivity.class.getName(), launch());

        // expired: seven days after the log-in
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        LoginUserInfo stored = realm.where(LoginUserInfo.class).equalTo("id", "1001").findFirst();
        long loginTime = stored.getLoginTime();
        stored.setLoginTime(System.currentTimeMillis() - 7L * 24 * 60 * 60 * 1000);
        realm.commitTransaction();
        assertEquals(LoginActivity.class.getName(), launch());

        // rejected: a newer log-in ends this session on the server
        realm.beginTransaction();
        stored.setLoginTime(loginTime);
        realm.commitTransaction();
        realm.close();
        backend.server.store.find("users", "id", "1001").put("session", "newer");
        assertEquals(LoginActivity.class.getName(), launch());
    }

    @Test
    public void logOutFromTheMyTabAsksForALoginAgain() throws Exception {
        MainActivity main = Screens.start(loginAndWait("13800000001", "boss123"));
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.main_navigation_my);
        Screens.idle();
        main.findViewById(R.id.logOut).performClick();
        Screens.idle();
        assertEquals(LoginActivity.class.getName(), Screens.next(main).getComponent().getClassName());
        assertFalse(App.instance.getPreferences().isLogin());
        assertEquals(LoginActivity.class.getName(), launch());
    }
}
