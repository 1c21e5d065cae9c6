/*
 * Loads seven days of shop sales and publishes them through three relays: the day records, a
 * refresh state, and chart labels built from the records. Pushing REFRESHING into state is the
 * trigger. The constructor's subscription then starts a load, which calls the API on an io thread
 * and parses the JSON array into ReportDayData. On the main thread it then builds ChartData, sets
 * state to FINISHED and replaces the list. Errors show a toast and also set FINISHED, and dispose
 * removes every subscription, the trigger included.
 */
package com.ixsalia.kyanite.view.main.mainreport.a;

import android.text.TextUtils;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.ixsalia.kyanite.R;
import com.ixsalia.kyanite.api.ApiEndpoints;
import com.ixsalia.kyanite.api.ApiHolder;
import com.ixsalia.kyanite.base.App;
import com.ixsalia.kyanite.entity.ReportDayData;
import com.ixsalia.kyanite.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportPresenter {
    public ObservableList<ReportDayData> reportData = ObservableList.create();
    /**
     * Starting at FINISHED means the replayed first value is filtered out, so construction alone
     * loads nothing.
     */
    public BehaviorRelay<RefreshState> state = BehaviorRelay.createDefault(RefreshState.FINISHED);
    public BehaviorRelay<ChartData> chartDataSubject = BehaviorRelay.createDefault(ChartData.DEFAULT);

    private CompositeDisposable disposables = new CompositeDisposable();

    public ReportPresenter() {
        // Each REFRESHING value, even a repeated one, starts a separate load, so two quick
        // refreshes run two requests.
        disposables.add(state
                .filter(new Predicate<RefreshState>() {
                    @Override
                    public boolean test(RefreshState refreshState) throws Exception {
                        return refreshState == RefreshState.REFRESHING;
                    }
                })
                .subscribe(new Consumer<RefreshState>() {
                    @Override
                    public void accept(RefreshState refreshState) throws Exception {
                        loadData();
                    }
                }));
    }

    private void loadData() {
        disposables.add(Observable
                .create(new ObservableOnSubscribe<List>() {
                    @Override
                    public void subscribe(ObservableEmitter<List> emitter) throws Exception {
                        // 获取网络数据
                        HashMap<String, String> params = new HashMap<>();
                        String shopId = App.instance.getSession().getShopId();
                        params.put("shopid", shopId);
                        params.put("nIndustry", "1");
                        // ZONE_OFFSET is in milliseconds and is negated before whole-hour
                        // division: +8 h (28,800,000 ms) gives "-8", and +5:30 truncates to "-5";
                        // daylight-saving offset is not included.
                        params.put("timeZone", "" + (-Calendar.getInstance().get(Calendar.ZONE_OFFSET) / (1000 * 60 * 60)));
                        String url = ApiEndpoints.sevenDayDataUrl + "?industry=1&id=" + shopId;
                        String json = ApiHolder.apiClient.request(params, url, 0);
                        List<ReportDayData> result = new ArrayList<>();
                        // This FINISHED is pushed from the io thread and nothing is emitted, so
                        // the chart and list keep their previous values.
                        if (TextUtils.isEmpty(json)) {
                            state.accept(RefreshState.FINISHED);
                            return;
                        }
                        // Malformed JSON throws here, and Observable.create routes the exception
                        // to the error consumer below.
                        JSONArray jsonArray = new JSONArray(json);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // A non-object entry yields null, and the next call throws into the
                            // error path; optDouble gives NaN for a missing key and optInt gives
                            // 0.
                            JSONObject jsonObj = jsonArray.optJSONObject(i);
                            String showTime = jsonObj.optString("showTime");
                            double saleAmount = jsonObj.optDouble("saleAmount");
                            int orderCount = jsonObj.optInt("orderCount");
                            double openAmount = jsonObj.optDouble("openAmount");
                            int waresCount = jsonObj.optInt("waresCount");
                            ReportDayData reportDayData = new ReportDayData(showTime, saleAmount, orderCount, openAmount, waresCount);
                            result.add(reportDayData);
                        }
                        // Emits one list per load and never completes.
                        emitter.onNext(result);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List>() {
                    @Override
                    public void accept(List list) throws Exception {
                        // 将报表数据转成图表数据
                        String[] date = new String[7];
                        String[] amount = new String[7];
                        double[] orgAmount = new double[7];
                        String[] yAxises = new String[5];
                        // Reads exactly the first seven records. With fewer, the indexing throws
                        // and RxJava passes the exception to the error consumer. With more, the
                        // extra records appear in reportData but not in the chart.
                        for (int i = 0; i < date.length; i++) {
                            date[i] = ((ReportDayData) list.get(i)).getDayOfMonth();// 天数
                            amount[i] = ((ReportDayData) list.get(i)).getSaleAmount() + "";// 销售额
                            orgAmount[i] = ((ReportDayData) list.get(i)).getSaleAmount();// 原始数值，用于排序取得最大最小
                        }
                        // 设置轴坐标
                        Arrays.sort(orgAmount);
                        // Half the spread: sales from 1000 to 9000 give range 4000.0 and labels
                        // "-4000.0", "4000.0", "8000.0", "12000.0", "16000.0". Equal sales give 0,
                        // replaced by 10000.
                        double range = (orgAmount[6] - orgAmount[0]) / 2;
                        if (range == 0) {
                            range = 10000;
                        }
                        yAxises[0] = "" + (0 - range);
                        for (int i = 1; i < yAxises.length; i++) {
                            yAxises[i] = "" + i * range;
                        }
                        // Observers see FINISHED before the new chart and list arrive.
                        state.accept(RefreshState.FINISHED);
                        chartDataSubject.accept(new ChartData(date, yAxises, amount));
                        // clear emits an empty snapshot and the removal events first, so
                        // replaceAll finds an empty old list and reports no second removal.
                        reportData.clear();
                        reportData.replaceAll(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show(R.string.load_data_failed);
                        // Runs on the main thread because of observeOn, so observers see the
                        // refresh end even when the load fails.
                        state.accept(RefreshState.FINISHED);
                    }
                }));
    }

    public void dispose() {
        // clear disposes the trigger subscription too, so later REFRESHING values start no load;
        // the relays themselves are not completed.
        disposables.clear();
    }
}
