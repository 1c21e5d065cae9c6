package com.ixsalia.kyanite.view.product.clothproductedit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ixsalia.kyanite.Backend;
import com.ixsalia.kyanite.R;
import com.ixsalia.kyanite.Screens;
import com.ixsalia.pos.serverconfig.ServerUrlConfig;
import com.ixsalia.product.models.ColorInfo;
import com.ixsalia.ui.cropper.CropImageActivity;
import com.ixsalia.uimodule.titlebar.widget.CommonTitleBar;
import com.ixsalia.version.VersionFixture;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The clothes product editor, opened as the clothes list opens it on a saved product (201), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ClothProductEditTest {
    @Rule
    public Backend backend = new Backend();

    /** A clothes product whose first colour is the default one (id 0): Default S and M, Red S. */
    private void seed() throws Exception {
        JSONArray children = new JSONArray()
                .put(variant(2011, 0, "Default", 0, 11, "S", 3))
                .put(variant(2012, 0, "Default", 0, 12, "M", 4))
                .put(variant(2013, 1, "Red", -65536, 11, "S", 2));
        backend.server.store.list("products").put(new JSONObject().put("id", 201).put("name", "Linen Shirt")
                .put("barcode", "2000000002016").put("type", 3).put("salePrice", 129.0).put("stockPrice", 60.0)
                .put("memberPrice", 119.0).put("stockQty", 9).put("clothes", true).put("images", new JSONArray())
                .put("children", children));
    }

    private static JSONObject variant(long id, long color, String colorName, int colorValue, long size, String sizeName, int qty) throws Exception {
        return new JSONObject().put("childrenProductID", id).put("colorID", color).put("colorName", colorName)
                .put("colorValue", colorValue).put("sizeID", size).put("sizeValue", sizeName).put("sizeParentID", 1)
                .put("stockQuantity", qty);
    }

    private ClothProductEditActivity open() throws Exception {
        seed();
        VersionFixture.logInBoss(backend.server);
        return reopen();
    }

    private static ClothProductEditActivity reopen() throws Exception {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), ClothProductEditActivity.class.getName())
                .putExtra("isUpdate", true).putExtra("productEntityID", 201L);
        ClothProductEditActivity activity = Screens.start(intent);
        Screens.waitFor(() -> Screens.texts(activity).contains("S"));
        frames();
        return activity;
    }

    /** Lets the screen lay out again (its rows come after the first frame). */
    private static void frames() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    private static void collect(View view, int id, List<View> out) {
        if (view.getId() == id) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    private static List<View> views(Activity activity, int id) {
        List<View> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, out);
        return out;
    }

    private static void save(ClothProductEditActivity activity) throws Exception {
        ((CommonTitleBar) activity.findViewById(R.id.titleBarProductEdit)).getRightTextView().performClick();
        Screens.waitFor(activity::isFinishing);
    }

    private JSONObject child(JSONArray children, long color, long size) throws Exception {
        for (int i = 0; i < children.length(); i++) {
            JSONObject c = children.getJSONObject(i);
            if (c.getLong("colorID") == color && c.getLong("sizeID") == size) return c;
        }
        throw new AssertionError("no variant " + color + "/" + size + " in " + children);
    }

    @Test
    public void addsAColourToASavedProductWithItsQuantitiesAndKeepsTheSavedVariants() throws Exception {
        ClothProductEditActivity activity = open();
        List<String> texts = Screens.texts(activity);
        assertTrue(texts.toString(), texts.contains("Default/Red"));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Linen Shirt", "2000000002016", "129.0", "119.0")));

        activity.findViewById(R.id.rlColor).performClick();
        ArrayList<ColorInfo> blue = new ArrayList<>(Arrays.asList(new ColorInfo(-16776961, "Blue", true, true, 2L)));
        shadowOf(activity).receiveResult(Screens.next(activity), Activity.RESULT_OK, new Intent().putExtra("selectColorList", blue));
        frames();
        List<View> open = new ArrayList<>();
        for (View quantity : views(activity, R.id.tvProductNum)) if (quantity.isEnabled()) open.add(quantity);
        // the saved rows are read-only; Blue comes with the first colour's sizes, S and M
        assertEquals(2, open.size());
        ((EditText) open.get(0)).setText("5");
        save(activity);

        JSONArray children = backend.server.store.find("products", "id", "201").getJSONArray("children");
        assertEquals(5, children.length());
        assertEquals(5, child(children, 2, 11).getInt("stockQuantity"));
        assertEquals(0, child(children, 2, 12).getInt("stockQuantity"));
        // the saved variants keep their ids and quantities (also the first one, of the default colour)
        assertEquals(2011, child(children, 0, 11).getLong("childrenProductID"));
        assertEquals(3, child(children, 0, 11).getInt("stockQuantity"));
        assertEquals(2012, child(children, 0, 12).getLong("childrenProductID"));
        assertEquals(2013, child(children, 1, 11).getLong("childrenProductID"));
    }

    @Test
    public void cropsAPickedPictureUploadsItAndSavesItWithTheProduct() throws Exception {
        ClothProductEditActivity activity = open();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shirt.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(200, 100, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }

        activity.findViewById(R.id.tv_pic_upload_view_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_from_gallery).performClick();
        Intent gallery = Screens.next(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Intent crop = Screens.next(activity);
        CropImageActivity cropper = Screens.start(crop);
        cropper.findViewById(R.id.Button_crop).performClick();
        Screens.waitFor(cropper::isFinishing);
        assertEquals(13, shadowOf(cropper).getResultCode());
        shadowOf(activity).receiveResult(crop, 13, shadowOf(cropper).getResultIntent());

        Screens.waitFor(() -> {
            frames();
            return !views(activity, R.id.iv_pic_upload_view_content).isEmpty();
        });
        String key = null;
        JSONArray objects = backend.server.store.list("objects");
        for (int i = 0; i < objects.length(); i++) {
            String k = objects.getJSONObject(i).getString("key");
            if (k.matches("products/501/201/\\d+/_(160|320|800)\\.jpg")) key = k.replaceAll("_\\d+\\.jpg", "_160.jpg");
        }
        assertEquals(3, objects.length());
        save(activity);
        JSONArray images = backend.server.store.find("products", "id", "201").getJSONArray("images");
        assertEquals(1, images.length());
        String address = images.getJSONObject(0).getString("p160");
        assertEquals(backend.server.baseUrl() + "/" + ServerUrlConfig.ossBucket + "/" + key, address);
        try (okhttp3.Response got = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(address).build()).execute()) {
            assertArrayEquals(Base64.getDecoder().decode(backend.server.store.find("objects", "key", key).getString("data")), got.body().bytes());
        }
        // reopened, the picture is read from its address: Glide fades from the placeholder to the loaded picture
        ClothProductEditActivity again = reopen();
        Screens.waitFor(() -> {
            frames();
            List<View> shown = views(again, R.id.iv_pic_upload_view_content);
            Drawable shownPicture = shown.isEmpty() ? null : ((ImageView) shown.get(0)).getDrawable();
            return shownPicture instanceof TransitionDrawable && ((TransitionDrawable) shownPicture).getDrawable(1) instanceof GlideDrawable;
        });
    }
}
