/*
 * Stateless helpers in a companion object that mask identifier strings for display and pull a
 * birth date out of ID numbers. The ID and phone masks share one routine, and the date parser
 * reads fixed character positions without checking the characters.
 */
package com.prirator.medical.zhengjiang.utils

import android.text.TextUtils

class StringFormatUtils {
    companion object {
        // Masks everything but the first 3 and last 4 characters with '*'
        private fun EncodeLonger7(
            value: String
        ): String {
            if (TextUtils.isEmpty(value)) return ""
            var number = value
            // Strings of 7 characters or fewer come back unchanged.
            if (number.length > 7) {
                val count = number.length - 7
                val stringBuilder = StringBuilder().let {
                    for (i in 0..count - 1) {
                        it.append("*")
                    }
                    it
                }
                val stringBuilder1 = StringBuilder(number)
                // The replaced span is as long as the stars, so "ABCDEFGHIJK" (11 characters, 4
                // stars) becomes "ABC****HIJK" and keeps its length.
                stringBuilder1.replace(3, number.length - 4, stringBuilder.toString())
                number = stringBuilder1.toString()
            }
            return number
        }

        fun EncodeIDCard(num: String): String {
            return EncodeLonger7(num)
        }

        fun EncodePhone(num: String): String {
            // Phone numbers get the same masking as ID numbers.
            return EncodeIDCard(num)
        }

        // Short (15-digit) ID numbers carry a two-digit year in the 1900s
        fun getBirthDayByIdNo(num: String): String {
            if (TextUtils.isEmpty(num)) {
                return ""
            } else {
                var year: String
                var month: String
                var day: String
                // Inputs shorter than 12 characters make substring throw here.
                if (num.length < 18) {
                    year = "19" + num.substring(6, 8)
                    month = num.substring(8, 10)
                    day = num.substring(10, 12)
                } else {
                    year = num.substring(6, 10)
                    month = num.substring(10, 12)
                    day = num.substring(12, 14)
                }
                // For example, year "1985", month "03" and day "07" give "1985-03-07".
                return year + "-" + month + "-" + day
            }
        }
    }
}
