// Stand-in for the maker's platform: its environment tools, reduced to the base host of the projects.
package com.lorlalio.framework.core.util;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
public class EnvironmentTools {

    @Autowired
    private Environment environment;

    /**
     * The setting zatop.base-host, read on each call so that a placeholder such as the local
     * server port resolves once the server runs.
     */
    public String getBaseHost() {
        return environment.getProperty("zatop.base-host");
    }
}
