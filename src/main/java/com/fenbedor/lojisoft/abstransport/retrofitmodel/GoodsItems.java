/*
 * Builds one goods line, a description and a count, from a JSON object, keeping both values as
 * text.
 */
package com.fenbedor.lojisoft.abstransport.retrofitmodel;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsItems {

    private String GoodsDescription;
    private String Count;

    public GoodsItems(JSONObject jsonObject) throws JSONException {
        // Missing values and the literal "null" both become an empty string
        GoodsDescription = jsonObject.isNull("GoodsDescription") || jsonObject.getString("GoodsDescription").equals("null")?"":jsonObject.optString("GoodsDescription");
        // isNull short-circuits before getString, so a missing key never reaches getString;
        // {"Count":3} gives "3", while {"Count":null}, {"Count":"null"} or no key at all gives "".
        Count = jsonObject.isNull("Count") || jsonObject.getString("Count").equals("null")?"":jsonObject.optString("Count");

    }

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        this.Count = count;
    }

    public String getGoodsDescription() {
        return GoodsDescription;
    }

    public void setGoodsDescription(String goodsDescription) {
        this.GoodsDescription = goodsDescription;
    }
}
