/*
 * Validates a configured documentation path, turns it into servlet URL patterns, and tests request
 * paths against it; a null path means /doc throughout.
 */
package top.dorrolia.core.util;

import java.util.regex.Pattern;

/**
 * 文档路径工具：默认路径 /doc、{@code dorrolia.doc-path} 校验与文档路径匹配。
 */
public final class DorroLiaDocPathSupport {

    public static final String DEFAULT_DOC_PATH = "/doc";

    /**
     * Each segment is a slash plus at least one character that is not a slash, star or whitespace,
     * so /, /docs/ and /a//docs all fail.
     */
    private static final Pattern VALID_DOC_PATH = Pattern.compile("(/[^/*\\s]+)+");

    private DorroLiaDocPathSupport() {
    }

    /**
     * 空值通过；其余须为一个或多个 /name 段，不含 * 与空白。
     */
    public static void validateConfiguredDocPath(String docPath) {
        if (docPath != null && !docPath.isBlank() && !VALID_DOC_PATH.matcher(docPath).matches()) {
            throw new IllegalArgumentException("Invalid dorrolia.doc-path '" + docPath
                    + "': must be /name segments without '*' or whitespace");
        }
    }

    /**
     * 文档路径及其下所有路径的 Servlet URL 模式。
     */
    public static String[] blockedUrlPatterns(String docPath) {
        validateConfiguredDocPath(docPath);
        String path = docPath == null ? DEFAULT_DOC_PATH : docPath;
        return new String[] {path, path + "/*"};
    }

    /**
     * 请求路径是否为文档路径或位于其下。
     */
    public static boolean isDocPath(String docPath, String requestPath) {
        String path = docPath == null ? DEFAULT_DOC_PATH : docPath;
        // The slash boundary keeps /docs from matching a doc path of /doc, while /doc and /doc/x
        // both match.
        return requestPath.equals(path) || requestPath.startsWith(path + "/");
    }
}
