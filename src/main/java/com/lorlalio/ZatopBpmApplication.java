package com.lorlalio;

import org.springframework.amqp.core.Queue;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

/**
 * Starts the service that connects the bills to the approval flow.
 */
@SpringBootApplication
public class ZatopBpmApplication {

    public static void main(String[] args) {
        SpringApplication.run(ZatopBpmApplication.class, args);
    }

    /**
     * The queue that Receiver listens on, declared on the broker when the program connects.
     */
    @Bean
    public Queue instanceActionTypeQueue() {
        return new Queue("ejc-test.instance.action.type");
    }
}
