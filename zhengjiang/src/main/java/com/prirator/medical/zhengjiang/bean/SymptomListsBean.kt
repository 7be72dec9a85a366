/*
 * Stores a flow number and a name, and turns both into one readable line of text.
 */
package com.prirator.medical.zhengjiang.bean

class SymptomListsBean{

    var bodyPartsFlow: Int = 0
    var bodyPartsName: String? = null

    /**
     * Builds text of the form SymptomListsBean{bodyPartsFlow='3', bodyPartsName='null'} when the
     * flow is 3 and the name is null.
     */
    override fun toString(): String {
        return "SymptomListsBean{" +
                "bodyPartsFlow='" + bodyPartsFlow + '\''.toString() +
                ", bodyPartsName='" + bodyPartsName + '\''.toString() +
                '}'.toString()
    }
}
