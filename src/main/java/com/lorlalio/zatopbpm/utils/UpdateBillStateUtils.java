/*
 * Forwards bill state updates and approval-workflow event callbacks to the business service that
 * owns each bill type, as JSON POST requests. Each public callback first resolves the bill type
 * code to a metadata record through getMdByTypeCode, which reads the cache and otherwise asks the
 * bill type API, then the metadata API. The record's project name, appended to the environment's
 * base host, picks the target service. Replies are parsed by Gson into a CommonResponse. A failed
 * metadata lookup, or any exception from the post or the parse, becomes an error response instead
 * of propagating.
 */
package com.lorlalio.zatopbpm.utils;

import com.lorlalio.foundation.metadata.api.IMdApi;
import com.lorlalio.foundation.metadata.vo.MdReferVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillTypeVO;
import com.lorlalio.framework.cache.redis.CacheManager;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring bean whose collaborators are field-injected, so it only works when obtained from the
 * application context; constructing it with new leaves the four APIs null.
 */
@Component
public class UpdateBillStateUtils {
    private final Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * One Gson instance with default settings, shared by every method both to serialize request
     * maps and to parse replies.
     */
    private Gson gson = new Gson();
    /**
     * Used only by getMdByTypeCode, to turn a bill type code into the metadata id that mdApi
     * needs.
     */
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IMdApi mdApi;
    /**
     * Holds resolved metadata under "btc-md-" keys so repeated callbacks for one bill type skip
     * both remote lookups until the entry expires.
     */
    @Autowired
    private CacheManager cacheManager;
    /**
     * Supplies the base host that prefixes every URL; the project name is concatenated directly
     * after it, so any separator between them must come from one of those two values.
     */
    @Autowired
    private EnvironmentTools environmentTools;

    /**
     * Unlike the other methods, posts a table name rather than a metadata id, and sends the id and
     * state as JSON strings; for billId 42 and billState 3 the body carries "42" and "3", and a
     * null billId is sent as the text "null" because String.valueOf is used.
     */
    public CommonResponse<String> updateBillState(Long billId, String billType,Integer billState){
        logger.info("修改单据状态api开始参数：------billId："+ billId + "billType:"+billType+"billState:"+billState);
        // Null here covers every lookup failure (bill type call failed, no metadata id, metadata
        // call failed), so no request is made and the caller only sees the generic error.
        MdReferVO referVo = getMdByTypeCode(billType);
        if(referVo == null){
            logger.info("根据单据类型code："+ billType + "查询获取元数据失败:");
            return CommonResponse.error("网络异常， 单据状态更改失败");
        }
        // String-typed map because the values are converted with String.valueOf first; the
        // callback methods below keep numbers as numbers.
        Map<String, String> paramterMap = new HashMap<>();
        paramterMap.put("billId", String.valueOf(billId));
        paramterMap.put("tableName", referVo.getTableName());
        paramterMap.put("billState", String.valueOf(billState));
        logger.info("修改单据状态传递的参数：---------------" + paramterMap.toString());
        String paramterStr = gson.toJson(paramterMap);
        String url = environmentTools.getBaseHost() + referVo.getProjectName() + "/commonstate/updateBillState";
        logger.info("修改单据状态传递的url：---------------" + url);
        try {
            String result = ReferHttpClientUtils.postByJson(url, paramterStr);
            logger.info("修改单据状态返回的结果：---------------" + result);
            // Parses with the raw CommonResponse class rather than a TypeToken, so Gson is not
            // given the String type argument the signature declares.
            return gson.fromJson(result, CommonResponse.class);
        } catch (Exception e) {
            // Any exception from the post or the JSON parse ends here; the stack trace is printed
            // and logged, and the caller gets only a fixed error message without the cause.
            e.printStackTrace();
            logger.info("调用result错误信息--------------{}", e);
            return CommonResponse.error("网络异常， 单据状态更改失败");
        }
    }

    /**
     * Same flow as every callback below: resolve metadata, build a map with billId, billState,
     * metadataId and billTypeCode, post it to an endpoint under /common/business of the bill
     * type's project, and parse the reply.
     */
    public CommonResponse<String> beforeSubmitProcessor(Long billId, String billTypeCode,Integer billState){
        logger.info("提交前回调api开始参数：------billId："+ billId +"billType:"+billTypeCode+"billState:"+billState);
        MdReferVO referVo = getMdByTypeCode(billTypeCode);
        if(referVo == null){
            logger.info("根据单据类型code："+ billTypeCode + "查询获取元数据失败:");
            return CommonResponse.error("网络异常， 弃审后事件回调失败");
        }
        // Object-typed map so Gson writes billId and billState as JSON numbers; null values are
        // left out of the JSON because this Gson is not configured with serializeNulls.
        Map<String, Object> paramterMap = new HashMap<>();
        paramterMap.put("billId", billId);
        paramterMap.put("billState", billState);
        paramterMap.put("metadataId", referVo.getMetadataId());
        paramterMap.put("billTypeCode",billTypeCode);
        // The JSON body is logged before sending and the reply is logged after, so a failing
        // callback can be traced from both sides.
        String paramterStr = gson.toJson(paramterMap);
        logger.info("调用rest开始-----------------------");
        logger.info("调用rest参数-----------------------" + paramterStr);
        // Only the last path segment differs between the callback methods; the project name from
        // metadata decides which service receives the call.
        String url = environmentTools.getBaseHost() + referVo.getProjectName() + "/common/business/beforeSubmit";
        logger.info("调用restUrl-----------------------" + url);
        try {
            String result = ReferHttpClientUtils.postByJson(url, paramterStr);
            logger.info("result-----------------------" + result);
            // The anonymous TypeToken subclass carries CommonResponse<String> as a full generic
            // type to Gson; a reply that cannot be parsed into it throws and is turned into an
            // error response by the catch.
            return gson.fromJson(result, new TypeToken<CommonResponse<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            logger.info("调用result错误信息--------------{}", e);
            return CommonResponse.error("网络异常， 单据信息查询失败");
        }
    }

    /**
     * Identical to beforeSubmitProcessor except for the afterSubmit endpoint; the reply is parsed
     * but not logged.
     */
    public CommonResponse<String> afterSubmitProcessor(Long billId, String billTypeCode,Integer billState){
        logger.info("提交后回调api开始参数：------billId："+ billId +"billType:"+billTypeCode+"billState:"+billState);
        MdReferVO referVo = getMdByTypeCode(billTypeCode);
        if(referVo == null){
            logger.info("根据单据类型code："+ billTypeCode + "查询获取元数据失败:");
            return CommonResponse.error("网络异常， 弃审后事件回调失败");
        }
        // Payload keys match beforeSubmitProcessor's, so the receiving service can read both
        // events with one shape.
        Map<String, Object> paramterMap = new HashMap<>();
        paramterMap.put("billId", billId);
        paramterMap.put("billState", billState);
        paramterMap.put("metadataId", referVo.getMetadataId());
        paramterMap.put("billTypeCode",billTypeCode);
        String paramterStr = gson.toJson(paramterMap);
        logger.info("调用rest开始-----------------------");
        logger.info("调用rest参数-----------------------" + paramterStr);
        String url = environmentTools.getBaseHost() + referVo.getProjectName() + "/common/business/afterSubmit";
        logger.info("调用restUrl-----------------------" + url);
        try {
            String result = ReferHttpClientUtils.postByJson(url, paramterStr);
            return gson.fromJson(result, new TypeToken<CommonResponse<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            logger.info("调用result错误信息--------------{}", e);
            return CommonResponse.error("网络异常， 单据信息查询失败");
        }
    }

    /**
     * Same payload as the submit callbacks, posted to beforeHasBpmBack; this one logs the raw
     * reply before parsing.
     */
    public CommonResponse<String> beforeHasBpmBack(Long billId, String billTypeCode,Integer billState){
        logger.info("有审批流的撤回前回调api开始参数：------billId："+ billId +"billTypeCode:"+billTypeCode+"billState:"+billState);
        MdReferVO referVo = getMdByTypeCode(billTypeCode);
        if(referVo == null){
            logger.info("根据单据类型code："+ billTypeCode + "查询获取元数据失败:");
            return CommonResponse.error("网络异常， 弃审后事件回调失败");
        }
        Map<String, Object> paramterMap = new HashMap<>();
        paramterMap.put("billId", billId);
        paramterMap.put("billState", billState);
        paramterMap.put("metadataId", referVo.getMetadataId());
        paramterMap.put("billTypeCode",billTypeCode);
        String paramterStr = gson.toJson(paramterMap);
        logger.info("调用rest开始-----------------------");
        logger.info("调用rest参数-----------------------" + paramterStr);
        String url = environmentTools.getBaseHost() + referVo.getProjectName() + "/common/business/beforeHasBpmBack";
        logger.info("调用restUrl-----------------------" + url);
        try {
            String result = ReferHttpClientUtils.postByJson(url, paramterStr);
            logger.info("调用result-----------------------" + result);
            return gson.fromJson(result, new TypeToken<CommonResponse<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            logger.info("调用result错误信息--------------{}", e);
            return CommonResponse.error("网络异常， 单据信息查询失败");
        }
    }

    /**
     * Counterpart of beforeHasBpmBack for the afterHasBpmBack endpoint; differs only in the path
     * and in not logging the reply.
     */
    public CommonResponse<String> afterHasBpmBack(Long billId, String billTypeCode,Integer billState){
        logger.info("有审批流的撤回后回调api开始参数：------billId："+ billId +"billTypeCode:"+billTypeCode+"billState:"+billState);
        MdReferVO referVo = getMdByTypeCode(billTypeCode);
        if(referVo == null){
            logger.info("根据单据类型code："+ billTypeCode + "查询获取元数据失败:");
            return CommonResponse.error("网络异常， 弃审后事件回调失败");
        }
        Map<String, Object> paramterMap = new HashMap<>();
        paramterMap.put("billId", billId);
        paramterMap.put("billState", billState);
        paramterMap.put("metadataId", referVo.getMetadataId());
        paramterMap.put("billTypeCode",billTypeCode);
        String paramterStr = gson.toJson(paramterMap);
        logger.info("调用rest开始-----------------------");
        logger.info("调用rest参数-----------------------" + paramterStr);
        String url = environmentTools.getBaseHost() + referVo.getProjectName() + "/common/business/afterHasBpmBack";
        logger.info("调用restUrl-----------------------" + url);
        try {
            String result = ReferHttpClientUtils.postByJson(url, paramterStr);
            return gson.fromJson(result, new TypeToken<CommonResponse<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            logger.info("调用result错误信息--------------{}", e);
            return CommonResponse.error("网络异常， 单据信息查询失败");
        }
    }

    /**
     * Adds sign to the standard four keys; when sign is null Gson omits the key, so the receiver
     * must treat a missing sign as null.
     */
    public CommonResponse<String> beforeInApprovalBack(Long billId, String billTypeCode,Integer billState,String sign){
        logger.info("审批节点审批中时节点审批前回调api开始参数：------billId："+ billId +"billTypeCode:"+billTypeCode+"billState:"+billState+",sign:"+sign);
        MdReferVO referVo = getMdByTypeCode(billTypeCode);
        if(referVo == null){
            logger.info("根据单据类型code："+ billTypeCode + "查询获取元数据失败:");
            return CommonResponse.error("网络异常， 弃审后事件回调失败");
        }
        Map<String, Object> paramterMap = new HashMap<>();
        paramterMap.put("billId", billId);
        paramterMap.put("billState", billState);
        paramterMap.put("metadataId", referVo.getMetadataId());
        paramterMap.put("billTypeCode",billTypeCode);
        // Only this method and afterInApprovalBack send sign, which the receiver can use to tell
        // node-level events apart.
        paramterMap.put("sign",sign);
        String paramterStr = gson.toJson(paramterMap);
        logger.info("调用rest开始-----------------------");
        logger.info("调用rest参数-----------------------" + paramterStr);
        String url = environmentTools.getBaseHost() + referVo.getProjectName() + "/common/business/beforeInApprovalBack";
        logger.info("调用restUrl-----------------------" + url);
        try {
            String result = ReferHttpClientUtils.postByJson(url, paramterStr);
            return gson.fromJson(result, new TypeToken<CommonResponse<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            logger.info("调用result错误信息--------------{}", e);
            return CommonResponse.error("网络异常， 单据信息查询失败");
        }
    }

    /**
     * Carries the most context of any callback: besides the standard four keys it sends taskId,
     * isEnd, sign and the caller's other map.
     */
    public CommonResponse<String> afterInApprovalBack(Long billId, String billTypeCode,Integer billState, String taskId, Boolean isEnd, String sign, Map<String, Object> other){
        logger.info("审批节点审批中时节点审批后回调api开始参数：------billId："+ billId +",billType:"+billTypeCode+",billState:"+billState+",taskId:"+taskId+",isEnd:"+isEnd+",sign:"+sign);
        MdReferVO referVo = getMdByTypeCode(billTypeCode);
        if(referVo == null){
            logger.info("根据单据类型code："+ billTypeCode + "查询获取元数据失败:");
            return CommonResponse.error("网络异常， 弃审后事件回调失败");
        }
        Map<String, Object> paramterMap = new HashMap<>();
        paramterMap.put("billId", billId);
        paramterMap.put("billState", billState);
        paramterMap.put("metadataId", referVo.getMetadataId());
        paramterMap.put("billTypeCode",billTypeCode);
        paramterMap.put("taskId",taskId);
        paramterMap.put("isEnd",isEnd);
        paramterMap.put("sign",sign);
        // Gson serializes the map reflectively as a nested JSON object; its values go out in
        // whatever form Gson produces for their runtime types.
        paramterMap.put("other",other);
        String paramterStr = gson.toJson(paramterMap);
        logger.info("调用rest开始-----------------------");
        logger.info("调用rest参数-----------------------" + paramterStr);
        // Log line above includes only the scalar arguments; the other map appears only in the
        // logged JSON body.
        String url = environmentTools.getBaseHost() + referVo.getProjectName() + "/common/business/afterInApprovalBack";
        logger.info("调用restUrl-----------------------" + url);
        try {
            String result = ReferHttpClientUtils.postByJson(url, paramterStr);
            return gson.fromJson(result, new TypeToken<CommonResponse<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            logger.info("调用result错误信息--------------{}", e);
            return CommonResponse.error("网络异常， 单据信息查询失败");
        }
    }

    /**
     * Posts the standard payload to beforeApproval; same lookup, error handling and parse as the
     * submit callbacks.
     */
    public CommonResponse<String> beforeApprovalProcessor(Long billId, String billTypeCode,Integer billState){
        logger.info("终审前回调api开始参数：------billId："+ billId +"billType:"+billTypeCode+"billState:"+billState);
        MdReferVO referVo = getMdByTypeCode(billTypeCode);
        if(referVo == null){
            logger.info("根据单据类型code："+ billTypeCode + "查询获取元数据失败:");
            return CommonResponse.error("网络异常， 弃审后事件回调失败");
        }
        Map<String, Object> paramterMap = new HashMap<>();
        paramterMap.put("billId", billId);
        paramterMap.put("billState", billState);
        paramterMap.put("metadataId", referVo.getMetadataId());
        paramterMap.put("billTypeCode",billTypeCode);
        String paramterStr = gson.toJson(paramterMap);
        logger.info("调用rest开始-----------------------");
        logger.info("调用rest参数-----------------------" + paramterStr);
        String url = environmentTools.getBaseHost() + referVo.getProjectName() + "/common/business/beforeApproval";
        logger.info("调用restUrl-----------------------" + url);
        try {
            String result = ReferHttpClientUtils.postByJson(url, paramterStr);
            return gson.fromJson(result, new TypeToken<CommonResponse<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            logger.info("调用result错误信息--------------{}", e);
            return CommonResponse.error("网络异常， 单据信息查询失败");
        }
    }

    /**
     * Posts the standard payload to afterApproval; as in the other after-callbacks, the raw reply
     * is not logged before parsing.
     */
    public CommonResponse<String> afterApprovalProcessor(Long billId, String billTypeCode,Integer billState){
        logger.info("终审后回调api开始参数：------billId："+ billId +"billType:"+billTypeCode+"billState:"+billState);
        MdReferVO referVo = getMdByTypeCode(billTypeCode);
        if(referVo == null){
            logger.info("根据单据类型code："+ billTypeCode + "查询获取元数据失败:");
            return CommonResponse.error("网络异常， 弃审后事件回调失败");
        }
        Map<String, Object> paramterMap = new HashMap<>();
        paramterMap.put("billId", billId);
        paramterMap.put("billState", billState);
        paramterMap.put("metadataId", referVo.getMetadataId());
        paramterMap.put("billTypeCode",billTypeCode);
        String paramterStr = gson.toJson(paramterMap);
        logger.info("调用rest开始-----------------------");
        logger.info("调用rest参数-----------------------" + paramterStr);
        String url = environmentTools.getBaseHost() + referVo.getProjectName() + "/common/business/afterApproval";
        logger.info("调用restUrl-----------------------" + url);
        try {
            String result = ReferHttpClientUtils.postByJson(url, paramterStr);
            return gson.fromJson(result, new TypeToken<CommonResponse<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            logger.info("调用result错误信息--------------{}", e);
            return CommonResponse.error("网络异常， 单据信息查询失败");
        }
    }

    /**
     * Posts the standard payload to beforeAbstaining and returns the parsed reply or an error
     * response.
     */
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, String billTypeCode,Integer billState){
        logger.info("弃审前事件回调api开始参数：------billId："+ billId +"billTypeCode:"+billTypeCode+"billState:"+billState);
        MdReferVO referVo = getMdByTypeCode(billTypeCode);
        if(referVo == null){
            logger.info("根据单据类型code："+ billTypeCode + "查询获取元数据失败:");
            return CommonResponse.error("网络异常， 弃审后事件回调失败");
        }
        Map<String, Object> paramterMap = new HashMap<>();
        paramterMap.put("billId", billId);
        paramterMap.put("billState", billState);
        paramterMap.put("metadataId", referVo.getMetadataId());
        paramterMap.put("billTypeCode",billTypeCode);
        String paramterStr = gson.toJson(paramterMap);
        logger.info("调用rest开始-----------------------");
        logger.info("调用rest参数-----------------------" + paramterStr);
        String url = environmentTools.getBaseHost() + referVo.getProjectName() + "/common/business/beforeAbstaining";
        logger.info("调用restUrl-----------------------" + url);
        try {
            String result = ReferHttpClientUtils.postByJson(url, paramterStr);
            return gson.fromJson(result, new TypeToken<CommonResponse<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            logger.info("调用result错误信息--------------{}", e);
            return CommonResponse.error("网络异常， 单据信息查询失败");
        }
    }

    /**
     * Posts the standard payload to afterAbstaining; unlike the other callbacks, its catch returns
     * the same message text as its metadata-failure branch.
     */
    public CommonResponse<String> afterAbstainingProcessor(Long billId, String billTypeCode,Integer billState){
        logger.info("弃审后事件回调api开始参数：------billId："+ billId +"billTypeCode:"+billTypeCode+"billState:"+billState);
        MdReferVO referVo = getMdByTypeCode(billTypeCode);
        if(referVo == null){
            logger.info("根据单据类型code："+ billTypeCode + "查询获取元数据失败:");
            return CommonResponse.error("网络异常， 弃审后事件回调失败");
        }
        Map<String, Object> paramterMap = new HashMap<>();
        paramterMap.put("billId", billId);
        paramterMap.put("billState", billState);
        paramterMap.put("metadataId", referVo.getMetadataId());
        paramterMap.put("billTypeCode",billTypeCode);
        String paramterStr = gson.toJson(paramterMap);
        logger.info("调用rest开始-----------------------");
        logger.info("调用rest参数-----------------------" + paramterStr);
        String url = environmentTools.getBaseHost() + referVo.getProjectName() + "/common/business/afterAbstaining";
        logger.info("调用restUrl-----------------------" + url);
        try {
            String result = ReferHttpClientUtils.postByJson(url, paramterStr);
            return gson.fromJson(result, new TypeToken<CommonResponse<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            logger.info("调用result错误信息--------------{}", e);
            return CommonResponse.error("网络异常， 弃审后事件回调失败");
        }
    }

    /**
     * Returns null when a lookup fails: if the bill type or metadata call is unsuccessful, or the
     * bill type has no metadata id, so the callers' null checks answer with their own error.
     */
    public MdReferVO getMdByTypeCode(String billTypeCode){
        MdReferVO vo = null;
        // A null billTypeCode produces the key "btc-md-null", so a null code is cached and looked
        // up like any other code.
        String key = "btc-md-" + billTypeCode;
        // A cache hit returns the stored object cast to MdReferVO and makes no remote call; only
        // successful metadata lookups are ever stored under this key.
        if(cacheManager.get(key) != null){
            vo = (MdReferVO) cacheManager.get(key);
        }else{
            //调用单据接口获取元数据id
            CommonResponse<BillTypeVO> billTypeResponse = billTypeApi.getByCode(billTypeCode);
            // On an unsuccessful bill type response the message is logged and vo stays null;
            // nothing is cached, so the next call for this code tries the remote services again.
            if(billTypeResponse.isSuccess()){
                BillTypeVO billTypeVo = billTypeResponse.getData();
                // On success, getData is dereferenced right away to read the metadata id.
                logger.info("调用元数据api参数：---------------" + billTypeVo.getMetadataId());
                // A bill type without a metadata id skips the metadata call and leaves null,
                // which is not cached.
                if(billTypeVo.getMetadataId() != null){
                    //调用元数据api获取表名
                    CommonResponse<MdReferVO> referResponse = mdApi.queryMetadataById(billTypeVo.getMetadataId());
                    // An unsuccessful metadata response is logged and leaves vo null; like the
                    // other failures it is not cached, so failures never outlive one call.
                    if(referResponse.isSuccess()){
                        vo = referResponse.getData();
                        // Caches the record with an expiry value of 300, after which the next call
                        // repeats both remote lookups and picks up any changed project or table
                        // name.
                        cacheManager.setex(key,vo,300);
                    }else{
                        logger.info("调用查询元数据服务异常：---------------" + referResponse.getMsg());
                    }
                }
            }else{
                logger.info("调用查询support服务异常：---------------" + billTypeResponse.getMsg());
            }
        }
        // Returns either a cached record, a freshly fetched one, or null for any failed step;
        // every public method in this class relies on that null to short-circuit.
        return vo;
    }

}
