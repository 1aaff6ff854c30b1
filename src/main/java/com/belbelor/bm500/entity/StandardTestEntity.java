/*
 * Holds one standard test's values as a plain bean. The ten-argument constructor fills every field
 * at once. The no-argument one leaves name, id and bId null and the numbers at zero, for the
 * setters to fill. Each field has one getter and one setter that read or write it directly, with
 * no checks.
 */
package com.belbelor.bm500.entity;

import java.io.Serializable;

/**
 * One standard test of the battery bId.
 */
public class StandardTestEntity implements Serializable {

    /**
     * Fixed so that serialized instances stay readable while the fields stay the same; changing
     * the fields without changing this number can break reading data serialized before.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id and bId are Long objects and may be null, unlike the primitive fields below.
     */
    private Long id;
    private Long bId;
    private String name;
    private long testTime;
    private int healthValue;
    private int cca;
    private float voltage;
    private float resistance;
    private int power;
    private int resultType;

    /**
     * Arguments follow the field order; swapping two of one type, such as voltage and resistance
     * or cca and power, still compiles but stores them in the wrong fields.
     */
    public StandardTestEntity(Long id, Long bId, String name, long testTime, int healthValue, int cca, float voltage, float resistance, int power, int resultType) {
        this.id = id;
        this.bId = bId;
        this.name = name;
        this.testTime = testTime;
        this.healthValue = healthValue;
        this.cca = cca;
        this.voltage = voltage;
        this.resistance = resistance;
        this.power = power;
        this.resultType = resultType;
    }

    public StandardTestEntity() {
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

    public int getHealthValue() {
        return healthValue;
    }

    public void setHealthValue(int healthValue) {
        this.healthValue = healthValue;
    }

    public int getCca() {
        return cca;
    }

    public void setCca(int cca) {
        this.cca = cca;
    }

    public float getVoltage() {
        return voltage;
    }

    public void setVoltage(float voltage) {
        this.voltage = voltage;
    }

    public float getResistance() {
        return resistance;
    }

    public void setResistance(float resistance) {
        this.resistance = resistance;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }
}
