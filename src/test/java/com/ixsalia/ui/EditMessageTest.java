package com.ixsalia.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixsalia.infrastructure.R;
import com.ixsalia.kyanite.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditMessageTest {

    @Test
    public void editsTheHeaderTextAndReturnsIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditMessage.class)
                .putExtra("title", "Receipt header").putExtra("message", "Shop 501");
        EditMessage screen = Screens.start(intent);
        assertEquals("Receipt header", ((TextView) screen.findViewById(R.id.ui_titlebar_txt)).getText().toString());
        EditText message = screen.findViewById(R.id.message);
        assertEquals("Shop 501", message.getText().toString());
        message.setText("Welcome to shop 501");
        screen.findViewById(R.id.ui_titlebar_back_btn).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Welcome to shop 501", shadowOf(screen).getResultIntent().getStringExtra("message"));
    }
}
