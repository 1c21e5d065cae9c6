/*
 * Shows an image named by the intent's "sImageExtraName" string extra and closes when either side
 * view is tapped. Views and listeners are set up once in onCreate, but the image loads in
 * onResume, so it is requested again each time the activity comes back to the foreground.
 */
package com.ixsalia.pos;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ixsalia.infrastructure.R;
import com.ixsalia.ui.ActivityRoot;
import com.ixsalia.util.ImageLoader;

public class WeChatProductPreview extends ActivityRoot {
	private ImageView weChatProductPreviewImageView;
	private View left;
	private View right;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wechat_preview);

		bindViews();
		setupListeners();

	}

	@Override
	public void onResume() {
		super.onResume();
		loadImage();
	}

	public void bindViews() {
		weChatProductPreviewImageView = (ImageView) findViewById(R.id.preImgView);
		left = findViewById(R.id.preLeft);
		right = findViewById(R.id.preRight);
	}

	public void setupListeners() {
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		};
		left.setOnClickListener(listener);
		right.setOnClickListener(listener);
	}

	public void loadImage() {
		try {
			ImageLoader.display(getIntent().getStringExtra("sImageExtraName"),
					weChatProductPreviewImageView);
		} catch (Exception e) {
			// Any failure while loading closes the preview instead of leaving an empty screen.
			this.finish();
		}
	}
}
