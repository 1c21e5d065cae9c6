/*
 * Carries one sync progress update between Android components as a Parcelable. Callers fill its
 * fields through setters, writeToParcel flattens them in a fixed order, and CREATOR rebuilds a new
 * object by reading them back in that same order.
 */
package com.ixsalia.sync.model;

import android.os.Parcel;
import android.os.Parcelable;

// 同步进度信息
@SuppressWarnings("UnusedDeclaration")
public class SyncProgessMessage implements Parcelable {
	/**
	 * START and COMPLETE bound the progress scale at 0 and 100.
	 */
	public static int START = 0;
	public static int COMPLETE = 100;

	// 各阶段的进度值
	public static int PROGRESS_STEP_1 = 8;
	public static int PROGRESS_STEP_2 = 58;
	public static int PROGRESS_STEP_3 = 78;
	public static int PROGRESS_STEP_4 = 88;
	public static int PROGRESS_STEP_5 = 98;

	// 同步完毕标志
	public static boolean syncFinished = false;
	/**
	 * The flag is static, so this instance setter changes it for every instance in the process,
	 * and writeToParcel does not carry it.
	 */
	public void setSyncFinished(boolean bFlag){
		SyncProgessMessage.syncFinished = bFlag;
	}
	
	public static String RESULT = "RESULT";
	public static String PROGRESS = "PROGRESS";
	public static String MESSAGE = "MESSAGE";

	// 业务类型的键
	public static String SERVICE_TYPE_KEY = "SERVICE_TYPE";
	private String serviceName;
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	public String getServiceName() {
		return serviceName;
	}
	
	private int serviceType;
	public void setServiceType(int serviceType) {
		this.serviceType = serviceType;
	}

	private int result;
	public void setResult(int result) {
		this.result = result;
	}

	private int retryCount;
	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	private int nProgress;
	public void setProgress(int nProgress) {
		this.nProgress = nProgress;
	}

	private String message;
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Writes a string, four ints and a string; readFromParcel must read in exactly this order or
	 * every later value lands in the wrong field.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(serviceName);
		parcel.writeInt(serviceType);
		parcel.writeInt(result);
		parcel.writeInt(retryCount);
		parcel.writeInt(nProgress);
		parcel.writeString(message);
	}

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<SyncProgessMessage> CREATOR = new Parcelable.Creator<SyncProgessMessage>() {
		public SyncProgessMessage createFromParcel(Parcel in) {
			return readFromParcel(in);
		}

		public SyncProgessMessage[] newArray(int size) {
			return createArray(size);
		}

		// 自定义的读取方法
		public SyncProgessMessage readFromParcel(Parcel parcel) {
			// Rebuilds a fresh instance through the public setters, mirroring the write order in
			// writeToParcel field by field.
			SyncProgessMessage p = new SyncProgessMessage();
			p.setServiceName(parcel.readString());
			p.setServiceType(parcel.readInt());
			p.setResult(parcel.readInt());
			p.setRetryCount(parcel.readInt());
			p.setProgress(parcel.readInt());
			p.setMessage(parcel.readString());
			return p;
		}

		// 创建数组
		public SyncProgessMessage[] createArray(int size) {
			return new SyncProgessMessage[size];
		}
	};
}
