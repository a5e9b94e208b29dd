// Stand-in for the maker's platform: its foundation services (bill types, metadata classes and
// attributes, attachments, users, refer records), answered from the JSON data file that the
// setting zatop.stand-in.data-file names.
package com.lorlalio.foundation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.metadata.api.IMdApi;
import com.lorlalio.foundation.metadata.api.IMdAttributeApi;
import com.lorlalio.foundation.metadata.api.IMdClassApi;
import com.lorlalio.foundation.metadata.vo.MdAttributeVO;
import com.lorlalio.foundation.metadata.vo.MdClassVO;
import com.lorlalio.foundation.metadata.vo.MdReferVO;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillTypeVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.Resource;
import org.springframework.stereotype.Component;

@Component
public class FoundationStandIn implements IBillTypeApi, IMdApi, IMdAttributeApi, IMdClassApi, IAttachmentApi, IUserApi {

    private final JSONObject data;

    public FoundationStandIn(@Value("${zatop.stand-in.data-file}") Resource dataFile) throws IOException {
        data = JSON.parseObject(dataFile.getContentAsString(StandardCharsets.UTF_8));
    }

    /**
     * The records of the named list in the data file whose key holds the given value.
     */
    public List<JSONObject> records(String list, String key, Object value) {
        return data.getJSONArray(list).toJavaList(JSONObject.class).stream()
                .filter(record -> Objects.equals(record.getString(key), value == null ? null : value.toString()))
                .collect(Collectors.toList());
    }

    @Override
    public CommonResponse<BillTypeVO> getByCode(String code) {
        List<JSONObject> billTypes = records("billTypes", "billCode", code);
        if (billTypes.isEmpty()) {
            return CommonResponse.error("未查询到单据类型：" + code);
        }
        return CommonResponse.success(billTypes.get(0).toJavaObject(BillTypeVO.class));
    }

    @Override
    public CommonResponse<MdReferVO> queryMetadataById(Long id) {
        List<JSONObject> classes = records("classes", "id", id);
        if (classes.isEmpty()) {
            return CommonResponse.error("未查询到元数据：" + id);
        }
        MdReferVO referVo = classes.get(0).toJavaObject(MdReferVO.class);
        referVo.setMetadataId(id);
        return CommonResponse.success(referVo);
    }

    @Override
    public CommonResponse<List<MdAttributeVO>> queryMainAttributeList(Long classId) {
        List<JSONObject> classes = records("classes", "id", classId);
        if (classes.isEmpty()) {
            return CommonResponse.error("未查询到元数据：" + classId);
        }
        return CommonResponse.success(classes.get(0).getJSONArray("attributes").toJavaList(MdAttributeVO.class));
    }

    @Override
    public CommonResponse<List<MdClassVO>> findAllByParentEntityId(Long id) {
        return CommonResponse.success(records("classes", "parentEntityId", id).stream()
                .map(mdClass -> mdClass.toJavaObject(MdClassVO.class)).collect(Collectors.toList()));
    }

    @Override
    public CommonResponse<List<AttachmentVO>> queryListBySourceId(Long sourceId, String billType, String sourceType, String fileType) {
        return CommonResponse.success(records("attachments", "sourceId", sourceId).stream()
                .filter(attachment -> Objects.equals(attachment.getString("billType"), billType))
                .map(attachment -> attachment.toJavaObject(AttachmentVO.class)).collect(Collectors.toList()));
    }

    @Override
    public CommonResponse<JSONObject> getUserContextBySourceId(String sourceId) {
        List<JSONObject> users = records("users", "sourceId", sourceId);
        if (users.isEmpty()) {
            return CommonResponse.error("未查询到用户：" + sourceId);
        }
        JSONObject result = new JSONObject();
        result.put("userContext", users.get(0).getJSONObject("userContext"));
        return CommonResponse.success(result);
    }
}
