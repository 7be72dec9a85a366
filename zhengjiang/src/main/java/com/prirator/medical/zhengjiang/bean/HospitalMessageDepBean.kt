/*
 * Holds a department lookup as nested mutable classes: a root wraps a result that pairs a
 * department collection with a status holder. Every property starts as null, so each level needs a
 * null check before reading.
 */
package com.prirator.medical.zhengjiang.bean

class HospitalMessageDepBean {
    var getDepartmentResult: GetDepartmentResultBean? = null


    class GetDepartmentResultBean {
        var departments: DepartmentsBean? = null
        var resultInfo: ResultInfoBean? = null


        class ResultInfoBean {
            var successful: String? = null

        }


        class DepartmentsBean {
            var department: List<DepartmentBean>? = null
            /**
             * A single entry kept beside the list; nothing here keeps it equal to any entry of
             * that list.
             */
            var departmentBean: DepartmentBean? = null
            var total: String? = null


            class DepartmentBean {
                var bigCode: String? = null
                var bigName: String? = null
                var depCode: String? = null
                var depId: String? = null
                var depName: String? = null
                var hosCode: String? = null
                var hosName: String? = null
            }
        }
    }
}
