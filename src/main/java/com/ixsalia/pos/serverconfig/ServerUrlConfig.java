/*
 * Builds every server endpoint string the app uses, once, when the class is first initialized. The
 * inputs are a server type and a brand read from AppConfig, plus a language check through
 * SessionManager. A switch on the type fills nineteen base fields: hosts for the interface, user,
 * wallet, channel, ordering, open-table, hotpatch, file, news and push services, plus appId and
 * appKey. Case 11 also sets retailInterfaceHost. The rest of the static block then builds the
 * endpoint fields by appending fixed paths to those bases, so the switch must finish before any
 * derivation runs. Nothing in the class rebuilds a value after loading.
 */
package com.ixsalia.pos.serverconfig;

import android.util.Log;

import com.ixsalia.basic.AppConfig;
import com.ixsalia.session.SessionManager;

import java.util.ArrayList;

/**
 * Has only static state and no methods, so all its values come from the field initializers and the
 * static block. The JVM runs these once, on first use of the class, and its class-initialization
 * lock means concurrent first uses wait until the whole set is built.
 */
public class ServerUrlConfig {


    // 版本更新
    private static String preHotpatchSlbUrl = "http://hotpatch-pre-slb.vendor-cn.example";                                   // 预发布环境-负载均衡地址
    /**
     * Only the default branch uses this as hotpatchBaseUrl. That branch covers type 1 and every
     * type without its own case.
     */
    private static String hotpatchUrl = "http://hotpatch.vendor-cn.example";                                                 // 正式环境
    /**
     * Cases 4 and 5 use this as hotpatchBaseUrl.
     */
    private static String singaporeHotpatchUrl = "http://hotpatch-singapore.vendor-cn.example";                              // 新加坡环境
    /**
     * Nothing in this class assigns it, so it stays null unless other code sets it.
     */
    public static String serverUrlOverride;
    /**
     * Its value is copied into serverUrlType once, during field initialization, so writing this
     * field later does not change serverUrlType.
     */
    public static int defaultServerUrlType = 1;

    /**
     * The switch reads serverType from AppConfig, not this field, so changing serverUrlType alters
     * no endpoint built in the static block.
     */
    public static int serverUrlType = defaultServerUrlType;

    /**
     * Read once from AppConfig.isFeatureEnabled() in the static block. Being final, it cannot
     * change while the class stays loaded.
     */
    public static final boolean isFeatureAEnabled;
    /**
     * Filled by its own AppConfig.isFeatureEnabled() call in the static block, made right after
     * the one for isFeatureAEnabled.
     */
    public static final boolean isFeatureBEnabled;

    /**
     * A raw ArrayList created empty in the static block and never filled in this class. Without an
     * element type, its entries are unchecked Objects.
     */
    public static ArrayList serverUrlList;

    // 服务器环境类型，决定下面各地址的取值
    public static final int serverType;

    // 版本更新地址
    public static String hotpatchBaseUrl = "";

    // 图片服务器链接
    public static String cdnImageUrl;

    // 接口地址
    public static String interfaceUrl;

    // 微信扫桌号地址
    public static String openTableUrl;

    // 用户中心地址
    public static String userUrl = "";

    // 钱包地址
    public static String walletUrl;

    // 渠道接口地址
    public static String channelUrl;

    // 扫码点餐地址，以 “ / ” 结尾
    public static String taUrl;

    // 点餐订单地址
    public static String orderUrl;

    // 下载地址域名，不带 “ http://”
    public static String downloadHost;

    // 交易地址
    public static String transactionIndexUrl;

    // 零售接口域名
    public static String retailInterfaceHost;

    /**
     * Every branch of the server-type switch sets this to 0.
     */
    public static int appId;
    /**
     * Every branch of the switch overwrites this initializer value, so once the class has loaded
     * the field holds the branch's key.
     */
    public static String appKey = "";

    // 更新接口地址
    public static String versionBaseUrl;
    /**
     * Ends with a slash in every branch, which is why scanOrderStatusUrl appends its path without
     * a leading slash.
     */
    public static String swooleUrl;
    /**
     * Every branch of the switch replaces this initializer value, so it matters only until the
     * static block runs.
     */
    public static String fileUrl = "http://pre-file.vendor.example/";
    public static String newsSystemUrl;
    public static String newsSystemNginxUrl;
    /**
     * Private; other code sees it only through messagePushChannelUrl, which copies it after the
     * switch has chosen a value.
     */
    private static String messagePushUrl = "";

    // 员工删除接口
    public static final String employeeDeleteUrl;

    // 会员信息接口
    public static final String memberInfoUrl;

    // 会员充值单据列表接口
    public static final String chargeDocListUrl;

    // 退货检查接口
    public static final String canCancelUrl;

    // 发布模块
    public static final String versionInfoUrl;
    /**
     * Like versionInfoUrl, each of these is versionBaseUrl plus a "/version/..." path.
     * versionBaseUrl has no trailing slash, so the leading slash in the path is what separates
     * host and path.
     */
    public static final String versionInfoMoreUrl;
    public static final String versionReplyMoreUrl;
    public static final String versionCommentUrl;
    public static final String versionReplyUrl;
    public static final String versionCommentInfoUrl;

    // 核实接口
    public static final String datacheckFileUrl;

    //美团
    public static String meituanDeveloperUrl;

    // 口碑
    public static final String koubeiShopUrl;
    public static final String koubeiScanOrderUrl;
    /**
     * A String.format template with three positional arguments: the id, the table number and the
     * ui_style value.
     */
    public static final String koubeiScanOrderStyleUrl;
    //扫码点餐
    public static final String scanOrderOrderUrl;

    //邮件消息
    public static final String mailIndexUrl;

    /**
     * Set after the switch from serverType. Types 4 and 5 get one endpoint and bucket set; every
     * other type gets the other set.
     */
    public static String ossEndpointUrl;
    /**
     * A bare host without the scheme, unlike ossEndpointUrl, which carries it.
     */
    public static String ossEndpoint;
    public static String ossBucket;

    public static String mallIndexUrl;
    public static String messageIntroductionUrl;
    public static String dataDeleteUrl;
    public static String vipUpdateSettingsUrl;
    public static String vipGetSettingsUrl;
    public static String pointsUpdateSettingsUrl;
    public static String pointsGetSettingsUrl;
    public static String systemUpdateMessageUrl;
    public static String vipGetUpgradeUrl;// VIP升级
    public static String allMemberUrl;// 所有会员
    public static String vipGetSmsSettingUrl;// vip短信配置
    public static String vipGetSmsQuantityLeftUrl;// vip短信剩余条数
    public static String vipSendMessageBySmsUrl; // 群发营销短信
    public static String vipSendMassDiscountUrl; // 群发优惠消息
    public static String vipShowSendListUrl; // 群发数据记录
    public static String vipUpdateSmsSettingUrl; // 设置vip短信信息
    public static String vipUpdateSmsQuantityLeftUrl; // 更新vip短信条数
    public static String vipUpdateUpgradeUrl; // vip升级
    public static String getLevelUrl; // 获取会员等级详情
    public static String updateLevelUrl; // 更新会员等级详情
    public static String updateLqkConfigUrl; // 更新lqk配置
    public static String vipValidateUrl; // vip会员验证接口
    /**
     * Final, unlike most of its neighbours, so the static block is the only place that can assign
     * it. Code that writes hotpatchBaseUrl later cannot move it.
     */
    public static final String searchIndexUrl;
    public static String mallDetailUrl;
    public static String canYinMessageUrl;
    public static final String updateIndexUrl;
    /**
     * Built on preHotpatchSlbUrl rather than hotpatchBaseUrl, so it names the same host whatever
     * serverType is.
     */
    public static String orderIntroductionUrl;

    // 微信扫桌号相关
    public static final String ordersTablesUrl;
    /**
     * Like ordersTablesUrl, each of these is openTableUrl plus a relative path. openTableUrl ends
     * with a slash in every branch, so the paths start without one.
     */
    public static final String orderOrderUrl;
    public static final String orderConfirmUrl;
    public static final String checkTableUrl;
    public static final String deleteOrderUrl;
    public static final String completeOrderUrl;
    public static final String changeTableUrl;
    public static final String deviceRegisterUrl;
    public static final String unfinishedOrderUrl;
    public static final String orderStatusPushUrl;
    public static final String allOrderUrl;
    public static final String allConfirmUrl;
    public static final String deleteAllOrderUrl;

    // 扫码点餐 相关
    public static final String pendingScanOrderUrl;
    /**
     * Built on taUrl, unlike the openTableUrl-based entries around it. taUrl ends with a slash in
     * every branch.
     */
    public static final String clientAllOrdersUrl;
    public static final String operatePendingOrderUrl;
    /**
     * Built from the same openTableUrl and path as completeOrderUrl, so the two fields always hold
     * equal strings.
     */
    public static final String completeOrderUrl2; // 完成订单
    public static final String editScanOrderUrl; // 修改订单
    /**
     * The only entry here built on swooleUrl.
     */
    public static final String scanOrderStatusUrl; // scanOrder获取是否有顾客订单

    // Wallet
    public static final String walletQrcodeUrl;
    /**
     * Each wallet endpoint is walletUrl, which ends with a slash in every branch, plus a relative
     * path. The derivation runs once, so later writes to walletUrl leave these final values
     * unchanged.
     */
    public static final String walletBalanceUrl;
    public static final String walletTokenUrl;
    public static final String walletWithdrawUrl;

    // introduction
    public static String introductionUrlId2 ;
    public static String introductionUrlId3 ;
    /**
     * Assigned twice in the static block. The assignment after the brand switch is the one that
     * remains.
     */
    public static String introductionUrl ;

    // 钱包授权地址
    public static final String walletAuthUrl;

    // 获取优惠券验证接口
    public static final String verifyDiscountUrl;

    // 短信记录接口
    public static final String smsRecordAddUrl;

    // 按渠道推送消息地址
    public static final String messagePushChannelUrl;

    // 分类增加
    public static final String typeNewUrl;

    // 分类修改
    public static final String typeUpdateUrl;

    // 分类删除
    public static final String typeDeleteUrl;

    /**
     * All four are interfaceUrl plus an "/api/v1/clothes-color/..." path, assigned at the very end
     * of the static block.
     */
    public static final String clothesColorAddUrl;
    public static final String clothesColorEditUrl;
    public static final String clothesColorDeleteUrl;
    public static final String clothesColorListUrl;

    /**
     * Runs after the field initializers above it, so preHotpatchSlbUrl, hotpatchUrl,
     * singaporeHotpatchUrl and fileUrl already hold their literals. The compiler requires every
     * final field to be assigned exactly once on every path through this block. A new final
     * endpoint therefore needs its assignment here, after the switch if it depends on a base
     * field.
     */
    static
    {

        isFeatureAEnabled = AppConfig.isFeatureEnabled();

        isFeatureBEnabled = AppConfig.isFeatureEnabled();

        serverUrlList = new ArrayList();

        // This is the sole input choosing the environment. Storing it in a final field means a
        // later change in AppConfig cannot shift any URL built below.
        serverType = AppConfig.getServerUrlType();

        // Logs the type at error level under the tag "nServerUrlType:", so the chosen environment
        // shows up in logcat.
        Log.e("nServerUrlType:", serverType + "");

        // Every case assigns the same nineteen base fields; case 11 also sets retailInterfaceHost,
        // which stays null for every other type. Any value without its own case, such as 1, 2 or
        // 7, falls to default. Cases 10, 12, 13 and 14 assign identical values. Cases 3 and 6 use
        // the same pre-release hosts except for messagePushUrl, and cases 4 and 5 use the same
        // overseas hosts except for fileUrl.
        switch (serverType)
        {
            // 预发布
            case 3:
                // versionBaseUrl copies hotpatchBaseUrl later in this branch, so this assignment
                // must stay ahead of it. The same order holds in every branch.
                hotpatchBaseUrl = preHotpatchSlbUrl;
                cdnImageUrl = "http://example-cdn-image.oss-cn-qingdao.aliyuncs.com/";
                interfaceUrl = "http://pos-pre-interface.vendor.example/";
                openTableUrl = "http://pre-open-table.vendor.example/";
                userUrl = "http://pre-user.vendor.example";
                walletUrl = "https://pos-pre-wallet.vendor.example/";
                channelUrl = "http://pos-pre-channel.vendor.example";

                taUrl = "https://pos-pre-wallet-hch.vendor.example/";
                orderUrl = "https://pos-pre-wallet-hch.vendor.example/";
                downloadHost = "pre-download.vendor.example";
                transactionIndexUrl = "http://pos-pre-interface.vendor.example/transaction/index";
                appId = 0;
                appKey = "PRE_APP_KEY_PLACEHOLDER";
                // Copies hotpatchBaseUrl as set at the top of this branch. Moved above that line,
                // it would copy the initializer value instead.
                versionBaseUrl = hotpatchBaseUrl;
                swooleUrl = "http://swoole-pre.vendor.example/";
                fileUrl = "http://pre-file.vendor.example/";
                newsSystemUrl = "http://pre-news-system.vendor.example";
                newsSystemNginxUrl = "http://pre-news-system-nginx.vendor.example";
                messagePushUrl = "http://example-apk.oss-cn-qingdao.aliyuncs.com/message_push_by_channel";
                break;

            case 5:
                // The same singaporeHotpatchUrl that case 4 uses, which is what the ossEndpoint
                // check after the switch relies on for types 4 and 5.
                hotpatchBaseUrl = singaporeHotpatchUrl;
                taUrl = "http://order-singapore.vendor.example/";
                orderUrl = "http://order-singapore.vendor.example/";
                cdnImageUrl = "http://example-singapore-cdn-image.oss-ap-southeast-1.aliyuncs.com/";
                walletUrl = "https://wallet-singapore.vendor.example/";
                interfaceUrl = "http://interface.intl-vendor.example/";
                openTableUrl = "http://open-table-singapore.vendor.example/";
                userUrl = "http://user.intl-vendor.example";
                channelUrl = "http://channel.intl-channel.example/";
                downloadHost = "download-singapore.intl-vendor.example";
                transactionIndexUrl = "http://interface.intl-vendor.example/transaction/index";
                appId = 0;
                appKey = "APP_KEY_PLACEHOLDER";
                versionBaseUrl = hotpatchBaseUrl;
                swooleUrl = "http://swoole-singapore.vendor.example/";
                fileUrl = "http://file.vendor.example/";
                newsSystemUrl = "http://singapore-news-system.vendor.example";
                newsSystemNginxUrl = "http://singapore-news-system-nginx.vendor.example";
                messagePushUrl = "http://example-singapore-cdn-image.oss-ap-southeast-1.aliyuncs.com/message_push_by_channel";
                break;
            case 6:
                hotpatchBaseUrl = preHotpatchSlbUrl;
                taUrl = "https://pos-pre-wallet-hch.vendor.example/";
                orderUrl = "https://pos-pre-wallet-hch.vendor.example/";
                cdnImageUrl = "http://example-cdn-image.oss-cn-qingdao.aliyuncs.com/";
                walletUrl = "https://pos-pre-wallet.vendor.example/";
                interfaceUrl = "http://pos-pre-interface.vendor.example/";
                openTableUrl = "http://pre-open-table.vendor.example/";
                userUrl = "http://pre-user.vendor.example";
                channelUrl = "http://pos-pre-channel.vendor.example";
                downloadHost = "pre-download.vendor.example";
                transactionIndexUrl = "http://pos-pre-interface.vendor.example/transaction/index";
                appId = 0;
                appKey = "PRE_APP_KEY_PLACEHOLDER";
                versionBaseUrl = hotpatchBaseUrl;
                swooleUrl = "http://swoole-pre.vendor.example/";
                fileUrl = "http://pre-file.vendor.example/";
                newsSystemUrl = "http://pre-news-system.vendor.example";
                newsSystemNginxUrl = "http://pre-news-system-nginx.vendor.example";
                messagePushUrl = "http://example-singapore-cdn-image.oss-ap-southeast-1.aliyuncs.com/message_push_by_channel";
                break;

            //正式环境(新加坡）
            case 4:
                cdnImageUrl = "http://example-singapore-cdn-image.oss-ap-southeast-1.aliyuncs.com/";
                hotpatchBaseUrl = singaporeHotpatchUrl;
                walletUrl = "https://wallet-singapore.vendor.example/";
                interfaceUrl = "http://interface.intl-vendor.example/";
                openTableUrl = "http://open-table-singapore.vendor.example/";
                userUrl = "http://user.intl-vendor.example";
                channelUrl = "http://channel.intl-channel.example/";
                downloadHost = "download-singapore.intl-vendor.example";
                transactionIndexUrl = "http://interface.intl-vendor.example/transaction/index";
                taUrl = "http://order-singapore.vendor.example/";
                orderUrl = "http://order-singapore.vendor.example/";
                appId = 0;
                appKey = "APP_KEY_PLACEHOLDER";
                versionBaseUrl = hotpatchBaseUrl;
                swooleUrl = "http://swoole-singapore.vendor.example/";
                fileUrl = "http://file.intl-vendor.example/";
                newsSystemUrl = "http://singapore-news-system.vendor.example";
                newsSystemNginxUrl = "http://singapore-news-system-nginx.vendor.example";
                messagePushUrl = "http://example-singapore-cdn-image.oss-ap-southeast-1.aliyuncs.com/message_push_by_channel";
                break;

            case 8:
                taUrl = "https://ta.vendor.example/";
                orderUrl = "https://order.vendor.example/";
                hotpatchBaseUrl = "http://hotpatch.partner-one.example";
                cdnImageUrl = "http://example-cdn-image.oss-cn-qingdao.aliyuncs.com/";
                walletUrl = "https://wallet.partner-one.example/";
                interfaceUrl = "http://online.partner-one.example/";
                openTableUrl = "http://open-table.vendor.example/";
                userUrl = "http://user.vendor.example";
                channelUrl = "http://channel.partner-one.example";
                downloadHost = "download.partner-one.example";
                // Derived from interfaceUrl, which was set earlier in this branch. Placed before
                // that assignment, it would concatenate a null and produce
                // "nulltransaction/index".
                transactionIndexUrl = interfaceUrl + "transaction/index";
                appId = 0;
                appKey = "APP_KEY_PLACEHOLDER";
                versionBaseUrl = hotpatchBaseUrl;
                swooleUrl = "http://swoole.vendor.example/";
                fileUrl = "http://file.vendor.example/";
                newsSystemUrl = "http://news-system.vendor.example";
                newsSystemNginxUrl = "http://news-system-nginx.vendor.example";
                messagePushUrl = "http://example-apk.oss-cn-qingdao.aliyuncs.com/message_push_by_channel";
                break;

            case 10:
                hotpatchBaseUrl = "http://hotpatch.partner-two.example";
                cdnImageUrl = "http://example-cdn-image.oss-cn-qingdao.aliyuncs.com/";
                walletUrl = "https://wallet.partner-two.example/";
                interfaceUrl = "http://online.partner-two.example/";
                openTableUrl = "http://open-table.vendor.example/";
                userUrl = "http://user.vendor.example";
                channelUrl = "http://channel.partner-two.example";
                // Same ordering rule as in case 8: interfaceUrl is assigned a few lines above, and
                // cases 12 to 14 repeat this pattern.
                transactionIndexUrl = interfaceUrl + "transaction/index";
                downloadHost = "download.partner-two.example";
                taUrl = "https://ta.vendor.example/";
                orderUrl = "https://order.vendor.example/";
                appId = 0;
                appKey = "APP_KEY_PLACEHOLDER";
                versionBaseUrl = hotpatchBaseUrl;
                swooleUrl = "http://swoole.vendor.example/";
                fileUrl = "http://file.vendor.example/";
                newsSystemUrl = "http://news-system.vendor.example";
                newsSystemNginxUrl = "http://news-system-nginx.vendor.example";
                messagePushUrl = "http://example-apk.oss-cn-qingdao.aliyuncs.com/message_push_by_channel";
                break;

            case 11:
                // A host name without the scheme. Only this branch assigns it, so for every other
                // serverType the field is null.
                retailInterfaceHost = "interface-retail.partner-three.example";

                taUrl = "https://ta.vendor.example/";
                orderUrl = "https://order.vendor.example/";
                walletUrl = "https://wallet.partner-three.example/";
                channelUrl = "http://channel.partner-three.example";
                downloadHost = "download.partner-three.example";
                transactionIndexUrl = "http://online.partner-three.example/transaction/index";
                interfaceUrl = "http://online.partner-three.example/";
                openTableUrl = "http://open-table.vendor.example/";
                userUrl = "http://user.vendor.example";
                hotpatchBaseUrl = "http://hotpatch.partner-three.example";
                cdnImageUrl = "http://example-cdn-image.oss-cn-qingdao.aliyuncs.com/";
                appId = 0;
                appKey = "APP_KEY_PLACEHOLDER";
                versionBaseUrl = hotpatchBaseUrl;
                swooleUrl = "http://swoole.vendor.example/";
                fileUrl = "http://file.vendor.example/";
                newsSystemUrl = "http://news-system.vendor.example";
                newsSystemNginxUrl = "http://news-system-nginx.vendor.example";
                messagePushUrl = "http://example-apk.oss-cn-qingdao.aliyuncs.com/message_push_by_channel";
                break;

            case 12:
                taUrl = "https://ta.vendor.example/";
                orderUrl = "https://order.vendor.example/";
                hotpatchBaseUrl = "http://hotpatch.partner-two.example";
                cdnImageUrl = "http://example-cdn-image.oss-cn-qingdao.aliyuncs.com/";
                walletUrl = "https://wallet.partner-two.example/";
                interfaceUrl = "http://online.partner-two.example/";
                openTableUrl = "http://open-table.vendor.example/";
                userUrl = "http://user.vendor.example";
                channelUrl = "http://channel.partner-two.example";
                transactionIndexUrl = interfaceUrl + "transaction/index";
                downloadHost = "download.partner-two.example";
                appId = 0;
                appKey = "APP_KEY_PLACEHOLDER";
                versionBaseUrl = hotpatchBaseUrl;
                swooleUrl = "http://swoole.vendor.example/";
                fileUrl = "http://file.vendor.example/";
                newsSystemUrl = "http://news-system.vendor.example";
                newsSystemNginxUrl = "http://news-system-nginx.vendor.example";
                messagePushUrl = "http://example-apk.oss-cn-qingdao.aliyuncs.com/message_push_by_channel";
                break;

            case 13:
                taUrl = "https://ta.vendor.example/";
                orderUrl = "https://order.vendor.example/";
                hotpatchBaseUrl = "http://hotpatch.partner-two.example";
                cdnImageUrl = "http://example-cdn-image.oss-cn-qingdao.aliyuncs.com/";
                walletUrl = "https://wallet.partner-two.example/";
                interfaceUrl = "http://online.partner-two.example/";
                openTableUrl = "http://open-table.vendor.example/";
                userUrl = "http://user.vendor.example";
                channelUrl = "http://channel.partner-two.example";
                transactionIndexUrl = interfaceUrl + "transaction/index";
                downloadHost = "download.partner-two.example";
                appId = 0;
                appKey = "APP_KEY_PLACEHOLDER";
                versionBaseUrl = hotpatchBaseUrl;
                swooleUrl = "http://swoole.vendor.example/";
                fileUrl = "http://file.vendor.example/";
                newsSystemUrl = "http://news-system.vendor.example";
                newsSystemNginxUrl = "http://news-system-nginx.vendor.example";
                messagePushUrl = "http://example-apk.oss-cn-qingdao.aliyuncs.com/message_push_by_channel";
                break;

            case 14:
                taUrl = "https://ta.vendor.example/";
                orderUrl = "https://order.vendor.example/";
                hotpatchBaseUrl = "http://hotpatch.partner-two.example";
                cdnImageUrl = "http://example-cdn-image.oss-cn-qingdao.aliyuncs.com/";
                walletUrl = "https://wallet.partner-two.example/";
                interfaceUrl = "http://online.partner-two.example/";
                openTableUrl = "http://open-table.vendor.example/";
                userUrl = "http://user.vendor.example";
                channelUrl = "http://channel.partner-two.example";
                transactionIndexUrl = interfaceUrl + "transaction/index";
                downloadHost = "download.partner-two.example";
                appId = 0;
                appKey = "APP_KEY_PLACEHOLDER";
                versionBaseUrl = hotpatchBaseUrl;
                swooleUrl = "http://swoole.vendor.example/";
                fileUrl = "http://file.vendor.example/";
                newsSystemUrl = "http://news-system.vendor.example";
                newsSystemNginxUrl = "http://news-system-nginx.vendor.example";
                messagePushUrl = "http://example-apk.oss-cn-qingdao.aliyuncs.com/message_push_by_channel";
                break;

            // Handles serverType 1, which equals defaultServerUrlType, and every other value
            // without a case.
            default:
                cdnImageUrl = "http://example-cdn-image.oss-cn-qingdao.aliyuncs.com/";
                hotpatchBaseUrl = hotpatchUrl;
                walletUrl = "https://wallet20180329.vendor.example/";
                interfaceUrl = "http://online.vendor.example/";
                openTableUrl = "http://open-table.vendor.example/";
                userUrl = "http://user.vendor.example";
                channelUrl = "http://channel.vendor.example";
                downloadHost = "download.vendor.example";
                transactionIndexUrl = "http://online.vendor.example/transaction/index";
                taUrl = "https://ta.vendor.example/";
                orderUrl = "https://order.vendor.example/";
                appId = 0;
                appKey = "APP_KEY_PLACEHOLDER";
                versionBaseUrl = hotpatchBaseUrl;
                swooleUrl = "http://swoole.vendor.example/";
                fileUrl = "http://file.vendor.example/";
                newsSystemUrl = "http://news-system.vendor.example";
                newsSystemNginxUrl = "http://news-system-nginx.vendor.example";
                messagePushUrl = "http://example-apk.oss-cn-qingdao.aliyuncs.com/message_push_by_channel";
                break;
        }

        //员工删除接口
        employeeDeleteUrl = userUrl + "/lqkinterface/employee/delete/";

        //会员信息接口
        memberInfoUrl = interfaceUrl + "bpartner/memberinfo";

        //会员充值单据列表接口
        chargeDocListUrl = interfaceUrl + "bpartner/chargedoclist";

        //退货检查接口
        canCancelUrl = interfaceUrl + "bpartner/can-cancel";

        // 发布模块
        versionInfoUrl = versionBaseUrl + "/version/info";
        // versionBaseUrl equals hotpatchBaseUrl in every branch. For example, under the default
        // branch this becomes hotpatchUrl followed by "/version/info-more".
        versionInfoMoreUrl = versionBaseUrl + "/version/info-more";
        versionReplyMoreUrl = versionBaseUrl + "/version/reply-more";
        versionCommentUrl = versionBaseUrl + "/version/comment";
        versionReplyUrl = versionBaseUrl + "/version/reply";
        versionCommentInfoUrl = versionBaseUrl + "/version/comment-info";

        // 核实接口
        datacheckFileUrl = interfaceUrl + "datacheck/file";

        //美团
        meituanDeveloperUrl = "http://developer.waimai.meituan.com";

        //口碑
        koubeiShopUrl = orderUrl + "shop/koubei?id=%1$s&table_no=%2$s";
        // Fill with String.format using positional arguments. For example,
        // String.format(koubeiScanOrderUrl, "12", "A3") gives orderUrl +
        // "shop/koubei?id=12&type=scanorder&table_no=A3".
        koubeiScanOrderUrl = orderUrl + "shop/koubei?id=%1$s&type=scanorder&table_no=%2$s";
        // Takes a third argument for ui_style. Passing only two to String.format throws
        // MissingFormatArgumentException.
        koubeiScanOrderStyleUrl = orderUrl + "shop/koubei?id=%1$s&type=scanorder&table_no=%2$s&ui_style=%3$s";
        //扫码点餐
        scanOrderOrderUrl = taUrl + "order/";

        //邮件消息
        mailIndexUrl = hotpatchBaseUrl +"/mail/index";

        // Types 4 and 5 are the two branches that use singaporeHotpatchUrl, so they get the
        // matching storage endpoint and bucket.
        if (serverType == 4 || serverType == 5)
        {
            ossEndpointUrl = "http://example-singapore.oss-ap-southeast-1.aliyuncs.com";
            ossEndpoint = "oss-ap-southeast-1.aliyuncs.com";
            ossBucket = "example-singapore-cdn-image";
        }
        else
        {
            // Every other type, including 3, 6 and the default branch, falls here.
            ossEndpointUrl = "http://example.oss-cn-qingdao.aliyuncs.com";
            ossEndpoint = "oss-cn-qingdao.aliyuncs.com";
            ossBucket = "example-apk";
        }

        //商城
        mallIndexUrl =  hotpatchBaseUrl+"/mall/index";
        // Ends with "?id=", so a value appended directly becomes the id parameter.
        messageIntroductionUrl =  hotpatchBaseUrl+"/message/introduction?id=";
        dataDeleteUrl =  hotpatchBaseUrl+"/data/delete";

        //云营销
        vipUpdateSettingsUrl =  hotpatchBaseUrl + "/vip/updatesettings";
        // Like the other cloud-marketing entries, this is hotpatchBaseUrl plus a "/vip/..." or
        // "/points/..." path. Its host therefore follows the switch.
        vipGetSettingsUrl = hotpatchBaseUrl + "/vip/getsettings";
        pointsUpdateSettingsUrl =  hotpatchBaseUrl + "/points/updatesettings";
        pointsGetSettingsUrl = hotpatchBaseUrl + "/points/getsettings";

        //公告消息
        systemUpdateMessageUrl = hotpatchBaseUrl + "/message/detail?id=1&type=system_update";

        // VIP升级查询
        vipGetUpgradeUrl = hotpatchBaseUrl + "/vip/get-upgrade";

        // 查询所有会员
        allMemberUrl = interfaceUrl + "/bpartner/all-member";

        // vip短信配置
        vipGetSmsSettingUrl = hotpatchBaseUrl + "/vip/get-sms-setting";

        // vip短信剩余条数
        vipGetSmsQuantityLeftUrl = hotpatchBaseUrl + "/vip/get-sms-quantity-left";

        // 群发营销短信
        vipSendMessageBySmsUrl = hotpatchBaseUrl + "/vip/send-message-by-sms";

        // 群发优惠消息
        vipSendMassDiscountUrl = hotpatchBaseUrl + "/vip/send-mass-discount-messages";

        // 群发数据记录
        vipShowSendListUrl = hotpatchBaseUrl + "/vip/show-send-list";

        // 设置vip短信信息
        vipUpdateSmsSettingUrl = hotpatchBaseUrl + "/vip/update-sms-setting";

        // 更新vip短信条数
        vipUpdateSmsQuantityLeftUrl = hotpatchBaseUrl + "/vip/update-sms-quantity-left";

        // vip升级详情
        vipUpdateUpgradeUrl = hotpatchBaseUrl + "/vip/update-upgrade";

        // 获取会员等级详情
        getLevelUrl = interfaceUrl + "/bpartner/get-level";

        // 更新会员等级详情
        updateLevelUrl = interfaceUrl + "/bpartner/update-level";

        // 更新lqk配置
        updateLqkConfigUrl = hotpatchBaseUrl + "/vip/update-lqk-config";

        // vip会员验证接口
        vipValidateUrl = hotpatchBaseUrl + "/vip/validate";

        //搜索
        searchIndexUrl = hotpatchBaseUrl + "/search/index";

        //商城详情
        mallDetailUrl = hotpatchBaseUrl + "/mall/detail?ID=8";

        //餐饮消息
        canYinMessageUrl = hotpatchBaseUrl + "/message/detail?id=8&type=CanYin";

        //更新site 接口
        updateIndexUrl = hotpatchBaseUrl + "/update/index";

        // 点餐介绍
        orderIntroductionUrl = preHotpatchSlbUrl + "/message/detail?id=18&type=order_introduction";

        // 微信扫桌号相关
        ordersTablesUrl = openTableUrl + "order/tables";
        // Each of these is openTableUrl plus a relative path, evaluated once here. A later write
        // to openTableUrl does not reach these final fields.
        orderOrderUrl = openTableUrl + "order/order";
        orderConfirmUrl = openTableUrl + "order/confirm";
        checkTableUrl = openTableUrl + "order/check-table";
        deleteOrderUrl = openTableUrl + "order/delete-order";
        completeOrderUrl = openTableUrl + "order/complete-order";
        changeTableUrl = openTableUrl + "order/change-table";
        deviceRegisterUrl = openTableUrl + "device/register";
        unfinishedOrderUrl = openTableUrl + "order/unfinished-order";
        orderStatusPushUrl = openTableUrl + "order/status-push";
        allOrderUrl = openTableUrl + "order/all-order";
        allConfirmUrl = openTableUrl + "order/all-confirm";
        deleteAllOrderUrl = openTableUrl + "order/delete-all-order";

        // 扫码点餐相关
        pendingScanOrderUrl = openTableUrl + "scan-order/pending-order";
        // taUrl and orderUrl hold the same host in cases 3, 5, 6 and 4 but differ in the other
        // branches. Moving a path between them can change the host.
        clientAllOrdersUrl = taUrl + "scanorder/client-all-orders";
        operatePendingOrderUrl = taUrl + "scanorder/operate-pending-order";
        completeOrderUrl2 = openTableUrl + "order/complete-order";
        editScanOrderUrl = openTableUrl + "scan-order/edit-order";
        // swooleUrl ends with a slash in every branch, so this joins with a single separator.
        scanOrderStatusUrl = swooleUrl + "news/scan-order-status";

        // Wallet
        walletQrcodeUrl = walletUrl + "onlinepaybind/qrcode";
        // The wallet API paths share the "api/ms-bank-wallet/" prefix under walletUrl;
        // walletQrcodeUrl above uses a different prefix.
        walletBalanceUrl = walletUrl + "api/ms-bank-wallet/balance";
        walletTokenUrl = walletUrl + "api/ms-bank-wallet/token";
        walletWithdrawUrl = walletUrl + "api/ms-bank-wallet/withdraw";

        // These and introductionUrl use preHotpatchSlbUrl for every serverType, unlike the
        // hotpatchBaseUrl-based pages above.
        introductionUrlId2 = preHotpatchSlbUrl + "/message/introduction?id=2";
        introductionUrlId3 = preHotpatchSlbUrl + "/message/introduction?id=3";

        // introduction
        int nIntroductionId = 4;
        // Calls SessionManager.getInstance() during class initialization. Chinese gives 5,
        // otherwise traditional Chinese gives 6, otherwise the preset 4 stays.
        if (SessionManager.getInstance().isChineseVersion()) {

            nIntroductionId = 5;
        } else if (SessionManager.getInstance().isTraditionalChinese()) {

            nIntroductionId = 6;
        }
        introductionUrl = preHotpatchSlbUrl + "/message/introduction?id=" + nIntroductionId;

        // 按品牌重新决定介绍页，其他品牌固定为 4
        String brand = AppConfig.getBrand();
        // A switch on a String calls brand.hashCode(). A null brand therefore throws
        // NullPointerException here, class initialization fails with ExceptionInInitializerError,
        // and later uses of the class get NoClassDefFoundError.
        switch (brand) {
            case "jindou":
                nIntroductionId = 5;
                break;
            case "zhenzhu":
                nIntroductionId = 8;
                break;
            case "lightsblue":
                nIntroductionId = 6;
                break;
            case "linnuo":
                nIntroductionId = 7;
                break;
            default:
                nIntroductionId = 4;
                break;
        }

        // For example, brand "linnuo" sets 7, giving preHotpatchSlbUrl +
        // "/message/introduction?id=7". A brand not listed gets 4.
        introductionUrl = preHotpatchSlbUrl + "/message/introduction?id=" + nIntroductionId;

        // 钱包授权地址
        walletAuthUrl = walletUrl + "auth";

        // 获取优惠券验证接口
        verifyDiscountUrl = hotpatchBaseUrl + "/sms/verify-discount";

        // 短信记录接口
        smsRecordAddUrl = hotpatchBaseUrl + "/sms/record-add";

        // 按渠道推送消息地址
        messagePushChannelUrl = messagePushUrl;

        // interfaceUrl ends with a slash in every branch, so these relative paths join with one
        // separator. Under the default branch, for example, the result is the interface host
        // followed by "type/new".
        typeNewUrl = interfaceUrl + "type/new";
        typeUpdateUrl = interfaceUrl + "type/update";
        typeDeleteUrl = interfaceUrl + "type/delete";

        // 颜色管理接口
        clothesColorAddUrl = interfaceUrl + "/api/v1/clothes-color/add";
        // Like the add URL, each of these is interfaceUrl followed by the /api/v1/clothes-color
        // path and an action name.
        clothesColorEditUrl = interfaceUrl + "/api/v1/clothes-color/edit";
        clothesColorDeleteUrl = interfaceUrl + "/api/v1/clothes-color/delete";
        clothesColorListUrl = interfaceUrl + "/api/v1/clothes-color/list";
    }
}
