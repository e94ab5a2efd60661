/*
 * Minimal Spring Boot entry point whose context the integration tests start with varying arguments
 * to exercise the starter.
 */
package top.dorrolia.example;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 示例应用：加载本 starter 的 Spring Boot 应用。
 */
@SpringBootApplication
public class DorroLiaExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(DorroLiaExampleApplication.class, args);
    }
}
