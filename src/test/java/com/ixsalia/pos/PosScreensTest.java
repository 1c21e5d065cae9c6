package com.ixsalia.pos;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.ixsalia.infrastructure.R;
import com.ixsalia.kyanite.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PosScreensTest {

    @Test
    public void previewShowsTheImageAndATapOnASideClosesIt() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "product.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        WeChatProductPreview preview = Screens.start(new Intent(RuntimeEnvironment.getApplication(),
                WeChatProductPreview.class).putExtra("sImageExtraName", image.getPath()));
        ImageView shown = preview.findViewById(R.id.preImgView);
        // Glide has the load of the named image in hand (its decode does not finish under the host)
        assertTrue(shown.getTag() instanceof com.bumptech.glide.request.Request);
        assertFalse(preview.isFinishing());
        preview.findViewById(R.id.preRight).performClick();
        assertTrue(preview.isFinishing());

        // without an image to show, the preview closes
        WeChatProductPreview empty = Screens.start(new Intent(RuntimeEnvironment.getApplication(), WeChatProductPreview.class));
        assertTrue(empty.isFinishing());
    }

    @Test
    public void productDetailsAreSavedUpTo1000Characters() throws Exception {
        WeChatProductPreview host = Screens.start(new Intent(RuntimeEnvironment.getApplication(), WeChatProductPreview.class)
                .putExtra("sImageExtraName", "file:///none.png"));
        List<String> saved = new ArrayList<>();
        ProductBusinessDialog dialog = new ProductBusinessDialog(host, (detail, showAttributes) -> saved.add(detail + "|" + showAttributes));
        dialog.showWithDetails("Cola", "old", false);
        EditText details = dialog.findViewById(R.id.product_details);
        char[] tooLong = new char[1001];
        Arrays.fill(tooLong, 'a');
        details.setText(new String(tooLong));
        dialog.findViewById(R.id.save).performClick();
        assertEquals(host.getString(R.string.word_out_of), ShadowToast.getTextOfLatestToast());
        assertTrue(saved.isEmpty());
        assertTrue(dialog.isShowing());

        details.setText("  " + new String(tooLong, 0, 1000) + " ");
        ((CheckBox) dialog.findViewById(R.id.cb_show_attributes)).setChecked(true);
        dialog.findViewById(R.id.save).performClick();
        assertEquals(Arrays.asList(new String(tooLong, 0, 1000) + "|true"), saved);
        assertFalse(dialog.isShowing());
    }
}
