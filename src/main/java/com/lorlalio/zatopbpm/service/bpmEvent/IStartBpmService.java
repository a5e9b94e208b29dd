/*
 * Declares one callback that receives its parameters as a string-keyed map.
 */
package com.lorlalio.zatopbpm.service.bpmEvent;

import java.util.Map;

public interface IStartBpmService {

    void startBpm( Map<String, Object> params);
}
