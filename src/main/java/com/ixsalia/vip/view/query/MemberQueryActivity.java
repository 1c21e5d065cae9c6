package com.ixsalia.vip.view.query;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.ixsalia.basic.RootApplication;
import com.ixsalia.encrypt.EncryptUtils;
import com.ixsalia.json.GsonUtils;
import com.ixsalia.pos.api.ApiUrls;
import com.ixsalia.uimodule.titlebar.widget.CommonTitleBar;
import com.ixsalia.util.CommonlyMethod;
import com.ixsalia.util.JsonParser;
import com.ixsalia.util.SettingsStore;
import com.ixsalia.vip.view.MemberRequests;
import com.ixsalia.vip.view.VipItemRequest;
import com.ixsalia.vip_mobile_module.R;

import org.json.JSONException;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Finds a member by phone or card number and changes their points: extra POINT_TYPE 1 presents
 * points, any other value (or none) deducts them.
 */
public class MemberQueryActivity extends AppCompatActivity {
    public static final int PRESENT = 1;
    public static final int DEDUCT = 2;
    /** The server's code for a deduction larger than the member's points. */
    public static final int NOT_ENOUGH_POINTS = 3;

    private int pointType;
    private Map<String, String> member;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_query);
        pointType = getIntent().getIntExtra("POINT_TYPE", DEDUCT) == PRESENT ? PRESENT : DEDUCT;
        CommonTitleBar titleBar = findViewById(R.id.member_query_title_bar);
        titleBar.getCenterTextView().setText(pointType == PRESENT ? R.string.member_present_points : R.string.member_deduct_points);
        titleBar.getLeftTextView().setOnClickListener(v -> finish());
        findViewById(R.id.btn_member_search).setOnClickListener(v -> search());
        findViewById(R.id.btn_member_points_confirm).setOnClickListener(v -> changePoints());
        findViewById(R.id.btn_member_points_confirm).setEnabled(false);
    }

    /** The member whose phone or card number is the text typed. */
    private void search() {
        String text = ((EditText) findViewById(R.id.et_member_query)).getText().toString().trim();
        if (text.isEmpty()) {
            CommonlyMethod.showShortToast(R.string.member_query_hint);
            return;
        }
        SettingsStore store = RootApplication.getScanResultStore();
        VipItemRequest request = new VipItemRequest(store.getShopId(), store.getUserId(),
                EncryptUtils.encode(store.getSessionToken()), "0", "1", "1", "1", null, null, "0", null, text);
        request.bpartner_type = "3";
        MemberRequests.INSTANCE.send(ApiUrls.memberListUrl, GsonUtils.toJson(request), reply -> {
            List<Map<String, String>> rows = MemberRequests.INSTANCE.ok(reply)
                    ? JsonParser.parseList(reply.get("message")) : null;
            show(rows == null || rows.isEmpty() ? null : rows.get(0));
            return Unit.INSTANCE;
        });
    }

    private void show(Map<String, String> found) {
        member = found;
        findViewById(R.id.btn_member_points_confirm).setEnabled(found != null);
        ((TextView) findViewById(R.id.tv_member_result)).setText(found == null ? getString(R.string.member_not_found)
                : getString(R.string.member_query_result, found.get("sName"), found.get("sContactMobilePhone"),
                found.get("sNumber"), found.get("fPoints")));
    }

    private void changePoints() {
        long points = CommonlyMethod.parseLong(((EditText) findViewById(R.id.et_member_points)).getText().toString());
        if (member == null || points <= 0) {
            CommonlyMethod.showShortToast(R.string.member_points_required);
            return;
        }
        String request;
        try {
            request = MemberRequests.INSTANCE.who().put("_id", member.get("_id"))
                    .put("fPoints", points).put("nType", pointType).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        final Map<String, String> changed = member;
        MemberRequests.INSTANCE.send(ApiUrls.operationPointUrl, request, reply -> {
            if (MemberRequests.INSTANCE.ok(reply)) {
                changed.put("fPoints", String.valueOf(reply.get("message")));
                if (member == changed) {
                    show(changed);
                }
                CommonlyMethod.showShortToast(R.string.member_points_changed);
            } else {
                CommonlyMethod.showShortToast(MemberRequests.INSTANCE.errorCode(reply) == NOT_ENOUGH_POINTS
                        ? R.string.member_points_not_enough : R.string.member_save_failed);
            }
            return Unit.INSTANCE;
        });
    }
}
