// Stand-in for the maker's platform: its file service's attachments, served by FoundationStandIn.
package com.lorlalio.foundation.file.api;

import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

public interface IAttachmentApi {

    CommonResponse<List<AttachmentVO>> queryListBySourceId(Long sourceId, String billType, String sourceType, String fileType);
}
