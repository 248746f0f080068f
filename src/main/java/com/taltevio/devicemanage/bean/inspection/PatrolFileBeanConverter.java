package com.taltevio.devicemanage.bean.inspection;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores a list of PatrolFileBean as JSON text in one column.
 */
public class PatrolFileBeanConverter implements PropertyConverter<List<PatrolFileBean>, String> {

    @Override
    public List<PatrolFileBean> convertToEntityProperty(String databaseValue) {
        // NULL or "" gives null; "[]" gives an empty list.
        if (TextUtils.isEmpty(databaseValue))
            return null;

        // The anonymous subclass keeps the element type so Gson builds PatrolFileBean objects.
        TypeToken<List<PatrolFileBean>> typeToken = new TypeToken<List<PatrolFileBean>>() {};
        Gson gson = new Gson();
        List<PatrolFileBean> list = gson.fromJson(databaseValue, typeToken.getType());
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<PatrolFileBean> entityProperty) {
        // Only a null list is stored as null. An empty list is stored as "[]" and reads back
        // empty.
        if (entityProperty == null)
            return null;
        Gson gson = new Gson();
        return gson.toJson(entityProperty);
    }

}
