/*
 * Defines the shared card behaviour and flag constants for card classes. Subclasses supply the
 * card through getData, and each method reads its fields from that object. It also holds the Type
 * enum, which maps card type codes to names.
 */
package com.dalvidex.ehealth_lib.model.card.helper;

import com.dalvidex.ehealth_lib.model.card.RegisterCard;

import java.io.Serializable;

abstract public class Helper implements Serializable{

    private static final long serialVersionUID = 9109111195353208028L;

    /**
     * 卡号
     */
    public String showCardNo(){
        // Returns the card number unchanged. getData() must not be null here.
        return getData().getCardNo();
    }

    @Override
    public String toString() {
        // Builds "cardNo（cardName）" with full-width parentheses. For example, card number 123
        // named 医保 gives "123（医保）". A null field prints as "null".
        return getData().getCardNo()+"（"+getData().getCardName()+"）";
    }

    /**
     * 判断验证码弹窗："openSiFlag"为1，而且verifyFlag需要验证码
     */
    public boolean openVerifyDialog(){
        // The null check on getData() comes first, so a missing card yields false instead of
        // throwing. Each comparison calls equals on a constant, so null flags also yield false.
        // Both openSiFlag and verifyFlag must equal "1" for true.
        if(getData()!=null&&IS_YI_BAO_CARD.equals(getData().getOpenSiFlag())&&NEED_VERIFY_CODE.equals(getData().getVerifyFlag())){
            return true;
        }else{
            return false;
        }
    }

    /**
     * 是否可关联
     */
    public boolean isCanRelated(){
        // Unlike openVerifyDialog, this neither checks getData() for null nor guards canRelation.
        // A null in either throws NullPointerException. True only for exactly "1".
        return getData().getCanRelation().equals(IS_ONLINE_PAY_ENABLED);
    }

    protected abstract RegisterCard getData();

    public static final String IS_YI_BAO_CARD = "1";

    /**
     * 是否可以在线支付
     */
    public static final String IS_ONLINE_PAY_ENABLED = "1";

    /**
     * 是否需要输入手机验证码
     */
    public static final String NEED_VERIFY_CODE = "1";

    /**
     * The constants are card kinds: 医保卡 is "1", 医疗卡 is "0", 病历号 is "5009" and 其他 is "".
     */
    public enum Type{
        医保卡("1"),
        医疗卡("0"),
        病历号("5009"),
        其他("");

        private Type(String type){
            this.type = type;
        }

        String type = "";

        public String getType(){
            return type;
        }

        /**
         * Scans values() in declaration order and returns the first constant whose code equals the
         * input. For example, "5009" gives 病历号. Null or any unmatched code such as "7" falls
         * through to 其他.
         */
        public static Type toType(String type){
            for(Type t : values()){
                if(t.getType().equals(type)){
                    return t;
                }
            }
            return 其他;
        }
    }
}
