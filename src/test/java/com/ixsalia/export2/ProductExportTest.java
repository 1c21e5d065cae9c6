package com.ixsalia.export2;

import android.content.Context;

import com.ixsalia.models.ProductTypeModel;
import com.ixsalia.product.models.ProductModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import jxl.Sheet;
import jxl.Workbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The product list written to .xls and read back. */
@RunWith(RobolectricTestRunner.class)
public class ProductExportTest {

    @Test
    public void exportedWorkbookHoldsTheProducts() throws Exception {
        Context context = RuntimeEnvironment.application;
        context.getSharedPreferences("settings", 0).edit().putString("shop_id", "501").putString("user_id", "1").commit();
        ProductTypeModel types = new ProductTypeModel(context);
        types.addType("Drinks", null, "1", null, "0");
        String drinks = types.getValue("_id");
        ProductModel products = new ProductModel(context);
        products.createProduct("11", "Tea", drinks, "3.5", "10", "T1", "3", null);
        products.createProduct("12", "Coffee", drinks, "4", "7", "C1", "4", null);

        ProductExport export = new ProductExport(context);
        export.saveExport(products.queryProducts(null, "", "isChecked", null, true), types.loadTypes(false, false));

        File file = new File(export.getFilePath());
        assertTrue(file.exists());
        Workbook workbook = Workbook.getWorkbook(file);
        Sheet sheet = workbook.getSheet(0);
        assertNotNull(sheet.findCell("Tea"));
        assertNotNull(sheet.findCell("Coffee"));
        int row = sheet.findCell("Tea").getRow();
        int nameCol = sheet.findCell("Tea").getColumn();
        assertEquals("T1", sheet.getCell(nameCol + 1, row).getContents());
        assertEquals("Drinks", sheet.getCell(nameCol + 2, row).getContents());
        assertEquals("10", sheet.getCell(nameCol + 3, row).getContents());
        assertEquals("3.5", sheet.getCell(nameCol + 5, row).getContents());
        workbook.close();
    }
}
