/*
 * Holds one disease record, stored through DiseaseDao in the disease table. Each persisted field
 * matches one column. The DAO rebuilds records with the twelve-argument constructor and writes
 * them back through the getters and setters. The id is a nullable Long that the DAO fills after
 * insert. The numeric fields are primitive ints, so they are never null and are stored in NOT NULL
 * columns. The static string constants are not persisted.
 */
package com.dalvidex.ehealth_lib.model.disease;

import java.io.Serializable;

public class Disease implements Serializable {
    /**
     * Three fixed string keys. They are static and are not written to the table.
     */
    public final static String BEAN = "disease_data_bean";
    public final static String BODY_NAME = "disease_bodyName";
    public final static String CROWD_ID = "disease_crowdId";



    /**
     * Body-part names as fixed Chinese strings. Disease itself never compares them with bodyName.
     */
    public final static String BLOOD = "血液";
    public final static String HAND = "手部";
    public final static String HEAD = "头部";
    public final static String NECK = "颈部";
    public final static String CHEST = "胸部";
    public final static String ARM = "上肢";
    public final static String BACKSIDE = "背部";
    public final static String BELLY = "腹部";
    public final static String LOIN = "腰部";
    public final static String BUNS = "臀部";
    public final static String LEG = "腿部";
    public final static String FOOT = "足部";
    public final static String GENTIAL = "生殖部位";


    /**
     * Keeps serialized instances compatible between builds. Changing it breaks deserialization of
     * data already stored.
     */
    private static final long serialVersionUID = 6150302432170000808L;
    /**
     * A boxed Long so it can be null before the first insert. DiseaseDao then leaves column 1
     * unbound, SQLite assigns the row id, and updateKeyAfterInsert writes it back here.
     */
    private Long id;
    /**
     * ORDER_ID has a unique index in the table. Inserting a second record with the same orderId
     * fails with a constraint error.
     */
    private int orderId;
    private int diseaseId;
    private int crowdId;
    private String crowdName;
    private int bodyId;
    private String bodyName;
    private String diseaseName;
    private int departmentId;
    private String departmentName;
    private int isCommon;
    private String baiduDepartmentId;

    /**
     * Leaves id and all strings null and every int at 0.
     */
    public Disease(){}

    /**
     * The parameter order must match the column order that DiseaseDao.readEntity passes: _id,
     * ORDER_ID, DISEASE_ID, through BAIDU_DEPARTMENT_ID. Swapping two int parameters would compile
     * but load values into the wrong fields.
     */
    public Disease(Long id, int orderId, int diseaseId, int crowdId,
            String crowdName, int bodyId, String bodyName, String diseaseName,
            int departmentId, String departmentName, int isCommon,
            String baiduDepartmentId) {
        this.id = id;
        this.orderId = orderId;
        this.diseaseId = diseaseId;
        this.crowdId = crowdId;
        this.crowdName = crowdName;
        this.bodyId = bodyId;
        this.bodyName = bodyName;
        this.diseaseName = diseaseName;
        this.departmentId = departmentId;
        this.departmentName = departmentName;
        this.isCommon = isCommon;
        this.baiduDepartmentId = baiduDepartmentId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getDiseaseId() {
        return diseaseId;
    }

    public void setDiseaseId(int diseaseId) {
        this.diseaseId = diseaseId;
    }

    public int getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(int crowdId) {
        this.crowdId = crowdId;
    }

    public String getCrowdName() {
        return crowdName;
    }

    public void setCrowdName(String crowdName) {
        this.crowdName = crowdName;
    }

    public int getBodyId() {
        return bodyId;
    }

    public void setBodyId(int bodyId) {
        this.bodyId = bodyId;
    }

    public String getBodyName() {
        return bodyName;
    }

    public void setBodyName(String bodyName) {
        this.bodyName = bodyName;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public int getIsCommon() {
        return isCommon;
    }

    public void setIsCommon(int isCommon) {
        this.isCommon = isCommon;
    }

    public String getBaiduDepartmentId() {
        return baiduDepartmentId;
    }

    public void setBaiduDepartmentId(String baiduDepartmentId) {
        this.baiduDepartmentId = baiduDepartmentId;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * DiseaseDao calls this after insert with the new row id. A null id makes hasKey false and
     * getKey return null.
     */
    public void setId(Long id) {
        this.id = id;
    }

}
