/*
 * Registers servlet filters mapped to the URL patterns that DorroLiaDocPathSupport blocks for the
 * documentation path, and applies only in a servlet web application. It runs after the properties
 * auto-configuration so that bound properties can be looked up. Each bean method gets the doc path
 * from resolveDocPath, builds its filter with that path, gives the registration highest precedence
 * and maps it to patterns derived from the same path. The resource filter and the production
 * filter depend on separate properties, so with dorrolia.enabled absent and
 * dorrolia.production=true both are registered on the same patterns.
 */
package top.dorrolia.springboot.configuration;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.core.Ordered;
import org.springframework.core.env.Environment;

import top.dorrolia.core.configuration.DorroLiaProperties;
import top.dorrolia.core.util.DorroLiaDocPathSupport;
import top.dorrolia.spring.common.filter.DorroLiaProductionFilter;
import top.dorrolia.spring.common.filter.DorroLiaResourceFilter;

/**
 * Servlet 过滤器自动装配。
 */
@AutoConfiguration(after = DorroLiaPropertiesConfiguration.class)
@ConditionalOnWebApplication(type = ConditionalOnWebApplication.Type.SERVLET)
public class DorroLiaFilterConfiguration {

    /**
     * Registered when dorrolia.enabled is "false" or absent. Any other value skips this filter.
     */
    @Bean
    @ConditionalOnProperty(prefix = "dorrolia", name = "enabled", havingValue = "false", matchIfMissing = true)
    public FilterRegistrationBean<DorroLiaResourceFilter> dorroliaResourceFilter(ObjectProvider<DorroLiaProperties> propertiesProvider,
                                                                                   Environment environment) {
        // The same resolved value feeds both the filter and its URL mappings, so the paths the
        // filter knows match the paths it is mapped to.
        String docPath = resolveDocPath(propertiesProvider, environment);
        FilterRegistrationBean<DorroLiaResourceFilter> bean = new FilterRegistrationBean<>();
        bean.setFilter(new DorroLiaResourceFilter(docPath));
        bean.setOrder(Ordered.HIGHEST_PRECEDENCE);
        bean.addUrlPatterns(DorroLiaDocPathSupport.blockedUrlPatterns(docPath));
        return bean;
    }

    /**
     * Registered only when dorrolia.production is exactly "true".
     */
    @Bean
    @ConditionalOnProperty(prefix = "dorrolia", name = "production", havingValue = "true")
    public FilterRegistrationBean<DorroLiaProductionFilter> dorroliaProductionFilter(ObjectProvider<DorroLiaProperties> propertiesProvider,
                                                                                       Environment environment) {
        String docPath = resolveDocPath(propertiesProvider, environment);
        FilterRegistrationBean<DorroLiaProductionFilter> bean = new FilterRegistrationBean<>();
        bean.setFilter(new DorroLiaProductionFilter(docPath));
        bean.setOrder(Ordered.HIGHEST_PRECEDENCE);
        bean.addUrlPatterns(DorroLiaDocPathSupport.blockedUrlPatterns(docPath));
        return bean;
    }

    /**
     * 解析 doc-path：优先使用绑定属性，其次读取 Environment 中的 {@code dorrolia.doc-path}。
     */
    public static String resolveDocPath(ObjectProvider<DorroLiaProperties> propertiesProvider, Environment environment) {
        // getIfAvailable returns null instead of failing when no DorroLiaProperties bean exists,
        // so the method still falls back to the Environment.
        DorroLiaProperties properties = propertiesProvider.getIfAvailable();

        if (properties != null) {
            // A blank bound value counts as unset: a bound docPath of "  " with
            // dorrolia.doc-path=/docs in the Environment returns /docs.
            if (properties.getDocPath() != null && !properties.getDocPath().isBlank()) {
                return properties.getDocPath();
            }
        }

        if (environment != null) {
            String fromEnv = environment.getProperty("dorrolia.doc-path");
            if (fromEnv != null && !fromEnv.isBlank()) {
                return fromEnv;
            }
        }

        // Null when neither source has a non-blank value, and the bean methods pass it unchanged
        // to the filter constructor and to the pattern lookup.
        return null;
    }
}
