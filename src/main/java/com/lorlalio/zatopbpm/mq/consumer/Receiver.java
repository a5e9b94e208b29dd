/*
 * Spring-managed listener that logs a fixed line and prints each message taken from the queue to
 * standard output.
 */
package com.lorlalio.zatopbpm.mq.consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.stereotype.Component;

@Component
public class Receiver {

    Logger log = LoggerFactory.getLogger(Receiver.class);

    /**
     * Recv consumes this same queue; when both run, the broker shares its messages between them
     * rather than sending each message to both.
     */
    @RabbitListener(queues = "ejc-test.instance.action.type")
    public void process(String hello) {
        log.info("------------------------------消费了嘿嘿嘿------------------------------------------------------");
        System.out.println("Receiver : " + hello);
    }
}
