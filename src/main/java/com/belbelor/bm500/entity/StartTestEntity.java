/*
 * Holds one start-test record: the sampled voltages, their minimum, a duration and an int result.
 * Unlike the other entity beans, it does not implement Serializable. The list field is kept by
 * reference, so the caller and the entity share the same list object.
 */
package com.belbelor.bm500.entity;

import java.util.List;

/**
 * 启动检测的实体类
 */
public class StartTestEntity {

    /**
     * Boxed so it can be null before a value is assigned.
     */
    private Long id;
    // 检测名字
    private String name;
    // 绑定的电瓶的id
    private Long bId;
    // 检测的时间
    private long testTime;
    // 最低电压
    private float minVoltage;
    /**
     * Stored as a long with no unit fixed by this class.
     */
    private long useTime;
    // 采集到的电压数据的集合
    private List<Float> voltageList;
    // 电瓶启动的状态
    private int resultType;

    /**
     * The list argument is assigned directly, so changes the caller later makes to it are visible
     * through this entity; minVoltage is not derived from the list here and can disagree with it.
     */
    public StartTestEntity(Long id, String name, Long bId, long testTime, float minVoltage, long useTime, List<Float> voltageList, int resultType) {
        this.id = id;
        this.name = name;
        this.bId = bId;
        this.testTime = testTime;
        this.minVoltage = minVoltage;
        this.useTime = useTime;
        this.voltageList = voltageList;
        this.resultType = resultType;
    }

    public StartTestEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getBId() {
        return bId;
    }

    public void setBId(Long bId) {
        this.bId = bId;
    }

    public long getTestTime() {
        return testTime;
    }

    public void setTestTime(long testTime) {
        this.testTime = testTime;
    }

    public float getMinVoltage() {
        return minVoltage;
    }

    public void setMinVoltage(float minVoltage) {
        this.minVoltage = minVoltage;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this entity's data, and the
     * result is null if none was set.
     */
    public List<Float> getVoltageList() {
        return voltageList;
    }

    public void setVoltageList(List<Float> voltageList) {
        this.voltageList = voltageList;
    }

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }
}
