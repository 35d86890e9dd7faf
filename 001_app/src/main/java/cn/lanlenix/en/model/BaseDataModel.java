package cn.lanlenix.en.model;

import com.google.gson.JsonElement;

/**
 * Envelope whose data stays raw JSON, so the caller picks the type it parses data into.
 */
public class BaseDataModel extends BaseModel {
    public JsonElement data;
}
