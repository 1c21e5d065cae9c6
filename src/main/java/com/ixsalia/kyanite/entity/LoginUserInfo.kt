/*
 * Holds the logged-in account as a Realm-stored object whose fields Moshi fills from the log-in
 * reply's JSON keys, next to local session and permission flags that carry no JSON mapping. The
 * stored fields are plain mutable properties. A caller copies them with clone into a new unmanaged
 * instance. The read-only aliases at the end compute from those fields and store nothing of their
 * own.
 */
package com.ixsalia.kyanite.entity

import android.support.annotation.Keep
import com.squareup.moshi.Json
import io.realm.RealmObject

/**
 * 登录用户Bean
 */
@Keep
open class LoginUserInfo : RealmObject() {

    /**
     * 用户 id
     */
    @Json(name = "id")
    var id : String? = null

    /**
     * 用户名字
     */
    @Json(name = "sUserName")
    var sUserName: String? = null

    /**
     * 用户电话
     */
    @Json(name = "sUserPhone")
    var sUserPhone: String? = null

    /**
     * 初始密码
     */
    var sInitPassword: String? = null

    /**
     * 用户密码
     */
    @Json(name = "sUserPassword")
    var sUserPassword: String? = null

    /**
     * 商家ID
     */
    @Json(name = "nShopID")
    var nShopID : String? = null

    /**
     * 用户权限管理ID
     */
    @Json(name = "nUserRole")
    var nUserRole : String? = null

    /**
     * 用户余额
     */
    @Json(name = "fUserAmount")
    var fUserAmount : Double? = 0.0

    /**
     * 用户设备 MAC 地址
     */
    @Json(name = "sUserMacAddress")
    var sUserMacAddress : String? = null

    /**
     * 用户状态
     */
    @Json(name = "nUserStatus")
    var nUserStatus : String? = null

    /**
     * 渠道ID
     */
    @Json(name = "nChannelID")
    var nChannelID : String? = null

    /**
     * 用户注册渠道名称
     */
    @Json(name = "sChannelName")
    var sChannelName : String? = null

    /**
     * 用户开通时间
     */
    @Json(name = "nDateTime")
    var nDateTime : String? = null

    /**
     * 用户删除标志
     */
    @Json(name = "nDeletionFlag")
    var nDeletionFlag : String? = null

    /**
     * 用户ID
     */
    @Json(name = "nUserID")
    var nUserID : String? = null

    /**
     * 邮箱
     */
    @Json(name = "sMail")
    var sMail : String? = null

    /**
     * 临时用户角色
     */
    @Json(name = "tempUserRole")
    var tempUserRole : String? = null

    /**
     * 计费模式
     */
    @Json(name = "nChargeTemplate")
    var nChargeTemplate : String? = null

    /**
     * 是否已经登录
     */
    public var isLogin : Boolean = false
    /**
     * 登录时间
     */
    public var loginTime : Long = 0
    /**
     * 报表权限判断
     */
    public var mReportAuth : Boolean = false
    /**
     * 商品权限判断
     */
    public var mGoodAuth : Boolean = false
    /**
     * 库存权限判断
     */
    public var mStockAuth : Boolean = false

    /**
     * Ignores the receiver's own values and copies every stored field from the argument into a
     * freshly constructed instance. That instance is unmanaged because it is built by constructor
     * rather than by Realm. Reading the source goes through its Realm accessors when it is
     * managed, so this must run where that source is still usable. Any stored field added later
     * has to be added here as well, or the copy drops it.
     */
    fun clone(loginUserInfo: LoginUserInfo): LoginUserInfo {
        val temp = LoginUserInfo()
        temp.id = loginUserInfo.id
        temp.sUserName = loginUserInfo.sUserName
        temp.sUserPhone = loginUserInfo.sUserPhone
        temp.sInitPassword = loginUserInfo.sInitPassword
        temp.sUserPassword = loginUserInfo.sUserPassword
        temp.nShopID = loginUserInfo.nShopID
        temp.nUserRole = loginUserInfo.nUserRole
        temp.fUserAmount = loginUserInfo.fUserAmount
        temp.sUserMacAddress = loginUserInfo.sUserMacAddress
        temp.nUserStatus = loginUserInfo.nUserStatus
        temp.nChannelID = loginUserInfo.nChannelID
        temp.sChannelName = loginUserInfo.sChannelName
        temp.nDateTime = loginUserInfo.nDateTime
        temp.nDeletionFlag = loginUserInfo.nDeletionFlag
        temp.nUserID = loginUserInfo.nUserID
        temp.sMail = loginUserInfo.sMail
        temp.tempUserRole = loginUserInfo.tempUserRole
        temp.nChargeTemplate = loginUserInfo.nChargeTemplate
        temp.isLogin = loginUserInfo.isLogin
        temp.loginTime = loginUserInfo.loginTime
        temp.mReportAuth = loginUserInfo.mReportAuth
        temp.mGoodAuth = loginUserInfo.mGoodAuth
        temp.mStockAuth = loginUserInfo.mStockAuth
        return temp
    }

    /**
     * Writes out all twenty-three stored fields in declaration order, the two password fields
     * included as they are.
     */
    override fun toString(): String {
        return "LoginUserInfo(id=$id, sUserName=$sUserName, sUserPhone=$sUserPhone, sInitPassword=$sInitPassword, sUserPassword=$sUserPassword, nShopID=$nShopID, nUserRole=$nUserRole, fUserAmount=$fUserAmount, sUserMacAddress=$sUserMacAddress, nUserStatus=$nUserStatus, nChannelID=$nChannelID, sChannelName=$sChannelName, nDateTime=$nDateTime, nDeletionFlag=$nDeletionFlag, nUserID=$nUserID, sMail=$sMail, tempUserRole=$tempUserRole, nChargeTemplate=$nChargeTemplate, isLogin=$isLogin, loginTime=$loginTime, mReportAuth=$mReportAuth, mGoodAuth=$mGoodAuth, mStockAuth=$mStockAuth)"
    }

    /** The rights in the form the module grids read: goods, stock, and the role code. */
    val productPermission: Boolean get() = mGoodAuth
    /**
     * These getters have no backing field, so they add no persisted column. Each read returns the
     * current value of the field it mirrors, and a change to mStockAuth shows up here at once.
     */
    val stockPermission: Boolean get() = mStockAuth
    /**
     * Mirrors nUserRole, so it is null until a role code has been set or parsed.
     */
    val roleId: String? get() = nUserRole

    /** The shop's name (the log-in reply carries it as the channel name) and the account's charge template. */
    val shopName: String? get() = sChannelName
    /**
     * Mirrors nChargeTemplate unchanged, with no mapping from code to name. It is null when the
     * reply left that key out.
     */
    val accountType: String? get() = nChargeTemplate
}
