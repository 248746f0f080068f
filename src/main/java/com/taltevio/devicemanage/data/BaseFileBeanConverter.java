package com.taltevio.devicemanage.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores a list of BaseFileBean as JSON text in one column.
 */
public class BaseFileBeanConverter implements PropertyConverter<List<BaseFileBean>, String> {

    @Override
    public List<BaseFileBean> convertToEntityProperty(String databaseValue) {
        // NULL or "" gives null; "[]" gives an empty list.
        if (TextUtils.isEmpty(databaseValue))
            return null;

        // The anonymous subclass keeps the element type so Gson builds BaseFileBean objects.
        TypeToken<List<BaseFileBean>> typeToken = new TypeToken<List<BaseFileBean>>() {};
        Gson gson = new Gson();
        List<BaseFileBean> list = gson.fromJson(databaseValue, typeToken.getType());
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<BaseFileBean> entityProperty) {
        // Only a null list is stored as null. An empty list is stored as "[]" and reads back
        // empty.
        if (entityProperty == null)
            return null;
        Gson gson = new Gson();
        return gson.toJson(entityProperty);
    }

}
