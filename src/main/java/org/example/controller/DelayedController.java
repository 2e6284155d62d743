/*
 * Exposes GET /delayed/test, which takes no input and has the service publish one delayed message.
 */
package org.example.controller;

import java.util.logging.Logger;

import javax.annotation.Resource;

import org.example.service.RabbitMQService;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/delayed")
public class DelayedController {
    private static final Logger log = Logger.getLogger(DelayedController.class.getName());

    @Resource
    private RabbitMQService rabbitMQService;

    @GetMapping("/test")
    public void test() {
        // Sends a fixed payload with a delay of 10, which the delayed-message exchange reads as
        // milliseconds.
        rabbitMQService.sendDelayMessage("11111111", 10L);
    }
}
