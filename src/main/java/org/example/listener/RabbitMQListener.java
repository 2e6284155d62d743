package org.example.listener;

import java.util.logging.Logger;

import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.stereotype.Component;

@Component
public class RabbitMQListener {

    private static final Logger log = Logger.getLogger(RabbitMQListener.class.getName());

    /**
     * Messages arrive here only if delay.exchange routes delay.routingKey to delay.queue.
     */
    @RabbitListener(queues = "delay.queue")
    public void receiveDelayMessage(String message){
        log.info("Received delayed message: " + message);
    }
}
