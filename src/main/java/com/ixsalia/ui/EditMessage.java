/*
 * Activity for editing a header or footer text. It shows the title and message passed as intent
 * extras and, whenever it finishes, hands the edited text back as its result.
 */
package com.ixsalia.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.ixsalia.infrastructure.R;

/**
 * 编辑页眉/页脚信息专用
 */
public class EditMessage extends Activity{

	EditText messageEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title feature must be requested before setContentView, while the
		// setFeatureInt call in setupTitleBar must follow it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.print_set_headerfooter);
		setupTitleBar();
		// 传入数据绑定

		messageEdit = (EditText) findViewById(R.id.message);
		messageEdit.setText(getIntent().getStringExtra("message"));
	}
	
	private void setupTitleBar() {
		
		String title = getIntent().getStringExtra("title");
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.ui_titlebar);
		
		//返回/取消按钮
		findViewById(R.id.ui_titlebar_back_btn).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		

		((TextView)findViewById(R.id.ui_titlebar_txt)).setText(title);
		
		//帮助按钮
		findViewById(R.id.ui_titlebar_help_btn).setVisibility(View.GONE);
	}
	
	@Override
	public void finish() {
		// Result code -1 is RESULT_OK. Because the back button also calls finish, a cancel returns
		// the edited text too; the caller reads it from the message extra of the reused launch
		// intent.
		setResult(-1, getIntent().putExtra("message", messageEdit.getText().toString()));
		super.finish();
	}
}
