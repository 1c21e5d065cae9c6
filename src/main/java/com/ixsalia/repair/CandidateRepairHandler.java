package com.ixsalia.repair;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ixsalia.basic.RootApplication;
import com.ixsalia.db.DatabaseHelper;
import com.ixsalia.infrastructure.R;
import com.ixsalia.sync.upload.SyncUploadTask;
import com.ixsalia.ui.ActivityRoot;
import com.ixsalia.util.ActivityTracker;

import java.io.File;
import java.util.ArrayList;

/**
 * The repairs a code can find, and how each runs:
 * 119007 the members were downloaded again: done when the member tables have no rows left to
 * send (the handler then clears the database's repair mark);
 * 110001 clears the app's cache files (pictures and the like, made again when needed);
 * 110002 marks this shop's products and types as not sent, so the next sync sends them all again.
 * A code finds the repairs whose code starts with it.
 */
public class CandidateRepairHandler extends AbstractRepairHandler<RepairCandidate> {
	static final int MEMBERS = 119007;
	static final int CACHE = 110001;
	static final int RESEND = 110002;

	public CandidateRepairHandler(ActivityRoot activity, RepairCandidate repairItem) {
		super(activity, repairItem);
	}

	public static ArrayList<RepairCandidate> findCandidates(String code) {
		Context context = RootApplication.getInstance();
		RepairCandidate[] all = {
				new RepairCandidate(MEMBERS, context.getString(R.string.pos_repair_members_title),
						context.getString(R.string.pos_repair_members_content)),
				new RepairCandidate(CACHE, context.getString(R.string.pos_repair_cache_title),
						context.getString(R.string.pos_repair_cache_content)),
				new RepairCandidate(RESEND, context.getString(R.string.pos_repair_resend_title),
						context.getString(R.string.pos_repair_resend_content)) };
		ArrayList<RepairCandidate> found = new ArrayList<RepairCandidate>();
		for (RepairCandidate candidate : all) {
			if (String.valueOf(candidate.id).startsWith(code)) {
				found.add(candidate);
			}
		}
		return found;
	}

	/** Clearing the cache needs files in it; the others can always run. */
	@Override
	protected boolean canRepair(RepairCandidate param) {
		if (param.id == CACHE && !hasFiles(activity.getCacheDir())) {
			ActivityTracker.showToast(activity, R.string.pos_repair_nothing);
			return false;
		}
		return true;
	}

	@Override
	protected void onRepairFinished(RepairCandidate param, boolean succ) {
		ActivityTracker.println("repair " + param.id + (succ ? " done" : " failed"));
	}

	@Override
	protected String doRepair(RepairCandidate param) {
		switch (param.id) {
		case MEMBERS: {
			int waiting = SyncUploadTask.countMembersWaiting(activity);
			return waiting == 0 ? null : activity.getString(R.string.pos_repair_members_waiting, waiting);
		}
		case CACHE:
			return delete(activity.getCacheDir()) ? null : activity.getString(R.string.pos_repair_cache_failed);
		case RESEND: {
			DatabaseHelper helper = new DatabaseHelper(activity);
			SQLiteDatabase db = helper.getWritableDatabase();
			String[] shop = { RootApplication.getScanResultStore().getShopId() };
			db.execSQL("UPDATE T_PRODUCT SET nIsUpdated = 0 WHERE nShopID = ?", shop);
			db.execSQL("UPDATE T_STRING SET nIsUpdated = 0 WHERE nShopID = ?", shop);
			helper.close();
			return null;
		}
		default:
			return activity.getString(R.string.pos_repair_self_find_no);
		}
	}

	private static boolean hasFiles(File dir) {
		String[] names = dir.list();
		return names != null && names.length > 0;
	}

	/** Deletes what the folder holds (the folder stays); false when something stays. */
	private static boolean delete(File dir) {
		boolean done = true;
		File[] files = dir.listFiles();
		if (files == null) {
			return true;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				done &= delete(file);
			}
			done &= file.delete();
		}
		return done;
	}
}
