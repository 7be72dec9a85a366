/*
 * Stand-in for the WeBank face-verification SDK's ID-number check (not served by any registry here):
 * a mainland resident ID number is valid when it has 18 characters, a real birth date and the right
 * ISO 7064 MOD 11-2 check character.
 */
package com.webank.facelight.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class IdentifyCardValidate {

    /** The number itself when it is valid, else the reason it is not. */
    public String validate_effective(String idNumber) {
        if (idNumber == null || !idNumber.matches("\\d{17}[\\dX]")) {
            return "身份证号码应为18位数字或以X结尾";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date birth = format.parse(idNumber.substring(6, 14));
            if (birth.after(new Date()) || idNumber.substring(6, 8).compareTo("18") < 0) {
                return "身份证号码出生日期无效";
            }
        } catch (ParseException e) {
            return "身份证号码出生日期无效";
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNumber.charAt(i) - '0') * weights[i];
        }
        if ("10X98765432".charAt(sum % 11) != idNumber.charAt(17)) {
            return "身份证号码校验位错误";
        }
        return idNumber;
    }
}
