/*
 * Extends BPartner and carries a background loader that pushes a partner record and its charge
 * document to the server. syncOnline fetches BPartner rows by telephoneDocId and charge-document
 * rows by partnerDocId, then adds both to an OnlineSyncRequest builder. It stamps the user, shop
 * code and client info from SettingsStore and sends the request through OnlineSyncClient.INSTANCE.
 * It returns true on a successful send and false when sending throws.
 */
package com.ixsalia.models;

import android.support.v4.content.AsyncTaskLoader;

import com.ixsalia.basic.RootApplication;
import com.ixsalia.online.OnlineSyncClient;
import com.ixsalia.online.OnlineSyncRequest;
import com.ixsalia.util.SettingsStore;

import java.util.ArrayList;

/**
 * 会员增加（会员充值）
 */
public class PosTelephoneAddModel extends BPartner {


    /**
     * Only delegates to BPartner.save.
     */
    @Override
    public boolean save() {
        return super.save();
    }

    protected PosTelephoneAddModel() {
        super(null);
    }

    public static class OnlineSyncTask extends AsyncTaskLoader {


        @Override
        public Object loadInBackground() {
            return syncOnline();
        }

        public Boolean syncOnline() {
            OnlineSyncRequest.OnlineSyncRequestBuilder builder = new OnlineSyncRequest.OnlineSyncRequestBuilder();

            BPartner partnerModel = null;
            try {
                partnerModel = new BPartner(getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            ArrayList<BPartner.BPartnerRecord> records = partnerModel.findById(telephoneDocId);

            // Both record groups use mode 1 when the scan-result store's sync state is 0, and mode
            // 2 for any other state.
            builder.addRecords(records,
                    (RootApplication.getScanResultStore().getSyncState() == 0 ? 1 : 2));
            partnerModel.close();

            // The fetched partner records get an amount of 0 after they have been added to the
            // builder.
            for (BPartnerRecord record : records) {
                record.getField(BPartner.amount).setValue(0d);
            }

            BPartnerChargeDocModel bPartnerChargeDocModel = null;
            try {
                bPartnerChargeDocModel = new BPartnerChargeDocModel(getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            builder.addRecords(bPartnerChargeDocModel.findById(partnerDocId),
                    RootApplication.getScanResultStore().getSyncState() == 0 ? 1 : 2);
            bPartnerChargeDocModel.close();

            final SettingsStore settingsModel = new SettingsStore(getContext());
            final String userID = settingsModel.getUserId();
            builder.setUserId(userID);
            final String shopID = settingsModel.getShopCode();
            builder.setShopCode(shopID);
            final String client_infoId = settingsModel.getShopId();
            settingsModel.close();
            // getShopId is parsed as a long for the client info id, so a non-numeric value throws
            // NumberFormatException before any send.
            builder.setClientInfoId(Long.parseLong(client_infoId));

            OnlineSyncClient client = OnlineSyncClient.INSTANCE;
            // Only the send is guarded: any exception from it is logged and turned into a false
            // result.
            try {
                client.send(builder.build());
                return true;
            } catch (Exception e) {
                com.e.a.d_2.f("实时同步失败" + e.getMessage());
                e.printStackTrace();

                return false;
            }


        }

        private String partnerDocId;
        private String telephoneDocId;

        protected OnlineSyncTask() {
            super(null);
        }

    }

}
