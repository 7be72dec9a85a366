/*
 * Models one schedule entry with a list of time segments, where each segment holds its start, end
 * and state as strings. Only the segment list can be read or set from outside.
 */
package com.prirator.medical.zhengjiang.bean

class SectionBeans {

    /**
     * These private properties have no accessors in this class, so outside code cannot read or set
     * them here.
     */
    private var hosCode: String? = null
    private var hosName: String? = null
    private var scheduleDate: String? = null
    private var amPmFlag: String? = null
    private var schId: String? = null
    private var registerFee: String? = null
    private var schState: String? = null
    /**
     * Stays null until it is assigned, so callers must handle null before they iterate over it.
     */
    var sections: List<SectionBeanA>? = null

    class SectionBeanA {
        var segCode: String? = null
        var segFlow: String? = null
        var startTime: String? = null
        var endTime: String? = null
        var segState: String? = null
        var takeTime: String? = null
    }
}
