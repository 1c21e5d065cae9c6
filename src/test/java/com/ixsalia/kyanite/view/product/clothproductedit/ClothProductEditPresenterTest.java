package com.ixsalia.kyanite.view.product.clothproductedit;

import android.content.Context;

import com.ixsalia.kyanite.Backend;
import com.ixsalia.kyanite.Screens;
import com.ixsalia.kyanite.entity.ClothProductEntity;
import com.ixsalia.kyanite.entity.ClothSizeItem;
import com.ixsalia.kyanite.entity.ProductTypeEntity;
import com.ixsalia.product.models.ClothesSizeInfo;
import com.ixsalia.product.models.ColorInfo;
import com.ixsalia.product.models.SizeCategory;
import com.ixsalia.product.models.SizeInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The edit screen's presenter, with the rows the screen builds for a new product, against the
 * stand-in (the screen itself: ClothProductEditTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ClothProductEditPresenterTest {
    @Rule
    public Backend backend = new Backend();

    static class View implements ClothProductEditContract.View {
        ClothProductEntity loaded;
        boolean created, updated;
        final List<String> messages = new ArrayList<>();

        public Context getContext() { return RuntimeEnvironment.getApplication(); }
        public void showMsg(String res) { messages.add(res); }
        public void showMsg(int res) { messages.add(getContext().getString(res)); }
        public void showError(String msg) { messages.add(msg); }
        public android.support.v4.app.FragmentActivity getFragmentActivity() { return null; }
        public void hideRefreshView() { }
        public void hideLoadMoreView() { }
        public void setUpView(ClothProductEntity productEntity) { loaded = productEntity; }
        public void showTypeDialog(ArrayList<ProductTypeEntity> typeList) { }
        public void notifyChangedOneColorSizeView(int position) { }
        public void notifyRemovedOneColorSizeView(int position) { }
        public void notifyColorSizeView() { }
        public void createSuccess() { created = true; }
        public void updateSuccess() { updated = true; }
        public void deleteSuccess() { }
    }

    private static final ColorInfo RED = new ColorInfo(-65536, "Red", false, true, 1L);
    private static final ColorInfo BLUE = new ColorInfo(-16776961, "Blue", false, true, 2L);

    /** A new product as the screen starts it: one colour with the average size. */
    private static ClothProductEntity newProduct() {
        ColorInfo color = new ColorInfo();
        SizeInfo avg = new SizeInfo(SizeCategory.CLOTHES_AVG);
        ClothesSizeInfo info = new ClothesSizeInfo(color, avg, 0, true, 0);
        ArrayList<SizeInfo> sizes = new ArrayList<>(Arrays.asList(avg));
        ClothProductEntity entity = new ClothProductEntity();
        entity.setSizeItemList(new ArrayList<>(Arrays.asList(new ClothSizeItem(info, 1, sizes), new ClothSizeItem(info, 2, sizes))));
        entity.setName("Linen Shirt");
        entity.setBarcode("2000000009001");
        return entity;
    }

    private static String rows(ClothProductEntity entity) {
        StringBuilder out = new StringBuilder();
        for (ClothSizeItem row : entity.getSizeItemList()) {
            ClothesSizeInfo info = row.getClothesSizeInfo();
            out.append(row.getItemType() == 1 ? "|" + info.getColor().getName() + ":" : " " + info.getSize().getName() + "=" + info.getQty());
        }
        return out.toString();
    }

    @Test
    public void createsAProductWithTwoColoursTimesTwoSizesAndReopensIt() throws Exception {
        View view = new View();
        ClothProductEditPresenter presenter = new ClothProductEditPresenter();
        presenter.attachView(view);
        ClothProductEntity entity = newProduct();
        presenter.addColors(entity, new ArrayList<>(Arrays.asList(RED, BLUE)));
        assertEquals("|Red: One size=0|Blue: One size=0", rows(entity));
        assertEquals("Red/Blue", entity.getColorNameRelay().getValue());
        ArrayList<SizeInfo> sm = new ArrayList<>(Arrays.asList(new SizeInfo("S", 11L, false, true, 1L), new SizeInfo("M", 12L, false, true, 1L)));
        presenter.addSizes(entity, sm, 0);
        presenter.addSizes(entity, sm, 3);
        entity.getSizeItemList().get(1).getClothesSizeInfo().setQty(3);
        entity.getSizeItemList().get(5).getClothesSizeInfo().setQty(4);
        assertEquals("|Red: S=3 M=0|Blue: S=0 M=4", rows(entity));

        presenter.saveProduct(false, entity);
        Screens.waitFor(() -> view.created);
        JSONObject stored = backend.server.store.find("products", "barcode", "2000000009001");
        assertEquals(4, stored.getJSONArray("children").length());
        assertEquals(7.0, stored.getDouble("stockQty"), 0);

        presenter.loadProduct(stored.getLong("id"));
        Screens.waitFor(() -> view.loaded != null);
        assertEquals("|Red: S=3 M=0|Blue: S=0 M=4", rows(view.loaded));
        assertEquals("Red/Blue", view.loaded.getColorNameRelay().getValue());
    }

    @Test
    public void keepsSavedRowsAndRefusesDuplicatesOnUpdate() throws Exception {
        View view = new View();
        ClothProductEditPresenter presenter = new ClothProductEditPresenter();
        presenter.attachView(view);
        ClothProductEntity entity = newProduct();
        presenter.addColors(entity, new ArrayList<>(Arrays.asList(RED)));
        presenter.saveProduct(false, entity);
        Screens.waitFor(() -> view.created);
        presenter.loadProduct(entity.getProductId());
        Screens.waitFor(() -> view.loaded != null);
        ClothProductEntity saved = view.loaded;

        presenter.removeItemOnUpdate(saved, 1);
        assertEquals("A saved size cannot be removed", view.messages.get(0));
        presenter.updateColors(saved, new ArrayList<>(Arrays.asList(BLUE)));
        assertEquals("|Red: One size=0|Blue: One size=0", rows(saved));
        presenter.changeColor(saved, new ArrayList<>(Arrays.asList(RED)), 2);
        assertEquals("The product already has this colour", view.messages.get(1));
        presenter.removeItemOnUpdate(saved, 3);
        assertEquals("|Red: One size=0", rows(saved));

        saved.setBarcode("6901234500011");
        presenter.saveProduct(true, saved);
        Screens.waitFor(() -> view.messages.size() == 3);
        assertEquals("This product already exists", view.messages.get(2));
        assertTrue(!view.updated);
    }
}
