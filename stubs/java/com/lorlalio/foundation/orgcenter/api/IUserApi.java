// Stand-in for the maker's platform: its org center's users, served by FoundationStandIn.
package com.lorlalio.foundation.orgcenter.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.response.CommonResponse;

public interface IUserApi {

    CommonResponse<JSONObject> getUserContextBySourceId(String sourceId);
}
