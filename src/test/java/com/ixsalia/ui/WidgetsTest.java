package com.ixsalia.ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The chart's drag (MainActivityTest) and the binders (DualScreenTest) are tested through their screens. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Test
    public void imageCheckBoxTogglesOnClickAndTellsOnlyRealChanges() {
        ImageCheckBox box = new ImageCheckBox(RuntimeEnvironment.getApplication());
        List<Boolean> told = new ArrayList<>();
        box.setOnCheckedChangeListener((view, checked) -> told.add(checked));

        box.performClick();
        assertTrue(box.isChecked());
        assertTrue(box.isSelected());
        box.setChecked(true); // already checked: no news
        box.setCheckedWithOutCheckedChange(false);
        assertFalse(box.isChecked());
        box.performClick();
        assertEquals(java.util.Arrays.asList(true, true), told);
    }
}
