/*
 * Holds one charging-test record as a serializable bean with two float voltages, an int ripple
 * value and an int result code. Values can be set all at once through the full constructor or one
 * by one through setters. Accessors store and return fields unchanged with no validation.
 */
package com.belbelor.bm500.entity;

import java.io.Serializable;

/**
 * 充电检测
 */
public class RechargeEntity implements Serializable {

    /**
     * Fixed serialization version; changing it breaks reading instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * Boxed Long, so null is allowed; it is stored as given with no check against any other
     * record.
     */
    private Long bId;
    private String name;
    private long testTime;
    private float noLoadVoltage;
    private float loadVoltage;
    /**
     * Unlike the two float voltages, the ripple value is an int, so any fractional part must be
     * dropped before it is stored.
     */
    private int rippleVoltage;
    private int resultType;

    /**
     * noLoadVoltage and loadVoltage are adjacent floats, so passing them in swapped order compiles
     * without error.
     */
    public RechargeEntity(Long id, Long bId, String name, long testTime, float noLoadVoltage, float loadVoltage, int rippleVoltage, int resultType) {
        this.id = id;
        this.bId = bId;
        this.name = name;
        this.testTime = testTime;
        this.noLoadVoltage = noLoadVoltage;
        this.loadVoltage = loadVoltage;
        this.rippleVoltage = rippleVoltage;
        this.resultType = resultType;
    }

    public RechargeEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBId() {
        return bId;
    }

    public void setBId(Long bId) {
        this.bId = bId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTestTime() {
        return testTime;
    }

    public void setTestTime(long testTime) {
        this.testTime = testTime;
    }

    public float getNoLoadVoltage() {
        return noLoadVoltage;
    }

    public void setNoLoadVoltage(float noLoadVoltage) {
        this.noLoadVoltage = noLoadVoltage;
    }

    public float getLoadVoltage() {
        return loadVoltage;
    }

    public void setLoadVoltage(float loadVoltage) {
        this.loadVoltage = loadVoltage;
    }

    public int getRippleVoltage() {
        return rippleVoltage;
    }

    public void setRippleVoltage(int rippleVoltage) {
        this.rippleVoltage = rippleVoltage;
    }

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }
}
