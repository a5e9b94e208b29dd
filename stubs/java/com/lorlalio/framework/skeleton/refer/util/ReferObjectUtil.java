// Stand-in for the maker's platform: its refer resolution, answered from the records of the
// stand-in data file (FoundationStandIn).
package com.lorlalio.framework.skeleton.refer.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.FoundationStandIn;

public class ReferObjectUtil {

    /**
     * The records of that refer code with that id, each with its name.
     */
    public static JSONArray getReferEntityValue(String id, String referCode) {
        JSONArray result = new JSONArray();
        for (JSONObject record : ContextUtil.getBean("foundationStandIn", FoundationStandIn.class).records("refers", "id", id)) {
            if (referCode.equals(record.getString("referCode"))) {
                result.add(record);
            }
        }
        return result;
    }
}
