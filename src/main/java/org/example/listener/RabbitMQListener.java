/*
 * Consumes delayed messages and logs each payload. The annotation declares the queue, the delayed
 * exchange and their binding at startup, so the exchange the service publishes to exists.
 */
package org.example.listener;

import java.util.logging.Logger;

import org.springframework.amqp.rabbit.annotation.Exchange;
import org.springframework.amqp.rabbit.annotation.Queue;
import org.springframework.amqp.rabbit.annotation.QueueBinding;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.stereotype.Component;

@Component
public class RabbitMQListener {

    private static final Logger log = Logger.getLogger(RabbitMQListener.class.getName());

    /**
     * This routing key must match the service's, or messages the exchange releases reach no queue.
     */
    @RabbitListener(bindings = @QueueBinding(value = @Queue("delay.queue"),
            exchange = @Exchange(value = "delay.exchange", delayed = "true"), key = "delay.routingKey"))
    public void receiveDelayMessage(String message){
        log.info("Received delayed message: " + message);
    }
}
