/*
 * Servlet filter that rejects every request at or below the documentation path with a fixed status
 * and message, and passes all others down the chain; subclasses choose the status and message.
 */
package top.dorrolia.spring.common.filter;

import java.io.IOException;

import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpFilter;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import top.dorrolia.core.util.DorroLiaDocPathSupport;

/**
 * 未启用 DorroLia 时关闭文档路径：对文档路径及其下的请求返回 404。
 */
public class DorroLiaResourceFilter extends HttpFilter {

    private final String docPath;

    private final int status;

    private final String message;

    public DorroLiaResourceFilter(String docPath) {
        this(docPath, HttpServletResponse.SC_NOT_FOUND, "DorroLia is not enabled");
    }

    protected DorroLiaResourceFilter(String docPath, int status, String message) {
        this.docPath = docPath;
        this.status = status;
        this.message = message;
    }

    @Override
    protected void doFilter(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        // Stripping the context path lets /app/doc match a doc path of /doc when the application
        // runs under /app.
        String path = request.getRequestURI().substring(request.getContextPath().length());
        if (DorroLiaDocPathSupport.isDocPath(docPath, path)) {
            response.sendError(status, message);
            // Returning without calling the chain keeps the request from reaching any
            // documentation handler.
            return;
        }
        chain.doFilter(request, response);
    }
}
