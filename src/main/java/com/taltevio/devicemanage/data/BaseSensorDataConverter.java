/*
 * Converts a list of BaseSensorData to a Gson JSON string for one database column and back, for
 * greenDAO converted properties.
 */
package com.taltevio.devicemanage.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class BaseSensorDataConverter implements PropertyConverter<List<BaseSensorData>, String> {

    @Override
    public List<BaseSensorData> convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue))
            return null;

        // The anonymous TypeToken keeps the element type at runtime, so Gson builds BaseSensorData
        // objects.
        TypeToken<List<BaseSensorData>> typeToken = new TypeToken<List<BaseSensorData>>() {};
        Gson gson = new Gson();
        List<BaseSensorData> list = gson.fromJson(databaseValue, typeToken.getType());
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<BaseSensorData> entityProperty) {
        // An empty list is stored as null and so reads back as null, not as an empty list.
        if (entityProperty == null || entityProperty.size() == 0)
            return null;
        Gson gson = new Gson();
        return gson.toJson(entityProperty);
    }

}
