/*
 * Starts the example application on a random port with different dorrolia settings and checks the
 * HTTP status and body at documentation and other paths, plus property binding, reuse of an
 * existing properties bean and startup failure.
 */
package top.dorrolia.example;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import org.junit.jupiter.api.Test;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.http.ResponseEntity;

import top.dorrolia.core.configuration.DorroLiaProperties;
import top.dorrolia.spring.common.configuration.properties.DorroLiaPropertiesMetadata;

/**
 * 通过示例应用验证 starter 的自动装配与过滤器。
 */
class DorroLiaExampleApplicationTest {

    @Test
    void closesDocumentationWhenNotEnabled() {
        try (ConfigurableApplicationContext context = start()) {
            assertThat(get(context, "/doc")).startsWith("404").contains("DorroLia is not enabled");
            // Any path outside the doc path reaches the application, so the body carries no
            // DorroLia message.
            assertThat(get(context, "/other")).doesNotContain("DorroLia");
        }
    }

    @Test
    void closesDocumentationInProduction() {
        try (ConfigurableApplicationContext context = start("--dorrolia.enabled=true", "--dorrolia.production=true")) {
            assertThat(get(context, "/doc")).startsWith("403").contains("DorroLia is closed in production");
        }
    }

    @Test
    void bindsAndClosesConfiguredDocPath() {
        try (ConfigurableApplicationContext context = start("--dorrolia.doc-path=/api/docs")) {
            assertThat(context.getBean(DorroLiaProperties.class).getDocPath()).isEqualTo("/api/docs");
            assertThat(get(context, "/api/docs/x")).startsWith("404").contains("DorroLia is not enabled");
            // Once doc-path is /api/docs, the default /doc is no longer blocked.
            assertThat(get(context, "/doc")).doesNotContain("DorroLia");
        }
    }

    @Test
    void usesApplicationsOwnPropertiesBean() {
        DorroLiaPropertiesMetadata own = new DorroLiaPropertiesMetadata();
        try (ConfigurableApplicationContext context = new SpringApplicationBuilder(DorroLiaExampleApplication.class)
                .initializers(c -> c.getBeanFactory().registerSingleton("own", own)).run("--server.port=0")) {
            // The singleton is registered before refresh, and lookup by type must yield exactly
            // this instance, so the test requires that no second properties bean competes with it.
            assertThat(context.getBean(DorroLiaProperties.class)).isSameAs(own);
        }
    }

    @Test
    void failsToStartWithInvalidDocPath() {
        // The root cause is the validation exception, whose message names the rejected value.
        assertThatThrownBy(() -> start("--dorrolia.doc-path=docs")).rootCause().hasMessageContaining("dorrolia.doc-path 'docs'");
    }

    private static ConfigurableApplicationContext start(String... args) {
        return new SpringApplicationBuilder(DorroLiaExampleApplication.class)
                .properties("server.port=0", "server.error.include-message=always").run(args);
    }

    private static String get(ConfigurableApplicationContext context, String path) {
        ResponseEntity<String> response = new TestRestTemplate().getForEntity("http://localhost:"
                + context.getEnvironment().getProperty("local.server.port") + path, String.class);
        // Joins status and body, for example "404" followed by a body containing "DorroLia is not
        // enabled", so one string serves both startsWith and contains checks.
        return response.getStatusCode().value() + " " + response.getBody();
    }
}
