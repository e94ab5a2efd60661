/*
 * Declares the bean bound to the dorrolia property prefix and the startup validator for the doc
 * path. Each is skipped when the context already defines a bean of its type, which lets an
 * application supply its own.
 */
package top.dorrolia.springboot.configuration;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;

import top.dorrolia.core.configuration.DorroLiaProperties;
import top.dorrolia.spring.common.configuration.properties.DorroLiaPropertiesMetadata;

@AutoConfiguration
public class DorroLiaPropertiesConfiguration {

    /**
     * Bound to prefix dorrolia and skipped when a metadata bean is already defined.
     */
    @Bean
    @ConditionalOnMissingBean(DorroLiaPropertiesMetadata.class)
    @ConfigurationProperties(prefix = "dorrolia")
    public DorroLiaPropertiesMetadata getDorroLiaProperties() {
        return new DorroLiaPropertiesMetadata();
    }

    /**
     * 注册启动期的 doc-path 校验器。
     */
    @Bean
    @ConditionalOnMissingBean(DorroLiaDocPathValidator.class)
    public DorroLiaDocPathValidator dorroliaDocPathValidator(DorroLiaProperties properties) {
        // The properties argument is whichever DorroLiaProperties bean the context resolves, and
        // the validator checks that bean's doc path once it is initialized.
        return new DorroLiaDocPathValidator(properties);
    }
}
