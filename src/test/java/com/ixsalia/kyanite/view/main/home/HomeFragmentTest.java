package com.ixsalia.kyanite.view.main.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsalia.basic.RootApplication;
import com.ixsalia.kyanite.Backend;
import com.ixsalia.kyanite.R;
import com.ixsalia.kyanite.Screens;
import com.ixsalia.kyanite.base.App;
import com.ixsalia.kyanite.entity.LoginUserInfo;
import com.ixsalia.kyanite.view.login.LoginActivity;
import com.ixsalia.kyanite.view.main.AllModulesActivity;
import com.ixsalia.kyanite.view.main.home.home.HomeFragment;
import com.ixsalia.kyanite.view.news.NewsListActivity;
import com.ixsalia.kyanite.view.productstockmanage.ProductStockManageActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule
    public Backend backend = new Backend();

    @Before
    public void setUp() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(LoginUserInfo.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /** Logs in on the log-in screen and shows the home screen in the main screen's container, as a caller would. */
    private static FragmentActivity homeOf(String name, String password) throws Exception {
        LoginActivity login = Screens.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.etUserName)).setText(name);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        ((Button) login.findViewById(R.id.btnLogin)).performClick();
        Screens.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        FragmentActivity main = Screens.start(Screens.next(login));
        main.getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, HomeFragment.newInstance()).commitNow();
        Screens.idle();
        return main;
    }

    private static void tap(Activity home, int position) {
        ((RecyclerView) home.findViewById(R.id.top_menu)).getChildAt(position).performClick();
        Screens.idle();
    }

    @Test
    public void homeShowsTheShopAndItsNewsAndOpensTheTiles() throws Exception {
        App.instance.getSettings().setCostPriceMode(0);
        FragmentActivity home = homeOf("13800000001", "boss123");
        JSONObject shop = backend.server.store.find("shops", "id", "501");
        JSONObject pay = backend.server.store.find("onlinePay", "shopId", "501");
        // the newest news of the shop that is not deleted, and the shop's config and online-payment state
        TextView news = home.findViewById(R.id.tv_news);
        Screens.waitFor(() -> "Winter sale starts Friday".equals(news.getText().toString()));
        Screens.waitFor(() -> App.instance.getSettings().getCostPriceMode() == shop.getInt("costPriceMode")
                && pay.getString("wechatAccount").equals(RootApplication.getScanResultStore().getWechatAccount()));
        assertTrue(Screens.texts(home).containsAll(Arrays.asList(
                backend.server.store.find("users", "id", "1001").getString("shopName"),
                "Winter sale starts Friday", "Products", "Product types", "Stock in/out", "Stock count", "All")));
        // the boss's account is of the pro type: the turnover and online-pay rows show
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_online_pay).getVisibility());

        tap(home, 2);
        assertEquals(ProductStockManageActivity.class.getName(), Screens.next(home).getComponent().getClassName());

        home.findViewById(R.id.rl_news).performClick();
        Activity list = Screens.start(Screens.next(home));
        assertTrue(list instanceof NewsListActivity);
        Screens.waitFor(() -> ((ListView) list.findViewById(R.id.news_list)).getCount() == 3);
        assertEquals(Arrays.asList("News", "Winter sale starts Friday", "Scarves and coats at 20% off.",
                "Stock counts are faster", "Count a whole shelf with one scan after another.",
                "Welcome to Kyanite", "Your shop is set up and ready to sell."), Screens.texts(list));
    }

    @Test
    public void aTileWithoutTheRightOnlySaysSoButAllModulesOpens() throws Exception {
        // the clerk keeps the stock right but loses the goods right
        backend.server.store.find("users", "phone", "13800000002").getJSONObject("rights").put("good", false);
        FragmentActivity home = homeOf("13800000002", "clerk123");
        assertEquals(View.GONE, home.findViewById(R.id.tv_increase_turnover).getVisibility());
        tap(home, 0);
        assertNull(Screens.next(home));
        assertEquals("You have no permission for this", ShadowToast.getTextOfLatestToast());
        tap(home, 4);
        assertEquals(AllModulesActivity.class.getName(), Screens.next(home).getComponent().getClassName());
    }
}
