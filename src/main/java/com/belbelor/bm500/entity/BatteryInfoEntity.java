package com.belbelor.bm500.entity;

import java.io.Serializable;

/**
 * A battery profile; tests refer to it by its ID.
 */
public class BatteryInfoEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long ID;
    private String name;
    // index into battery_type
    private int type;
    // index into battery_standard
    private int standard;
    // index into battery_voltage, also sent to the tester as the voltage type
    private int voltage;
    private int rated;
    // preset picked for the standards that offer presets
    private int rateValueIndex;

    public BatteryInfoEntity(Long ID, String name, int type, int standard, int voltage, int rated, int rateValueIndex) {
        this.ID = ID;
        this.name = name;
        this.type = type;
        this.standard = standard;
        this.voltage = voltage;
        this.rated = rated;
        this.rateValueIndex = rateValueIndex;
    }

    public BatteryInfoEntity() {
    }

    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStandard() {
        return standard;
    }

    public void setStandard(int standard) {
        this.standard = standard;
    }

    public int getVoltage() {
        return voltage;
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }

    public int getRated() {
        return rated;
    }

    public void setRated(int rated) {
        this.rated = rated;
    }

    public int getRateValueIndex() {
        return rateValueIndex;
    }

    public void setRateValueIndex(int rateValueIndex) {
        this.rateValueIndex = rateValueIndex;
    }
}
