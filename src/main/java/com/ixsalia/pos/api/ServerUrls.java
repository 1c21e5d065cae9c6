/*
 * Builds the full endpoint addresses the POS client calls by joining base values from
 * ServerUrlConfig with fixed path suffixes, each held in a static field. Every field is computed
 * once when the class is initialized, in textual order, so each one captures the ServerUrlConfig
 * values present at that moment and does not see later changes to them. Joining is plain string
 * concatenation with no separator added or removed, so each result depends on whether its base
 * ends in a slash and whether its suffix starts with one. The product code, edition and secondary
 * product code are chosen by AppConfig edition checks during the same initialization.
 */
package com.ixsalia.pos.api;

import com.ixsalia.pos.serverconfig.ServerUrlConfig;

//服务器接口配置

public class ServerUrls {
	/**
	 * The host is kept as its own field because url, fileSenderHostUrl and fileBackupUrl each put
	 * an explicit http scheme in front of it, rather than using a prebuilt base URL.
	 */
	public final static String host = ServerUrlConfig.retailInterfaceHost;
	/**
	 * This field is not final, so other code can reassign it. The defaultUrl field declared
	 * further down copies only the value url holds at class initialization, and reassigning url
	 * later leaves defaultUrl unchanged.
	 */
	public static String url = "http://"+ host + "/serverCommandOperator.php";
	/**
	 * The channel, interface, wallet and other bases used from here on each come from a separate
	 * ServerUrlConfig field, so endpoints in different groups can resolve to different servers.
	 */
	public static String getLogUrl = ServerUrlConfig.channelUrl + "/interface/getlog";
	public final static String isUpdatedUrl = ServerUrlConfig.interfaceUrl + "datacheck/is-updated";
	public static String checkBpartnerUrl = ServerUrlConfig.channelUrl + "/interface/check-bpartner";
	public static String memberListUrl = ServerUrlConfig.interfaceUrl + "/bpartner/memberlist";
	public static String phoneListUrl = ServerUrlConfig.interfaceUrl + "/bpartner/phone-list";
	public static String memberInfoUrl = ServerUrlConfig.channelUrl + "/bpartner/memberinfo";
	public static String newBpartnerUrl = ServerUrlConfig.interfaceUrl + "/bpartner/new";
	public static String bpartnerCheckUrl = ServerUrlConfig.interfaceUrl + "/bpartner/check";
	public static String bpartnerEditUrl = ServerUrlConfig.interfaceUrl + "/bpartner/edit";
	public static String bpartnerDeleteUrl = ServerUrlConfig.interfaceUrl + "/bpartner/delete";
	public static String operationPointUrl = ServerUrlConfig.interfaceUrl + "/bpartner/operation-point";
	public static String bpartnerChargeUrl = ServerUrlConfig.interfaceUrl + "/bpartner/charge";
	public static String chargeDocUrl = ServerUrlConfig.interfaceUrl + "/bpartner/chargedoc";
	/**
	 * The token endpoint is built on serverUrlOverride instead of the interface, channel or wallet
	 * bases its neighbours use.
	 */
	public final static String tokenGenerateUrl = ServerUrlConfig.serverUrlOverride + "token/generate";
	/**
	 * The servicetest and wxservice endpoints all share the walletUrl base and differ only in
	 * path.
	 */
	public final static String heartbeatUrl = ServerUrlConfig.walletUrl + "servicetest/heartbeat";
	public final static String precreateUrl = ServerUrlConfig.walletUrl + "servicetest/precreate";
	public final static String payUrl = ServerUrlConfig.walletUrl + "/servicetest/pay";
	public final static String payQueryUrl = ServerUrlConfig.walletUrl + "/servicetest/query";
	public final static String cancelUrl = ServerUrlConfig.walletUrl + "/servicetest/cancel";
	public final static String refundUrl = ServerUrlConfig.walletUrl + "/servicetest/refund";
	public final static String refundResultQueryUrl = ServerUrlConfig.walletUrl + "/servicetest/refund-result-query";
	public final static String queryBarcodeUrl = ServerUrlConfig.walletUrl + "servicetest/querybarcode";
	public final static String wxPrecreateUrl = ServerUrlConfig.walletUrl + "/wxservice/precreate";
	public final static String wxBarcodePayUrl = ServerUrlConfig.walletUrl + "/wxservice/barcodepay";
	public final static String wxQueryUrl = ServerUrlConfig.walletUrl + "/wxservice/query";
	public final static String wxReverseUrl = ServerUrlConfig.walletUrl + "wxservice/reverse";
	public final static String wxRefundUrl = ServerUrlConfig.walletUrl + "wxservice/refund";
	public final static String wxRefundResultQueryUrl = ServerUrlConfig.walletUrl + "wxservice/refund-result-query";
	public final static String authUrl = ServerUrlConfig.walletUrl + "auth/auth-url";

	/**
	 * The meituan, eleme and push endpoints all share the taUrl base.
	 */
	public final static String meituanShopListUrl = ServerUrlConfig.taUrl + "meituan/get-shop-list";
	public final static String meituanUpdateShopsUrl = ServerUrlConfig.taUrl + "push/update-meituan-shops";
	public final static String meituanInfoUrl = ServerUrlConfig.taUrl + "push/get-meituan-info";
	public final static String meituanAuthUrl = ServerUrlConfig.taUrl + "meituan/auth";
	public final static String meituanChangeShopStateUrl = ServerUrlConfig.taUrl + "meituan/change-shop-state";
	public final static String meituanBatchPullPhoneNumbersUrl = ServerUrlConfig.taUrl + "meituan/batch-pull-phone-numbers";
	public static String meituanPhoneNumberDocUrl = ServerUrlConfig.taUrl + "/meituan/phone-number-doc";
	public final static String pushUploadUrl = ServerUrlConfig.taUrl + "push/upload";
	public final static String elemeShopUrl = ServerUrlConfig.taUrl + "eleme/shop";
	public final static String elemeAuthUrl = ServerUrlConfig.taUrl + "eleme/auth";
	public static final String elemeUpdateShopsUrl = ServerUrlConfig.taUrl + "push/update-eleme-shops";

	public static final String wechatWxacodeUrl = ServerUrlConfig.taUrl + "wechat/wxacode";

	// 按版本选择软件编号与版本号
	public static String productCode = com.ixsalia.basic.AppConfig.isEdition2() ? "30050" : (com.ixsalia.basic.AppConfig.isEdition1() ? "40012" : "50001");
    /**
     * This uses the same check order as productCode, testing isEdition2 first, so edition 2 wins
     * if both checks are true. With isEdition2 false and isEdition1 true the three fields become
     * 40012, 1 and 40013. With both false they become 50001, 3 and 50002.
     */
    public static String edition = com.ixsalia.basic.AppConfig.isEdition2() ? "2" : (com.ixsalia.basic.AppConfig.isEdition1() ? "1" : "3");
    public static String secondaryProductCode = com.ixsalia.basic.AppConfig.isEdition2() ? "30051" : (com.ixsalia.basic.AppConfig.isEdition1() ? "40013" : "50002");
	/**
	 * This uses downloadHost rather than host, so it can point at a different server from
	 * fileSenderHostUrl even though both use the same script path.
	 */
	public final static String fileSenderUrl ="http://" +ServerUrlConfig.downloadHost +"/fileHttpSender.php";

	public final static String fileSenderHostUrl ="http://" +host +"/fileHttpSender.php";

	//serverCommandOperator.php
  public static String defaultUrl = url;


  /**
   * The backup script sits on the same scheme and host as url but at its own path.
   */
  public static String fileBackupUrl="http://" +host+"/fileHttpBackup.php";

	//外卖接口
	public static String takeawayPrintCallbackUrl = ServerUrlConfig.taUrl + "takeaway/print-callback";
	/**
	 * The takeaway callback addresses are built on taUrl, like the meituan and eleme endpoints
	 * above.
	 */
	public static String takeawayPhoneCallbackUrl = ServerUrlConfig.taUrl + "takeaway/phone-number-callback";

	/**
	 * The news endpoints are all built on newsSystemUrl.
	 */
	public final static String newsStatusUrl = ServerUrlConfig.newsSystemUrl + "/news/get-news-status";
	public final static String newsDataUrl = ServerUrlConfig.newsSystemUrl + "/news/get-news-data";

	public static final String deleteNewsUrl = ServerUrlConfig.newsSystemUrl+"/news/delete-news";;

	/**
	 * The retail product add, edit and delete endpoints are built on channelUrl, not interfaceUrl.
	 */
	public final static String retailProductAddUrl = ServerUrlConfig.channelUrl + "/frontend/retail/product/add";
	public final static String retailProductEditUrl = ServerUrlConfig.channelUrl + "/frontend/retail/product/edit";
	public final static String retailProductDeleteUrl = ServerUrlConfig.channelUrl + "/frontend/retail/product/delete";

	//======库存相关=========

	/**
	 * 盘点
	 */
	public static final String inventoryInsertUrl = ServerUrlConfig.interfaceUrl + "/api/v1/inventory/insert";
	/**
	 * The inventory endpoints share the interfaceUrl base and the api/v1 inventory path prefix.
	 */
	public static final String inventoryUpdateUrl = ServerUrlConfig.interfaceUrl + "/api/v1/inventory/update";
	public static final String inventoryDeleteUrl = ServerUrlConfig.interfaceUrl + "/api/v1/inventory/delete";
	public static final String createStockInventoryOrderUrl = ServerUrlConfig.interfaceUrl + "/api/v1/inventory/create-stock-inventory-order";
	public static final String inventorySubmitUrl = ServerUrlConfig.interfaceUrl + "/api/v1/inventory/submit";

	/**
	 * From here on the stock, report, product conversion and stock warning endpoints are all built
	 * on interfaceUrl.
	 */
	public static final String stockQueryUrl = ServerUrlConfig.interfaceUrl + "/api/v1/stock/stock-query";
	public static final String clientTypeListUrl = ServerUrlConfig.interfaceUrl + "/type/client-typelist";
	public static final String stockHistoryUrl = ServerUrlConfig.interfaceUrl + "/report-data/stock-history";
	public static final String deleteAllConversionUrl = ServerUrlConfig.interfaceUrl + "/product/delete-all-conversion";
	public static final String deleteOneConversionUrl = ServerUrlConfig.interfaceUrl + "/product/delete-one-product-conversion";
	public static final String addConversionUrl = ServerUrlConfig.interfaceUrl + "/product/add-product-conversion";
	public static final String commonQueryUrl = ServerUrlConfig.interfaceUrl + "/product/common-query";
	public static final String checkConversionUrl = ServerUrlConfig.interfaceUrl + "/product/check-product-conversion";
	public static final String deleteStockWarningUrl = ServerUrlConfig.interfaceUrl + "/product/delete-stock-warning";
	public static final String checkStockWarningUrl = ServerUrlConfig.interfaceUrl + "/product/check-stock-warning";
	public static final String stockManageUrl = ServerUrlConfig.interfaceUrl + "/api/v1/stock/stock-manage";
	public static final String reportCommonQueryUrl = ServerUrlConfig.interfaceUrl + "/report-data/common-query";
	public static final String checkStockUrl = ServerUrlConfig.interfaceUrl + "/product/check-stock";
	public static final String multCommonQueryUrl = ServerUrlConfig.interfaceUrl + "/report-data/mult-common-query";
	/**
	 * Unlike the other api/v1 endpoints, the shift endpoint has no action segment after its
	 * resource name.
	 */
	public static final String shiftUrl = ServerUrlConfig.interfaceUrl + "/api/v1/shift";
	public static final String deviceNotifyUrl = ServerUrlConfig.interfaceUrl + "/device/notify";
}
