/*
 * Converts a list of floats to one string and back: greenDAO calls convertToDatabaseValue on write
 * and convertToEntityProperty on read, null stays null, and an empty list round-trips through an
 * empty string.
 */
package com.belbelor.bm500.entity;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores StartTestEntity's voltage list in one TEXT column as comma-separated values.
 */
public class FloatListConverter implements PropertyConverter<List<Float>, String> {

    @Override
    public List<Float> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        List<Float> list = new ArrayList<>();
        // Needed because splitting an empty string yields one empty token, which parseFloat
        // rejects with a NumberFormatException.
        if (databaseValue.isEmpty()) {
            return list;
        }
        for (String value : databaseValue.split(",")) {
            list.add(Float.parseFloat(value));
        }
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<Float> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < entityProperty.size(); i++) {
            if (i > 0) {
                builder.append(',');
            }
            // Each Float is appended through its toString, so [12.5, 9.8] becomes "12.5,9.8",
            // which parseFloat reads back.
            builder.append(entityProperty.get(i));
        }
        return builder.toString();
    }
}
