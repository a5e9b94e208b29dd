// Stand-in for the maker's platform: its metadata service, served by FoundationStandIn.
package com.lorlalio.foundation.metadata.api;

import com.lorlalio.foundation.metadata.vo.MdReferVO;
import com.lorlalio.framework.core.response.CommonResponse;

public interface IMdApi {

    CommonResponse<MdReferVO> queryMetadataById(Long id);
}
