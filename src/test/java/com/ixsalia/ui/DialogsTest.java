package com.ixsalia.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixsalia.infrastructure.R;
import com.ixsalia.kyanite.Screens;
import com.ixsalia.pos.ProductBusinessDialog;
import com.ixsalia.ui.dialog.CancelableWaitingDialog;
import com.ixsalia.ui.dialog.ChoiceDialog;
import com.ixsalia.ui.dialog.ConfirmDialog;
import com.ixsalia.ui.dialog.ListDialog;
import com.ixsalia.ui.dialog.LoadingDialog;
import com.ixsalia.ui.dialog.PaddedListAdapter;
import com.ixsalia.ui.dialog.WaitingDialog;
import com.ixsalia.ui.dialog.WifiSettingDialog;
import com.ixsalia.uimodule.dialog.BaseMaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dialogs of the UI library, shown from a plain screen as their callers show them. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Activity activity;
    private final List<String> calls = new ArrayList<>();

    /** A screen of the library's own base, as ProductBusinessDialog needs. */
    public static class RootScreen extends ActivityRoot {
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private ConfirmDialog.ConfirmListener recorder() {
        return new ConfirmDialog.ConfirmListener() {
            @Override public void onConfirmClick() { calls.add("confirm"); }
            @Override public void onAfterConfirm() { calls.add("after"); }
            @Override public void onRightClick() { calls.add("right"); }
        };
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static ListView list(Dialog dialog) {
        Screens.idle();
        return dialog.findViewById(R.id.ss_listview);
    }

    @Test
    public void confirmDialogReportsTheButtonsOfEachType() {
        ConfirmDialog plain = new ConfirmDialog(activity, 1, recorder());
        plain.setTitle("Delete");
        plain.setMessage("Delete this product?");
        plain.show();
        assertEquals(Arrays.asList("Cancel", "Confirm"), Arrays.asList(text(plain, R.id.confirm_left), text(plain, R.id.confirm_right)));
        plain.findViewById(R.id.confirm_right).performClick();
        assertFalse(plain.isShowing());
        plain.show();
        plain.findViewById(R.id.confirm_left).performClick();
        assertEquals(Arrays.asList("right", "confirm", "after"), calls);

        ConfirmDialog yesNo = new ConfirmDialog(activity, 2, recorder());
        yesNo.show();
        assertEquals(Arrays.asList("Yes", "No"), Arrays.asList(text(yesNo, R.id.confirm_left), text(yesNo, R.id.confirm_right)));

        ConfirmDialog single = new ConfirmDialog(activity, 3, recorder());
        single.show();
        assertEquals(View.GONE, single.findViewById(R.id.confirm_right).getVisibility());

        calls.clear();
        ConfirmDialog three = new ConfirmDialog(activity, 4, recorder(), false);
        three.setConfirmText("Save");
        three.show();
        assertEquals("Save", text(three, R.id.confirm_third));
        three.findViewById(R.id.confirm_left).performClick();
        three.findViewById(R.id.confirm_third).performClick();
        assertEquals(Arrays.asList("after", "confirm"), calls);
        assertTrue(three.isShowing());
    }

    @Test
    public void choiceDialogPicksOneOrChecksMany() {
        String[] rules = {"Top 10 of the month", "Every type", "Custom"};
        final List<Integer> picked = new ArrayList<>();
        final List<Boolean> confirmed = new ArrayList<>();
        ChoiceDialog.ItemListener listener = new ChoiceDialog.ItemListener() {
            @Override public void onItemClick(int position) { picked.add(position); }
            @Override public void onConfirm(boolean isConfirm) { confirmed.add(isConfirm); }
        };
        ChoiceDialog<String> single = new ChoiceDialog<>(activity, rules, listener);
        single.setTitle("Hot sale rule");
        single.setSelectedIndex(0);
        single.show();
        ListView rows = list(single);
        assertEquals(3, rows.getChildCount());
        assertTrue(((CheckBox) rows.getChildAt(0).findViewById(R.id.spinner_radio)).isChecked());
        rows.getChildAt(2).findViewById(R.id.spinner_lay).performClick();
        assertEquals(Arrays.asList(2), picked);
        assertFalse(single.isShowing());

        picked.clear();
        final HashMap<String, Integer> checked = new HashMap<>();
        ChoiceDialog<String> many = new ChoiceDialog<>(activity, rules, new ChoiceDialog.ItemListener() {
            @Override public void onItemClick(int position) {
                if (checked.remove(rules[position]) == null) checked.put(rules[position], position);
            }
            @Override public void onConfirm(boolean isConfirm) { confirmed.add(isConfirm); }
        });
        many.setMultiSelect(true, checked);
        many.show();
        rows = list(many);
        for (int position : new int[] {0, 2, 1, 1}) {
            rows.getChildAt(position).findViewById(R.id.spinner_lay).performClick();
        }
        assertTrue(many.isShowing());
        assertTrue(((CheckBox) rows.getChildAt(2).findViewById(R.id.spinner_radio)).isChecked());
        assertFalse(((CheckBox) rows.getChildAt(1).findViewById(R.id.spinner_radio)).isChecked());
        many.findViewById(R.id.ss_cancel).performClick();
        assertEquals(new TreeSet<>(Arrays.asList("Top 10 of the month", "Custom")), new TreeSet<>(checked.keySet()));
        assertEquals(Arrays.asList(true), confirmed);
        assertFalse(many.isShowing());
    }

    @Test
    public void listDialogShowsItsTitleAndRows() {
        List<HashMap<String, String>> options = new ArrayList<>();
        for (String name : new String[] {"USB", "Mail"}) {
            HashMap<String, String> option = new HashMap<>();
            option.put("name", name);
            options.add(option);
        }
        ListDialog dialog = new ListDialog(activity, false);
        dialog.setAdapter(new PaddedListAdapter(activity, options, R.layout.pos_choose_item,
                new String[] {"name", "state"}, new int[] {R.id.spinner_text, R.id.spinner_right}));
        dialog.getListView().setOnItemClickListener((parent, view, position, id) -> calls.add(options.get(position).get("name")));
        dialog.setTitle(R.string.pos_wifi_setting);
        dialog.show();
        assertEquals("Wi-Fi settings", text(dialog, R.id.ss_title));
        ListView rows = list(dialog);
        assertEquals("Mail", ((TextView) rows.getChildAt(1).findViewById(R.id.spinner_text)).getText().toString());
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        assertEquals(Arrays.asList("Mail"), calls);
        dialog.findViewById(R.id.ss_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void waitingDialogsShowAndCancelRunsItsCallback() {
        LoadingDialog.showForActivity(activity);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        LoadingDialog.showForActivity(activity);
        assertTrue(loading == ShadowDialog.getLatestDialog());
        LoadingDialog.dismissForActivity(activity);
        assertFalse(loading.isShowing());

        WaitingDialog waiting = new WaitingDialog(activity);
        waiting.show();
        assertTrue(waiting.findViewById(R.id.ivProgress) instanceof ProgressBarCircularIndeterminate);
        waiting.dismiss();

        CancelableWaitingDialog importing = new CancelableWaitingDialog(activity, () -> {
            calls.add("cancelled");
            return Unit.INSTANCE;
        });
        importing.show();
        importing.setProgress("3/10");
        assertEquals("3/10", text(importing, R.id.tvProgress));
        importing.findViewById(R.id.btnCancel).performClick();
        assertEquals(Arrays.asList("cancelled"), calls);
        assertFalse(importing.isShowing());
    }

    @Test
    public void wifiSettingDialogOpensTheSystemWifiSettings() {
        WifiSettingDialog dialog = new WifiSettingDialog(activity);
        dialog.show();
        assertEquals("The network is not available", text(dialog, R.id.ss_text));
        dialog.findViewById(R.id.confirm_right).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, Screens.next(activity).getAction());
    }

    @Test
    public void productBusinessDialogSavesAtMost1000Characters() {
        RootScreen screen = Robolectric.buildActivity(RootScreen.class).setup().get();
        final List<String> saved = new ArrayList<>();
        ProductBusinessDialog dialog = new ProductBusinessDialog(screen, (detail, showAttributes) -> saved.add(detail + "|" + showAttributes));
        dialog.showWithDetails("Coffee", "old", false);
        EditText details = dialog.findViewById(R.id.product_details);
        assertEquals("old", details.getText().toString());
        char[] tooLong = new char[1001];
        Arrays.fill(tooLong, 'a');
        details.setText(new String(tooLong));
        dialog.findViewById(R.id.save).performClick();
        assertEquals("At most 1000 characters", ShadowToast.getTextOfLatestToast());
        assertTrue(saved.isEmpty());
        assertTrue(dialog.isShowing());

        details.setText("  " + new String(tooLong, 0, 1000) + " ");
        ((CheckBox) dialog.findViewById(R.id.cb_show_attributes)).setChecked(true);
        dialog.findViewById(R.id.save).performClick();
        assertEquals(Arrays.asList(new String(tooLong, 0, 1000) + "|true"), saved);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void baseMaterialDialogGivesItsFieldTheKeyboardOnce() {
        LinearLayout form = new LinearLayout(activity);
        EditText quantity = new EditText(activity);
        EditText remark = new EditText(activity);
        form.addView(quantity);
        form.addView(remark);
        quantity.setText("12");
        BaseMaterialDialog dialog = new BaseMaterialDialog(new MaterialDialog.Builder(activity).title("Stock").customView(form, false));
        dialog.setFocusEditText(quantity);
        dialog.show();
        Screens.idle();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(quantity.hasFocus());
        assertEquals(2, quantity.getSelectionEnd() - quantity.getSelectionStart());
        assertTrue(shadowOf(imm).isSoftInputVisible());

        // The user moves to the next field; later layout passes leave the focus there.
        remark.requestFocus();
        form.requestLayout();
        Screens.idle();
        assertTrue(remark.hasFocus());

        dialog.dismiss();
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
