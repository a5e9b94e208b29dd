/*
 * Spring configuration class with an empty body, so it defines no beans itself.
 */
package com.lorlalio.framework.mq;

import org.springframework.context.annotation.Configuration;

@Configuration
public class RabbitMqConfiguration1 {
}
