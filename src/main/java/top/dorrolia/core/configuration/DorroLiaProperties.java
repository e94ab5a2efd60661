/*
 * Holds the configured documentation path, left null when unset so callers apply a default.
 */
package top.dorrolia.core.configuration;

/**
 * DorroLia 配置属性，前缀为 {@code dorrolia}。
 */
public class DorroLiaProperties {

    private String docPath;

    public String getDocPath() {
        return docPath;
    }

    public void setDocPath(String docPath) {
        this.docPath = docPath;
    }
}
