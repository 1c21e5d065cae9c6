/*
 * Replaces typing for one EditText with a numeric keypad in a PopupWindow at the bottom of the
 * root view, and can swap it for a four-operation calculator popup. show builds the keypad and
 * wires each key to numberClickListener, which edits the field under the isFirst and
 * decimalEntered flags. Its calc key closes the keypad and calls showCalculator, which loads the
 * field's value into calcClickListener. Both popups share the popupWindow field, which is nulled
 * when a popup closes so the next show builds a fresh window. Either OK key writes the final value
 * to the field and sends empty message 0 to the optional handler.
 */
package com.ixsalia.ui.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import com.ixsalia.infrastructure.R;
import com.ixsalia.ui.edittext.EditText;
import com.ixsalia.util.DensityUtil;
import com.ixsalia.util.PreciseMath;

public class CalculatorKeyboard {
	private EditText inputField;
	private View keyboardView;
	private PopupWindow popupWindow;
	private Context mContext;
	/**
	 * Optional; when set, it receives an empty message with what 0 after either OK key.
	 */
	private Handler handler;
	/**
	 * Given the keypad's height and made visible while the keypad is open; the close paths in this
	 * class hide it again.
	 */
	private View containerView;
	
	/**
	 * 初始化键盘
	 * @param context 上下文环境
	 * @param inputField 输入框
	 */
	public CalculatorKeyboard(Context context, EditText inputField, View containerView) {
		this.inputField = inputField;
		this.mContext = context;
		this.containerView=containerView;
	}
	
	/**
	 * 设置键盘确定键消息执行内容
	 * @param mHandler
	 */
	public void setHandler(Handler mHandler) {
		this.handler = mHandler;
	}
	
	public boolean isKeyboardShowing() {
		if (popupWindow != null) {
			return popupWindow.isShowing();
		}
		return false;
	}
	
	/**
	 * 关闭键盘
	 */
	public void dismiss() {
		if (popupWindow != null) {
			// Hides the container and nulls popupWindow so the next show builds a new window.
			popupWindow.dismiss();
			if(containerView.getVisibility()==View.VISIBLE){
				containerView.setVisibility(View.GONE);				
			}
			popupWindow = null;
		}
	}

	/**
	 * 显示键盘
	 */
	public void show() {
		// Returns early while the keypad is up, so repeated calls don't stack popups.
		if (popupWindow != null && popupWindow.isShowing()) {
			return;
		}

		// The cast requires mContext to be an Activity; the screen height sets both the popup
		// height and the container height.
		DisplayMetrics metric = new DisplayMetrics(); // 获取屏幕分辨率
		((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metric);
		// Example: heightPixels 1920 gives a keypad height of 640 pixels.
		int height = metric.heightPixels;

		// The inflated keypad is kept and reused across shows; only the PopupWindow is recreated.
		if (keyboardView == null) {
			keyboardView = View.inflate(mContext, R.layout.normal_qwerty, null);
		}

		if (popupWindow == null) {
			popupWindow = new PopupWindow(keyboardView, LayoutParams.MATCH_PARENT,
					height / 3);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setOutsideTouchable(false);
			// Not focusable, so the popup does not take focus away from the input field.
			popupWindow.setFocusable(false);
		}
		
		// Set on every show, including on a reused window; a dismissal from any cause hides the
		// container and nulls popupWindow.
		popupWindow.setOnDismissListener(new OnDismissListener() {		
			@Override
			public void onDismiss() {
				if(containerView.getVisibility()==View.VISIBLE){
					containerView.setVisibility(View.GONE);				
				}
				popupWindow = null;
			}
		});

		ViewGroup.LayoutParams layoutParams =containerView.getLayoutParams();
		layoutParams.height=height/3;
		layoutParams.width=keyboardView.getWidth();
		containerView.setLayoutParams(layoutParams);
		containerView.setVisibility(View.VISIBLE);
		popupWindow.showAtLocation(inputField.getRootView(), Gravity.BOTTOM, 0, 0);
		// Selecting existing text makes the first key press go through resetIfSelected, so typing
		// replaces the old value instead of adding to it.
		if (inputField.getText().length() > 0) {
			inputField.selectAll();
		}

		// Listeners are attached on every show; setOnClickListener replaces the previous listener,
		// so repeated shows don't stack them.
		LinearLayout llRoot = (LinearLayout) keyboardView.findViewById(R.id.llRoot);
		llRoot.setOnKeyListener(keyListener);

		Button one = (Button) keyboardView.findViewById(R.id.one);
		one.setOnClickListener(numberClickListener);

		Button two = (Button) keyboardView.findViewById(R.id.two);
		two.setOnClickListener(numberClickListener);

		Button three = (Button) keyboardView.findViewById(R.id.three);
		three.setOnClickListener(numberClickListener);

		Button four = (Button) keyboardView.findViewById(R.id.four);
		four.setOnClickListener(numberClickListener);

		Button five = (Button) keyboardView.findViewById(R.id.five);
		five.setOnClickListener(numberClickListener);

		Button six = (Button) keyboardView.findViewById(R.id.six);
		six.setOnClickListener(numberClickListener);

		Button seven = (Button) keyboardView.findViewById(R.id.seven);
		seven.setOnClickListener(numberClickListener);

		Button eight = (Button) keyboardView.findViewById(R.id.eight);
		eight.setOnClickListener(numberClickListener);

		Button nine = (Button) keyboardView.findViewById(R.id.nine);
		nine.setOnClickListener(numberClickListener);

		Button zero = (Button) keyboardView.findViewById(R.id.zero);
		zero.setOnClickListener(numberClickListener);

		Button dot = (Button) keyboardView.findViewById(R.id.dot);
		dot.setOnClickListener(numberClickListener);


		Button btCalc = (Button) keyboardView.findViewById(R.id.calc);
		btCalc.setOnClickListener(numberClickListener);

		Button ok = (Button) keyboardView.findViewById(R.id.ok);
		ok.setOnClickListener(numberClickListener);

		ImageButton delete = (ImageButton) keyboardView.findViewById(R.id.delete);
		delete.setOnClickListener(numberClickListener);
		// Long press deletes everything before the cursor after a 30 ms vibration, e.g. 12|34 with
		// the cursor after 12 becomes 34; returning false leaves the long press unconsumed.
		delete.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				Editable editable = inputField.getText();
				int start = inputField.getSelectionStart();
				if (editable != null && editable.length() > 0) {
					if (start > 0) {
						Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
						vibrator.vibrate(30);
						editable.delete(0, start);
					}
				}
				return false;
			}
		});
	}



	/** 是否是第一次输入,true则为第一次输入 */
	boolean isFirst = true;
	/** 是否有小数点 ,true有小数点*/
	boolean decimalEntered = false;

	/** 初始化输入状态 */
	public void resetInputState() {
		isFirst = true;
		decimalEntered = false;
	};

	/**
	 * show selects all existing text, so this restarts input on the first key press after opening.
	 */
	private void resetIfSelected() {
		if (inputField.hasSelection()) {
			resetInputState();
		}
	}

	/**
	 * 键盘内按钮所设置监听
	 * */
	OnKeyListener keyListener = new OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {

			// Only the back key is handled; returning false lets the event go on to other
			// handlers.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if (popupWindow != null) {
					popupWindow.dismiss();
					if(containerView.getVisibility()==View.VISIBLE){
						containerView.setVisibility(View.GONE);				
					}
					popupWindow = null;
				}
			}
			return false;
		}
	};

	/**
	 * 键盘中数字按钮所设置监听
	 * */
	OnClickListener numberClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {

			// Runs before the isFirst check so that a selected value counts as a fresh entry and
			// gets cleared.
			resetIfSelected();
			if (isFirst) { // 第一次输入时清空输入框
				if (v.getId() != R.id.ok && v.getId() != R.id.calc)
					inputField.setText("");
			}
			// Read after the possible clear, so start is the cursor position in the current text;
			// every insert below goes at the cursor.
			Editable editable = inputField.getText();
			int start = inputField.getSelectionStart();

			// On non-empty text a dot is added only if none exists, e.g. 12 becomes 12. and 1.5
			// stays as it is; on empty text the first press gives 0., and later presses add a
			// plain dot unless decimalEntered is already set.
			if (v.getId() == R.id.dot) {// 输入点，以及.0
				if (editable.length() > 0) {
					isFirst = false;
					if (editable.toString().contains(".")) {
						decimalEntered = true;
					} else {
						editable.insert(start, ".");
						decimalEntered = true;
					}
				} else {
					if (isFirst) {
						editable.insert(start, "0.");
						decimalEntered = true;
						isFirst = false;
					} else {
						if (decimalEntered) {
							return;
						} else {
							editable.insert(start, ".");
							decimalEntered = true;
						}
					}
				}
			} else if (v.getId() == R.id.zero) { // 输入0
				if (editable.length() > 0) {
					isFirst = false;
					editable.insert(start, "0");
				} else {
					editable.insert(start, "0");
					isFirst = false;
					decimalEntered = true;
				}
			} else if (v.getId() == R.id.one) {
				editable.insert(start, "1");
				isFirst = false;
			} else if (v.getId() == R.id.two) {
				editable.insert(start, "2");
				isFirst = false;
			} else if (v.getId() == R.id.three) {
				editable.insert(start, "3");
				isFirst = false;
			} else if (v.getId() == R.id.four) {
				editable.insert(start, "4");
				isFirst = false;
			} else if (v.getId() == R.id.five) {
				editable.insert(start, "5");
				isFirst = false;
			} else if (v.getId() == R.id.six) {
				editable.insert(start, "6");
				isFirst = false;
			} else if (v.getId() == R.id.seven) {
				editable.insert(start, "7");
				isFirst = false;
			} else if (v.getId() == R.id.eight) {
				editable.insert(start, "8");
				isFirst = false;
			} else if (v.getId() == R.id.nine) {
				editable.insert(start, "9");
				isFirst = false;
			}else if (v.getId() == R.id.delete) {
				// Deletes the one character before the cursor and does nothing with the cursor at
				// position 0; removing the last character restores both flags to their starting
				// values.
				if (editable == null || editable.length() <= 0) {
					return;
				} else {
					if (start > 0) {
						editable.delete(start - 1, start);
						if ((editable.length()) <= 0) {
							isFirst = true;
							decimalEntered = false;
						}
					} else {
						return;
					}
				}
			}else if(v.getId() == R.id.ok) {
				// A trailing dot is completed, e.g. 3. becomes 3.0, before the keypad closes and
				// the handler is told; the flags reset only when a popup was open.
				if (editable.length() > 0) {
					if (editable.charAt(editable.length() - 1) == '.') {
						editable.append("0");
					}
				}
				if (popupWindow != null) {
					popupWindow.dismiss();
					if(containerView.getVisibility()==View.VISIBLE){
						containerView.setVisibility(View.GONE);				
					}
					popupWindow = null;
					isFirst = true;
					decimalEntered = false;
				}
				if (handler != null) {
					handler.sendEmptyMessage(0);
				}
			} else if (v.getId() == R.id.calc) {
				// 计算器
				if (popupWindow != null) {
					// The keypad window is closed first because showCalculator puts its own window
					// into the same popupWindow field.
					popupWindow.dismiss();
					if(containerView.getVisibility()==View.VISIBLE){
						containerView.setVisibility(View.GONE);				
					}
					popupWindow = null;
				}
				showCalculator();
				return;
			} 
		}
	};

	/**
	 * Calculator view, inflated once and reused; its display field gets input type TYPE_NULL so
	 * taps on it don't bring up the system keyboard.
	 */
	private View calcView;
	private EditText calcInput;
	/**
	 * Builds a focusable calculator popup, wires each calculator button to calcClickListener,
	 * clears the calculator state and then shows the field's value. A non-empty value that parses
	 * to a nonzero number leaves startNewNumber false, so digits append to it and an operator uses
	 * it as the first operand; an empty or zero value makes the next digit start a new number.
	 */
	protected void showCalculator() {
		result = inputField.getText().toString();
		if (calcView == null) {
			calcView = View.inflate(mContext, R.layout.lq_keyboard_calculator, null);
		}

		// Unlike the keypad, this window is focusable and closes on outside touches; its dismiss
		// listener only nulls popupWindow, because the container is not used here.
		popupWindow = new PopupWindow(calcView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.showAtLocation(inputField.getRootView(), Gravity.BOTTOM, 0, 0);
		popupWindow.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				popupWindow = null;
			}
		});
		Button btnZero = (Button) calcView.findViewById(R.id.bt_zero);
		btnZero.setOnClickListener(calcClickListener);
		Button btnOne = (Button) calcView.findViewById(R.id.bt_one);
		btnOne.setOnClickListener(calcClickListener);
		Button btnTwo = (Button) calcView.findViewById(R.id.bt_two);
		btnTwo.setOnClickListener(calcClickListener);
		Button btnThree = (Button) calcView.findViewById(R.id.bt_three);
		btnThree.setOnClickListener(calcClickListener);
		Button btnFour = (Button) calcView.findViewById(R.id.bt_four);
		btnFour.setOnClickListener(calcClickListener);
		Button btnFive = (Button) calcView.findViewById(R.id.bt_five);
		btnFive.setOnClickListener(calcClickListener);
		Button btnSix = (Button) calcView.findViewById(R.id.bt_six);
		btnSix.setOnClickListener(calcClickListener);
		Button btnSeven = (Button) calcView.findViewById(R.id.bt_seven);
		btnSeven.setOnClickListener(calcClickListener);
		Button btnEight = (Button) calcView.findViewById(R.id.bt_eight);
		btnEight.setOnClickListener(calcClickListener);
		Button btnNine = (Button) calcView.findViewById(R.id.bt_nine);
		btnNine.setOnClickListener(calcClickListener);
		Button btnDot = (Button) calcView.findViewById(R.id.bt_dot);
		btnDot.setOnClickListener(calcClickListener);
		Button btnDelete = (Button) calcView.findViewById(R.id.bt_delete);
		btnDelete.setOnClickListener(calcClickListener);
		Button btnClear = (Button) calcView.findViewById(R.id.bt_clear);
		btnClear.setOnClickListener(calcClickListener);
		Button btnOk = (Button) calcView.findViewById(R.id.bt_ok);
		btnOk.setOnClickListener(calcClickListener);
		Button btnAdd = (Button) calcView.findViewById(R.id.bt_add);
		btnAdd.setOnClickListener(calcClickListener);
		Button btnPlus = (Button) calcView.findViewById(R.id.bt_plus);
		btnPlus.setOnClickListener(calcClickListener);
		Button btnDivide = (Button) calcView.findViewById(R.id.bt_divide);
		btnDivide.setOnClickListener(calcClickListener);
		Button btnRide = (Button) calcView.findViewById(R.id.bt_ride);
		btnRide.setOnClickListener(calcClickListener);
		Button btnEqual = (Button) calcView.findViewById(R.id.bt_equal);
		btnEqual.setOnClickListener(calcClickListener);
		calcInput = (EditText) calcView.findViewById(R.id.et_calc);
		calcInput.setInputType(EditorInfo.TYPE_NULL);
		// Starts from a clean calculator state before showing the current value.
		calcClickListener.onClick(btnClear);
		// Read again because the clear has just set result to 0.
		result = inputField.getText().toString();
		calcInput.setText(result);
		startNewNumber = true;
		if (!"".equals(result) && 0 != Double.parseDouble(result)) {
			startNewNumber = false;
		}
	}

	/**
	 * Shared by showCalculator and calcClickListener: while startNewNumber is true the next digit
	 * replaces the display, and result holds the text of the number being entered or of the last
	 * computed value.
	 */
	boolean startNewNumber = true;
	private String result = "";
	/**
	 * Calculator state: accumulator holds the running total, operator the pending operation code 0
	 * to 4, where 0 means none, and operand the number just entered. An operator folds the number
	 * in progress into the accumulator, and = or OK applies the pending operation.
	 */
	View.OnClickListener calcClickListener = new View.OnClickListener() {
		int operator = 0;
		boolean decimalEntered = false;
		double accumulator = 0.0;

		double operand = 0.0;

		double computed = 0.0;

		@Override
		public void onClick(View v) {
			// This local operator is only the clicked button's id; the pending operation lives in
			// the field this.operator.
			int operator = v.getId();
			if (operator == R.id.bt_clear) // Clear entry
			{
				clearCalc();
			} else if(operator == R.id.bt_ok) {
				Editable editable = calcInput.getText();
				if (editable.length() > 0) {
					if (editable.charAt(editable.length() - 1) == '.') {
						editable.append("0");
					}
				}
				if (result != "" && !startNewNumber) {
					// Applies the pending operation to the displayed number and writes the result,
					// as the double's text such as 8.0, to the input field before the popup
					// closes.
					operand = Double.parseDouble(result);
					applyOperation();
					result = (computed + "");
					calcInput.setText(result);
					inputField.setText(result);
					popupWindow.dismiss();
					popupWindow = null;
					decimalEntered = false;
					startNewNumber = true;
				} else {
					// With no number in progress, the displayed text itself is copied to the input
					// field.
					inputField.setText(editable);
					popupWindow.dismiss();
					popupWindow = null;
				}
				if (handler != null) {
					handler.sendEmptyMessage(0);
				}
			} else if (operator == R.id.bt_delete) // Delete back one
			{
				// Removes the last character, e.g. 12.5 becomes 12. and decimalEntered stays true;
				// an emptied display, or one that shows a computed result, resets the whole
				// calculator.
				if (result != null && result.length() > 0) {
					result = result.substring(0, result.length() - 1);
					calcInput.setText(result);
					decimalEntered = result.contains(".");
				}
				if (startNewNumber || "".equals(result)) {
					clearCalc();
				}
			} else if (operator == R.id.bt_equal) // "=" executes computation
			{
				// Pressing = right after an operator or after another = clears everything instead
				// of repeating the operation.
				if (startNewNumber)
				{
					clearCalc();
				} else {
					// Example: 5, an operator with tag 1, 3, then =: the operator has already
					// folded 5 into the accumulator, so this sets operand to 3 and case 1 calls
					// PreciseMath.add2(5.0, 3.0).
					operand = Double.parseDouble(result);
					applyOperation();
					result = (computed + "");
					calcInput.setText(result);
					decimalEntered = false;
					startNewNumber = true;
				}
			} else if ((operator == R.id.bt_add) ||
					(operator == R.id.bt_plus) ||
					(operator == R.id.bt_ride) ||
					(operator == R.id.bt_divide))// +, -, *, /

			{
				setOperator(v);
			} else if (operator == R.id.bt_dot) {
				if (decimalEntered) // repeated clicks of decimal point have no
									// effect
					return;

				// A dot at the start of a number gives 0.; otherwise it is appended to the digits
				// entered so far.
				result = (startNewNumber ? "0" : result) + ".";
				calcInput.setText(result);
				decimalEntered = true;
				startNewNumber = false;
			} else if (operator == R.id.bt_zero) {
				// Leading zeros are not kept.
				if (!startNewNumber && "0".equals(result))
					return; // a lone zero stays as it is
				else
					appendValue(v);
			} else
				// getting here means a digit 1-9 was clicked
				appendValue(v);
		}

		// Resets every part of the calculator state and shows 0, so the next digit starts a new
		// number.
		private void clearCalc() {
			accumulator = 0.0;
			operator = 0;
			operand = 0.0;
			result = "0";
			calcInput.setText(result);
			startNewNumber = true;
			decimalEntered = false;
		}

		// The digit comes from the button's tag. A new number replaces the display; otherwise the
		// digit is appended and a leading zero dropped, e.g. 0 then 7 gives 7.
		private void appendValue(View v) {
			// find the numeral pressed
			String key = v.getTag().toString();

			if (startNewNumber) {
				result = "";
				result = result + key;
				calcInput.setText(result);
				startNewNumber = false;
			} else {
				result = result + key;
				result = stripLeadingZero(result);
				calcInput.setText(result);
			}
		}

		// Removes only one leading zero and keeps a 0. prefix, so 0.5 stays 0.5.
		private String stripLeadingZero(String string) {
			if (string.startsWith("0") && !string.startsWith("0."))
				string = string.substring(1);
			return string;
		}

		// Records the operation code parsed from the button's tag. A number in progress is first
		// applied with the previous pending operation, so 2, tag 1, 3, tag 3 computes add2(2, 3)
		// before multiply is recorded; two operators in a row just replace the pending one.
		private void setOperator(View v) {
			int operator = Integer.parseInt(v.getTag().toString());

			if (startNewNumber)
				this.operator = operator;
			else {
				operand = Double.parseDouble(result);
				applyOperation();
				result = computed + "";
				calcInput.setText(result);
				startNewNumber = true;
				decimalEntered = false;
			}
			this.operator = operator;
			return;
		}

		// Uses the accumulator as the left operand; code 0 just takes the operand, so the first
		// number of a calculation becomes the accumulator. A code outside 0 to 4 leaves computed
		// at its previous value. Afterwards the result becomes the new accumulator and the pending
		// operation is cleared to 0.
		private double applyOperation() {
			switch (operator) {
			case 0:
				computed = operand;
				break;
			case 1:
					computed = PreciseMath.add2(accumulator, operand);
				break;
			case 2:
				computed = PreciseMath.subtract2(accumulator, operand);
				break;
			case 3:
				computed = PreciseMath.multiply2(accumulator, operand);
				break;
			case 4:
				computed = PreciseMath.safeDivide(accumulator, operand);
				break;
			}
			accumulator = computed;
			operator = 0;
			return computed;
		}
	};


}
