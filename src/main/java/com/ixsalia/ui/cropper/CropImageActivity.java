/*
 * Lets the user crop an image file in place. onCreate builds the views, wires the buttons and
 * reads the source path and crop limits from the launching intent, then loads the bitmap into the
 * crop view. A crop click cuts the bitmap on the main thread and writes it over the source path on
 * an io scheduler. It then posts messages to resultHandler, which writes the optional 160, 320 and
 * 800 pixel copies and returns the paths and a success flag to the caller.
 */
package com.ixsalia.ui.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixsalia.infrastructure.R;
import com.ixsalia.ui.dialog.WaitingDialog;
import com.ixsalia.util.ImageUtils;

import io.reactivex.schedulers.Schedulers;

public class CropImageActivity extends AppCompatActivity
{
	/** CropImageView view */
	private CropImageView cropImageView;
	/** 旋转按钮 */
	private TextView rotateButton;
	/** 裁剪按钮 */
	private TextView cropButton;
	/** 取消按钮 */
	private TextView cancelButton;

	/** 图片路径，裁剪结果也保存于此 */
	private String sourcePath = null;
	/** 160×160 */
	private String outputPath160 = null;
	/** 320×320 */
	private String outputPath320 = null;
	/** 至少800×800 */
	private String outputPath800 = null;

	/** the aspect ratio for the crop window */
	int aspectRatioX;
	int aspectRatioY;
	/** whether the aspect ratio is fixed or can be changed by the user */
	boolean fixAspectRatio;

	/** 加载框 */
	WaitingDialog loadingDialog;

	/**
	 * Integer.MAX_VALUE means no limit: the crop view only scales down a cropped bitmap that is
	 * wider or taller than these values.
	 */
	int maxWidth = Integer.MAX_VALUE;
	int maxHeight = Integer.MAX_VALUE;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Views must be found before listeners are set, and before readIntentExtras hands the
		// loaded bitmap to cropImageView.
		initViews();
		setListeners();
		readIntentExtras();
	}

	public void initViews()
	{
		setContentView(R.layout.crop_activity_main);
		cropImageView = (CropImageView) findViewById(R.id.CropImageView);
		rotateButton = (TextView) findViewById(R.id.Button_rotate);
		cropButton = (TextView) findViewById(R.id.Button_crop);
		cancelButton = (TextView) findViewById(R.id.Button_cancel);
	}

	/** 安全起见, 回收一下resource */
	@Override
	public void onDestroy()
	{
		super.onDestroy();

		// The bitmaps are still used by the save and its messages (a full-frame crop is the source
		// bitmap itself), so they are left to the GC then.
		if (!saving)
		{
			recycleBitmap(croppedBitmap);
			recycleBitmap(sourceBitmap);
		}
	}
	
	private void recycleBitmap(Bitmap b){
		if(b!=null && !b.isRecycled()){
			b.recycle();
		}
	}
	

	public void setListeners()
	{
		rotateButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Each click turns the image 90 degrees, and a later crop cuts from the rotated
				// bitmap.
				cropImageView.rotateImage(90);
			}
		});
		cropButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Cropping runs here on the main thread, so only the file writes run in the
				// background. croppedBitmap is kept in a field because resultHandler scales it
				// later.
				croppedBitmap = cropImageView.getCroppedImage();

				if (loadingDialog == null)
				{
					loadingDialog = new WaitingDialog(CropImageActivity.this);
					loadingDialog.setCancelable(true);
				}
				loadingDialog.show();
				saving = true;
				// Scaled copies are requested only after the full crop saves successfully. One
				// handler receives the messages in the order they were sent, so every copy is
				// written before the final 0 or 1 message ends the activity.
				Schedulers.io().scheduleDirect(() -> {
					boolean b = ImageUtils.saveBitmap(croppedBitmap, sourcePath);

					if(b){
						if (!TextUtils.isEmpty(outputPath160)){
							resultHandler.obtainMessage(-1).sendToTarget();
						}

						if (!TextUtils.isEmpty(outputPath320)){
							resultHandler.obtainMessage(-2).sendToTarget();
						}

						if (!TextUtils.isEmpty(outputPath800)){
							resultHandler.obtainMessage(-3).sendToTarget();
						}

					}

					resultHandler.sendEmptyMessage(b ? 1 : 0);
				});
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finishWithResult(false);
			}
		});

	}

	public void readIntentExtras()
	{
		try
		{
			sourcePath = getIntent().getStringExtra("PHOTO_CROP_SAVEPATH");
			outputPath160 = getIntent().getStringExtra("PHOTO_CROP_SAVEPATH_160");
			outputPath320 = getIntent().getStringExtra("PHOTO_CROP_SAVEPATH_320");
			outputPath800 = getIntent().getStringExtra("PHOTO_CROP_SAVEPATH_800");

			aspectRatioX = getIntent().getIntExtra("ASPECT_RATIO_X", 1);
			aspectRatioY = getIntent().getIntExtra("ASPECT_RATIO_Y", 1);
			fixAspectRatio = getIntent().getBooleanExtra("FIX_ASPECT_RATIO", true);
			maxHeight = getIntent().getIntExtra("MAX_HEIGHT", Integer.MAX_VALUE);
			maxWidth = getIntent().getIntExtra("MAX_WIDTH", Integer.MAX_VALUE);
			// This runs after the ratio and size extras are read, because it applies them. An
			// exception thrown inside it is caught below.
			setupCropView(maxWidth, maxHeight); // 添加尺寸最大限制
		} catch (Exception e)
		{
			// Any exception is treated like a missing path, so the activity ends and the caller
			// gets a false result.
			sourcePath = null;
		}
		if (sourcePath == null)
		{
			finishWithResult(false);
		}
	}

	Bitmap sourceBitmap;
	Bitmap croppedBitmap;
	/** True from the crop click until the final result message is handled on the main thread. */
	boolean saving;

	private void setupCropView(int maxWidth, int maxHeight)
	{
		sourceBitmap = ImageUtils.loadBitmap(sourcePath);
		cropImageView.setImageBitmap(sourceBitmap);
		cropImageView.setMaxHeight(maxHeight);
		cropImageView.setMaxWidth(maxWidth);
		cropImageView.setFixedAspectRatio(fixAspectRatio);
		cropImageView.setGuidelines(1);
		cropImageView.setAspectRatio(aspectRatioX, aspectRatioY);
	}
	/**
	 * Messages -1, -2 and -3 each write one scaled copy of croppedBitmap. A message of 0 or 1
	 * carries the final save result.
	 */
	private Handler resultHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			// The first message of a save closes the dialog, and later messages find it null. The
			// dialog is left alone while the activity is finishing.
			if(loadingDialog!=null&&!isFinishing()){
				loadingDialog.cancel();
				loadingDialog = null;
			}
			switch (msg.what)
			{
				case -3:
				{
					if(!TextUtils.isEmpty(outputPath800))
					{
						// Both sides are max(aspectRatioY, 800). With the default ratio of 1:1
						// this gives 800×800; with aspectRatioY of 1000 it gives 1000×1000.
						Bitmap bitmap800 = Bitmap.createScaledBitmap(croppedBitmap, Math.max(aspectRatioY, 800), Math.max(aspectRatioY, 800), true);
						ImageUtils.saveBitmap(bitmap800, outputPath800);
					}
					break;
				}

				case -2:
				{
					if(!TextUtils.isEmpty(outputPath320))
					{
						Bitmap bitmap320 = Bitmap.createScaledBitmap(croppedBitmap, 320, 320, true);
						ImageUtils.saveBitmap(bitmap320, outputPath320);
					}
					break;
				}

				case -1:
				{
					if(!TextUtils.isEmpty(outputPath160))
					{
						Bitmap bitmap160 = Bitmap.createScaledBitmap(croppedBitmap, 160, 160, true);
						ImageUtils.saveBitmap(bitmap160, outputPath160);
					}
					break;
				}

				default:
					break;
			}
			// 缩放图保存消息之后还会收到最终结果消息(0或1)，只在最终结果时结束
			if (msg.what >= 0)
			{
				saving = false;
				finishWithResult(msg.what == 1);
			}
		}
	};
	

	/** Finish the activity with the relevant data as the result of the CropImage */
	private void finishWithResult(boolean bool)
	{
		Intent intent = new Intent();
		intent.putExtra("PHOTO_CROP_RESULT", bool);
		intent.putExtra("PHOTO_CROP_SAVEPATH", sourcePath);
		intent.putExtra("PHOTO_CROP_SAVEPATH_160", outputPath160);
		intent.putExtra("PHOTO_CROP_SAVEPATH_320", outputPath320);
		intent.putExtra("PHOTO_CROP_SAVEPATH_800", outputPath800);
		// Every exit goes through here, so the caller always gets the flag and all four paths.
		// Paths that were not supplied stay null.
		setResult(13, intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// This key ends the activity with a false result. Other keys return false without calling
		// the superclass.
		if (keyCode == 4)
		{
			finishWithResult(false);
			return true;
		}
		return false;
	}
}
