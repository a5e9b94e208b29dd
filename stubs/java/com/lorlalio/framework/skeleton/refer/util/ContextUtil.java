// Stand-in for the maker's platform: its access to the running application context.
package com.lorlalio.framework.skeleton.refer.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class ContextUtil implements ApplicationContextAware {

    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        context = applicationContext;
    }

    /**
     * The bean of that name and type; a missing bean throws.
     */
    public static <T> T getBean(String name, Class<T> type) {
        return context.getBean(name, type);
    }
}
