package com.taltevio.devicemanage.bean.inspection;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores a list of LocalFileBean as JSON text in one column.
 */
public class LocalFileBeanConverter implements PropertyConverter<List<LocalFileBean>, String> {

    @Override
    public List<LocalFileBean> convertToEntityProperty(String databaseValue) {
        // NULL or "" gives null; "[]" gives an empty list.
        if (TextUtils.isEmpty(databaseValue))
            return null;

        // The anonymous subclass keeps the element type so Gson builds LocalFileBean objects.
        TypeToken<List<LocalFileBean>> typeToken = new TypeToken<List<LocalFileBean>>() {};
        Gson gson = new Gson();
        List<LocalFileBean> list = gson.fromJson(databaseValue, typeToken.getType());
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<LocalFileBean> entityProperty) {
        // Only a null list is stored as null. An empty list is stored as "[]" and reads back
        // empty.
        if (entityProperty == null)
            return null;
        Gson gson = new Gson();
        return gson.toJson(entityProperty);
    }

}
