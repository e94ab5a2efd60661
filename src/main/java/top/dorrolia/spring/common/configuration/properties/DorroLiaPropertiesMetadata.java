package top.dorrolia.spring.common.configuration.properties;

import top.dorrolia.core.configuration.DorroLiaProperties;

/**
 * 由自动装配创建并绑定的 DorroLia 属性 Bean。
 */
public class DorroLiaPropertiesMetadata extends DorroLiaProperties {
}
