/*
 * Holds MVC filter settings bound from properties under spring.mvc.filter: a flag and a path
 * pattern, each keeping its default when no property is set.
 */
package cn.elmenex.mvc.spring;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(
        prefix = "spring.mvc.filter"
)
public class MvcFilterProperties {

    /**
     * Defaults to true, so wrapping stays on unless the property is explicitly set to false.
     */
    private boolean requestWrapperEnabled = true;

    private String filterWrapperPath = "/api/*";

    public boolean isRequestWrapperEnabled() {
        return requestWrapperEnabled;
    }

    public void setRequestWrapperEnabled(boolean requestWrapperEnabled) {
        this.requestWrapperEnabled = requestWrapperEnabled;
    }

    public String getFilterWrapperPath() {
        return filterWrapperPath;
    }

    public void setFilterWrapperPath(String filterWrapperPath) {
        this.filterWrapperPath = filterWrapperPath;
    }
}
