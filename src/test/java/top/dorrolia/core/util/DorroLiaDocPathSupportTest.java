/*
 * Checks which doc-path values validation rejects and the URL pattern pair built from null and
 * nested paths.
 */
package top.dorrolia.core.util;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import org.junit.jupiter.api.Test;

/**
 * doc-path 校验规则与 URL 模式。
 */
class DorroLiaDocPathSupportTest {

    @Test
    void validatesDocPathAndBuildsPatterns() {
        // Each value breaks the pattern differently: no leading slash, bare slash, trailing slash,
        // empty segment, star, space.
        for (String invalid : new String[] {"docs", "/", "/docs/", "/a//docs", "/doc*", "/my docs"}) {
            assertThatThrownBy(() -> DorroLiaDocPathSupport.validateConfiguredDocPath(invalid))
                    .hasMessageContaining("dorrolia.doc-path '" + invalid);
        }
        DorroLiaDocPathSupport.validateConfiguredDocPath(null);
        // Null and blank values pass without throwing.
        DorroLiaDocPathSupport.validateConfiguredDocPath(" ");
        assertThat(DorroLiaDocPathSupport.blockedUrlPatterns(null)).containsExactly("/doc", "/doc/*");
        assertThat(DorroLiaDocPathSupport.blockedUrlPatterns("/a/docs")).containsExactly("/a/docs", "/a/docs/*");
    }
}
