/*
 * Exercises the precedence of resolveDocPath: a non-blank doc path on the properties bean wins,
 * else the environment property, else null.
 */
package top.dorrolia.springboot.configuration;

import static org.assertj.core.api.Assertions.assertThat;
import static top.dorrolia.springboot.configuration.DorroLiaFilterConfiguration.resolveDocPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.beans.factory.support.StaticListableBeanFactory;
import org.springframework.mock.env.MockEnvironment;

import top.dorrolia.core.configuration.DorroLiaProperties;

/**
 * doc-path 的解析顺序：属性 Bean、Environment、null。
 */
class DorroLiaFilterConfigurationTest {

    @Test
    void resolvesDocPathFromPropertiesThenEnvironment() {
        StaticListableBeanFactory beanFactory = new StaticListableBeanFactory();
        // The provider is created while the factory is empty, and the test relies on each resolve
        // call looking the bean up again so the one added later is seen.
        ObjectProvider<DorroLiaProperties> provider = beanFactory.getBeanProvider(DorroLiaProperties.class);
        MockEnvironment environment = new MockEnvironment();
        assertThat(resolveDocPath(provider, environment)).isNull();
        environment.setProperty("dorrolia.doc-path", "/env");
        assertThat(resolveDocPath(provider, environment)).isEqualTo("/env");
        DorroLiaProperties properties = new DorroLiaProperties();
        properties.setDocPath(" ");
        beanFactory.addBean("properties", properties);
        // A blank bean value is treated as unset, so the environment value still applies.
        assertThat(resolveDocPath(provider, environment)).isEqualTo("/env");
        properties.setDocPath("/bean");
        // A non-blank bean value overrides the environment value.
        assertThat(resolveDocPath(provider, environment)).isEqualTo("/bean");
    }
}
