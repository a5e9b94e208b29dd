// Stand-in for the maker's platform: its metadata classes, served by FoundationStandIn.
package com.lorlalio.foundation.metadata.api;

import com.lorlalio.foundation.metadata.vo.MdClassVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

public interface IMdClassApi {

    CommonResponse<List<MdClassVO>> findAllByParentEntityId(Long id);
}
