package com.taltevio.devicemanage.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores a list of ModulesBean as JSON text in one column.
 */
public class ModulesBeanConverter implements PropertyConverter<List<ModulesBean>, String> {

    @Override
    public List<ModulesBean> convertToEntityProperty(String databaseValue) {
        // NULL or "" gives null; "[]" gives an empty list.
        if (TextUtils.isEmpty(databaseValue))
            return null;

        // The anonymous subclass keeps the element type so Gson builds ModulesBean objects.
        TypeToken<List<ModulesBean>> typeToken = new TypeToken<List<ModulesBean>>() {};
        Gson gson = new Gson();
        List<ModulesBean> list = gson.fromJson(databaseValue, typeToken.getType());
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<ModulesBean> entityProperty) {
        // Only a null list is stored as null. An empty list is stored as "[]" and reads back
        // empty.
        if (entityProperty == null)
            return null;
        Gson gson = new Gson();
        return gson.toJson(entityProperty);
    }

}
