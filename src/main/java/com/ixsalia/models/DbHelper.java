package com.ixsalia.models;

import android.content.Context;

import com.ixsalia.db.DatabaseHelper;

/**
 * The app's database (DatabaseHelper) with its repair mark: set while the local data wait for a
 * repair, cleared once the self-repair of the members (code 119007) is done. The mark is kept in
 * the app's preferences ("com.ixsalia.milestone_preferences", db_repair_flag).
 */
public class DbHelper extends DatabaseHelper {
    private final Context context;

    public DbHelper(Context context) {
        super(context);
        this.context = context;
    }

    public void setRepairFlag(boolean flag) {
        context.getSharedPreferences("com.ixsalia.milestone_preferences", 0).edit()
                .putBoolean("db_repair_flag", flag).commit();
    }
}
