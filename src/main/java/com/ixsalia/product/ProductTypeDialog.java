/*
 * Creates, edits and deletes a product type through ProductTypeModel, then broadcasts a change
 * intent and starts a background upload of the "t_string" table. A caller sets a
 * ProductTypeListener and opens the dialog with showEditor or showEditorWithRule, which store
 * typeId (null means add) and kindCode and choose which rows are visible. The sure button runs
 * save() and then reports to the listener through onTypeAdded or onTypeUpdated. The delete button
 * first checks that no product uses the type, asks for confirmation, runs delete() and reports
 * through onTypeDeleted. save() and the listener calls read the shared fields typeId, kindCode,
 * hotSaleRule, qtyChecked and newTypeId that the show methods and the rule picker set.
 */
package com.ixsalia.product;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ixsalia.basic.RootApplication;
import com.ixsalia.settings.PosSettings;
import com.ixsalia.infrastructure.R;
import com.ixsalia.models.ProductTypeModel;
import com.ixsalia.product.models.ProductModel;
import com.ixsalia.sync.upload.SyncCallback;
import com.ixsalia.sync.upload.SyncUploadTask;
import com.ixsalia.sync.model.SyncModel;
import com.ixsalia.ui.dialog.BaseDialog;
import com.ixsalia.ui.dialog.ChoiceDialog;
import com.ixsalia.ui.dialog.ConfirmDialog;
import com.ixsalia.ui.dialog.DialogHelper;
import com.ixsalia.util.ActivityTracker;
import com.ixsalia.util.ViewClickListeners.ToggleClickListener;
import com.ixsalia.util.log.ErrorReporter;

/**
 * 商品类型编辑窗口
 *
 */
public class ProductTypeDialog extends BaseDialog {
    /**
     * 监听事件回调接口
     */
    public interface ProductTypeListener {
        /**
         * 添加商品类型
         *
         * @param result 添加成功：{@code true}
         * @param typeID 新的类型id
         * @param typeName 商品类型名称
         */
        void onTypeAdded(boolean result, String typeID, String typeName, boolean hasAttribute);

        /**
         * 编辑商品类型
         *
         * @param result 编辑成功：{@code true}
         * @param typeID 类型id
         * @param typeName 商品类型名称
         */
        void onTypeUpdated(boolean result, String typeID, String typeName, boolean hasAttribute, int hotSaleRule, boolean isDisplayOnWaiter);

        /**
         * 删除商品类型
         *
         * @param result 删除成功：{@code true}
         * @param typeID 类型id
         * @param typeName 商品类型名称
         */
        void onTypeDeleted(boolean result, String typeID, String typeName);
    }

    /**
     * Built on the first tap of the hot-sale rule row and reused on later taps.
     */
    private ChoiceDialog hotSaleRuleDialog;
    /** “删除”按钮 */
    private View deleteButton;
    /** 商品类型名称文本编辑控件 */
    private EditText nameEdit;
    /** 第二语言名称文本编辑控件 */
    private EditText name2Edit;

    /** 商品类型是否有属性 */
    private CheckBox qtyCheckBox;
    /**
     * Rows whose visibility the two show methods switch on and off, depending on the open mode and
     * the kind code.
     */
    private ViewGroup upperLayout;
    private CheckBox upperCheckBox;
    private ViewGroup hotSaleRuleLayout;
    private TextView hotSaleRuleText;
    private ViewGroup qtyLayout;

    /** 商品类型ID */
    private String typeId;
    /** 商品类型是否有属性 */
    private boolean qtyChecked;
    private boolean upperChecked;
    /** 新商品类型ID */
    private String newTypeId;
    /**
     * Passed unchanged to addType and updateType, and compared with the codes 91 and 92 to choose
     * which rows to show.
     */
    private String kindCode;

    /** 确认删除对话框 */
    private ConfirmDialog deleteDialog;
    /** 监听事件回调接口 */
    private ProductTypeListener listener;

    /**
     * Index of the chosen hot-sale rule, matching the three ChoiceDialog items (0 to 2). It is
     * passed to updateType and onTypeUpdated. Only showEditorWithRule (kind 91) and the picker set
     * it, so showEditor keeps the value left by an earlier opening.
     */
    private int    hotSaleRule;

    /**
     * Inflates the layout and wires each row so that a tap anywhere on the row toggles or focuses
     * its control. It also hooks up the cancel, sure and delete buttons.
     */
    public ProductTypeDialog(Activity activity) {
        super(activity, R.layout.pos_product_main_type_dialog);
        applyTopStyle();
        // The title view doubles as focusView; the show methods set its text to the add title or
        // the edit title.
        focusView = (TextView) mView.findViewById(R.id.title);

        ViewGroup contentLayout = (ViewGroup) mView.findViewById(R.id.mealset_info);

        View typeNameLayout = contentLayout.findViewById(R.id.type_name_l);
        nameEdit = (EditText) typeNameLayout.findViewById(R.id.name);
        typeNameLayout.setOnClickListener(new ToggleClickListener(context, nameEdit));

        View name2Layout = contentLayout.findViewById(R.id.name2_l);
        // A resource flag decides whether a second name exists. When it is false, name2Edit stays
        // null and its row is removed, so every later use of name2Edit is guarded by a null check.
        if (context.getResources().getBoolean(R.bool.has_second_product_name)) {
            name2Edit    = (EditText) name2Layout.findViewById(R.id.name2);
            name2Layout.setOnClickListener(new ToggleClickListener(context, name2Edit));
        } else {
            name2Edit  = null;
            ((ViewGroup) name2Layout.getParent()).removeView(name2Layout);
        }

        upperLayout = (ViewGroup) contentLayout.findViewById(R.id.upper_l);
        upperCheckBox = (CheckBox) upperLayout.findViewById(R.id.cb_upper);
        upperLayout.setOnClickListener(new ToggleClickListener(context, upperCheckBox));

        hotSaleRuleLayout = (ViewGroup) contentLayout.findViewById(R.id.hot_sale_rule_l);
        hotSaleRuleText = (TextView) hotSaleRuleLayout.findViewById(R.id.tv_hot_sale_rule);
        hotSaleRuleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHotSaleRuleDialog();
            }
        });

        qtyLayout = (ViewGroup) contentLayout.findViewById(R.id.qty_l);
        qtyCheckBox = (CheckBox) qtyLayout.findViewById(R.id.qty);
        qtyLayout.setOnClickListener(new ToggleClickListener(context, qtyCheckBox));

        deleteButton = mView.findViewById(R.id.delete);

        mView.findViewById(R.id.canal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        // The listener is called whether or not save() succeeded, with the untrimmed name text. On
        // success save() has already closed the dialog by this point.
        mView.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean saveOK = save();
                if (null != listener) {
                    String typeName = nameEdit.getText().toString();
                    // For an add, newTypeId is the id that save() read back after addType.
                    if (null == typeId) {
                        //添加新商品类型
                        listener.onTypeAdded(saveOK, newTypeId, typeName, qtyCheckBox.isChecked());
                    } else {
                        //修改现有商品类型
                        listener.onTypeUpdated(saveOK, typeId, typeName, qtyCheckBox.isChecked(), hotSaleRule, upperCheckBox == null ? true : upperCheckBox.isChecked());
                    }
                }
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete();
            }
        });
    }

    /**
     * Item labels and indexes must stay in the same order as in hotSaleRuleLabel, because the
     * tapped position is stored directly as the rule.
     */
    private void showHotSaleRuleDialog() {
        if (hotSaleRuleDialog == null) {
            hotSaleRuleDialog = new ChoiceDialog(getContext(), new String[]{
                    getContext().getString(R.string.hot_sale_rules_by_one_month_sale_top_10),
                    getContext().getString(R.string.hot_sale_rules_by_every_type),
                    getContext().getString(R.string.hot_sale_rules_by_custom)
            }, new ChoiceDialog.ItemListener() {
                @Override
                public void onItemClick(int pos) {
                    // The rule is stored as soon as an item is tapped, independently of onConfirm.
                    // For example, tapping the third item sets hotSaleRule to 2 and shows the
                    // custom label.
                    hotSaleRule = pos;

                    switch (pos) {
                        case 0:
                            hotSaleRuleText.setText(getContext().getString(R.string.hot_sale_rules_by_one_month_sale_top_10));
                            break;
                        case 1:
                            hotSaleRuleText.setText(getContext().getString(R.string.hot_sale_rules_by_every_type));
                            break;
                        case 2:
                            hotSaleRuleText.setText(getContext().getString(R.string.hot_sale_rules_by_custom));
                            break;
                        default:
                            break;

                    }
                }

                @Override
                public void onConfirm(boolean confirm) {
                    DialogHelper.bindListener(this, confirm);
                }
            });
        }
        // Preselects the current rule on each opening, so reopening shows the last choice.
        hotSaleRuleDialog.setSelectedIndex(hotSaleRule);
        hotSaleRuleDialog.show();

    }

    public void setListener(ProductTypeListener listener) {
        this.listener = listener;
    }

    /**
     * 显示商品类型编辑窗口
     *
     * @param typeId 商品类型ID。null表示添加。
     * @param name 名称
     * @param qtyChecked 是否有属性
     */
    public void showEditor(String typeId, String name, String name2, boolean qtyChecked, String kindCode) {
        // With a null typeId, opens in add mode: name editable, delete hidden, second name
        // cleared. Otherwise opens in edit mode, where only a manager may edit the names or see
        // the delete button.
        this.typeId = typeId;
        nameEdit.setText(name);

        if (null == typeId) {
            // 当前为新建商品类型
            focusView.setText(R.string.pos_product_type_title_add);
            deleteButton.setVisibility(View.GONE);

            // 搞个光标
            nameEdit.requestFocus();
            nameEdit.setEnabled(true);
            if (null != name2Edit) {
                name2Edit.setText(null);
            }
        } else {
            // 当前为编辑商品类型
            focusView.setText(R.string.pos_product_type_title_update);
            boolean isManager = PosSettings.getInstance().isManager();
            nameEdit.setEnabled(isManager);
            if (null != name2Edit) {
                name2Edit.setEnabled(isManager);
                name2Edit.setText(name2);
            }
            if (isManager) {
                deleteButton.setVisibility(View.VISIBLE);
                ActivityTracker.moveCursorToEnd(nameEdit);
            } else {
                deleteButton.setVisibility(View.GONE);
            }
        }

        // The original state is kept so that save() can pass qtyChecked != current state as the
        // change flag to updateType. For example, opening with true and unchecking the box gives
        // true.
        this.qtyChecked = qtyChecked;
        qtyCheckBox.setChecked(qtyChecked);

        this.kindCode = kindCode;
        // Kind 92 swaps the qty row for the upper row. In both branches the upper checkbox starts
        // checked.
        if (kindCode != null && ActivityTracker.parseLong(kindCode) == 92L) {
            qtyLayout.setVisibility(View.GONE);
            upperLayout.setVisibility(View.VISIBLE);
            upperCheckBox.setChecked(true);
        } else {
            // For any kind other than 92, the row is hidden and the checkbox set checked. save()
            // then uses true, so showOnWaiter is "0", and the sure button reports true.
            upperLayout.setVisibility(View.GONE);
            upperCheckBox.setChecked(true);
        }
        // This path never shows the hot-sale rule row.
        hotSaleRuleLayout.setVisibility(View.GONE);

        // Calls the superclass directly because this class's own show() is marked deprecated.
        super.show();
    }

    /**
     * Always shows the upper row and hides the qty row. qtyCheckBox keeps whatever state it had
     * before, and save() still sends that state.
     */
    public void showEditorWithRule(String typeId, String name, String name2, boolean upperChecked, String kindCode, int hotSaleRule) {
        this.kindCode = kindCode;
        this.typeId = typeId;

        upperLayout.setVisibility(View.VISIBLE);
        qtyLayout.setVisibility(View.GONE);

        nameEdit.setText(name);
        if (null == typeId) {
            // 当前为新建商品类型
            focusView.setText(R.string.pos_product_type_title_add);
            deleteButton.setVisibility(View.GONE);

            // 搞个光标
            nameEdit.requestFocus();
            nameEdit.setEnabled(true);
            if (null != name2Edit) {
                name2Edit.setText(null);
            }
        } else {
            // 当前为编辑商品类型
            focusView.setText(R.string.pos_product_type_title_update);
            boolean isManager = PosSettings.getInstance().isManager();
            nameEdit.setEnabled(isManager);
            // In edit mode, a non-null kind other than 92 gets a different text color and no
            // delete button. Kind 92, or a null kindCode, keeps the delete button for managers.
            if (kindCode != null && ActivityTracker.parseLong(kindCode) != 92L) {
                nameEdit.setTextColor(getContext().getResources().getColor(R.color.setting_text_color1));
                deleteButton.setVisibility(View.GONE);
            } else {
                nameEdit.setTextColor(getContext().getResources().getColor(R.color.pos_text_brown));
                if (isManager) {
                    deleteButton.setVisibility(View.VISIBLE);
                    ActivityTracker.moveCursorToEnd(nameEdit);
                }
            }
            if (null != name2Edit) {
                name2Edit.setEnabled(isManager);
                name2Edit.setText(name2);
            }

            // Kind 91 shows the rule row with its label, adopts the given rule and locks the name.
            // Kind 92 leaves the name editable for managers. Any other kind locks the name.
            if (kindCode != null && ActivityTracker.parseLong(kindCode) == 91L) {
                hotSaleRuleLayout.setVisibility(View.VISIBLE);
                hotSaleRuleText.setText(hotSaleRuleLabel(hotSaleRule));
                this.hotSaleRule = hotSaleRule;
                nameEdit.setEnabled(false);
            } else if (kindCode != null && ActivityTracker.parseLong(kindCode) == 92L) {
                hotSaleRuleLayout.setVisibility(View.GONE);
            } else {
                hotSaleRuleLayout.setVisibility(View.GONE);
                nameEdit.setEnabled(false);
            }
        }

        // The caller's value presets the upper checkbox that save() reads for the display flag.
        this.upperChecked = upperChecked;
        upperCheckBox.setChecked(upperChecked);
        // When second names are enabled, the row is only hidden here. name2Edit still holds name2,
        // so save() writes it back unchanged.
        if (context.getResources().getBoolean(R.bool.has_second_product_name)) {
            findViewById(R.id.name2_l).setVisibility(View.GONE);
        }

        super.show();
    }

    /**
     * Any value outside 0..2 falls back to the first label. For example, 5 displays the top-10
     * label, while the field keeps 5.
     */
    private String hotSaleRuleLabel(int hotSaleRule) {
        switch (hotSaleRule) {
            case 0:
                return getContext().getString(R.string.hot_sale_rules_by_one_month_sale_top_10);
            case 1:
                return getContext().getString(R.string.hot_sale_rules_by_every_type);
            case 2:
                return getContext().getString(R.string.hot_sale_rules_by_custom);
            default:
                return getContext().getString(R.string.hot_sale_rules_by_one_month_sale_top_10);
        }
    }

    /**
     * Opens without setting typeId, kindCode, the title or the rows; the show methods above do
     * that setup before calling the superclass.
     */
    @Deprecated
    @Override
    public void show() {
        super.show();
    }

    /**
     * 编辑商品操作
     */
    protected boolean save() {
        // Validates the names, then adds or updates the type. It returns true only when the model
        // reports success, and closes the model before each return.
        ProductTypeModel productType = null;
        try {
            productType = new ProductTypeModel(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String sName = nameEdit.getText().toString().trim();
        // The name is trimmed first. "  " becomes empty and gets the not-null toast, while "Tea's"
        // gets the name-error toast. Either way focus and the soft keyboard return to the name
        // field.
        if (sName.length() != 0 && !sName.contains("'")) {
            // 保存
            String sName2;
            boolean result = false;
            if (null != name2Edit) {
                sName2 = name2Edit.getText().toString().trim();
                // The second name gets the same single-quote check before anything is written.
                if (sName2.contains("'")) {
                    name2Edit.requestFocus();
                    /** 当内容中包含单引号，无法进行数据库操作 */
                    ActivityTracker.showToastById(R.string.pos_product_name_error);
                    ActivityTracker.showSoftInput(context, getCurrentFocus());
                    if (productType != null) {
                        productType.close();
                    }
                    return false;
                }
            } else {
                sName2 = null;
            }
            // The display flag is inverted: an unchecked box gives showOnWaiter "1".
            boolean upperValue;
            if (upperCheckBox != null) {
                upperValue = upperCheckBox.isChecked();
            } else {
                upperValue = true;
            }
            boolean b = qtyCheckBox.isChecked();
            // Stored as the string "1" or "0", not as a boolean.
            String qty = b ? "1" : "0";

            String showOnWaiter = upperValue ? "0" : "1";
            if (null == typeId) {
                // 新建商品类型
                result = productType.addType(sName, sName2, qty, kindCode, showOnWaiter);
                // The new id is read back from the model's "_id" value and kept for the
                // onTypeAdded callback.
                newTypeId = productType.getValue("_id");
                ActivityTracker.println("新建的商品类型ID：" + newTypeId);
            } else {
                // 编辑现有商品类型
                try {
                    // A typeId that is not numeric is caught here; result stays false, and the
                    // error-message path below runs.
                    result = productType.updateType(
                            Long.parseLong(typeId), sName, sName2, qty,
                            qtyChecked != b, kindCode, showOnWaiter, hotSaleRule);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // On success: broadcast, sync, close the dialog and show the created or updated toast.
            // On failure the dialog stays open and shows the model's error message.
            if (result) {
                notifyTypeChanged();
                cancel();
                if (null == typeId) {
                    ActivityTracker.showToast(context, R.string.pos_product_created);
                } else {
                    ActivityTracker.showToast(context, R.string.pos_product_updated);
                }
            } else {
                ActivityTracker.showToastText(context, productType.getErrorMessage());
                ActivityTracker.moveCursorToEnd(nameEdit);
            }
            productType.close();
            return result;
        } else {
            if (sName.length() == 0) {
                /** 提示没有输入商品名称 */
                ActivityTracker.showToast(context, R.string.pos_product_not_null);
            } else {
                /** 当内容中包含单引号，无法进行数据库操作 */
                ActivityTracker.showToast(context, R.string.pos_product_name_error);
            }
            nameEdit.requestFocus();
            ActivityTracker.showSoftInput(context, getCurrentFocus());
            if (productType != null) {
                productType.close();
            }
            return false;
        }
    }

    /**
     * 确认删除<br/>
     * 无子商品才可删除
     */
    protected void confirmDelete() {
        // Refuses with a toast when any product still uses this type; otherwise shows the
        // confirmation dialog.
        ProductModel product = new ProductModel(context);
        //无子商品才可删除
        boolean isExistChild = product.hasProductsOfType(typeId);
        if (isExistChild) {
            ActivityTracker.showToast(context, R.string.pos_product_dialog_delete_has_child);
            return;
        }
        getDeleteDialog().show();
    }

    /**
     * Created once and reused. The right button performs the delete, while onConfirmClick only
     * dismisses.
     */
    private ConfirmDialog getDeleteDialog() {
        if (null == deleteDialog) {
            deleteDialog = new ConfirmDialog(context, new ConfirmDialog.ConfirmListener() {
                @Override
                public void onRightClick() {
                    // The dialog is closed whatever the outcome, and the listener receives the
                    // result with the current name text.
                    boolean result = delete();
                    deleteDialog.cancel();
                    if (null != listener) {
                        String typeName = nameEdit.getText().toString();
                        listener.onTypeDeleted(result, typeId, typeName);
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
            deleteDialog.setMessage(context.getString(R.string.pos_product_dialog_before_delete_type_text));
        }
        return deleteDialog;
    }

    /**
     * 删除商品类型
     */
    protected boolean delete() {
        // Deletes by the numeric typeId. On success it notifies and closes the dialog; on failure
        // it shows the model's error message. The model is closed on both paths.
        ProductTypeModel productType = null;
        try {
            productType = new ProductTypeModel(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        boolean result = productType.deleteType(Long.parseLong(typeId));
        if (result) {
            notifyTypeChanged();
            cancel();
            ActivityTracker.showToast(context, R.string.pos_product_deleted);
        } else {
            ActivityTracker.showToastText(context, productType.getErrorMessage());
        }
        productType.close();
        return result;
    }

    /**
     * 通知其它需要刷新数据的对象：商品类型已发生变化
     */
    private void notifyTypeChanged() {
        // Other components that watch this action reload their product types. Local listeners are
        // notified before the upload starts.
        context.sendBroadcast(new Intent("pos_activity_change_data_producttype"));
        syncUpload();
    }

    /**
     * 手动同步一次
     */
    private void syncUpload() {
        //同步
        new AsyncTask<Void, Void, Void>() {
            // Created on the UI thread in onPreExecute and used and closed on the background
            // thread.
            SyncUploadTask syncTask = null;

            // After a successful upload, the callback queries missed sync records for the shop on
            // the RxJava io scheduler. It logs only maps whose missed count is non-zero, under
            // SYNC_MISSED_RECORD.
            @Override
            protected void onPreExecute() {
                syncTask = new SyncUploadTask(RootApplication.getInstance());
                syncTask.setCallback(new SyncCallback() {
                    @Override
                    public void onSuccess() {
                        //补偿发送同步
                        SyncModel.queryMissedRecords(RootApplication.getScanResultStore().getShopId(),
                                io.reactivex.schedulers.Schedulers.io())
                                .filter(map -> SyncModel.getMissedCount(map).intValue() != 0)
                                .subscribe(
                                        map -> ErrorReporter.logEventForced(
                                                map.toString(),
                                                "SYNC_MISSED_RECORD",
                                                true
                                        ),
                                        Throwable::printStackTrace
                                );
                    }
                });
            }

            // Forces a sync of "t_string" over the range from 0 to now, closes the task and logs
            // the result. executeOnExecutor with THREAD_POOL_EXECUTOR lets this run alongside
            // other AsyncTasks instead of waiting in the default serial queue.
            @Override
            protected Void doInBackground(Void... params) {
                syncTask.getSyncOptions().setForceSync(true);
                syncTask.addTableToSync(true, "t_string", 0L, System.currentTimeMillis());

                boolean boolean_sync2 = syncTask.execute();

                syncTask.close();
                Log.i("ContentValues", " 修改类型后实时上传t_string success=" + boolean_sync2);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
