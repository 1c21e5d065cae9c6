package com.ixsalia.ui.listview;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.ixsalia.models.MemberDbHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A list of rows (column to text): first the rows of a local query, then pages 1, 2, ... that the
 * load-more listener fetches off the main thread, the next one when the list is scrolled to its end.
 * A row whose _id is already listed is not added again.
 */
public class FormListView extends ListView {
    public interface OnLoadMoreListener {
        /** Runs off the main thread; it answers with onPageLoaded(rows, page). */
        void onLoadMore(int page);
    }

    public interface OnDataLoadedListener {
        void onDataLoaded(int count, int addedCount);
    }

    private static final ExecutorService loader = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<Map<String, String>> list = new ArrayList<>();
    private OnLoadMoreListener onLoadMoreListener;
    private OnDataLoadedListener onDataLoadedListener;
    /** The generation of each load asked for, in order: the single loader answers in that order. */
    private final java.util.Queue<Integer> asked = new java.util.concurrent.ConcurrentLinkedQueue<>();
    private int page;
    private int generation;
    private boolean loading;
    private boolean ended;

    public FormListView(Context context) {
        super(context);
    }

    public FormListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArrayList<Map<String, String>> getList() {
        return list;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setOnDataLoadedListener(OnDataLoadedListener listener) {
        onDataLoadedListener = listener;
    }

    /** Loads the next page when the last row comes into view. */
    public void init() {
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadNextPage();
                }
            }
        });
    }

    /** Drops the rows; pages that are still loading are ignored when they arrive. */
    public void reset() {
        list.clear();
        page = 0;
        ended = false;
        loading = false;
        generation++;
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (getAdapter() instanceof BaseAdapter) {
            ((BaseAdapter) getAdapter()).notifyDataSetChanged();
        }
    }

    /** Lists the rows of the local query (the given columns, with _id and nBelongShopID), then loads page 1. */
    public void query(Context context, String sql, String[] args, String[] columns) {
        MemberDbHelper helper = new MemberDbHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        List<Map<String, String>> rows = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                Map<String, String> row = new HashMap<>();
                for (String column : columns) {
                    row.put(column, read(cursor, column));
                }
                row.put("_id", read(cursor, "_id"));
                row.put("nBelongShopID", read(cursor, "nBelongShopID"));
                rows.add(row);
            }
        } finally {
            helper.close();
        }
        add(rows);
        loadNextPage();
    }

    private static String read(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    private void loadNextPage() {
        if (loading || ended || onLoadMoreListener == null) {
            return;
        }
        loading = true;
        final int next = page + 1;
        final OnLoadMoreListener listener = onLoadMoreListener;
        asked.add(generation);
        loader.execute(() -> listener.onLoadMore(next));
    }

    /** The answer to onLoadMore: the rows of the page (none ends the loading). */
    public void onPageLoaded(final List<Map<String, String>> rows, final int loadedPage) {
        Integer of = asked.poll();
        final int askedGeneration = of == null ? -1 : of;
        handler.post(() -> {
            if (askedGeneration != generation) {
                return;
            }
            loading = false;
            page = loadedPage;
            add(rows == null ? new ArrayList<Map<String, String>>() : rows);
            if (rows == null || rows.isEmpty()) {
                ended = true;
            }
        });
    }

    private int add(List<Map<String, String>> rows) {
        Set<String> ids = new HashSet<>();
        for (Map<String, String> row : list) {
            ids.add(row.get("_id"));
        }
        int added = 0;
        for (Map<String, String> row : rows) {
            if (row != null && (row.get("_id") == null || ids.add(row.get("_id")))) {
                list.add(row);
                added++;
            }
        }
        notifyDataChanged();
        if (onDataLoadedListener != null) {
            onDataLoadedListener.onDataLoaded(list.size(), added);
        }
        return added;
    }
}
