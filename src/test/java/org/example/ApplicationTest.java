/*
 * Starts the application on a random port and checks that delayed messages reach the listener,
 * through the HTTP endpoint and through the service. The listener spies on the real bean, so
 * Mockito can wait for asynchronous delivery.
 */
package org.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.*;

import javax.annotation.Resource;

import org.example.listener.RabbitMQListener;
import org.example.service.RabbitMQService;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.SpyBean;
import org.springframework.boot.test.web.client.TestRestTemplate;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class ApplicationTest {
    @SpyBean
    private RabbitMQListener listener;
    @Resource
    private RabbitMQService rabbitMQService;
    @Resource
    private TestRestTemplate rest;

    @Test
    void getDelayedTest(){
        assertEquals(200, rest.getForEntity("/delayed/test", String.class).getStatusCodeValue());
        verify(listener, timeout(5000)).receiveDelayMessage("11111111");
    }

    @Test
    void messageWaitsForItsDelay(){
        rabbitMQService.sendDelayMessage("late", 2000L);
        // Blocks a full second and fails if "late" was received in that time.
        verify(listener, after(1000).never()).receiveDelayMessage("late");
        // Allows three more seconds, so delivery must land between one and roughly four seconds
        // after sending.
        verify(listener, timeout(3000)).receiveDelayMessage("late");
    }
}
