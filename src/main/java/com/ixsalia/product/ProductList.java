/*
 * Shows a two-pane product screen: the type list on the left decides which products the right list
 * queries, and choosing a type, searching, batch moving or deleting each end in a product reload.
 * onCreate fixes one of two modes. Normal mode is for browsing, and for editing when the stored
 * flag allows it. Select mode starts when the caller passes product ids; rows are ticked there,
 * and finishWithSelection returns the chosen ids and names as the result. The two inner adapters
 * share the activity's selection fields (selectedTypeId, selectedTypeQty, batchMode,
 * selectedProducts) and call into each other, and TypeAdapter's header count turns type indexes
 * into the list positions that selectTypeAt passes back to the type click listener. When tax or
 * batch support is on, the two batch buttons are relabelled and become uncheck-all and check-all.
 */
package com.ixsalia.product;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsalia.db.DatabaseHelper;
import com.ixsalia.settings.PosSettings;
import com.ixsalia.export.ReportExporter;
import com.ixsalia.export2.ProductExport;
import com.ixsalia.infrastructure.R;
import com.ixsalia.models.ProductTypeModel;
import com.ixsalia.product.models.ProductModel;
import com.ixsalia.ui.ActivityRoot;
import com.ixsalia.ui.dialog.ChoiceDialog;
import com.ixsalia.ui.dialog.ConfirmDialog;
import com.ixsalia.ui.dialog.DialogHelper;
import com.ixsalia.util.ActivityTracker;
import com.ixsalia.util.DebugLog;
import com.ixsalia.util.DensityUtil;
import com.ixsalia.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the view references and the shared selection state read by both inner adapters; view
 * fields are bound during onCreate, except the popup and delete dialog, which are built on first
 * use.
 */
public class ProductList extends ActivityRoot {
    private ProductAdapter productAdapter;
    private TypeAdapter typeAdapter;
    private ListView typeListView;
    private ListView productListView;
    private ProductTypeDialog typeEditor;
    private ProductEditDialog productEditor;
    private TextView batchMoveView;
    private TextView batchSelectAll;
    private TextView batchDeleteView;
    private View batchOperationButton;
    private View batchBar;
    private View batchButtonLayout;
    private View queryButton;
    private View queryLayout;
    private EditText queryEdit;
    private View headerView;
    private ConfirmDialog deleteDialog;

    /**
     * True while product rows show checkboxes for batch moving or deleting; it is assigned only
     * inside setBatchMode.
     */
    private boolean batchMode;
    /**
     * Set by the type click listener when the clicked row lies beyond the regular types, so
     * ProductAdapter.reload hides the small add button for those extra types.
     */
    private boolean hideAddButton;
    /**
     * Id of the chosen type; null means the all-types header row is chosen, reload then passes
     * null to queryProducts, and per-row qty flags come from each product's own type.
     */
    private String selectedTypeId;
    /**
     * Whether the chosen type is a quantity type (its isQty value is "1"); decides whether qty is
     * shown and whether it is passed to the product editor.
     */
    private boolean selectedTypeQty;
    private String selectedTypeName;
    private int selectedPosition;

    /**
     * Used only in select mode and null in normal mode: maps a product id to its row map, or to
     * null for an id the caller preselected whose row has not been stored yet; finishWithSelection
     * skips the null entries.
     */
    private HashMap<Long,HashMap<String, String>> selectedProducts;
    /**
     * Exact opposites, fixed once in onCreate: normalMode is true when no productIDs extra was
     * given.
     */
    private boolean selectMode, normalMode;

    /**
     * Ids gathered by collectSelectedIds for a pending batch move or delete; the dialog callbacks
     * read this field later, when the user confirms.
     */
    private long[] selectedIds;
    private PopupWindow importExportPopup;
    /** 显示会员价 */
    private boolean memberPriceEnabled;
    /** 启用商品税率 */
    private boolean taxEnabled;
    /** 是否启用批次 */
    private boolean batchEnabled;
    /** 支持套餐功能 */
    private boolean mealSetEnabled;
    /**
     * Created only in setupExportButton, so it stays null when the screen is not editable.
     */
    ReportExporter exporter;

    /** 默认不可编辑。如果是编辑模式，则onCreate里重新赋值*/
    private boolean editable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewNoTitle(R.layout.pos_product_main);

        Intent intent = getIntent();
        // A present productIDs array, even an empty one, switches the screen to select mode.
        long[] selectedIDs = intent.getLongArrayExtra("productIDs");
        taxEnabled = intent.getBooleanExtra("isTax", false);
        batchEnabled = intent.getBooleanExtra("isHaveBatch", false);
        mealSetEnabled = intent.getBooleanExtra("hasMealSet", false);

        normalMode = selectedIDs == null;
        selectMode = !normalMode;

        if (selectMode) {
            // Preselected ids start with null values; check, checkAll and toggleChecked later
            // replace them with row maps.
            selectedProducts = new HashMap<>();
            for (int i = 0; i < selectedIDs.length; i++) {
                selectedProducts.put(selectedIDs[i], null);
            }

            View batchMode = findViewById(R.id.filter_l);
            batchMode.setVisibility(View.VISIBLE);
            batchMode.findViewById(R.id.line_h).setVisibility(View.GONE);

            setRightTitleFromResource(R.string.pos_product_product_title_select);
        }

        DatabaseHelper dbHelper = new DatabaseHelper(this);
        // Only element 1 of the flag array is read, and it is combined with normal mode to decide
        // whether editing controls appear; select mode is therefore never editable.
        Boolean[] ios = dbHelper.getBooleanFlags(); //获取判断系统的状态标识数组
        dbHelper.close();

        editable = ios[1] && normalMode;
        // The export button is added only for editable screens, which is why exporter can be null
        // elsewhere.
        if(editable) {
            setupExportButton();
        }

        // Order matters: ProductAdapter's constructor reloads at once and calls typeAdapter, so
        // the type list must exist first; setupProductList also builds the batch bar and header
        // before creating ProductAdapter for the same reason.
        setupTypeList();
        setupProductList();
        setupBatchButtons();
    }

    /** 启用批次或商品税率 */
    public boolean hasBatchOrTax() {
        // Either flag turns the move and delete buttons into uncheck-all and check-all controls
        // and keeps them visible and enabled.
        return batchEnabled || taxEnabled;
    }

    private void setupExportButton() {
        // The exporter gets this activity and a ProductExport; the rows to export are handed over
        // only when the popup's export button is pressed.
        exporter = new ReportExporter(this, new ProductExport(this));

        LinearLayout container = (LinearLayout) findViewById(R.id.layout_container);
        // Inflates the standalone export button into layout_container and hides its text label, so
        // only the button view shows.
        View.inflate(this, R.layout.pos_report_export_button_alone, container);

        View exportView = container.findViewById(R.id.export_button);
        TextView exportTextView = (TextView) container.findViewById(R.id.export_text);
        exportTextView.setVisibility(View.GONE);
        exportView.setOnClickListener(exportClickListener);
    }
    /**
     * Opens the import/export popup anchored at the clicked export button.
     */
    View.OnClickListener exportClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showImportExportMenu(v);
        }
    };

    /**
     * Builds the select-mode result: parallel IDs and names arrays, put back into the launching
     * intent as extras and returned with RESULT_OK.
     */
    private void finishWithSelection() {
        ActivityTracker.println("选择的商品:" + selectedProducts);
        Bundle bundle = new Bundle();
        long[] IDs = new long[selectedProducts.size()];
        String[] names = new String[selectedProducts.size()];
        int i = 0;
        // Entries still mapped to null (preselected ids never stored as rows) are skipped, so the
        // arrays are filled only up to i.
        for (long id : selectedProducts.keySet()) {
            HashMap<String, String> map = selectedProducts.get(id);
            if (map != null) {
                IDs[i] = id;
                names[i] = map.get("name");
                i++;
            }
        }
        // Trims the arrays when entries were skipped; e.g. {5: row, 7: null, 9: row} gives arrays
        // of length 3 with i = 2, so two-element copies holding ids 5 and 9, in HashMap iteration
        // order, are returned.
        if (IDs.length > i) {
            long[] ids = new long[i];
            System.arraycopy(IDs, 0, ids, 0, i);
            String[] ns = new String[i];
            System.arraycopy(names, 0, ns, 0, i);
            bundle.putLongArray("IDs", ids);
            bundle.putStringArray("names", ns);
        } else {
            bundle.putLongArray("IDs", IDs);
            bundle.putStringArray("names", names);
        }
        // The extras go onto the original intent, so the caller also receives back every extra it
        // sent in, such as productIDs.
        setResult(RESULT_OK, getIntent().putExtras(bundle));
        finish();
    }


    @Override
    protected void onResume() {
        // Analytics session calls are paired here and in onPause.
        MobclickAgent.onResume(this);
        super.onResume();
        // Types are reread on every resume so type changes made while the screen was away show up;
        // the product list is not reloaded here.
        typeAdapter.reload();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }

    private void setupTypeList() {
        View addTypeView = findViewById(R.id.type_add_small);

        addTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes any open search before opening the empty type editor.
                toggleQuery(false);
                openTypeEditor(null);
            }
        });

        if (!editable) {
            addTypeView.setVisibility(View.GONE);
        }

        // The dialog reports back through this listener; each handler acts only on success,
        // reloading types and closing the dialog first.
        typeEditor = new ProductTypeDialog(this);
        typeEditor.setListener(new ProductTypeDialog.ProductTypeListener() {

            @Override
            public void onTypeAdded(boolean success, String id, String name, boolean isQty) {
                if (success) {
                    typeAdapter.reload();
                    typeEditor.cancel();

                    // findTypePosition returns the list position including the two header rows, or
                    // -1, which selectTypeAt ignores.
                    int pos = typeAdapter.findTypePosition(id);
                    selectTypeAt(pos);
                }
            }

            @Override
            public void onTypeUpdated(final boolean success, String id, String name, boolean isQty, int priceType, boolean isTaxIncluded) {
                if (success) {
                    typeAdapter.reload();
                    typeEditor.cancel();

                    // The edited type is taken to be the selected one, because typeUpdateListener
                    // selects a type before opening its editor; the cached name and qty flag are
                    // refreshed, and products are reloaded to show or hide quantities.
                    selectedTypeName = name;
                    selectedTypeQty = isQty;
                    productAdapter.reload();
                }
            }

            @Override
            public void onTypeDeleted(final boolean success, String id, String name) {
                if (success) {
                    typeAdapter.reload();
                    typeEditor.cancel();
                    // Selecting the header index simulates a click on the all-types row, which
                    // clears the selected type now that it is gone.
                    selectTypeAt(typeAdapter.getSelectedIndex());
                }
            }

        });
        typeListView = (ListView) findViewById(R.id.type_body_l).findViewById(R.id.type_body);
        // TypeAdapter adds the header rows and loads the types in its constructor.
        typeAdapter = new TypeAdapter(typeListView);

        typeListView.setAdapter(typeAdapter);
        // Single choice mode lets setItemChecked highlight the chosen row, starting with the
        // all-types header.
        typeListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header and footer rows were added without data, so getItemAtPosition returns
                // null for them.
                HashMap<String, String> listData = (HashMap<String, String>) parent.getItemAtPosition(position);

                boolean actioned = true;
                // For a null row only the all-types header (the last header) counts; a tap on the
                // spacer header or the footer leaves actioned false and changes nothing.
                if (listData == null) {
                    if (position != typeAdapter.getSelectedIndex()) {
                        actioned = false;
                    } else {
                        selectedTypeId = null;
                        selectedTypeName = null;
                        selectedTypeQty = false;
                        selectedPosition = 0;
                    }
                } else {
                    selectedTypeId = listData.get("id");
                    selectedTypeName = listData.get("name");
                    selectedTypeQty = typeAdapter.isQtyType(listData);
                    selectedPosition = position;
                }

                if (actioned) {
                    toggleQuery(false);
                    // In normal mode this closes batch mode; in select mode it keeps the checkbox
                    // bar open without the cancel control.
                    setBatchMode(!normalMode, normalMode);
                    // Positions up to typeList.size() + 1 are the header or regular types; later
                    // rows are the extra types appended in TypeAdapter.reload. E.g. with 3 regular
                    // types and 1 extra, positions 2-4 are regular (4 <= 3 + 1) and position 5
                    // sets hideAddButton.
                    hideAddButton = !(position <= typeAdapter.getTypeList().size() + typeAdapter.getSelectedIndex());

                    updateHeaderVisibility();

                    // The reload picks up the new selectedTypeId and the query text that
                    // toggleQuery just cleared.
                    productAdapter.reload();
                }
            }
        });
        // Starts with the all-types header row highlighted.
        typeListView.setItemChecked(typeAdapter.getSelectedIndex(), true);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupProductList() {
        PosSettings posSetting = PosSettings.getInstance();
        // Read once here; the header and the row layouts show the member price column only when
        // this is true and the screen is not in select mode.
        memberPriceEnabled = !posSetting.isMemberPriceDisabled();

        final View cleanButton = findViewById(R.id.vClean);
        cleanButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing the text fires both text watchers: one hides this button, and the other
                // reloads products while the search bar is open.
                queryEdit.setText("");
            }
        });
        // Hidden until the query has text.
        cleanButton.setVisibility(View.GONE);

        productEditor = new ProductEditDialog(this);
        // Both callbacks act only on success.
        productEditor.setListener(new ProductEditDialog.ProductChangeListener() {

            @Override
            public void onProductCreated(boolean success, String id, String name, String typeId) {
                if (success) {
                    // Jumping to the new product's type reloads products through the type click
                    // listener; an unknown type gives -1 and nothing happens.
                    int index = typeAdapter.findTypePosition(typeId);
                    selectTypeAt(index);
                }
            }

            @Override
            public void onProductDeleted(boolean success, String id, String name, String typeId) {
                if (success) {
                    productAdapter.reload();
                }
            }
        });

        View productTitleLayout = findViewById(R.id.product_title_l);
        // Must run before ProductAdapter is built, because the reload in its constructor uses the
        // batch bar and the batch buttons.
        setupBatchBar(productTitleLayout);

        queryButton = productTitleLayout.findViewById(R.id.product_query);
        queryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(ProductList.this, "product_search");
                DebugLog.log("Umeng","product_search");
                toggleQuery(true);
            }
        });

        queryLayout = findViewById(R.id.product_query_l);
        queryEdit = (EditText) queryLayout.findViewById(R.id.query_et);
        // This watcher only toggles the clean button; a second watcher added below does the
        // reloading.
        queryEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (queryEdit.getText().toString().length() == 0) {
                    cleanButton.setVisibility(View.GONE);
                } else {
                    cleanButton.setVisibility(View.VISIBLE);
                }
            }
        });
        queryLayout.findViewById(R.id.query_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleQuery(false);
            }
        });

        ListView body = (ListView) findViewById(R.id.product_body_l).findViewById(R.id.product_body);
        productListView = body;

        // The column header row is built once, and updateHeaderVisibility adds it as the list's
        // first header; the ProductAdapter constructor then finds a header already in place and
        // adds no spacer header.
        headerView = View.inflate(this, R.layout.product_head_view, null);
        updateHeaderVisibility();

        productAdapter = new ProductAdapter(body);
        body.setAdapter(productAdapter);
        body.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header and footer positions return null and are ignored.
                HashMap<String, String> listData = (HashMap<String, String>) parent.getItemAtPosition(position);
                if (listData != null) {
                    if (normalMode) {
                        // Row taps are ignored entirely in normal mode when the screen is not
                        // editable.
                        if (!editable) {
                            return;
                        }
                        if (batchMode) {
                            // The tapped row's checkbox is updated in place through its holder,
                            // without a full redraw; the count, the select-all label and the
                            // button states are refreshed afterwards.
                            boolean isChecked = productAdapter.isChecked(listData);

                            ProductAdapter.ProductViewHolder holder = (ProductAdapter.ProductViewHolder) view.getTag();
                            holder.checkBox.setSelected(!isChecked);

                            if (isChecked) {
                                productAdapter.uncheck(listData);
                            } else  {
                                productAdapter.check(listData);
                            }
                            productAdapter.refreshBatchState();
                        } else {
                            openProductEditor(listData);
                        }
                    } else {
                        // Select mode toggles the row whatever batchMode says; toggleChecked also
                        // refreshes the state and redraws.
                        productAdapter.toggleChecked(listData);
                    }
                }
            }
        });

        // Reloads on every text change while the search bar is open; changes made while it is
        // hidden, such as the clear in toggleQuery(true), do not reload.
        queryEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isQueryShown()) {
                    productAdapter.reload();
                }
            }
        });
    }


    private void showImportExportMenu(View anchor) {
        // The popup is built on first use and reused; the export handler reads the adapters'
        // current lists at click time.
        if (importExportPopup == null) {
            View contentView = View.inflate(this, R.layout.import_export_menu, null);
            Button btnImport = (Button) contentView.findViewById(R.id.btn_import);
            btnImport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Started with request code 1; when this screen resumes afterwards, onResume
                    // rereads the types.
                    ProductList.this.startActivityForResult(new Intent(asRoot(), ImportProductsActivity.class), 1);
                    importExportPopup.dismiss();
                }
            });

            Button btnExport = (Button) contentView.findViewById(R.id.btn_export);
            btnExport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The product rows currently loaded (after the type and query filters) go in
                    // as summary rows, and the full type list, extras included, goes in as data
                    // rows.
                    exporter.setSummaryRows(productAdapter.products);
                    exporter.setDataRows(typeAdapter.types);
                    exporter.showExportOptions();
                    importExportPopup.dismiss();
                }
            });

            // A focusable popup; with the transparent background drawable set, a touch outside it
            // dismisses it.
            importExportPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            importExportPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            importExportPopup.setAnimationStyle(R.style.PopupAnimation);
        }

        Rect anchorRect = new Rect();
        anchor.getGlobalVisibleRect(anchorRect);

        int x = anchorRect.right;
        int y = anchorRect.top;

        // Offsets of -130dp and -60dp, converted to pixels for the screen density, shift the popup
        // left and up from the anchor's bottom-left corner.
        importExportPopup.showAsDropDown(anchor, DensityUtil.dipToPx(this, -130.0F), DensityUtil.dipToPx(this, -60.0F));
    }

    /**
     * Keeps the column header in step with the rows: the checkbox column shows only in batch mode,
     * the code and member price columns only outside select mode when enabled, and the qty column
     * when all types or a qty type are shown.
     */
    private void updateHeaderVisibility() {
        if (batchMode) {
            headerView.findViewById(R.id.product_head_icon).setVisibility(View.VISIBLE);
        } else {
            headerView.findViewById(R.id.product_head_icon).setVisibility(View.GONE);
        }

        PosSettings posSetting = PosSettings.getInstance();
        if (posSetting.isProductCodeEnabled() && !selectMode) {
            headerView.findViewById(R.id.product_head_code).setVisibility(View.VISIBLE);
        } else {
            headerView.findViewById(R.id.product_head_code).setVisibility(View.GONE);
        }
        if (memberPriceEnabled && !selectMode) {
            headerView.findViewById(R.id.product_head_member_price).setVisibility(View.VISIBLE);
        } else {
            headerView.findViewById(R.id.product_head_member_price).setVisibility(View.GONE);
        }
        if ((selectedTypeId == null || selectedTypeQty) && !selectMode) {
            headerView.findViewById(R.id.product_head_qty).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the column's space, matching the rows, which also
            // hide qty with INVISIBLE.
            headerView.findViewById(R.id.product_head_qty).setVisibility(View.INVISIBLE);
        }

        // Adds the header only once; later calls only change visibilities.
        if (productListView.getHeaderViewsCount() == 0) {
            productListView.addHeaderView(headerView);
        }
    }

    /**
     * Binds the title-bar batch toggle and the bar with cancel, select-all and, in select mode,
     * confirm; it ends by setting up the move and delete buttons.
     */
    private void setupBatchBar(View productTitleLayout) {
        batchOperationButton = productTitleLayout.findViewById(R.id.batch_operation);
        batchOperationButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens batch mode from the title button; notifyDataSetChanged redraws the rows
                // with checkboxes.
                setBatchMode(true, normalMode);
                productAdapter.notifyDataSetChanged();
            }
        });
        if (!editable) {
            batchOperationButton.setVisibility(View.GONE);
        }

        batchBar = findViewById(R.id.batch_operation_l);
        // Select mode shows the bar from the start.
        batchBar.setVisibility(normalMode ? View.GONE : View.VISIBLE);

        // At setup the cancel control shows only in normal mode with batch and tax support both
        // off.
        batchBar.findViewById(R.id.batch_canal).setVisibility(normalMode && !hasBatchOrTax() ? View.VISIBLE : View.GONE);
        batchBar.findViewById(R.id.batch_canal).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setBatchMode(false, normalMode);
                productAdapter.notifyDataSetChanged();
            }
        });

        batchSelectAll = (TextView) batchBar.findViewById(R.id.batch_select_all);

        if (!normalMode) {
            batchBar.findViewById(R.id.confirm).setVisibility(View.VISIBLE);
            batchBar.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWithSelection();
                }
            });
            // In select mode select-all sits left of the confirm control; otherwise it moves to
            // the right edge.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) batchSelectAll.getLayoutParams();
            lp.addRule(RelativeLayout.LEFT_OF, R.id.confirm);
        } else {
            batchBar.findViewById(R.id.confirm).setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) batchSelectAll.getLayoutParams();
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }

        batchSelectAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Toggles between all and none; check(null) and uncheck(null) walk every loaded
                // row and keep checkedCount within 0..getCount().
                if (productAdapter.isAllChecked()) {
                    productAdapter.uncheck(null);
                } else  {
                    productAdapter.check(null);
                }

                productAdapter.refreshBatchState();
                productAdapter.notifyDataSetChanged();
            }
        });

        setupBatchButtons();
    }
    /**
     * Binds the move and delete buttons. With batch or tax support on, they are relabelled, kept
     * visible and enabled, and act as uncheck-all (move) and check-all (delete); otherwise they
     * run batchMove and batchDelete.
     */
    private void setupBatchButtons() {
        batchButtonLayout = findViewById(R.id.batch_operation_button_l);

        batchMoveView = (TextView) batchButtonLayout.findViewById(R.id.batch_move);
        batchMoveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(hasBatchOrTax())
                {
                    // uncheckAll and checkAll leave checkedCount alone, so only the row maps and
                    // selectedProducts change here.
                    productAdapter.uncheckAll();
                    productAdapter.notifyDataSetChanged();
                }
                else
                {
                    batchMove();
                }
            }
        });
        batchDeleteView = (TextView) batchButtonLayout.findViewById(R.id.batch_delete);
        batchDeleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(hasBatchOrTax())
                {
                    productAdapter.checkAll();
                    productAdapter.notifyDataSetChanged();
                }
                else
                {
                    batchDelete();
                }
            }
        });

        if (hasBatchOrTax()) {
            batchButtonLayout.setVisibility(View.VISIBLE);
            batchMoveView.setVisibility(View.VISIBLE);
            batchMoveView.setEnabled(true);
            batchDeleteView.setVisibility(View.VISIBLE);
            batchDeleteView.setEnabled(true);
            batchMoveView.setText(R.string.pos_product_tax_exempttax);
            batchDeleteView.setText(R.string.pos_product_tax_exemptalltax);
        }
    }

    /**
     * Collects the checked rows, lets the user pick a target from the regular types, updates all
     * of them in one model call, then jumps to that type.
     */
    private void batchMove() {
        selectedIds = productAdapter.collectSelectedIds();
        // With nothing checked, no dialog is shown.
        if(selectedIds == null) {
            return;
        }

        // Only regular types are offered, not the extras, so a choice position equals its typeList
        // index.
        ArrayList<HashMap<String, String>> data = typeAdapter.getTypeList();
        String[] items = new String[data.size()];
        for (int i = 0; i < items.length; i++) {
            HashMap<String, String> map = data.get(i);
            items[i] = map.get("name");
        }
        ChoiceDialog d  = new ChoiceDialog<>(this, items, new ChoiceDialog.ItemListener() {
            @Override
            public void onItemClick(int position) {
                HashMap<String, String> map = typeAdapter.getTypeList().get(position);
                String id = map.get("id");

                ProductModel model = new ProductModel(ProductList.this);
                // The name, qty and flag arrays come from the same collectSelectedIds call as
                // selectedIds, so they line up index by index; the last argument tells the model
                // whether the target type is a quantity type.
                boolean result = model.updateProductsType(selectedIds, productAdapter.getSelectedNames(), productAdapter.getSelectedQtys(), productAdapter.getSelectedTaxFlags(), id, typeAdapter.isQtyType(map));
                model.close();
                if (result) {
                    ActivityTracker.showToast(ProductList.this, R.string.pos_product_updated);

                    // Adding the header count turns a typeList index into a list position; e.g.
                    // the first type (index 0) with two headers becomes position 2. Selecting it
                    // reloads the products.
                    selectTypeAt(position + typeListView.getHeaderViewsCount());

                    // Receivers registered for this action are notified that product data changed.
                    ProductList.this.sendBroadcast(new Intent("pos_activity_change_data_product"));
                } else {
                    ActivityTracker.showToast(ProductList.this, R.string.pos_product_batch_fail);
                }
            }

            @Override
            public void onConfirm(boolean hasChecked) {
                DialogHelper.bindListener(this, hasChecked);
            }
        });
        d.show();
    }

    /**
     * Stores the checked ids for the confirm dialog, which performs the delete.
     */
    private void batchDelete() {
        selectedIds = productAdapter.collectSelectedIds();
        if(selectedIds == null) {
            return;
        }
        getDeleteDialog().show();
    }

    /**
     * Builds one delete dialog lazily and reuses it; its confirm handler reads the selectedIds
     * field at click time, so it deletes the selection stored by the latest batchDelete.
     */
    private ConfirmDialog getDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog(this, new ConfirmDialog.ConfirmListener() {
                @Override
                public void onRightClick() {
                    ProductModel model = new ProductModel(ProductList.this);
                    boolean result = model.deleteProducts(selectedIds);
                    model.close();
                    deleteDialog.cancel();
                    if (result) {
                        ActivityTracker.showToast(ProductList.this, R.string.pos_product_deleted);
                        // Reloading drops the deleted rows and recounts the checks.
                        productAdapter.reload();

                        ProductList.this.sendBroadcast(new Intent("pos_activity_change_data_product"));
                    } else {
                        ActivityTracker.showToast(ProductList.this, R.string.pos_product_batch_fail);
                    }
                }

                @Override
                public void onConfirmClick() {
                    deleteDialog.cancel();
                }

                @Override
                public void onAfterConfirm() {
                }
            });
            deleteDialog.setMessage(getString(R.string.pos_product_batch_delete_prompt));
        }
        return deleteDialog;
    }

    /**
     * isOpen turns checkbox mode on or off; isUserMode, passed as normalMode, adds the cancel
     * control and sets move and delete to disabled until something is checked.
     */
    private void setBatchMode(boolean isOpen, boolean isUserMode) {
        batchMode = isOpen;
        if (isOpen) {
            batchBar.setVisibility(View.VISIBLE);
            // Move and delete apply only in normal mode; select mode shows the bar without them.
            batchButtonLayout.setVisibility(normalMode ? View.VISIBLE : View.GONE);

            if (isUserMode) {
                batchBar.findViewById(R.id.batch_canal).setVisibility(View.VISIBLE);
                // With no types there is nowhere to move to, so the move button is hidden.
                if (typeAdapter.getCount() == 0) {
                    batchMoveView.setVisibility(View.GONE);
                } else {
                    batchMoveView.setVisibility(View.VISIBLE);
                }
                batchDeleteView.setEnabled(false);
                batchMoveView.setEnabled(false);
            } else {
                batchBar.findViewById(R.id.batch_canal).setVisibility(View.GONE);
            }

            batchSelectAll.setText(R.string.pos_product_batch_select_all);

            // Normal mode starts each batch session with nothing checked; select mode keeps its
            // ticks.
            if (!selectMode) {
                productAdapter.uncheck(null);
            }
        } else {
            batchBar.setVisibility(View.GONE);
            // With batch or tax support on, the buttons stay visible as uncheck-all and check-all
            // even outside batch mode.
            if (!hasBatchOrTax()) {
                batchButtonLayout.setVisibility(View.GONE);
            }
        }
        // The header's checkbox column follows the new batchMode.
        updateHeaderVisibility();
    }

    private boolean isQueryShown() {
        // The search bar's visibility serves as the search-active flag read by the reload watcher
        // and by ProductAdapter.reload.
        return queryLayout.getVisibility() == View.VISIBLE;
    }
    private void toggleQuery(boolean show) {
        if (show) {
            // Cleared while the bar is still hidden, so the reload watcher does not reload yet.
            queryEdit.setText("");
            queryLayout.setVisibility(View.VISIBLE);
            queryEdit.requestFocus();
            ActivityTracker.showKeyboard(this, queryEdit);
        } else {
            // Only non-blank text is cleared, and it is cleared before hiding, so the reload
            // watcher still sees the bar open and reloads the unfiltered list.
            if (queryEdit.getText().toString().trim().length() > 0) {
                queryEdit.setText("");
            }
            queryLayout.setVisibility(View.GONE);
            ActivityTracker.hideKeyboard(this);
        }
    }


    /**
     * A null map opens the editor for a new product; otherwise it edits that row. The qty argument
     * is non-null only for quantity types: "" for a new product, the row's qty when editing.
     */
    private void openProductEditor(Map<String, String> map) {
        if (map == null) {
            // A product cannot be added until a type exists.
            if (typeAdapter.getCount() == 0) {
                ActivityTracker.showToast(this, R.string.pos_product_please_create_type);
            } else if (typeAdapter.getCount() == 1) {
                HashMap<String, String> type = typeAdapter.getType(0);
                productEditor.showProduct(null, null, null,
                        type.get("id"), type.get("name"), typeAdapter.isQtyType(type)? "":null,
                        true, null, null,
                        null, typeAdapter.getTypeList(), StringUtils.parseInt(type.get("priceType")));
            } else {
                productEditor.showProduct(null, null, null,
                        selectedTypeId, selectedTypeName, selectedTypeQty? "":null,
                        true, null, null,
                        null, typeAdapter.getTypeList() );
            }
        } else {
            String id = map.get("id");
            String name = map.get("name");
            String name2 = map.get("name2");
            String price = map.get("price");
            String qty = map.get("qty");
            String code = map.get("sProductNumber");
            String memberPrice = map.get("memberPrice");
            int priceType = StringUtils.parseInt(map.get("priceType"));
            // With all types shown, the product's own typeID is used.
            if (selectedTypeId == null) {
                String typeId = map.get("typeID");
                // No types are in the adapter, so the name is looked up by id through the model,
                // and false is passed where the other calls pass true.
                if (typeAdapter.getCount() == 0) {
                    String typeName = typeAdapter.getTypeNameById(typeId);
                    productEditor.showProduct(id, name, name2,
                            typeId, typeName, null,
                            false, price, code,
                            memberPrice, typeAdapter.getTypeList());
                } else {
                    // findTypeName also sets typeHasQty, which the call below reads, so it must
                    // run first; a type not in the list clears typeId.
                    String typeName = typeAdapter.findTypeName(typeId);
                    if (typeName == null) {
                        typeId = null;
                    }
                    productEditor.showProduct(id, name, name2,
                            typeId, typeName, typeAdapter.typeHasQty? qty : null,
                            true, price, code,
                            memberPrice, typeAdapter.getTypeList(), priceType);
                }
            } else {
                productEditor.showProduct(id, name, name2,
                        selectedTypeId, selectedTypeName, selectedTypeQty ? qty : null,
                        true, price, code,
                        memberPrice, typeAdapter.getTypeList(), priceType);
            }
        }
    }

    /**
     * Null opens an empty editor for a new type; a row map opens it for that type, with its qty
     * flag.
     */
    private void openTypeEditor(HashMap<String, String> map) {
        if (map == null) {
            typeEditor.showEditor(null, null, null, false, null);
        } else {
            String typeId = map.get("id");
            String typeName = map.get("name");
            String typeName2 = map.get("name2");
            typeEditor.showEditor(typeId, typeName, typeName2, typeAdapter.isQtyType(map),  null);
        }
    }

    /**
     * Simulates a click on the type list at a list position, then highlights and scrolls to it.
     * Positions below the all-types header, including -1 from a failed lookup, are ignored; the
     * listener receives a null view, which it does not use.
     */
    private void selectTypeAt(int index) {
        if (index >= typeAdapter.getSelectedIndex()) {
            typeListView.getOnItemClickListener().onItemClick(typeListView, null, index, 0);
            typeListView.setItemChecked(index, true);
            typeListView.setSelection(index);
            updateHeaderVisibility();
        }
    }


    /**
     * Backs the product list with maps from ProductModel; a row counts as checked when its map
     * holds the isChecked key, and checkedCount tracks how many rows are checked, so select-all
     * and button states need no rescan.
     */
    class ProductAdapter extends BaseAdapter {
        /**
         * The key's presence marks a row as checked; its value is never read.
         */
        private final String checkedKey = "isChecked";
        private ArrayList<HashMap<String, String>> products;

        private View addSmallButton;
        private View addLayout;
        private View addTypeText;
        private View noProductView;
        /**
         * Kept within 0..getCount() by check, uncheck and toggleChecked, and reset on every
         * reload.
         */
        private int checkedCount;
        private ProductModel productModel;

        private ListView listView;
        /**
         * These three arrays are refilled by collectSelectedIds in the same order as the ids it
         * returns.
         */
        private boolean[] checkedTaxFlags;
        private String[] checkedNames;
        private String[] checkedQtys;

        @Override
        public int getCount() {
            return products.size();
        }

        @Override
        public Object getItem(int position) {
            return getProduct(position);
        }

        public HashMap<String, String> getProduct(int position) {
            return products.get(position);
        }

        /**
         * Needs the batch bar, query views and column header already bound, because the reload at
         * the end touches them.
         */
        public ProductAdapter(ListView listView) {
            this.listView = listView;
            addSmallButton = findViewById(R.id.product_add_small);
            if (!editable) {
                addSmallButton.setVisibility(View.GONE);
            }
            addLayout = findViewById(R.id.product_add_l);

            addTypeText = findViewById(R.id.addTypeText);
            noProductView = findViewById(R.id.product_no);

            productModel = new ProductModel(ProductList.this);

            // The column header is normally in place already, so this spacer header is added only
            // when the list has no header.
            if (listView.getHeaderViewsCount() == 0) {
                View headView = View.inflate(ProductList.this, R.layout.listview_headview_10500, null);
                listView.addHeaderView(headView);
            }

            // A spacer footer is added once.
            if (listView.getFooterViewsCount() == 0) {
                View footerView = View.inflate(ProductList.this, R.layout.listview_headview_10500, null);
                listView.addFooterView(footerView);
            }

            addSmallButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    openProductEditor(null);
                }
            });

            reload();
        }

        /**
         * Rereads products for the selected type and the query text, then sets the header, search,
         * batch and empty-state views and the checked count.
         */
        public void reload() {
            ActivityTracker.println("查询了商品");
            products = productModel.queryProducts(selectedTypeId, queryEdit.getText().toString(), checkedKey, selectedProducts, !mealSetEnabled);

            int count = 0;
            for (HashMap<String, String> map : products) {
                // With all types shown, each row's isQty is rewritten as "true" or "false" from
                // its type, through findTypeName's typeHasQty side effect; a type missing from the
                // list gives "false". isQtyItem reads this string.
                if (selectedTypeId == null) {
                    // 查找类型以更新 typeHasQty
                    typeAdapter.findTypeName(map.get("typeID"));
                    map.put("isQty", typeAdapter.typeHasQty + "");
                }

                if (isChecked(map)) {
                    count++;
                }
            }

            // An empty result hides the header, the search button and the batch toggle; which hint
            // shows depends on whether a search is open, no types exist, or the type is simply
            // empty.
            if (products.size() == 0) {
                headerView.setVisibility(View.INVISIBLE);
                queryButton.setVisibility(View.INVISIBLE);
                batchOperationButton.setVisibility(View.GONE);

                // An empty search shows the no-product view instead of the add prompts.
                if (isQueryShown()) {
                    noProductView.setVisibility(View.VISIBLE);
                    addLayout.setVisibility(View.GONE);
                    addTypeText.setVisibility(View.GONE);
                } else  if (typeAdapter.getCount() == 0) {
                    if(selectMode)
                    {
                        addTypeText.setVisibility(View.GONE);
                        addLayout.setVisibility(View.GONE);
                    }
                    else
                    {
                        addTypeText.setVisibility(View.VISIBLE);
                        addLayout.setVisibility(View.GONE);
                    }
                    addSmallButton.setVisibility(View.GONE);
                    noProductView.setVisibility(View.GONE);
                } else {
                    addLayout.setVisibility(View.VISIBLE);
                    if (editable) {
                        addSmallButton.setVisibility(View.VISIBLE);
                    }
                    addTypeText.setVisibility(View.GONE);
                    noProductView.setVisibility(View.GONE);
                }
            } else {
                if(!isQueryShown() && editable)
                {
                    addSmallButton.setVisibility(View.VISIBLE);
                }

                headerView.setVisibility(View.VISIBLE);
                noProductView.setVisibility(View.GONE);
                addLayout.setVisibility(View.GONE);
                addTypeText.setVisibility(View.GONE);
                queryButton.setVisibility(View.VISIBLE);
                if (editable) {
                    batchOperationButton.setVisibility(View.VISIBLE);
                }
            }
            // Extra types never offer the add button, overriding the branches above.
            if (hideAddButton) {
                addSmallButton.setVisibility(View.GONE);
            }

            notifyDataSetChanged();
            // Scrolls back to the top on every reload.
            listView.setSelection(0);
            // After a reload the count is zero in normal mode; select mode keeps the number of
            // loaded rows already marked as checked.
            checkedCount = 0;
            if (selectMode) {
                checkedCount = count;
                Log.e("checkedProductCount", checkedCount+"");
            }

            refreshBatchState();
        }

        /**
         * A null map unchecks every loaded row; each call lowers checkedCount without going below
         * zero and, in select mode, drops the id from selectedProducts.
         */
        public void uncheck(HashMap<String, String> map) {
            if (map == null) {
                for(HashMap<String, String> m : products) {
                    uncheck(m);
                }
            } else {
                long productId = ActivityTracker.parseLong(map.get("id"));
                if (selectedProducts != null) {
                    selectedProducts.remove(productId);
                }
                unmarkChecked(map);

                if (checkedCount > 0) {
                    checkedCount--;
                }
            }
        }

        /**
         * A null map checks every loaded row; the count is capped at getCount(), e.g. with 5 rows
         * and 2 checked, check(null) steps the count 3, 4, 5, 5, 5.
         */
        public void check(HashMap<String, String> map) {
            if (map == null) {
                for(HashMap<String, String> m : products) {
                    check(m);
                }
            } else {
                markChecked(map);

                if (selectedProducts != null) {
                    long productId = ActivityTracker.parseLong(map.get("id"));
                    selectedProducts.put(productId, map);
                }

                if (checkedCount < getCount()) {
                    checkedCount++;
                }
            }
        }

        /**
         * Marks every unchecked row and records it in selectedProducts when that map exists;
         * checkedCount is not changed.
         */
        public void checkAll() {
            for(HashMap<String, String> m : products) {
                long productId = ActivityTracker.parseLong(m.get("id"));
                if(!isChecked(m)) {
                    markChecked(m);
                    if (selectedProducts != null) {
                        selectedProducts.put(productId, m);
                    }
                }
            }
            Log.e("checkedall", String.valueOf(selectedProducts));
        }

        /**
         * Unmarks every checked row and removes it from selectedProducts when that map exists;
         * checkedCount is not changed.
         */
        public void uncheckAll() {
            for(HashMap<String, String> m : products) {
                long productId = ActivityTracker.parseLong(m.get("id"));
                if(isChecked(m)) {
                    unmarkChecked(m);
                    if (selectedProducts != null) {
                        selectedProducts.remove(productId);
                    }
                }
            }
        }

        /**
         * Returns the ids of checked rows, or null if none are checked, and as a side effect
         * refills the name, qty and flag arrays read by the getters; callers must run it before
         * the getters.
         */
        private long[] collectSelectedIds() {
            ArrayList<Long> arrayId = new ArrayList<>();
            ArrayList<Boolean> arrayTaxFlag = new ArrayList<>();
            ArrayList<String> arrayName  = new ArrayList<>();
            ArrayList<String> arrayQty = new ArrayList<>();
            for(HashMap<String, String> m : products) {
                if (isChecked(m)) {
                    arrayId.add(Long.parseLong(m.get("id")));
                    arrayTaxFlag.add(isQtyItem(m));
                    arrayName.add(m.get("name"));
                    // Commas are stripped, e.g. "1,200" becomes "1200".
                    arrayQty.add(m.get("qty").replace(",",""));
                }
            }
            if (arrayId.isEmpty()) {
                return null;
            } else {
                long[] result = new long[arrayId.size()];
                checkedTaxFlags = new boolean[arrayId.size()];
                checkedNames = new String[arrayId.size()];
                checkedQtys = new String[arrayId.size()];
                for (int i = 0; i < result.length; i++) {
                    result[i] = arrayId.get(i);
                    checkedTaxFlags[i] = arrayTaxFlag.get(i);
                    checkedNames[i] = arrayName.get(i);
                    checkedQtys[i] = arrayQty.get(i);
                }
                return result;
            }
        }
        public boolean[] getSelectedTaxFlags() {
            return checkedTaxFlags;
        }
        public String[] getSelectedNames() {
            return checkedNames;
        }
        public String[] getSelectedQtys() {
            return checkedQtys;
        }
        /**
         * A row counts as a quantity item when the selected type is a qty type, or when all types
         * are shown and reload stored "true" in its isQty.
         */
        private boolean isQtyItem(HashMap<String, String> m){
            return selectedTypeQty || (selectedTypeId == null && "true".equals(m.get("isQty")));
        }
        /**
         * Updates the select-all label and enables move and delete when something is checked; with
         * nothing checked they are disabled only when batch and tax support are off, so in that
         * mode they stay usable.
         */
        public void refreshBatchState() {
            if (isAllChecked()) {
                batchSelectAll.setText(R.string.pos_product_batch_select_notall);
            } else {
                batchSelectAll.setText(R.string.pos_product_batch_select_all);
            }

            if (checkedCount > 0) {
                batchMoveView.setEnabled(true);
                batchDeleteView.setEnabled(true);
            } else if (!hasBatchOrTax()){
                batchMoveView.setEnabled(false);
                batchDeleteView.setEnabled(false);
            }
        }

        /**
         * Compares the running count with the row count, so an empty list counts as all checked (0
         * == 0).
         */
        public boolean isAllChecked(){
            return checkedCount == getCount();
        }

        public boolean isChecked(HashMap<String, String> map) {
            return map.containsKey(checkedKey);
        }

        public void markChecked(HashMap<String, String> map) {
            map.put(checkedKey, "true");
        }

        public void unmarkChecked(HashMap<String, String> map) {
            map.remove(checkedKey);
        }

        /**
         * Acts only in select mode, where selectedProducts always exists; it flips the mark,
         * updates selectedProducts and the count, then redraws.
         */
        public void toggleChecked(HashMap<String, String> map) {
            if (selectMode) {
                long productId = ActivityTracker.parseLong(map.get("id"));

                if (isChecked(map)) {
                    unmarkChecked(map);
                    selectedProducts.remove(productId);

                    if (checkedCount > 0) {
                        checkedCount--;
                    }
                } else {
                    markChecked(map);
                    selectedProducts.put(productId, map);

                    if (checkedCount < getCount()) {
                        checkedCount++;
                    }
                }

                refreshBatchState();

                notifyDataSetChanged();
            }
        }

        @Override
        public long getItemId(int position) {
            // Row ids are not used; clicks look rows up by position.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ProductViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(ProductList.this, R.layout.pos_product_main_product_item, null);
                View checkBox = convertView.findViewById(R.id.icon);

                TextView codeView = (TextView) convertView.findViewById(R.id.product_code);
                PosSettings posSetting = PosSettings.getInstance();
                if (!selectMode && posSetting.isProductCodeEnabled()) {
                    codeView.setVisibility(View.VISIBLE);
                } else {
                    codeView.setVisibility(View.GONE);
                }
                TextView nameView = (TextView) convertView.findViewById(R.id.product_name);
                TextView priceView = (TextView) convertView.findViewById(R.id.product_price);
                TextView qtyView = (TextView) convertView.findViewById(R.id.product_qty);
                TextView memberPriceView = (TextView) convertView.findViewById(R.id.product_member_price);
                if (memberPriceEnabled && !selectMode) {
                    memberPriceView.setVisibility(View.VISIBLE);
                } else {
                    memberPriceView.setVisibility(View.GONE);
                }


                holder = new ProductViewHolder(checkBox, codeView, nameView, priceView, qtyView, memberPriceView);
                convertView.setTag(holder);
            } else {
                holder = (ProductViewHolder) convertView.getTag();
            }

            HashMap<String,String> map = getProduct(position);

            holder.nameView.setText( map.get("name"));
            holder.priceView.setText( sessionKey + map.get("price"));

            if (batchMode || selectMode) {
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.checkBox.setSelected(isChecked(map));
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }

            // An empty code shows "----" so the column still has a value.
            if (holder.codeView.getVisibility() == View.VISIBLE) {
                String value = map.get("sProductNumber");
                if (value == null || value.length() == 0) {
                    holder.codeView.setText("----");
                } else {
                    holder.codeView.setText(value);
                }
            }
            // Quantities appear only in normal mode and only for quantity items.
            if (isQtyItem(map)&&selectedProducts == null) {
                holder.qtyView.setVisibility(View.VISIBLE);
                String value = map.get("qty");
                // Zero and negative quantities show bare, others get an "x" prefix, e.g. "5" shows
                // as "x5" and "-2" as "-2".
                if ("0".equals(value)||value.startsWith("-")) {
                    holder.qtyView.setText(value);
                } else {
                    holder.qtyView.setText("x" + value);
                }
            } else {
                holder.qtyView.setVisibility(View.INVISIBLE);
            }
            if (holder.memberPriceView.getVisibility() == View.VISIBLE) {
                holder.memberPriceView.setText(sessionKey + map.get("memberPrice"));
            }
            return convertView;
        }

        class ProductViewHolder {
            TextView priceView;
            TextView nameView;
            View checkBox;
            TextView qtyView;
            TextView codeView;
            TextView memberPriceView;

            public ProductViewHolder(View checkBox, TextView codeView, TextView nameView, TextView priceView, TextView qtyView, TextView memberPriceView) {
                this.checkBox = checkBox;
                this.codeView = codeView;
                this.nameView = nameView;
                this.priceView = priceView;
                this.qtyView = qtyView;
                this.memberPriceView = memberPriceView;
            }

        }
    }

    /**
     * Backs the type list: regular types from loadTypes, followed by any extra types. With two
     * header rows, list position = index + 2, and getSelectedIndex (the last header) is the
     * all-types row.
     */
    class TypeAdapter extends BaseAdapter {

        private ArrayList<HashMap<String, String>> types;
        /**
         * Set as a side effect of each findTypeName call; ProductAdapter.reload and
         * openProductEditor read it right after that call.
         */
        private boolean typeHasQty;
        /**
         * Regular types only, without extras; used for move targets, the editors and export.
         */
        private ArrayList<HashMap<String, String>> typeList;
        private ProductTypeModel typeModel;
        private ListView listView;
        private View footerView;

        @Override
        public int getCount() {
            return types.size();
        }

        @Override
        public Object getItem(int position) {
            return getType(position);
        }

        public HashMap<String, String> getType(int position) {
            return types.get(position);
        }

        public TypeAdapter(ListView listView) {
            this.listView = listView;
            // Adds a spacer header, then the all-types header, once; the position arithmetic
            // elsewhere relies on these two headers.
            if (this.listView.getHeaderViewsCount() == 0) {
                View headView = View.inflate(ProductList.this, R.layout.listview_headview_10500, null);
                View typeHeadView = View.inflate(ProductList.this, R.layout.pos_product_main_type_item_head, null);
                this.listView.addHeaderView(headView);
                this.listView.addHeaderView(typeHeadView);
            }

            // The spacer footer is built here but attached by reload only when types exist.
            footerView = View.inflate(ProductList.this, R.layout.listview_headview_10500, null);

            typeModel = new ProductTypeModel(ProductList.this);
            reload();
        }

        /**
         * The last header position, 1 with the spacer and all-types headers.
         */
        public int getSelectedIndex() {
            return listView.getHeaderViewsCount()-1;
        }

        public ArrayList<HashMap<String, String>> getTypeList() {
            return typeList;
        }

        /**
         * Linear search by id that also sets typeHasQty for the match, or false when the id is not
         * found.
         */
        public String findTypeName(String id) {
            for(HashMap<String, String> m : types) {
                if (m.get("id").equals(id)) {
                    typeHasQty = isQtyType(m);
                    return m.get("name");
                }
            }
            typeHasQty = false;
            return null;
        }

        /**
         * Returns a list position already offset by the header count, or -1.
         */
        public int findTypePosition(String id) {
            for(int i = 0; i < types.size(); i++) {
                if (types.get(i).get("id").equals(id)) {
                    return i + listView.getHeaderViewsCount();
                }
            }
            return -1;
        }

        /**
         * A type is a quantity type only when its isQty value is exactly "1"; null or any other
         * value gives false.
         */
        public boolean isQtyType(HashMap<String, String> typeData) {
            String value = typeData.get("isQty");
            return "1".equals(value);
        }

        /**
         * Looks the name up in the model, so it works for types that are not in the list; the id
         * must parse as a long.
         */
        public String getTypeNameById(String id) {
            return typeModel.getTypeName(Long.parseLong(id));
        }

        public void reload() {
            ActivityTracker.println("查询了商品类型");
            typeList = typeModel.loadTypes(mealSetEnabled, false);
            ArrayList<HashMap<String, String>> extraTypes = typeModel.getExtraTypes();


            // Without extras, types is the same list object as typeList; with extras it is a new
            // list, so typeList stays unchanged.
            if (extraTypes.isEmpty()) {
                types = typeList;
            } else {
                types = new ArrayList<>(typeList);
                types.addAll(extraTypes);
            }

            // The spacer footer shows only under a non-empty list.
            if (types.size() == 0) {
                if (listView.getFooterViewsCount() > 0) {
                    listView.removeFooterView(footerView);
                }
            } else {
                if (listView.getFooterViewsCount() == 0) {
                    listView.addFooterView(footerView);
                }
                listView.setSelection(0);
            }

            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TypeViewHolder holder;

            if (convertView == null) {
                convertView = View.inflate(ProductList.this, R.layout.pos_product_main_type_item, null);
                TextView nameView = (TextView) convertView.findViewById(R.id.type_name);
                View editView = convertView.findViewById(R.id.type_update);
                // Every edit button shares one listener; getView puts the row map on the button as
                // its tag.
                editView.setOnClickListener(typeUpdateListener);
                if (!editable) {
                    editView.setVisibility(View.GONE);
                }

                holder = new TypeViewHolder(nameView, editView);
                convertView.setTag(holder);
            } else {
                holder = (TypeViewHolder) convertView.getTag();
            }

            HashMap<String, String> map = getType(position);

            holder.nameView.setText(map.get("name"));
            // Rows whose map has a notFirst key are drawn selected.
            holder.nameView.setSelected( map.containsKey("notFirst") );
            // tagView is the edit button; the current row map goes on it for typeUpdateListener.
            holder.tagView.setTag(map);

            return convertView;
        }

        /** 编辑类型：先选中该类型，已激活时打开编辑框 */
        View.OnClickListener typeUpdateListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activated state is read first. A tap on the edit button of a type that is
                // not selected first selects that type, and the editor opens only when the button
                // was activated.
                boolean allowModify = v.isActivated();

                HashMap<String, String> data = (HashMap<String, String>) v.getTag();

                String typeId = data.get("id");
                if (!typeId.equals(selectedTypeId)) {
                    // 理论上这里不会出现
                    ActivityTracker.println("编辑的类型，不是选中的类型。理论上这里不会出现");
                    int index = findTypePosition(typeId);
                    selectTypeAt(index);
                }

                if (!allowModify) {
                    return;
                }

                openTypeEditor(data);
            }
        };


        class TypeViewHolder {
            TextView nameView;
            View tagView;

            public TypeViewHolder(TextView nameView, View tagView) {
                this.nameView = nameView;
                this.tagView = tagView;
            }


        }
    }


}
