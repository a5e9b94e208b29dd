// Stand-in for the maker's platform: its metadata attributes, served by FoundationStandIn.
package com.lorlalio.foundation.metadata.api;

import com.lorlalio.foundation.metadata.vo.MdAttributeVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

public interface IMdAttributeApi {

    CommonResponse<List<MdAttributeVO>> queryMainAttributeList(Long classId);
}
