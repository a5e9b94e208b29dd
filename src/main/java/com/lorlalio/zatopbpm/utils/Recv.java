/*
 * Standalone consumer that declares the queue before consuming and registers a callback that
 * decodes each body as UTF-8 and prints it.
 */
package com.lorlalio.zatopbpm.utils;

import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import java.nio.charset.StandardCharsets;

/**
 * Prints each message on the queue of the broker at localhost until it is stopped.
 */
public class Recv {
    private final static String QUEUE_NAME = "ejc-test.instance.action.type";

    public static void main(String[] argv) throws Exception {
        ConnectionFactory factory = new ConnectionFactory();
        factory.setHost("localhost");
        Connection connection = factory.newConnection();
        Channel channel = connection.createChannel();
        // Declares the queue as durable, non-exclusive and not auto-deleted, so the declaration
        // only succeeds if an existing queue was created with the same flags.
        channel.queueDeclare(QUEUE_NAME, true, false, false, null);
        System.out.println("Recv : waiting for messages on " + QUEUE_NAME);
        // Auto-ack marks each message delivered as soon as it is sent, so a message is not
        // redelivered if printing fails.
        channel.basicConsume(QUEUE_NAME, true,
                (consumerTag, delivery) -> System.out.println("Recv : " + new String(delivery.getBody(), StandardCharsets.UTF_8)),
                consumerTag -> { });
    }
}
