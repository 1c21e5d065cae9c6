package com.ixsalia.product;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import com.ixsalia.infrastructure.R;
import com.ixsalia.kyanite.Screens;
import com.ixsalia.models.ProductTypeModel;
import com.ixsalia.product.models.ProductModel;
import com.ixsalia.ui.dialog.ListDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import jxl.Sheet;
import jxl.Workbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The product list exported from the manager to the USB disk (the external storage stands in). */
@RunWith(RobolectricTestRunner.class)
public class ProductListExportTest {

    @Test
    public void exportToTheDiskWritesTheProducts() throws Exception {
        Application app = RuntimeEnvironment.application;
        app.getSharedPreferences("settings", 0).edit().putString("shop_id", "501").putString("user_id", "1").commit();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Environment.getExternalStorageDirectory().mkdirs();
        final File disk = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.pos_report_export_foldername));
        ProductTypeModel types = new ProductTypeModel(app);
        types.addType("Drinks", null, "1", null, "0");
        new ProductModel(app).createProduct("11", "Tea", types.getValue("_id"), "3.5", "10", "T1", "3", null);

        ProductList screen = Screens.start(new Intent(app, ProductList.class));
        screen.findViewById(R.id.export_button).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_export).performClick();
        Screens.idle();
        ListView options = ((ListDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(options.getChildAt(0), 0, 0);
        Screens.waitFor(() -> xls(disk) != null && readable(xls(disk)));

        Workbook book = Workbook.getWorkbook(xls(disk));
        Sheet sheet = book.getSheet(0);
        assertNotNull(sheet.findCell("Tea"));
        assertEquals("T1", sheet.getCell(sheet.findCell("Tea").getColumn() + 1, sheet.findCell("Tea").getRow()).getContents());
        book.close();
    }

    private static File xls(File folder) {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".xls"));
        return files == null || files.length == 0 ? null : files[0];
    }

    private static boolean readable(File file) {
        try {
            Workbook.getWorkbook(file).close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
