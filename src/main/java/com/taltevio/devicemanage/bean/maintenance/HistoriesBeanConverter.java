package com.taltevio.devicemanage.bean.maintenance;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores a list of HistoriesBean as JSON text in one column.
 */
public class HistoriesBeanConverter implements PropertyConverter<List<HistoriesBean>, String> {

    @Override
    public List<HistoriesBean> convertToEntityProperty(String databaseValue) {
        // NULL or "" gives null; "[]" gives an empty list.
        if (TextUtils.isEmpty(databaseValue))
            return null;

        // The anonymous subclass keeps the element type so Gson builds HistoriesBean objects.
        TypeToken<List<HistoriesBean>> typeToken = new TypeToken<List<HistoriesBean>>() {};
        Gson gson = new Gson();
        List<HistoriesBean> list = gson.fromJson(databaseValue, typeToken.getType());
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<HistoriesBean> entityProperty) {
        // Only a null list is stored as null. An empty list is stored as "[]" and reads back
        // empty.
        if (entityProperty == null)
            return null;
        Gson gson = new Gson();
        return gson.toJson(entityProperty);
    }

}
