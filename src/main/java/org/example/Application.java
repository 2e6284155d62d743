package org.example;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class Application {
    public static void main(String[] args) {
        // No args are passed to run, so command-line options never reach Spring.
        SpringApplication.run(Application.class);
    }
}
