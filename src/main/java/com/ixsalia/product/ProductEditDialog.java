/*
 * A dialog for creating, editing and deleting a product. The constructor finds each input row and
 * wires its listeners. showProduct fills the fields, picks which rows appear from its arguments
 * and PosSettings, and then shows the dialog. layoutRows and insertRow attach or detach rows in
 * infoContainer, keeping them in optionalRows order. Save, save-and-new and update all run
 * collectInput first, then write through ProductModel and PlatformRecord inside one ProductModel
 * transaction, send a data-change broadcast and store the chosen type index in SettingsStore; an
 * optional ProductChangeListener hears about creations and deletions.
 */
package com.ixsalia.product;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixsalia.settings.PosSettings;
import com.ixsalia.infrastructure.R;
import com.ixsalia.models.PlatformRecord;
import com.ixsalia.product.models.ProductModel;
import com.ixsalia.stats.UmengReporter;
import com.ixsalia.ui.dialog.BaseDialog;
import com.ixsalia.ui.dialog.ChoiceDialog;
import com.ixsalia.ui.dialog.ConfirmDialog;
import com.ixsalia.ui.dialog.DialogHelper;
import com.ixsalia.util.ActivityTracker;
import com.ixsalia.util.DimensionUtils;
import com.ixsalia.util.NumPad;
import com.ixsalia.util.SettingsStore;
import com.ixsalia.util.ViewClickListeners;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductEditDialog extends BaseDialog {
	/**
	 * A null productId puts the dialog in create mode; productType holds the id of the chosen type
	 * and changes when the user picks another.
	 */
	private String productId,productType;
	/**
	 * These are parallel arrays with a shared index, built in showProduct from the type list;
	 * typeIsQty marks types that need the quantity row.
	 */
	private String[] typeNames,typeIds;
	private boolean[] typeIsQty;
	/**
	 * This is the position of the current type in the arrays, or -1 when no entry matches.
	 * saveTypeIndex stores it.
	 */
	private int selectedTypeIndex;
	private ConfirmDialog deleteDialog;
	private ChoiceDialog typeDialog;
	
	private ProductChangeListener listener;
	
	public ProductEditDialog(Activity activity) {
		super(activity, R.layout.pos_product_main_product_dialog);
		
		applyTopStyle();
		
		View parameterView = mView.findViewById(R.id.parameter);
		focusView = (TextView) parameterView.findViewById(R.id.title);
		infoContainer = (ViewGroup) parameterView.findViewById(R.id.product_info);
		// The rows are appended in display order. layoutRows and insertRow count attached rows in
		// this order to get insertion indexes, so the order of these adds decides the on-screen
		// order.
		optionalRows = new ArrayList<View>();
		
		//商品名称
		nameRow = infoContainer.findViewById(R.id.product_name_l);
		nameEdit = (EditText) nameRow.findViewById(R.id.name);
		nameRow.setOnClickListener(new ViewClickListeners.ToggleClickListener(context, nameEdit));
		optionalRows.add(nameRow);
		
		//第二名称
		name2Row = infoContainer.findViewById(R.id.product_name2_l);
		name2Edit = (EditText) name2Row.findViewById(R.id.name2);
		name2Row.setOnClickListener(new ViewClickListeners.ToggleClickListener(context, name2Edit));
		optionalRows.add(name2Row);
		
		//商品价格
		priceRow = infoContainer.findViewById(R.id.product_price_l);
		priceEdit = (TextView) priceRow.findViewById(R.id.price);
		priceRow.setOnClickListener(new ViewClickListeners.ToggleClickListener(context, priceEdit));
		optionalRows.add(priceRow);
		
		//价格类型调整到价格右侧
		priceTypeSpinner=(Spinner) findViewById(R.id.price_t);
		ArrayAdapter<CharSequence> priceTypeAdapter = ArrayAdapter.createFromResource(
                getContext(), R.array.price_type_array, R.layout.product_dialog_spinner_textview
        );
		priceTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		priceTypeSpinner.setAdapter(priceTypeAdapter);
		priceTypeSpinner.setDropDownVerticalOffset(DimensionUtils.dipToPx(48, getContext().getResources()));
		
		//商品类型
		typeRow = infoContainer.findViewById(R.id.product_type_l);
		typeText = (TextView) typeRow.findViewById(R.id.type);
		typeRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Moving focus to the title first takes focus away from any edit field before the
				// chooser opens.
				focusView.requestFocus();
				
				// typeNames is filled only when showProduct got a type list with isShowPrice true;
				// until then this click does nothing.
				if (typeNames!=null) {
					typeDialog = new ChoiceDialog<String>(context, typeNames, new ChoiceDialog.ItemListener() {
						@Override
						public void onItemClick(int index) {
							selectedTypeIndex=index;
							productType=typeIds[index];
							typeText.setText(typeNames[index]);
							
							// Picking a quantity type attaches the quantity row. Picking any other
							// type detaches it and clears its text, so collectInput then submits
							// qty "0".
							if (typeIsQty[index]) {
								insertRow(qtyRow);
							} else {
								ViewParent parent = qtyRow.getParent();
								if (parent!=null) {
									((ViewGroup)parent).removeView(qtyRow);
									qtyEdit.setText("");
								}
							}
						}

						@Override
						public void onConfirm(boolean visible) {
							DialogHelper.bindListener(this, visible);
						}
					});
					typeDialog.setSelectedIndex(selectedTypeIndex);
					typeDialog.show();
				}
			}
		});
		optionalRows.add(typeRow);
		
		//商品数量
		qtyRow = infoContainer.findViewById(R.id.product_qty_l);
		qtyEdit = (TextView) qtyRow.findViewById(R.id.qty);
		qtyRow.setOnClickListener(new ViewClickListeners.ToggleClickListener(context, qtyEdit));
		optionalRows.add(qtyRow);
		
		//商品编码
		codeRow = infoContainer.findViewById(R.id.product_code_l);
		codeEdit = (EditText) codeRow.findViewById(R.id.code);
		
		//设置商品编码输入筐只能输入半角字符
		codeEdit.setKeyListener(new DigitsKeyListener(){
			@Override
			protected char[] getAcceptedChars() {
				return getContext().getString(R.string.qrcodeChar).toCharArray();
			}
			@Override
			public int getInputType() {
				return InputType.TYPE_TEXT_VARIATION_PASSWORD;
			}
		});
		codeRow.setOnClickListener(new ViewClickListeners.ToggleClickListener(context, codeEdit));
		optionalRows.add(codeRow);

		//会员价格
		memberPriceRow = infoContainer.findViewById(R.id.product_member_price_l);
		memberPriceEdit = (EditText) memberPriceRow.findViewById(R.id.member_price);
		memberPriceRow.setOnClickListener(new ViewClickListeners.ToggleClickListener(context, memberPriceEdit));
		optionalRows.add(memberPriceRow);
		
		//保存、保存新增、取消
		createBottom = mView.findViewById(R.id.product_create_bottom);
		mView.findViewById(R.id.product_create_canal).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				cancel();
			}
		});
		
		mView.findViewById(R.id.product_create_save).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Each save button reports its own label to UmengReporter, then saves; true keeps
				// the dialog open for another entry.
				UmengReporter.recordProductSaveType(context, "保存");
				saveProduct(false);
			}
		});
		
		mView.findViewById(R.id.product_create_save_new).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				UmengReporter.recordProductSaveType(context, "保存新增");
				saveProduct(true);
			}
		});
		
		//更新、删除、确定
		updateBottom = mView.findViewById(R.id.product_update_bottom);
		mView.findViewById(R.id.canal).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				cancel();
			}
		});
		// The confirm button of the update bar saves changes to the existing product through
		// update.
		mView.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				update();
			}
		});
		
		//删除
		deleteButton = updateBottom.findViewById(R.id.delete);
		deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDeleteConfirm();
			}
		});
	}
	
	public void setListener(ProductChangeListener listener) {
		this.listener = listener;
	}

	/** 显示删除的确认框 */
	private void showDeleteConfirm() {
		getDeleteDialog().show();
	}
	
	/**
	 * The confirm dialog is created on first use and reused after that.
	 */
	private ConfirmDialog getDeleteDialog() {
		if (deleteDialog==null) {
			deleteDialog=new ConfirmDialog(context, new ConfirmDialog.ConfirmListener() {
	
				@Override
				public void onRightClick() {
					// The type index is saved and the confirm closes whatever the result. Only a
					// successful delete closes this dialog and shows a toast. The listener gets
					// the result either way, along with the name currently in the name field.
					boolean isOK=delete();
					saveTypeIndex();
					deleteDialog.cancel();
					
					if (isOK) {
						ProductEditDialog.this.cancel();
						ActivityTracker.showToast(context, R.string.pos_product_deleted);
					}
					
					if (listener!=null) {
						listener.onProductDeleted(isOK, productId, nameEdit.getText().toString(), productType);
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
			
			deleteDialog.setMessage(context.getString(R.string.pos_product_dialog_before_delete_product_text));
		}
		return deleteDialog;
	}

	/** 执行删除操作，如果成功执行商品刷新与显示成功的提示，否则显示失败原因 */
	protected boolean delete() {
		boolean isOK;
		
		// productId must be a decimal number; saveProduct builds ids that way, and a non-numeric
		// id throws NumberFormatException here.
		long productID=Long.parseLong(productId);
		
		ProductModel productModel=new ProductModel(context);
		
		//判断是否属于某个套餐
		isOK=productModel.getMealSetsContaining(productID).length==0;
		
		//若可以删除，执行删除
		if (isOK) {
			isOK=productModel.deleteProduct(productID);
			if (isOK) {
				sendDataChangedBroadcast();
			}
		} else {
			ActivityTracker.showGlobalToast(R.string.pos_product_delete_fail_mealset);
		}
		
		productModel.close();
		
		return isOK;
	}
	
	/** 收集界面数据，若有超长、为空等情况，则进行提示 */
	private String[] collectInput() {
		String
			name=nameEdit.getText().toString().trim(),
			price=priceEdit.getText().toString(),
			qty,code,memberPrice,name2Ed=null;
		
		//判断名称是否合法
		if (name.length()==0||name.contains("'")) {
			if (name.length()==0) {
				ActivityTracker.showToast(context, R.string.pos_product_productname_not_null);
			} else {
				ActivityTracker.showToast(context, R.string.pos_product_name_error);
			}
			
			nameEdit.requestFocus();
			ActivityTracker.showSoftInput(context, nameEdit);
			
			return null;
		}
		
		//判断价格
		if (price.length()==0) {
			ActivityTracker.showToast(context, R.string.pos_product_productprice_not_null);
			priceEdit.requestFocus();
			ActivityTracker.showSoftInput(context, priceEdit);
			return null;
		}
		
		// dotIndex is the length of the integer part. A value with no dot fails above 99
		// characters, and one with a dot fails when more than 99 digits come before it; "12.5"
		// passes with dotIndex 2.
		int dotIndex=price.indexOf(".");
		if ((dotIndex==-1&&price.length()>99)||dotIndex>99) {
			// Math.round clamps 10^99 to Long.MAX_VALUE, and that value is what gets formatted
			// into the message.
			long stock=Math.round(Math.pow(10, 99));
			String message=context.getString(R.string.pos_product_productprice_too_big, stock);
			ActivityTracker.showMessage(context, message);
			priceEdit.requestFocus();
			ActivityTracker.showSoftInput(context, priceEdit);
			return null;
		}
		
		//判断数量
		if (qtyRow.getParent()==null) {
			qty="0";
		} else {
			qty = qtyEdit.getText().toString().trim();
			if (qty.length()==0) {
				ActivityTracker.showToast(context, R.string.pos_product_productqty_not_null);
				qtyEdit.requestFocus();
				ActivityTracker.showSoftInput(context, qtyEdit);
				return null;
			}
			
			if (".".equals(qty)) {
				qty="0";
			}
		}
		
		//判断类型，未选择时不可提交
		if ((productType==null)||(productType.length()==0)) {
			ActivityTracker.showToast(context, R.string.pos_product_producttype_please_select);
			return null;
		}

        // The code is null when the code row is hidden; an empty code is allowed.
        code=codeRow.getParent()!=null
                ? codeEdit.getText().toString().trim()
                : null;
		
		//校验会员价
		if (memberPriceRow.getParent()!=null) {
			memberPrice=memberPriceEdit.getText().toString();
			if (memberPrice.length()==0) {
				ActivityTracker.showToast(context, R.string.product_member_price_not_null);
				memberPriceEdit.requestFocus();
				ActivityTracker.showSoftInput(context, memberPriceEdit);
				return null;
			}
			
			dotIndex=memberPrice.indexOf(".");
			if ((dotIndex==-1&&memberPrice.length()>99)||dotIndex>99) {
				long stock=Math.round(Math.pow(10, 99));
				String message=context.getString(R.string.pos_product_productprice_too_big, stock);
				ActivityTracker.showMessage(context, message);
				memberPriceEdit.requestFocus();
				ActivityTracker.showSoftInput(context, memberPriceEdit);
				return null;
			}
		} else {
			memberPrice=price;
		}
		
		//校验第二名称
		if (name2Row.getParent()!=null) {
			name2Ed=name2Edit.getText().toString().trim();
			if (name2Ed.contains("'")) {
				ActivityTracker.showGlobalToast(R.string.pos_product_name_error);
				name2Edit.requestFocus();
				ActivityTracker.showSoftInput(context, name2Edit);
				return null;
			}
		}
		
		return new String[]{name,price,qty,code,memberPrice,name2Ed};
	}
	
	/**
	 * @param isCreateNew 确认创建新的商品后立即创建另一个商品
	 * @return 创建是否成功
	 */
	private boolean saveProduct(boolean isCreateNew) {
		String[] data=collectInput();
		if (data==null) 
			return false;
		
		String name=data[0],price=data[1];
		ProductModel productModel=new ProductModel(context);
		PlatformRecord platformRecord=new PlatformRecord(getContext());
		boolean isOK=false;
		
		// The new id is the current millisecond time as a decimal string, which delete later
		// parses with Long.parseLong.
		String productid=""+System.currentTimeMillis();
		try {
			productModel.beginTransaction();
			
			isOK=productModel.createProduct(productid, name, productType, price,data[2],data[3],data[4],data[5]);
			// The casts expect the spinner's selected view to be a TextView whose text is a
			// String.
			final boolean isProvisionalPrice=((String)((TextView)priceTypeSpinner.getSelectedView()).getText()).equals(getContext().getResources().getString(R.string.pos_product_dialog_provisional_price));
			// Only a provisional price writes a PlatformRecord entry (value 1); a normal price
			// writes nothing and counts as saved.
			boolean isPriceTypeSaved=isProvisionalPrice ? platformRecord.saveNew(productid, 1) : true;
			// The listener receives createProduct's result alone, before the commit decision
			// below.
			if (listener!=null) {
				listener.onProductCreated(isOK, productid, name, productType);
			}
			
			// setTransactionSuccessful is called only when both writes succeed, before
			// endTransaction runs in the finally block.
			if(isOK&&isPriceTypeSaved){
				productModel.setTransactionSuccessful();
				sendDataChangedBroadcast();
				ActivityTracker.showToast(context, R.string.pos_product_created);
				saveTypeIndex();
				
				// Save-and-new clears the text fields but keeps the chosen type, the price type
				// and the row layout, so the next product starts from the same settings.
				if (isCreateNew) {
					nameEdit.setText("");
					name2Edit.setText("");
					priceEdit.setText("");
					qtyEdit.setText("");
					codeEdit.setText("");
					memberPriceEdit.setText("");
					
					nameEdit.requestFocus();
					ActivityTracker.showSoftInput(context, nameEdit);
				} else {
					cancel();
				}
			}else{
				// isNameError picks whether the name or the code field is selected for correction.
				showSaveError(productModel.getErrorMessage(),productModel.isNameError);
			}
			
		} finally {
			platformRecord.close();
			productModel.endTransaction();
			productModel.close();
		}
		
		return isOK;
	}

	private boolean update() {
		String[] data=collectInput();
		if (data==null) 
			return false;
		
		String name=data[0],price=data[1];
		ProductModel productModel=new ProductModel(context);
		PlatformRecord platformRecord=new PlatformRecord(getContext());
		boolean isOK=false;

		try {
			productModel.beginTransaction();
			// originalQty, captured when the dialog opened, is passed along with the edited
			// quantity.
			isOK=productModel.updateProduct(productId, name, productType, price,
					data[2],originalQty,data[3],data[4],data[5]);
			final boolean isProvisionalPrice=((String)((TextView)priceTypeSpinner.getSelectedView()).getText()).equals(getContext().getResources().getString(R.string.pos_product_dialog_provisional_price));
			//保存商品的价格类型
			boolean isPriceTypeSaved=platformRecord.saveOrUpdate(productId,isProvisionalPrice ? 1 : 0);
			if(isOK&&isPriceTypeSaved){
				productModel.setTransactionSuccessful();
				sendDataChangedBroadcast();
				saveTypeIndex();
				cancel();
				ActivityTracker.showToast(context, R.string.pos_product_updated);
			}else{
				showSaveError(productModel.getErrorMessage(),productModel.isNameError);
			}
		} finally {
			platformRecord.close();
			productModel.endTransaction();
			productModel.close();
		}
		
		return isOK;
	}

	/** 发送商品修改相关的广播 */
	private void sendDataChangedBroadcast() {
		// Other screens can listen for this action string to refresh their product displays.
		Intent intent = new Intent("pos_activity_change_data_product");		//以便刷新商品等的显示
		context.sendBroadcast(intent);
	}
	
	/** 保存商品类型的序号 */
	private void saveTypeIndex() {
		SettingsStore settingsStore = new SettingsStore(context);
		settingsStore.setProductTypeIndex(selectedTypeIndex);
		settingsStore.close();
	}

	/** 显示商品保存时的错误 */
	private void showSaveError(String message,boolean isProductName) {
		ActivityTracker.showMessage(context, message);
		
		// Any error not flagged as a name error points at the code field.
		EditText editText = isProductName?nameEdit:codeEdit;
		ActivityTracker.selectAll(editText);
		ActivityTracker.showSoftInput(context, editText);
	}
	
	@Override
	@Deprecated
	public void show() {
		// The override is marked deprecated so callers use showProduct, which fills the fields
		// before calling super.show.
		super.show();
	}
	
	public void showProduct(String productId, String name, String name2, String productType,
			String typeName, String qty, boolean isShowPrice, String price, String code,
			String memberPrice, ArrayList<HashMap<String, String>> productTypes) {
		// This overload passes price type 0, which selects the first spinner entry.
		showProduct(productId, name, name2, productType, typeName, qty, isShowPrice, price,
				code, memberPrice, productTypes,0);
	}
	/**
	 * 显示一个商品信息
	 * @param productId
	 * 				商品编号，若显示新增窗口，passID 为 null
	 * @param name
	 * 				商品名称
	 * @param name2
	 * 				第二名称
	 * @param pproductType
	 * 				商品类型ID
	 * @param typeName
	 * 				商品类型名称
	 * @param qty
	 * 				商品数量，null 表示无恒量，否则显示恒量
	 * @param isShowPrice
	 * 				是否可选择商品类型
	 * @param price
	 * 				商品价格
	 * @param code
	 * 				商品编码
	 * @param memberPrice
	 * 				会员价格
	 * @param productTypes
	 * 				商品类型列表，为 null 时不加载
	 * @param nPriceType
	 * 				价格类型
	 */
	public void showProduct(String productId, String name, String name2,
			String pproductType, String typeName, String qty, boolean isShowPrice,
			String price, String code, String memberPrice,
			ArrayList<HashMap<String, String>> productTypes,int nPriceType) {
		
		// rows lists the rows that should be visible; name, price and type are always included,
		// and the others are added below according to the arguments and settings.
		ArrayList<View> rows= new ArrayList<View>();
		rows.add(nameRow);	//商品名称
		rows.add(priceRow);	//价格
		rows.add(typeRow);	//商品类型

		//文字初始化
		SettingsStore settingsStore = new SettingsStore(context);
		selectedTypeIndex=settingsStore.getProductTypeIndex();
		settingsStore.close();
		
		this.productId=productId;
		
		//设置商品名称
		nameEdit.setText(name);
		//设置价格类型
		if(1==nPriceType) {
            // nPriceType 1 selects the second spinner entry, and any other value selects the
            // first.
            priceTypeSpinner.setSelection(1);
        }else {
            priceTypeSpinner.setSelection(0);
        }
		
		//添加和更新时弹出不同面板
		if (productId==null) {
			focusView.setText(R.string.pos_product_product_title_add);
			createBottom.setVisibility(View.VISIBLE);
			updateBottom.setVisibility(View.GONE);
			
			nameEdit.requestFocus();
		} else {
			focusView.setText(R.string.pos_product_product_title_update);
			createBottom.setVisibility(View.GONE);
			updateBottom.setVisibility(View.VISIBLE);
			
			//显示更新时，清空焦点，避免默认全选
			View currentFocus=getCurrentFocus();
			if (currentFocus!=null) {
				currentFocus.clearFocus();
			}
			
			//让focusView获取焦点，以免键盘自动显示
			focusView.setFocusable(true);
			focusView.setFocusableInTouchMode(true);
		}
		
		productType=pproductType;
		if (productType==null) {
			typeText.setText(R.string.pos_product_please_select);
		} else {
			typeText.setText(typeName);
		}
		
		// Filters are removed while setting the stored values, so existing text is not cut by
		// them, then NumPad filters with 99 are put back. Commas are stripped, so "1,234.5"
		// becomes "1234.5".
		InputFilter[] filters=new InputFilter[0];
		priceEdit.setFilters(filters);		//临时取消过滤器，以免更改数值时出现问题
		priceEdit.setText(price==null?null:price.replace(",", ""));		//去除","
		priceEdit.setFilters(NumPad.createFilters(99));
		
		qtyEdit.setFilters(filters);
		// A null qty hides the quantity row with originalQty 0. Otherwise the row is shown and
		// "1,200" gives originalQty 1200.0, while an empty string gives 0.
		if (qty==null) {
			qtyEdit.setText("");
			originalQty=0;
		} else {
			rows.add(qtyRow);
			qty=qty.replace(",", "");		//去除","
			qtyEdit.setText(qty);
			originalQty=qty.length()==0?0:Double.parseDouble(qty);
		}
		qtyEdit.setFilters(NumPad.createFilters(99));
		
		//商品编码系统设置开关
		if (PosSettings.getInstance().isProductCodeEnabled()) {
			rows.add(codeRow);
			codeEdit.setText(code);
		}
		
		//顾客价格的系统设置开关
		memberPriceEdit.setFilters(filters);
		if (!PosSettings.getInstance().isMemberPriceDisabled()) {
			rows.add(memberPriceRow);
			memberPriceEdit.setText(memberPrice==null?null:memberPrice.replace(",",""));
		}
		memberPriceEdit.setFilters(NumPad.createFilters(99));
		
		//商品类型选择
		selectedTypeIndex=-1;
		// The type arrays are rebuilt only when a list is given and isShowPrice is true. Every
		// entry needs an "id", and "isQty" equal to "1" marks a quantity type.
		if (productTypes!=null&&isShowPrice) {
			//加载商品类型列表
			typeNames = new String[productTypes.size()];
			typeIds = new String[productTypes.size()];
			typeIsQty = new boolean[productTypes.size()];
			for (int i = 0; i < productTypes.size(); i++) {
				HashMap<String, String> type = productTypes.get(i);

				typeNames[i] = type.get("name");
				typeIsQty[i] = "1".equals(type.get("isQty"));

				String id = type.get("id");
				typeIds[i] = id;

				if (id.equals(productType)) {
					selectedTypeIndex = i;
				}
			}
		}
		
		//判断是否可编辑
		boolean enable=PosSettings.getInstance().isProductEditable();
		nameEdit.setEnabled(enable);
		typeRow.setEnabled((isShowPrice)&&enable);
		priceEdit.setEnabled(enable);
		memberPriceEdit.setEnabled(enable);
		codeEdit.setEnabled(enable);
		if ((productId!=null)&&enable) {
			deleteButton.setVisibility(View.VISIBLE);
		} else {
			deleteButton.setVisibility(View.GONE);
		}
		
		//判断是否支持第二名称
		if (context.getResources().getBoolean(R.bool.has_second_product_name)) {
			name2Edit.setEnabled(enable);
			rows.add(name2Row);
			name2Edit.setText(name2);
		}

		//调整界面控件
		layoutRows(rows);
		
		super.show();
	}

	/** 根据 rows 调整商品信息中以上 optionalRows 的控件 */
	private void layoutRows(ArrayList<View> rows) {
		int i=0;
		for (View row : optionalRows) {
			//当前是否已显示
			ViewParent parent=row.getParent();
			//是否应该显示
			boolean isShow=rows.contains(row);
			
			if ((parent!=null)&&(isShow)) {
				//若已显示，且应该显示
				i++;
			} else if (parent!=null) {
				//若已显示，且不应该显示
				((ViewGroup)parent).removeView(row);
			} else if (isShow) {
				//若未显示，且应该显示
				infoContainer.addView(row, i);
				i++;
			}
		}
	}
	
	/** 为控件 row 寻找可插入的位置，并进行插入 */
	private void insertRow(View row) {
		// This returns early only when the quantity row is already attached; it is the one row
		// passed in.
		if (qtyRow.getParent()!=null) {
			return;
		}
		
		// The index is the number of attached rows that come before row in optionalRows. With
		// name, price and type attached, qty goes in at index 3.
		int i=0;
		for (View r : optionalRows) {
			if (r==row) {
				//找到待插入的控件，执行插入
				infoContainer.addView(r, i);
				break;
			}
			
			if (r.getParent()!=null) {
				//累加已显示的控件个数
				i++;
			}
		}
	}
	
	//**********************使用到的控件
	private ViewGroup infoContainer;
	private ArrayList<View> optionalRows;
	
	private View nameRow;
	private EditText nameEdit;
	private View name2Row;
	private EditText name2Edit;
	private View priceRow;
	private TextView priceEdit;
	private Spinner priceTypeSpinner;
	private View typeRow;
	private TextView typeText;
	private View qtyRow;
	private TextView qtyEdit;
	private View codeRow;
	private EditText codeEdit;
	private View memberPriceRow;
	private EditText memberPriceEdit;
	/**
	 * The quantity shown when the dialog opened; update sends it with the edited value.
	 */
	private double originalQty;	//原始的数量
	
	private View createBottom;
	private View updateBottom;
	private View deleteButton;
	
	/**
	 * Both callbacks get the result flag plus the product id, name and type id.
	 */
	public interface ProductChangeListener {
		void onProductCreated(boolean isOK, String productId, String productName, String productType);
		void onProductDeleted(boolean isOK, String productId, String productName, String productType);
	}
}
