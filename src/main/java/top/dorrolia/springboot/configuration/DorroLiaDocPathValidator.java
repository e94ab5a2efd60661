/*
 * Checks the configured dorrolia.doc-path once Spring has finished setting this bean's properties,
 * so the check runs during startup.
 */
package top.dorrolia.springboot.configuration;

import org.springframework.beans.factory.InitializingBean;

import top.dorrolia.core.configuration.DorroLiaProperties;
import top.dorrolia.core.util.DorroLiaDocPathSupport;

/**
 * 在属性设置完成后校验 {@code dorrolia.doc-path} 配置。
 */
public class DorroLiaDocPathValidator implements InitializingBean {

    private final DorroLiaProperties properties;

    public DorroLiaDocPathValidator(DorroLiaProperties properties) {
        this.properties = properties;
    }

    @Override
    public void afterPropertiesSet() {
        // With no properties object there is nothing to check, so startup continues without
        // validation.
        if (properties == null) {
            return;
        }
        DorroLiaDocPathSupport.validateConfiguredDocPath(properties.getDocPath());
    }
}
