/*
 * Declares one callback that receives its parameters as a string-keyed map.
 */
package com.lorlalio.zatopbpm.service.bpmEvent;

import java.util.Map;

public interface IFinishBpmService {
    void finishBpm(Map<String, Object> params);
}
