/*
 * Builds a semicolon-separated key=value auth string from eight fields of the userContext object
 * that the user service returns for a given user source id.
 */
package com.lorlalio.zatopbpm.utils;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.google.gson.Gson;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class InitUserContextUtil {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    private Gson gson = new Gson();

    @Autowired
    private IUserApi userApi;

    public String initUserContext(String userSourceId) {
        StringBuilder authtoken = new StringBuilder();
        // On success, the result has the fixed form "userType=...;userCode=...;...;userId=...",
        // and a key missing from userContext is written as the text null. On failure, the
        // service's message is returned instead, so callers always get a string and can tell the
        // cases apart only by its content.
        CommonResponse<JSONObject> userContextResponse = userApi.getUserContextBySourceId(userSourceId);
        if (userContextResponse.isSuccess()) {
            // Assumes the response data holds a "userContext" object.
            JSONObject userContext = userContextResponse.getData().getJSONObject("userContext");

            authtoken.append("userType=").append(userContext.get("userType"))
                    .append(";userCode=").append(userContext.get("userCode"))
                    .append(";orgId=").append(userContext.get("orgId"))
                    .append(";tenantid=").append(userContext.get("tenantid"))
                    .append(";token=").append(userContext.get("token"))
                    .append(";u_logints=").append(userContext.get("u_logints"))
                    .append(";u_usercode=").append(userContext.get("u_usercode"))
                    .append(";userId=").append(userContext.get("userId"))
            ;
        } else {
            authtoken.append(userContextResponse.getMsg());
        }
        return authtoken.toString();
    }
}
