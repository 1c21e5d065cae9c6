package com.ixsalia.product;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.ixsalia.infrastructure.R;
import com.ixsalia.kyanite.Screens;
import com.ixsalia.product.models.ProductBusinessModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import jxl.Sheet;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Importing products from an .xls file on the USB disk (the external storage stands in for it). */
@RunWith(RobolectricTestRunner.class)
public class ImportProductsTest {
    private Application app;
    private File disk;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.application;
        app.getSharedPreferences("settings", 0).edit().putString("shop_id", "501").putString("user_id", "1").commit();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        disk = Environment.getExternalStorageDirectory();
        disk.mkdirs();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private File workbook(String name, String[]... rows) throws Exception {
        File file = new File(disk, name);
        WritableWorkbook book = Workbook.createWorkbook(file);
        WritableSheet sheet = book.createSheet("products", 0);
        for (int r = 0; r < rows.length; r++) {
            for (int c = 0; c < rows[r].length; c++) {
                sheet.addCell(new Label(c, r, rows[r][c]));
            }
        }
        book.write();
        book.close();
        return file;
    }

    private ImportProductsActivity openScreen() throws Exception {
        final ImportProductsActivity screen = Screens.start(new Intent(app, ImportProductsActivity.class));
        Screens.waitFor(() -> screen.findViewById(R.id.tv_import_path).getVisibility() == android.view.View.VISIBLE);
        return screen;
    }

    /** The error workbook is written on its own thread when the import ends. */
    private static boolean readable(File file) {
        try {
            Workbook.getWorkbook(file).close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Test
    public void importAddsTheGoodRowAndWritesTheBadOneWithItsReason() throws Exception {
        File file = workbook("products.xls",
                new String[]{"Product name", "Sale price", "Type", "Code", "Stock", "Member price"},
                new String[]{"Tea", "3.5", "Drinks", "T1", "10", "3"},
                new String[]{"Cake", "cheap", "Food", "C1", "2", "4"});
        final ImportProductsActivity screen = openScreen();
        assertEquals(file.getAbsolutePath(), ((TextView) screen.findViewById(R.id.tv_import_path)).getText().toString());

        screen.findViewById(R.id.frameLayout_import_lqk).performClick();
        final TextView result = screen.findViewById(R.id.tv_import_result);
        Screens.waitFor(() -> result.getText().length() > 0);
        String errorName = "products_error_data_" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".xls";
        assertEquals("Imported: 1, failed: 1\nThe failed rows are in " + errorName, result.getText().toString());

        ProductBusinessModel products = new ProductBusinessModel(app);
        assertNotNull(products.findProductByName("Tea"));
        assertNull(products.findProductByName("Cake"));
        final File errorFile = new File(disk, errorName);
        Screens.waitFor(() -> readable(errorFile));
        Workbook errors = Workbook.getWorkbook(errorFile);
        Sheet sheet = errors.getSheet(0);
        assertEquals(2, sheet.getRows());
        assertEquals("Cake", sheet.getCell(0, 1).getContents());
        assertEquals("Reason", sheet.getCell(6, 0).getContents());
        assertEquals(app.getString(R.string.import_error_correction_include_special_characters), sheet.getCell(6, 1).getContents());
        errors.close();
    }

    @Test
    public void templateIsCopiedToTheDiskAndAFileWithoutItsHeaderIsRefused() throws Exception {
        final ImportProductsActivity screen = Screens.start(new Intent(app, ImportProductsActivity.class));
        final TextView status = screen.findViewById(R.id.tv_udisk_status);
        Screens.waitFor(() -> "No .xls file on this disk".contentEquals(status.getText()));
        final TextView message = screen.findViewById(R.id.tv_import_result);
        screen.findViewById(R.id.tv_download_template).performClick();
        Screens.waitFor(() -> message.getText().length() > 0);
        assertEquals("Template copied", message.getText().toString());
        Workbook template = Workbook.getWorkbook(new File(disk, "productTemplate.xls"));
        assertNotNull(template.getSheet(0).findCell("Product name"));
        template.close();

        new File(disk, "productTemplate.xls").delete();
        workbook("other.xls", new String[]{"Name", "Price"}, new String[]{"Tea", "3.5"});
        screen.findViewById(R.id.rl_status).performClick();
        Screens.waitFor(() -> screen.findViewById(R.id.tv_import_path).getVisibility() == android.view.View.VISIBLE);
        message.setText("");
        screen.findViewById(R.id.frameLayout_import_lqk).performClick();
        Screens.waitFor(() -> message.getText().length() > 0);
        assertEquals("The file does not follow the template", message.getText().toString());
    }

    @Test
    public void aShortRowFailsAloneAndTheGoodRowIsImported() throws Exception {
        workbook("products.xls",
                new String[]{"Product name", "Sale price", "Type", "Code", "Stock", "Member price"},
                new String[]{"Tea", "3.5", "Drinks", "T1", "10", "3"},
                new String[]{"Cake"});
        final ImportProductsActivity screen = openScreen();
        screen.findViewById(R.id.frameLayout_import_lqk).performClick();
        final TextView result = screen.findViewById(R.id.tv_import_result);
        Screens.waitFor(() -> result.getText().length() > 0);
        assertTrue(result.getText().toString(), result.getText().toString().startsWith("Imported: 1, failed: 1"));
        assertNotNull(new ProductBusinessModel(app).findProductByName("Tea"));
    }

    @Test
    public void afterCancellingAnImportTheTemplateStillDownloads() throws Exception {
        workbook("products.xls",
                new String[]{"Product name", "Sale price", "Type", "Code", "Stock", "Member price"},
                new String[]{"Tea", "3.5", "Drinks", "T1", "10", "3"});
        final ImportProductsActivity screen = openScreen();
        screen.findViewById(R.id.frameLayout_import_lqk).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        final TextView message = screen.findViewById(R.id.tv_import_result);
        message.setText("");
        screen.findViewById(R.id.tv_download_template).performClick();
        Screens.waitFor(() -> message.getText().length() > 0);
        assertEquals("Template copied", message.getText().toString());
    }
}
