package com.ixsalia.vip.view.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.ixsalia.entity.MemberRankDiscount;
import com.ixsalia.entity.VipEntity;
import com.ixsalia.pos.api.ApiUrls;
import com.ixsalia.uimodule.titlebar.widget.CommonTitleBar;
import com.ixsalia.util.CommonlyMethod;
import com.ixsalia.vip.view.MemberRanks;
import com.ixsalia.vip.view.MemberRequests;
import com.ixsalia.vip.view.edit.MemberEditActivity;
import com.ixsalia.vip_mobile_module.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * One member (extras id and nBelongShopID), read from the server each time the screen shows;
 * the edit button opens MemberEditActivity with the member and the shop's ranks.
 */
public class MemberInfoActivity extends AppCompatActivity {
    private VipEntity vip;
    private final ArrayList<MemberRankDiscount> ranks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_info);
        ((CommonTitleBar) findViewById(R.id.member_info_title_bar)).getLeftTextView().setOnClickListener(v -> finish());
        findViewById(R.id.btn_edit).setEnabled(false);
        findViewById(R.id.btn_edit).setOnClickListener(v -> {
            Intent intent = new Intent(this, MemberEditActivity.class);
            intent.putExtra("vip", vip);
            intent.putExtra("memberRankDiscounts", ranks);
            startActivity(intent);
        });
        MemberRanks.INSTANCE.load(this::setRanks);
    }

    private Unit setRanks(List<? extends MemberRankDiscount> loaded) {
        ranks.clear();
        ranks.addAll(loaded);
        return Unit.INSTANCE;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Object id = getIntent().getExtras().get("id");
        String request;
        try {
            request = MemberRequests.INSTANCE.who().put("_id", String.valueOf(id))
                    .put("nBelongShopID", getIntent().getStringExtra("nBelongShopID")).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        MemberRequests.INSTANCE.send(ApiUrls.memberInfoUrl, request, reply -> {
            if (MemberRequests.INSTANCE.ok(reply)) {
                show(reply.get("message").toString());
            } else {
                CommonlyMethod.showToast(R.string.member_not_found);
            }
            return Unit.INSTANCE;
        });
    }

    private void show(String member) {
        try {
            JSONObject row = new JSONObject(member);
            vip = new VipEntity(row.getLong("_id"), row.optString("sNumber"), row.optString("sName"),
                    row.optString("sContactMobilePhone"), row.optDouble("fAmount", 0), 0, 0, 0);
            vip.setBirthday(row.optString("sSpareField1"));
            vip.remark = row.optString("sText");
            vip.point = row.optLong("fPoints");
            vip.totalConsume = row.optDouble("fSpareField1", 0);
            vip.consumeTimes = row.optDouble("nSpareField2", 0);
            vip.levelNumber = row.optLong("nRankID");
            vip.levelName = row.optString("sRankName");
            vip.belongShopID = row.optInt("nBelongShopID");
        } catch (JSONException e) {
            CommonlyMethod.showToast(R.string.member_not_found);
            return;
        }
        text(R.id.tv_info_name, vip.name.isEmpty() ? getString(R.string.vip) : vip.name);
        text(R.id.tv_info_phone, getString(R.string.member_info_phone, vip.phone));
        text(R.id.tv_info_card, getString(R.string.member_info_card, vip.card));
        text(R.id.tv_info_level, getString(R.string.member_info_level, vip.levelName));
        text(R.id.tv_info_birthday, getString(R.string.member_info_birthday, vip.getBirthday()));
        text(R.id.tv_info_points, getString(R.string.member_info_points, String.valueOf(vip.point)));
        text(R.id.tv_info_consume, getString(R.string.member_info_consume,
                CommonlyMethod.FormatOrRound(this, vip.totalConsume, true, true), String.valueOf((long) vip.consumeTimes)));
        text(R.id.tv_info_remark, getString(R.string.member_info_remark, vip.remark));
        findViewById(R.id.btn_edit).setEnabled(true);
    }

    private void text(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
