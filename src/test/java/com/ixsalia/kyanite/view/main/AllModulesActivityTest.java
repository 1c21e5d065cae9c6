package com.ixsalia.kyanite.view.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixsalia.kyanite.Backend;
import com.ixsalia.kyanite.R;
import com.ixsalia.kyanite.Screens;
import com.ixsalia.kyanite.entity.LoginUserInfo;
import com.ixsalia.kyanite.view.productstockmanage.ProductStockManageActivity;
import com.ixsalia.vip.view.create.MemberCreateActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AllModulesActivityTest {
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

    private static void tap(AllModulesActivity modules, int list, int position) {
        ((RecyclerView) modules.findViewById(list)).getChildAt(position).performClick();
        Screens.idle();
    }

    @Test
    public void theGridOpensTheScreensOfTheUsersRightsOnly() throws Exception {
        // the clerk holds the goods and stock rights but not the owner's role
        MainActivityTest.loginAs("13800000002", "clerk123");
        AllModulesActivity modules = Screens.start(new Intent(RuntimeEnvironment.getApplication(), AllModulesActivity.class));

        tap(modules, R.id.list_stock, 0);
        assertEquals(ProductStockManageActivity.class.getName(), Screens.next(modules).getComponent().getClassName());

        tap(modules, R.id.list_member_operation, 0);
        assertNull(Screens.next(modules));
        assertEquals("You have no permission for this", ShadowToast.getTextOfLatestToast());

        // the owner may run the member screens; the first operation asks for points type 0
        MainActivityTest.loginAs("13800000001", "boss123");
        modules = Screens.start(new Intent(RuntimeEnvironment.getApplication(), AllModulesActivity.class));
        tap(modules, R.id.list_member_operation, 0);
        Intent next = Screens.next(modules);
        assertEquals(MemberCreateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("POINT_TYPE", -1));
    }
}
