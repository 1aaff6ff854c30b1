/*
 * Holds one quick-test record as a plain serializable bean. The full constructor fills every field
 * in one call, and the no-argument constructor leaves them at defaults (null id and name, zero
 * elsewhere) for setters to fill. Each getter and setter reads or writes one field with no checks,
 * so the callers decide the range and meaning of the int fields.
 */
package com.belbelor.bm500.entity;

import java.io.Serializable;

// 快速检测数据
public class FastTestEntity implements Serializable {

    /**
     * Fixed serialization version; if it changes, instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long so the id can be null, while the primitive measurement fields below default to
     * zero instead.
     */
    private Long id;
    private String name;
    /**
     * Primitive long, so a record built with the empty constructor reads a time of 0 rather than
     * null.
     */
    private long testTime;
    private int healthValue;
    private int cca;
    private float voltage;
    private float resistance;
    private int power;
    /**
     * This and the next three fields are plain int codes; nothing in this class limits them to a
     * set of values, so any int is stored.
     */
    private int resultType;
    private int voltageType;
    private int batType;
    private int standard;
    private int rateValue;

    /**
     * Arguments follow field order, and several neighbouring parameters are ints (resultType,
     * voltageType, batType, standard, rateValue), so swapping two still compiles and silently
     * stores values in the wrong fields.
     */
    public FastTestEntity(Long id, String name, long testTime, int healthValue, int cca, float voltage, float resistance, int power, int resultType, int voltageType, int batType, int standard, int rateValue) {
        this.id = id;
        this.name = name;
        this.testTime = testTime;
        this.healthValue = healthValue;
        this.cca = cca;
        this.voltage = voltage;
        this.resistance = resistance;
        this.power = power;
        this.resultType = resultType;
        this.voltageType = voltageType;
        this.batType = batType;
        this.standard = standard;
        this.rateValue = rateValue;
    }

    /**
     * Leaves every field at its default so the object can be filled through setters.
     */
    public FastTestEntity() {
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

    public int getVoltageType() {
        return voltageType;
    }

    public void setVoltageType(int voltageType) {
        this.voltageType = voltageType;
    }

    public int getBatType() {
        return batType;
    }

    public void setBatType(int batType) {
        this.batType = batType;
    }

    public int getStandard() {
        return standard;
    }

    public void setStandard(int standard) {
        this.standard = standard;
    }

    public int getRateValue() {
        return rateValue;
    }

    public void setRateValue(int rateValue) {
        this.rateValue = rateValue;
    }
}
