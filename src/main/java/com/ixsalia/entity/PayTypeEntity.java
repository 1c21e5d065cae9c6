/*
 * Describes one payment method offered at checkout, pairing a display ID and name with an
 * accountID taken from the PAYTYPE_ constants. Static factories build each built-in method and
 * read its starting selection from the scan result store. The constructor copies that value into
 * both selectedOld and selectedNow. toggle flips selectedNow, isChange compares it with
 * selectedOld, and sava writes selectedNow back to the store, so callers toggle first and save
 * afterward. Static helpers map a bare pay-type code to a localized label for reports and
 * printing.
 */
package com.ixsalia.entity;

import com.ixsalia.basic.RootApplication;
import com.ixsalia.infrastructure.R;
import com.ixsalia.ui.dialog.SerializableMarker;

/**
 * 支付方式
 */
public class PayTypeEntity implements SerializableMarker {

	/**
	 * An entity whose ID is 0 counts as no selection, and PAY_TYPE_ENTITY_NONE is such an entity;
	 * the argument must be non-null because its field is read directly.
	 */
	public final static boolean isNull(PayTypeEntity entity){
		return entity.ID == 0;
	}

	public static final String PAY_TYPE = "PAY_TYPE";
	public static final String PAY_CUSTOM_TYPE = "PAY_CUSTOM_TYPE";

	/**
	 * 支付方式后缀
	 */
	public static final String PAYTYPE_SUFFIX = "2018083120180831";

	/**
	 * 支付方式 -- 其他 -- 美团
	 */
	public static final int PAYTYPE_MTCOUPONS = 10010 ;

	/**
	 * <h2>支付方式 -- 其他 -- 大众</h2>
	 */
	public static final int PAYTYPE_DZDPCOUPONS = 10011 ;

	/**
	 * 支付方式 -- 其他 -- 点评(电子券)
	 */
	public static final int PAYTYPE_COUPONS = 10008 ;


	/**
	 * TNG
	 */
	public static final int PAYTYPE_TNG = 10017 ;

	/**
	 * Visa
	 */
	public static final int PAYTYPE_VISA = 10018 ;

	/**
	 * Master Card
	 */
	public static final int PAYTYPE_MASTER_CARD = 10019 ;

	/**
	 * Amex
	 */
	public static final int PAYTYPE_AMEX = 10020 ;

	/**
	 * Voucher
	 */
	public static final int PAYTYPE_VOUCHER = 10021 ;

	/**会员*/
	public static final int PAYTYPE_MEMBER = 10006 ;
	/**现金*/
	public static final int PAYTYPE_CASH = 10001 ;
	/**支付宝*/
	public static final int PAYTYPE_ALPAY = 10007 ;
	/**微信*/
	public static final int PAYTYPE_WECHAT = 10009 ;
	/**自定义*/
	public static final int PAYTYPE_CUSTOM = 10013 ;
	/**未选择支付方式时用到*/
	public static final int NO_PAYTYPE = 0 ;

	/**
	 * 钱包支付
	 */
	public static final int PAYTYPE_WALLET = 10012;


	/**
	 * Shared placeholder for no chosen method: ID and accountID are both NO_PAYTYPE, the name is
	 * empty and it starts unselected, so isNull returns true for it.
	 */
	public final static PayTypeEntity PAY_TYPE_ENTITY_NONE = new PayTypeEntity(NO_PAYTYPE, "", NO_PAYTYPE, false) ;
	/**
	 * Display ID of the method. The built-in factories use the small fixed numbers 1 and 10 to 21,
	 * distinct from accountID; for PAYTYPE_CUSTOM entries, getIdOfItem returns this instead of
	 * accountID.
	 */
	public long ID ;
	public String name ; //支付方式名称
	/**
	 * Holds one of the PAYTYPE_ codes. The type tests in isCustomPayType, isForeignTradePayment,
	 * sava and getIdOfItem all key on this value, not on ID.
	 */
	public int accountID ;	 //账户类型
	/**
	 * None of the constructor or factories here set these display fields, so they stay 0 or null
	 * unless assigned after creation.
	 */
	public int iconID;
	public int textColorOrBackgroundID;
	/**
	 * 提交按钮上的文字id
	 */
	public int submitButtonStringID;
	/**已付款文字*/
	public String paidString;
	/**
	 * selectedOld keeps the state loaded at construction and no method here changes it;
	 * selectedNow starts equal to it and is the flag toggle flips and sava stores.
	 */
	public boolean selectedOld ; //旧的选中状态
	public boolean selectedNow ;//现在的选中状态

	/**
	 * Both selection flags start from the same value, so isChange is false until toggle has been
	 * called an odd number of times.
	 */
	public PayTypeEntity(long ID,  String name,
						 int accountID,  boolean selectedOld){
		this.ID = ID ;
		this.name = name ;
		this.accountID = accountID ;
		this.selectedOld = selectedOld ;
		this.selectedNow = selectedOld ;
	}

	public boolean isCustomPayType(){
		return PAYTYPE_CUSTOM == accountID;
	}

	public long specificPayTypeID;

	/**
	 * 判断是否为新支付方式(TNG、Visa、MasterCard、Amex、Voucher)
	 * @return true-新支付方式, false-旧支付方式
	 */
	public boolean isForeignTradePayment(){
		// Covers exactly the five codes 10017 to 10021; any other accountID, including
		// PAYTYPE_MAYBANK 10016 and PAYTYPE_WALLET 10012, returns false.
		return accountID == PAYTYPE_TNG
				|| accountID == PAYTYPE_VISA
				|| accountID == PAYTYPE_MASTER_CARD
				|| accountID == PAYTYPE_AMEX
				|| accountID == PAYTYPE_VOUCHER;
	}

	public boolean toggle(){
		// Returns the new state: an entity loaded as false returns true on the first call and
		// false on the second, at which point isChange is false again.
		selectedNow = !selectedNow ;
		return selectedNow ;
	}

	public boolean isChange(){
		// Compares against the construction-time value only, because sava does not reset
		// selectedOld.
		return selectedOld != selectedNow ;
	}

	/**
	 * 美团
	 */
	public static PayTypeEntity getPayTypeMT(){
		// Each factory builds a fresh instance whose initial selection comes from the scan result
		// store, so two calls can differ if a save happened between them.
		return new PayTypeEntity(14, RootApplication.getInstance().getString(R.string.pos_paytype_other_coupon_mt),
				PAYTYPE_MTCOUPONS, RootApplication.getScanResultStore().isPayTypeMTSelected());
	}

	/**
	 * 大众点评
	 */
	public static PayTypeEntity getPayTypeDZDP(){
		return new PayTypeEntity(15, RootApplication.getInstance().getString(R.string.pos_paytype_other_coupon_dzdp),
				PAYTYPE_DZDPCOUPONS, RootApplication.getScanResultStore().isPayTypeDZDPSelected());
	}

	/**
	 * 点评
	 */
	public static PayTypeEntity getPayTypeDP(){
		return new PayTypeEntity(12, RootApplication.getInstance().getString(R.string.pos_paytype_other_coupon_dp),
				PAYTYPE_COUPONS, RootApplication.getScanResultStore().isPayTypeDPSelected());
	}

    public static PayTypeEntity getPayTypeTNG(){
        // The names for these five codes are fixed strings rather than localized resources, unlike
        // the factories above and below.
        return new PayTypeEntity(17, "TNG",
                PAYTYPE_TNG, RootApplication.getScanResultStore().isPayTypeTNGSelected());
    }

	public static PayTypeEntity getPayTypeVisa(){
		return new PayTypeEntity(18, "Visa",
				PAYTYPE_VISA, RootApplication.getScanResultStore().isPayTypeVisaSelected());
	}

	public static PayTypeEntity getPayTypeMasterCard(){
		return new PayTypeEntity(19, "MasterCard",
				PAYTYPE_MASTER_CARD, RootApplication.getScanResultStore().isPayTypeMasterCardSelected());
	}

	public static PayTypeEntity getPayTypeAmex(){
		return new PayTypeEntity(20, "Amex",
				PAYTYPE_AMEX, RootApplication.getScanResultStore().isPayTypeAmexSelected());
	}

	public static PayTypeEntity getPayTypeVoucher(){
		return new PayTypeEntity(21, "Voucher",
				PAYTYPE_VOUCHER, RootApplication.getScanResultStore().isPayTypeVoucherSelected());
	}

	public static PayTypeEntity getPayTypeCash(){
		return new PayTypeEntity(1, RootApplication.getInstance().getString(R.string.pos_report_transaction_pay_mode_cash),
				PAYTYPE_CASH, RootApplication.getScanResultStore().isPayTypeCashSelected());
	}
	/**
	 * 微信支付
	 */
	public static PayTypeEntity getPayTypeWeixin(){
		return new PayTypeEntity(13, RootApplication.getInstance().getString(R.string.pos_paytype_wechat),
				PAYTYPE_WECHAT, RootApplication.getScanResultStore().isPayTypeWeixinSelected());
	}
	/**
	 * 支付宝
	 */
	public static PayTypeEntity getPayTypeAlipay(){
		return new PayTypeEntity(11, RootApplication.getInstance().getString(R.string.pos_paytype_alipay),
				PAYTYPE_ALPAY, RootApplication.getScanResultStore().isPayTypeAlipaySelected());
	}
	/**
	 * 会员支付
	 */
	public static PayTypeEntity getPayTypeVip(){
		return new PayTypeEntity(10, RootApplication.getInstance().getString(R.string.pos_paytype_vip),
				PAYTYPE_MEMBER, RootApplication.getScanResultStore().isPayTypeVipSelected());
	}
	/**
	 * 集团支付
	 */
	public static PayTypeEntity getPayTypeGroup(){
		// The group method ignores the store and is always created selected; sava has no branch
		// for PAYTYPE_GROUP, so its selection is never written back.
		return new PayTypeEntity(16, RootApplication.getInstance().getString(R.string.pos_paytype_group),
				PAYTYPE_GROUP, true);
	}

	/**
	 * Declared after its use in getPayTypeGroup, which is fine because a static final int
	 * initialized with a literal is a compile-time constant.
	 */
	public static final int PAYTYPE_GROUP = 10014;

	public static boolean isGroup(int accountId) {
		return accountId == PAYTYPE_GROUP;
	}


    public void sava(){
		// Dispatches on accountID to the matching store setter and writes selectedNow. Codes
		// without a branch, such as PAYTYPE_CASH, PAYTYPE_WECHAT, PAYTYPE_ALPAY, PAYTYPE_MEMBER,
		// PAYTYPE_GROUP and PAYTYPE_CUSTOM, return without writing anything.
		if(accountID == PAYTYPE_MTCOUPONS){
			RootApplication.getScanResultStore().setPayTypeMTSelected(selectedNow);
		}else if(accountID == PAYTYPE_DZDPCOUPONS){
			RootApplication.getScanResultStore().setPayTypeDZDPSelected(selectedNow);
		}else if(accountID == PAYTYPE_COUPONS){
			RootApplication.getScanResultStore().setPayTypeDPSelected(selectedNow);
		}else if(accountID == PAYTYPE_TNG){
		    RootApplication.getScanResultStore().setPayTypeTNGSelected(selectedNow);
        }else if(accountID == PAYTYPE_VISA){
            RootApplication.getScanResultStore().setPayTypeVisaSelected(selectedNow);
        }else if(accountID == PAYTYPE_MASTER_CARD){
            RootApplication.getScanResultStore().setPayTypeMasterCardSelected(selectedNow);
        }else if(accountID == PAYTYPE_AMEX){
            RootApplication.getScanResultStore().setPayTypeAmexSelected(selectedNow);
        }else if(accountID == PAYTYPE_VOUCHER){
            RootApplication.getScanResultStore().setPayTypeVoucherSelected(selectedNow);
        }
	}


	//自定义支付方式返回具体ID, 其他返回账户类型
	public long getIdOfItem() {
		// For example, a custom entry with ID 5 returns 5, while the entry from getPayTypeCash,
		// whose ID is 1, returns 10001.
		return accountID == PAYTYPE_CUSTOM ? ID : accountID;
	}

	public CharSequence getTextOfDialogItem() {
		return name;
	}

	public CharSequence getTextOfTextView(){
		return name;
	}

	@Override
	public String toString() {
		return "支付类型：" + accountID + ",具体类型：" + ID;
	}
	public static String getPayTypeName(long payType) {
		// Prints the code to standard output on every call.
		System.out.println("current paytype is:" + payType);
		// Collapses codes into three report labels: PAYTYPE_CASH and NO_PAYTYPE share the cash
		// amount string, PAYTYPE_MEMBER gets the card label, and every other value, including
		// unknown codes, gets the generic others label.
		if (payType == PAYTYPE_CASH) {
			return RootApplication.getInstance().getString(R.string.pos_report_cashsummary_cash_amount);
		} else if (payType == NO_PAYTYPE) {
			return RootApplication.getInstance().getString(R.string.pos_report_cashsummary_cash_amount);
		} else if (payType == PAYTYPE_MEMBER) {
			return RootApplication.getInstance().getString(R.string.pos_print_cashCard);
		} else {
			return RootApplication.getInstance().getString(R.string.pos_main_pay_payment_others);
		}
	}

	public static String getDetailedPayTypeName(long payType) {
		// Unlike getPayTypeName, this gives one label per known code and an empty string for
		// anything else, including NO_PAYTYPE, PAYTYPE_CUSTOM, PAYTYPE_GROUP and PAYTYPE_WALLET.
		if (payType == PAYTYPE_CASH) {
			return RootApplication.getInstance().getString(R.string.pos_report_transaction_pay_mode_cash);
		} else if (payType == PAYTYPE_MEMBER) {
			return RootApplication.getInstance().getString(R.string.pos_paytype_vip);
		} else if (payType == PAYTYPE_ALPAY) {
			return RootApplication.getInstance().getString(R.string.pos_paytype_alipay);
		} else if (payType == PAYTYPE_COUPONS) {
			return RootApplication.getInstance().getString(R.string.pos_paytype_other_coupon_dp);
		} else if (payType == PAYTYPE_WECHAT) {
			return RootApplication.getInstance().getString(R.string.pos_paytype_wechat);
		} else if (payType == PAYTYPE_MTCOUPONS) {
			return RootApplication.getInstance().getString(R.string.pos_paytype_other_coupon_mt);
		}else if (payType == PAYTYPE_DZDPCOUPONS){
			return RootApplication.getInstance().getString(R.string.pos_paytype_other_coupon_dzdp);
		}else if (payType == PayTypeEntity.PAYTYPE_MAYBANK){
			return RootApplication.getInstance().getString(R.string.pos_may_bank);
		}else if (payType == PAYTYPE_TNG){
		    return RootApplication.getInstance().getString(R.string.pos_pay_type_tng);
		}else if (payType == PAYTYPE_VISA){
            return RootApplication.getInstance().getString(R.string.pos_pay_type_visa);
        }else if (payType == PAYTYPE_MASTER_CARD){
            return RootApplication.getInstance().getString(R.string.pos_pay_type_master_card);
        }else if (payType == PAYTYPE_AMEX){
            return RootApplication.getInstance().getString(R.string.pos_pay_type_amex);
        }else if (payType == PAYTYPE_VOUCHER){
            return RootApplication.getInstance().getString(R.string.pos_pay_type_vocher);
        }else {
			return "";
		}
	}

	public static final int PAYTYPE_MAYBANK = 10016;

}
