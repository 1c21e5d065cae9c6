/*
 * Picks one server environment when the class loads and builds every endpoint URL from it. The
 * static block sets channelHost, interfaceHost, currentHotpatchHost, environmentName and
 * cdnImageHost, then adds the interface host name to allowedHosts. The URL fields below are
 * concatenated from those hosts. Java runs static initialisers in textual order, so each URL field
 * must stay below the static block; placed above it, the field would be built from a null host and
 * read as text starting with "null".
 */
package com.ixsalia.kyanite.api;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class ApiEndpoints {

    /**
     * The static block copies only one of these three hotpatch hosts into currentHotpatchHost.
     */
    private static String singaporeHotpatchHost = "http://hotpatch-abroad.example";
    private static String hotpatchHost = "http://hotpatch.example";
    private static String preSlbHotpatchHost = "http://hotpatch-pre.example";
    private static String channelHost;
    private static String interfaceHost;
    /**
     * Every branch of the static block overwrites this empty default before any other static field
     * reads it.
     */
    public static String currentHotpatchHost = "";
    public static String environmentName;
    // cdn 图片地址
    public static String cdnImageHost ;

    /**
     * 接口主机列表
     */
    public static ArrayList<String> allowedHosts = new ArrayList<>();

    static {
        // The switch value is the constant "prod", so the prod case always runs, and the default
        // case above it is reached only for another value. Inside, the constant "lqk" matches no
        // case, so the inner default runs: hotpatchHost, the plain channel and online hosts, and
        // environmentName "pro".
        switch ("prod") {
            default:
                channelHost = "http://channel-pre.example";
                currentHotpatchHost = preSlbHotpatchHost;
                environmentName = "pre";
                interfaceHost = "http://interface-pre.example";
                cdnImageHost = "http://cdn-image.example/";
                break;
            case "prod":
                switch ("lqk") {
                    default:
                        currentHotpatchHost = hotpatchHost;
                        channelHost = "http://channel.example";
                        environmentName = "pro";
                        interfaceHost = "http://online.example";
                        cdnImageHost = "http://cdn-image.example/";
                        break;

                    // Reached only when the inner switch value equals "cashcow"; it selects the
                    // abroad hosts and the Singapore hotpatch host.
                    case "cashcow":
                        currentHotpatchHost = singaporeHotpatchHost;
                        channelHost = "http://channel-abroad.example";
                        environmentName = "abroad";
                        interfaceHost = "http://online-abroad.example";
                        cdnImageHost = "http://cdn-image-abroad.example/";
                        break;
                }
        }

        try {
            // The production interfaceHost contains "http", so it is parsed and only its host name
            // is added, without scheme or path; a value without "http" would be added as it
            // stands.
            allowedHosts.add(interfaceHost.contains("http") ? new URL(interfaceHost).getHost() : interfaceHost);
        } catch (MalformedURLException e) {
            // A malformed URL is printed and swallowed, which leaves allowedHosts empty and lets
            // class loading finish.
            e.printStackTrace();
        }
    }

    public static String platformId = "3";

    /**
     * 七日新增数据接口
     */
    public static final String sevenDayDataUrl = interfaceHost + "/cashier/new-seven-day-data";

    /**
     * 检查App版本接口
     */
    public static final String checkApkUrl = channelHost + "/interface/check-apk";

    /**
     * 网页静态文件地址
     */
    public static final String webFileUrl = interfaceHost + "/cashier/web-file";
    /**
     * 商品筛选接口
     */
    public static final String productCommonQueryUrl = interfaceHost + "/product/common-query";
    /**
     * 新增分类
     */
    public static final String newTypeUrl = interfaceHost + "/type/new";

    /**
     * 更新分类
     */
    public static final String updateTypeUrl = interfaceHost + "/type/update";

    /**
     * 删除分类
     */
    public static final String deleteTypeUrl = interfaceHost + "/type/delete";
    /**
     * app接口
     */
    public static final String reportCommonQueryUrl = interfaceHost + "/report-data/common-query";

    /**
     * 新增期初库存型
     */
    public static final String inventoryInsertUrl = interfaceHost + "/api/v1/inventory/insert";

    /**
     * 修改期初库存
     */
    public static final String inventoryUpdateUrl = interfaceHost + "/api/v1/inventory/update";

    /**
     * 删除期初库存
     */
    public static final String inventoryDeleteUrl = interfaceHost + "/api/v1/inventory/delete";

    /**
     * 期初库存问题订单
     */
    public static final String createStockInventoryOrderUrl = interfaceHost + "/api/v1/inventory/create-stock-inventory-order";

    public static final String assistantSubmitUrl = interfaceHost + "/sql/assistant/submit";

    /**
     * 库存管理
     */
    public static final String stockManageUrl = interfaceHost + "/api/v1/stock/stock-manage";

    /**
     * 通过网页添加商品
     */
    public static final String retailProductAddUrl = channelHost + "/frontend/retail/product/add";

    /**
     * 通过网页编辑商品
     */
    public static final String retailProductEditUrl = channelHost + "/frontend/retail/product/edit";

    /**
     * 通过网页删除商品
     */
    public static final String retailProductDeleteUrl = channelHost + "/frontend/retail/product/delete";

    public static final String stockMainUrl  = interfaceHost + "/api/v1/product/stock-main";

    /**
     * 判断loginSession是否可用
     **/
    public static final String checkLoginSessionUrl = interfaceHost + "/remark/index/check-login-session";

    public static final String loginUrl = interfaceHost + "/api/v1/user/login";
    /**
     * Unlike the constants around it, this field and lqkConfigUrl are not final, so callers can
     * reassign them.
     */
    public static String getLogUrl = channelHost + "/interface/getlog";
    /**
     * Built from currentHotpatchHost once at class load; assigning currentHotpatchHost later
     * leaves this URL unchanged.
     */
    public static String lqkConfigUrl = currentHotpatchHost + "/vip/get-lqk-config";

    public static final String chainOrderUrl = interfaceHost + "/sql/record/chain-order";

    public static final String verifiableProductUrl = interfaceHost + "/sql/record/verifiable-product";

    public static final String searchProductUrl = interfaceHost + "/sql/record/search-product";

    /**
     * Same path as chainOrderUrl, so both fields hold equal strings.
     */
    public static final String chainOrderRecordUrl = interfaceHost + "/sql/record/chain-order";

    public static final String verifiableProductCountUrl = interfaceHost + "/sql/record/verifiable-product-count";

    public static final String notVerifiableProductCountUrl = interfaceHost + "/sql/record/not-verifiable-product-count";

    public static final String productOldQuantityUrl = interfaceHost + "/sql/record/product-old-quantity";

    public static final String searchOneProductInfoUrl = interfaceHost + "/sql/record/search-one-product-info";

    public static final String clientTypeListUrl = interfaceHost + "/type/client-typelist";

    public static final String productByIdUrl = interfaceHost + "/sql/assistant/get-product-by-id";

    public static final String retailListUrl = interfaceHost + "/sql/assistant/get-retail-list";

    public static final String typesUrl = interfaceHost + "/sql/assistant/get-types";

    public static final String typeUrl = interfaceHost + "/sql/assistant/get-type";

    public static final String createOrEditCheckUrl = interfaceHost + "/sql/assistant/create-or-edit-check";

    public static final String productInfoUrl = interfaceHost + "/sql/assistant/product-info";

    /**
     * Same path as clientTypeListUrl.
     */
    public static final String clientTypesUrl = interfaceHost + "/type/client-typelist";


    // the names the product type edit screen uses for the type paths above
    public static final String GET_PRODUCT_TYPE_URL = typeUrl;
    public static final String PRODUCT_TYPE_CHECK_URL = createOrEditCheckUrl;
    public static final String NEW_PRODUCT_TYPE_URL = newTypeUrl;
    public static final String UPDATE_PRODUCT_TYPE_URL = updateTypeUrl;
    public static final String DELETE_PRODUCT_TYPE_URL = deleteTypeUrl;
}
