/*
 * Reuses the resource filter's path check but answers documentation requests with 403 and a
 * production message.
 */
package top.dorrolia.spring.common.filter;

import jakarta.servlet.http.HttpServletResponse;

/**
 * 生产环境关闭文档路径：对文档路径及其下的请求返回 403。
 */
public class DorroLiaProductionFilter extends DorroLiaResourceFilter {

    public DorroLiaProductionFilter(String docPath) {
        super(docPath, HttpServletResponse.SC_FORBIDDEN, "DorroLia is closed in production");
    }
}
