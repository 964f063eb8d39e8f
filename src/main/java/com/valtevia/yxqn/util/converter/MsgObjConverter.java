/*
 * greenDAO calls these two methods to read and write the detail column. Gson turns the stored JSON
 * text back into a MessageResponse.DataMsg and turns the object into JSON on save, with one Gson
 * per converter.
 */
package com.valtevia.yxqn.util.converter;

import com.google.gson.Gson;
import com.valtevia.yxqn.data.bean.response.MessageResponse;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Keeps a delivery message's detail object in its TEXT column as JSON.
 */
public class MsgObjConverter implements PropertyConverter<MessageResponse.DataMsg, String> {
    private final Gson gson = new Gson();

    @Override
    public MessageResponse.DataMsg convertToEntityProperty(String databaseValue) {
        return gson.fromJson(databaseValue, MessageResponse.DataMsg.class);
    }

    @Override
    public String convertToDatabaseValue(MessageResponse.DataMsg entityProperty) {
        return gson.toJson(entityProperty);
    }
}
