package com.prirator.medical.zhengjiang.utils;

import android.content.Context;

import com.prirator.medical.zhengjiang.R;

/**
 * The issuing bank of a card from its BIN (the card number's first six digits), as
 * "bank-card name-card type".
 */
public class BankInfoUtil {
    public static String getNameOfBank(Context context, long bin) {
        for (String entry : context.getResources().getStringArray(R.array.bank_bins)) {
            if (entry.startsWith(bin + "-")) {
                return entry.substring(entry.indexOf('-') + 1);
            }
        }
        return context.getString(R.string.bank_unknown);
    }
}
