/*
 * Declares a submit call that takes the bill as a field map, and a history lookup that returns
 * BpmInfoVO entries for a bill id.
 */
package com.lorlalio.zatopbpm.service;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.zatopbpm.vo.BpmInfoVO;

import java.util.List;
import java.util.Map;

public interface IZatopbpmService {

    CommonResponse<String> dosumit(Map<String, Object> billEntityMap);

    CommonResponse<List<BpmInfoVO>> getHistory(Long billId);
}
