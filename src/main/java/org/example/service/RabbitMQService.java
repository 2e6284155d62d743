/*
 * Publishes a string to the delayed exchange under a fixed routing key, with the delay attached to
 * the message so the exchange holds it before routing.
 */
package org.example.service;

import java.util.logging.Logger;

import javax.annotation.Resource;

import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.stereotype.Service;

@Service
public class RabbitMQService {

    private static final Logger log = Logger.getLogger(RabbitMQService.class.getName());

    @Resource
    private RabbitTemplate rabbitTemplate;

    public void sendDelayMessage(String message, long delayTime){
        // The delay is passed in the "x-delay" header read by the delayed-message exchange
        rabbitTemplate.convertAndSend("delay.exchange", "delay.routingKey", message, msg ->{
           // Runs after conversion and just before sending, so each message gets its own delay in
           // milliseconds.
           msg.getMessageProperties().setHeader("x-delay", delayTime);
           return msg;
        });
    }
}
