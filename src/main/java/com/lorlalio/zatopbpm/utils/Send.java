/*
 * Command-line publisher that opens a connection, declares the durable queue, sends one message
 * and closes.
 */
package com.lorlalio.zatopbpm.utils;

import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import java.nio.charset.StandardCharsets;

/**
 * Publishes the text given on its command line to the callback queue on the broker at localhost.
 */
public class Send {
    private final static String QUEUE_NAME = "mysoft.instance.action.type.callback";

    public static void main(String[] argv) throws Exception{
        ConnectionFactory factory = new ConnectionFactory();
        factory.setHost("localhost");
        // Both resources are closed when the block ends, the channel first and then the
        // connection.
        try (Connection connection = factory.newConnection(); Channel channel = connection.createChannel()) {
            channel.queueDeclare(QUEUE_NAME, true, false, false, null);
            String message = String.join(" ", argv);
            // The default exchange, named by the empty string, routes the message to the queue
            // whose name equals the routing key.
            channel.basicPublish("", QUEUE_NAME, null, message.getBytes(StandardCharsets.UTF_8));
            System.out.println("Send : " + message);
        }
    }
}
