/*
 * Checks three RabbitMQ paths against a live broker. The first is the in-app Receiver on the
 * instance queue, the second is the Send command-line tool publishing to the callback queue, and
 * the third is the Recv tool run in a separate JVM. Each test tags its text with System.nanoTime,
 * so a message left from an earlier run is not taken for this run's. Every wait is capped at
 * twenty seconds.
 */
package com.lorlalio.zatopbpm.mq;

import static org.awaitility.Awaitility.await;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorlalio.zatopbpm.utils.Recv;
import com.lorlalio.zatopbpm.utils.Send;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.amqp.rabbit.listener.RabbitListenerEndpointRegistry;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@ExtendWith(OutputCaptureExtension.class)
class MessagingTest {

    private static final String INSTANCE_QUEUE = "ejc-test.instance.action.type";

    private static final Duration WAIT = Duration.ofSeconds(20);

    @Autowired
    private RabbitTemplate rabbitTemplate;

    @Autowired
    private RabbitListenerEndpointRegistry listenerRegistry;

    @Test
    void receiverPrintsEachMessageOnItsQueue(CapturedOutput output) {
        String text = "to-receiver-" + System.nanoTime();
        rabbitTemplate.convertAndSend(INSTANCE_QUEUE, text);
        // OutputCaptureExtension collects stdout, so the check is on the line that Receiver
        // prints.
        await().atMost(WAIT).until(() -> output.getOut().contains("Receiver : " + text));
    }

    @Test
    void sendPublishesItsCommandLineToTheCallbackQueue() throws Exception {
        String text = "from-send-" + System.nanoTime();
        // The expected body is Send's two arguments joined by a space: the text, then callback.
        Send.main(new String[] {text, "callback"});
        boolean arrived = false;
        Message message;
        // Drains the callback queue, waiting up to five seconds per receive, until this run's
        // message arrives. Other messages are consumed and dropped. An empty receive ends the
        // loop.
        while (!arrived && (message = rabbitTemplate.receive("mysoft.instance.action.type.callback", 5000)) != null) {
            arrived = (text + " callback").equals(new String(message.getBody(), StandardCharsets.UTF_8));
        }
        assertTrue(arrived);
    }

    @Test
    void recvPrintsEachMessageOnItsQueue() throws Exception {
        // Receiver would take its turn at the queue's messages, so it pauses while Recv runs.
        listenerRegistry.stop();
        // Runs Recv with the same java binary and class path as this test, so it loads the same
        // classes and resources.
        String java = ProcessHandle.current().info().command().orElse("java");
        Process recv = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), Recv.class.getName())
                .redirectErrorStream(true).start();
        try {
            List<String> lines = new CopyOnWriteArrayList<>();
            // lines() blocks until the child ends, so it runs on its own thread. The daemon flag
            // keeps that thread from holding the JVM open.
            Thread reader = new Thread(() -> new BufferedReader(new InputStreamReader(recv.getInputStream(), StandardCharsets.UTF_8))
                    .lines().forEach(lines::add));
            reader.setDaemon(true);
            reader.start();
            await().atMost(WAIT).until(() -> lines.stream().anyMatch(line -> line.startsWith("Recv : waiting")));

            String text = "to-recv-" + System.nanoTime();
            rabbitTemplate.convertAndSend(INSTANCE_QUEUE, text);
            await().atMost(WAIT).until(() -> lines.contains("Recv : " + text));
        } finally {
            // Runs even when a wait times out, so Recv is killed and Receiver is restarted for the
            // later tests that share this context.
            recv.destroy();
            recv.waitFor();
            listenerRegistry.start();
        }
    }
}
