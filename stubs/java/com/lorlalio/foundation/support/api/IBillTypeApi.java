// Stand-in for the maker's platform: its support service's bill types, served by FoundationStandIn.
package com.lorlalio.foundation.support.api;

import com.lorlalio.foundation.support.vo.BillTypeVO;
import com.lorlalio.framework.core.response.CommonResponse;

public interface IBillTypeApi {

    CommonResponse<BillTypeVO> getByCode(String code);
}
