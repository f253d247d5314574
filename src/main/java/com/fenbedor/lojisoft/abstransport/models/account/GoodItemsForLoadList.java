/*
 * Reads one goods line from a load-list JSON entry: a description and a count, both kept as text.
 * Missing, null or "null" values become "".
 */
package com.fenbedor.lojisoft.abstransport.models.account;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodItemsForLoadList {
    private String GoodsDescription;
    private String Count;

    public GoodItemsForLoadList(JSONObject jsonObject) throws JSONException {
        GoodsDescription = (jsonObject.isNull("GoodsDescription") || jsonObject.getString("GoodsDescription").equals("null"))
                ? ""
                : jsonObject.optString("GoodsDescription");
        // Count is not parsed as a number, so callers needing arithmetic must parse it and handle
        // "" for a missing count.
        Count = (jsonObject.isNull("Count") || jsonObject.getString("Count").equals("null"))
                ? ""
                : jsonObject.optString("Count");
    }

    public String getGoodsDescription() {
        return GoodsDescription;
    }

    public void setGoodsDescription(String goodsDescription) {
        GoodsDescription = goodsDescription;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }
}
