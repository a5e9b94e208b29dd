/*
 * Declares two callbacks, each receiving its parameters as a string-keyed map.
 */
package com.lorlalio.zatopbpm.service.bpmEvent;

import java.util.Map;

public interface IStopBpmService {

    void stopBpm( Map<String, Object> params);


    void canceledBpm( Map<String, Object> params);

}
