package com.ixsalia.vip.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.ixsalia.kyanite.Backend;
import com.ixsalia.kyanite.Screens;
import com.ixsalia.kyanite.base.App;
import com.ixsalia.kyanite.entity.LoginUserInfo;
import com.ixsalia.ui.listview.FormListView;
import com.ixsalia.vip.view.create.MemberCreateActivity;
import com.ixsalia.vip.view.edit.MemberEditActivity;
import com.ixsalia.vip.view.info.MemberInfoActivity;
import com.ixsalia.vip.view.memberlist.MemberListActivity;
import com.ixsalia.vip.view.overview.VipOverviewReportActivity;
import com.ixsalia.vip.view.query.MemberQueryActivity;
import com.ixsalia.vip_mobile_module.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MemberTest {
    @Rule
    public Backend backend = new Backend();

    /** The boss of shop 501 is logged in. */
    @Before
    public void logIn() throws Exception {
        backend.server.store.find("users", "id", "1001").put("session", "s-1001");
        App.instance.getPreferences().setShopId("501");
        App.instance.getPreferences().setUserId("1001");
        LoginUserInfo user = new LoginUserInfo();
        user.setSUserPassword("s-1001");
        App.session.setCurrentUser(user);
    }

    private static Intent intentFor(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static List<String> names(MemberListActivity list) {
        List<String> names = new ArrayList<>();
        for (java.util.Map<String, String> row : list.lv_member.getList()) {
            names.add(row.get("sName"));
        }
        return names;
    }

    private JSONObject member(String id) {
        return backend.server.store.find("members", "_id", id);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsTheShopsMembersByAmountSearchesSortsAndOpensOne() throws Exception {
        MemberListActivity list = Screens.start(intentFor(MemberListActivity.class));
        Screens.waitFor(() -> names(list).size() == 3);
        // deleted members and other shops' members are not listed; the default order is amount, high to low
        assertEquals(java.util.Arrays.asList("Carol Zhou", "Alice Wang", "Bob Li"), names(list));
        Screens.waitFor(() -> text(list, R.id.tv_header).contains("3,280.50"));
        assertTrue(text(list, R.id.tv_header).startsWith("Members: 3 "));

        list.findViewById(R.id.spinner).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_order_by_consume_count_asc).performClick();
        Screens.waitFor(() -> java.util.Arrays.asList("Bob Li", "Alice Wang", "Carol Zhou").equals(names(list)));

        type(list, R.id.et_query, "1390000000");
        Screens.waitFor(() -> names(list).size() == 3);
        type(list, R.id.et_query, "bob");
        Screens.waitFor(() -> java.util.Arrays.asList("Bob Li").equals(names(list)));

        FormListView rows = list.lv_member;
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent info = Screens.next(list);
        assertEquals(MemberInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("2", info.getStringExtra("id"));
    }

    @Test
    public void filterByAmountLeavesOutAMemberAndAWrongRangeIsRefused() throws Exception {
        MemberListActivity list = Screens.start(intentFor(MemberListActivity.class));
        Screens.waitFor(() -> names(list).size() == 3);
        list.findViewById(R.id.tv_filter).performClick();
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) filter.findViewById(R.id.et_min_amount)).setText("500");
        ((EditText) filter.findViewById(R.id.et_max_amount)).setText("3000");
        filter.findViewById(R.id.btn_confirm).performClick();
        Screens.waitFor(() -> java.util.Arrays.asList("Carol Zhou", "Alice Wang").equals(names(list)));

        // min above max: the amount range is dropped (with a message), the count range still applies
        list.findViewById(R.id.tv_filter).performClick();
        ((EditText) filter.findViewById(R.id.et_min_amount)).setText("3000");
        ((EditText) filter.findViewById(R.id.et_max_amount)).setText("500");
        ((EditText) filter.findViewById(R.id.et_min_counts)).setText("10");
        ((EditText) filter.findViewById(R.id.et_max_counts)).setText("20");
        filter.findViewById(R.id.btn_confirm).performClick();
        assertEquals("The minimum must be below the maximum", ShadowToast.getTextOfLatestToast());
        Screens.waitFor(() -> java.util.Arrays.asList("Alice Wang").equals(names(list)));
    }

    private static void keepLocally(long id, String name, long shop, double amount) {
        android.content.ContentValues row = new android.content.ContentValues();
        row.put("_id", id);
        row.put("sName", name);
        row.put("nShopID", shop);
        row.put("fSpareField1", amount);
        new com.ixsalia.models.MemberDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .insert("T_BPARTNER", null, row);
    }

    @Test
    public void localMembersOfTheShopComeFirstAndServerPagesGoOnPastOnesAlreadyListed() throws Exception {
        App.instance.getPreferences().getSettings().edit().putInt("page_size", 2).commit();
        keepLocally(3, "Carol Zhou", 501, 2300);
        keepLocally(1, "Alice Wang", 501, 860.5);
        keepLocally(100, "Dan Local", 501, 50);
        keepLocally(101, "Eve Elsewhere", 502, 900);
        MemberListActivity list = Screens.start(intentFor(MemberListActivity.class));
        // the server's page 1 holds only members already listed from the device; page 2 still comes
        Screens.waitFor(() -> names(list).size() == 4);
        assertEquals(java.util.Arrays.asList("Carol Zhou", "Alice Wang", "Dan Local", "Bob Li"), names(list));
    }

    @Test
    public void newMemberIsSavedWithItsLevelAndOpened() throws Exception {
        MemberCreateActivity create = Screens.start(intentFor(MemberCreateActivity.class));
        Screens.waitFor(() -> "Silver".equals(text(create, R.id.tv_level_name)));
        type(create, R.id.et_phone, "13911112222");
        type(create, R.id.et_card, "V010");
        type(create, R.id.et_name, "Fay Sun");
        type(create, R.id.et_points, "40");
        create.findViewById(R.id.btn_save).performClick();
        Screens.waitFor(() -> shadowOf(create).peekNextStartedActivity() != null);
        Intent info = Screens.next(create);
        assertEquals(MemberInfoActivity.class.getName(), info.getComponent().getClassName());
        JSONObject saved = member(info.getStringExtra("id"));
        assertEquals("Fay Sun", saved.getString("sName"));
        assertEquals("13911112222", saved.getString("sContactMobilePhone"));
        assertEquals("1990-1-1", saved.getString("sSpareField1"));
        assertEquals(40, saved.getLong("fPoints"));
        assertEquals("Silver", saved.getString("sRankName"));
    }

    @Test
    public void anEmptyPhoneOrATakenCardIsRefused() throws Exception {
        MemberCreateActivity create = Screens.start(intentFor(MemberCreateActivity.class));
        int before = backend.server.store.list("members").length();
        type(create, R.id.et_card, "V011");
        create.findViewById(R.id.btn_save).performClick();
        assertEquals("Enter the phone number", ShadowToast.getTextOfLatestToast());

        type(create, R.id.et_phone, "13911113333");
        type(create, R.id.et_card, "V001");
        create.findViewById(R.id.btn_save).performClick();
        Screens.waitFor(() -> "Another member has this card number".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, backend.server.store.list("members").length());
        assertNull(shadowOf(create).peekNextStartedActivity());
    }

    @Test
    public void infoShowsTheMemberEditSavesAndDeleteRemovesIt() throws Exception {
        Intent open = intentFor(MemberInfoActivity.class).putExtra("id", "2").putExtra("nBelongShopID", "501");
        MemberInfoActivity info = Screens.start(open);
        Screens.waitFor(() -> "Phone: 13900000002".equals(text(info, R.id.tv_info_phone)));
        assertEquals("Bob Li", text(info, R.id.tv_info_name));
        assertEquals("Level: Silver", text(info, R.id.tv_info_level));
        info.findViewById(R.id.btn_edit).performClick();
        Intent edit = Screens.next(info);
        assertEquals(MemberEditActivity.class.getName(), edit.getComponent().getClassName());

        MemberEditActivity editor = Screens.start(edit);
        assertEquals("V002", text(editor, R.id.et_card));
        type(editor, R.id.et_name, "Robert Li");
        editor.findViewById(R.id.btn_save).performClick();
        Screens.waitFor(() -> "Robert Li".equals(member("2").getString("sName")));
        Screens.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        assertEquals(MemberInfoActivity.class.getName(), Screens.next(editor).getComponent().getClassName());

        MemberEditActivity again = Screens.start(edit);
        again.findViewById(R.id.btn_delete).performClick();
        Screens.waitFor(() -> "1".equals(member("2").getString("nDeletionFlag")));
        Screens.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(MemberListActivity.class.getName(), Screens.next(again).getComponent().getClassName());
        MemberListActivity list = Screens.start(intentFor(MemberListActivity.class));
        Screens.waitFor(() -> names(list).size() == 2);
        assertTrue(!names(list).contains("Robert Li"));
    }

    @Test
    public void queryPresentsAndDeductsPointsButNotMoreThanTheMemberHas() throws Exception {
        MemberQueryActivity present = Screens.start(intentFor(MemberQueryActivity.class).putExtra("POINT_TYPE", 1));
        assertTrue(Screens.texts(present).contains("Present points"));
        type(present, R.id.et_member_query, "V002");
        present.findViewById(R.id.btn_member_search).performClick();
        Screens.waitFor(() -> text(present, R.id.tv_member_result).startsWith("Bob Li"));
        type(present, R.id.et_member_points, "20");
        present.findViewById(R.id.btn_member_points_confirm).performClick();
        Screens.waitFor(() -> member("2").getLong("fPoints") == 50);
        Screens.waitFor(() -> text(present, R.id.tv_member_result).endsWith("points 50"));

        MemberQueryActivity deduct = Screens.start(intentFor(MemberQueryActivity.class));
        assertTrue(Screens.texts(deduct).contains("Deduct points"));
        type(deduct, R.id.et_member_query, "13900000002");
        deduct.findViewById(R.id.btn_member_search).performClick();
        Screens.waitFor(() -> text(deduct, R.id.tv_member_result).startsWith("Bob Li"));
        type(deduct, R.id.et_member_points, "80");
        deduct.findViewById(R.id.btn_member_points_confirm).performClick();
        Screens.waitFor(() -> "The member has not enough points".equals(ShadowToast.getTextOfLatestToast()));
        type(deduct, R.id.et_member_points, "15");
        deduct.findViewById(R.id.btn_member_points_confirm).performClick();
        Screens.waitFor(() -> member("2").getLong("fPoints") == 35);
    }

    @Test
    public void overviewShowsTheFiguresOfTheChosenPeriod() throws Exception {
        java.util.Calendar yesterday = java.util.Calendar.getInstance();
        yesterday.add(java.util.Calendar.DAY_OF_MONTH, -1);
        yesterday.set(java.util.Calendar.HOUR_OF_DAY, 12);
        member("1").put("nConsumeTime", System.currentTimeMillis());
        member("2").put("nDateTime", yesterday.getTimeInMillis()).put("nConsumeTime", yesterday.getTimeInMillis());
        member("4").put("nConsumeTime", System.currentTimeMillis()); // deleted: not counted
        VipOverviewReportActivity report = Screens.start(intentFor(VipOverviewReportActivity.class));
        Screens.waitFor(() -> "Their consumption: 860.50".equals(text(report, R.id.tv_consume_amount)));
        assertEquals("New members: 0", text(report, R.id.tv_new_members));
        assertEquals("Members who consumed: 1", text(report, R.id.tv_consumers));

        GridView grid = report.findViewById(R.id.headGridView);
        assertEquals(5, grid.getAdapter().getCount());
        assertEquals("Yesterday", grid.getAdapter().getItem(1));
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(1, report.getSelectorPosition());
        Screens.waitFor(() -> "Their consumption: 120.00".equals(text(report, R.id.tv_consume_amount)));
        assertEquals("New members: 1", text(report, R.id.tv_new_members));
        assertEquals("Members who consumed: 1", text(report, R.id.tv_consumers));
    }
}
