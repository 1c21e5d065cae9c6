package com.ixsalia.ui.keyboard;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ixsalia.infrastructure.R;
import com.ixsalia.kyanite.Screens;
import com.ixsalia.ui.edittext.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class CalculatorKeyboardTest {
    private EditText field;
    private CalculatorKeyboard keyboard;
    private final List<Integer> reports = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        field = new EditText(activity);
        View container = new View(activity);
        root.addView(field, new LinearLayout.LayoutParams(-1, -2));
        root.addView(container, new LinearLayout.LayoutParams(-1, 0));
        activity.setContentView(root);
        keyboard = new CalculatorKeyboard(activity, field, container);
        keyboard.setHandler(new Handler(Looper.getMainLooper(), message -> reports.add(message.what)));
    }

    /** Taps a key of the popup the keyboard shows now. */
    private void tap(int id) throws Exception {
        java.lang.reflect.Field shown = CalculatorKeyboard.class.getDeclaredField("popupWindow");
        shown.setAccessible(true);
        PopupWindow popup = (PopupWindow) shown.get(keyboard);
        popup.getContentView().findViewById(id).performClick();
    }

    @Test
    public void numberPadTypesAndOkReports() throws Exception {
        keyboard.show();
        tap(R.id.one);
        tap(R.id.two);
        tap(R.id.dot);
        tap(R.id.five);
        tap(R.id.delete);
        tap(R.id.ok);
        Screens.idle();
        assertEquals("12.0", field.getText().toString());
        assertFalse(keyboard.isKeyboardShowing());
        assertEquals(1, reports.size());
        assertEquals(0, (int) reports.get(0));
    }

    /** Opens the calculator on the field, taps the keys and confirms. */
    private void calculate(int... keys) throws Exception {
        keyboard.show();
        tap(R.id.calc);
        for (int key : keys) {
            tap(key);
        }
        tap(R.id.bt_ok);
    }

    @Test
    public void calculatorComputesIntoTheField() throws Exception {
        field.setText("12");
        calculate(R.id.bt_ride, R.id.bt_three);
        Screens.idle();
        assertEquals("36.0", field.getText().toString());
        assertEquals(1, reports.size());

        // chained left to right
        calculate(R.id.bt_plus, R.id.bt_six, R.id.bt_divide, R.id.bt_one, R.id.bt_zero, R.id.bt_equal);
        assertEquals("3.0", field.getText().toString());
        // a point right after an operator starts a new number
        calculate(R.id.bt_add, R.id.bt_dot, R.id.bt_five, R.id.bt_equal);
        assertEquals("3.5", field.getText().toString());
        // a zero right after an operator keeps the pending sum
        calculate(R.id.bt_add, R.id.bt_zero, R.id.bt_dot, R.id.bt_five, R.id.bt_equal);
        assertEquals("4.0", field.getText().toString());
    }
}
