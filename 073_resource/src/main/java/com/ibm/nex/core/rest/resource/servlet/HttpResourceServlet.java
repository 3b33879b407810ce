/*
 * Exposes a Spring-managed HttpResource bean as a plain javax.servlet Servlet. init reads the
 * "beanName" init parameter, finds an ApplicationContext from the web application or else from the
 * Activator's service lookup, and keeps the named bean once it is checked to be an HttpResource.
 * service accepts only HTTP requests. It answers a "wadl" or "xsd" query string through the
 * inherited helpers, and otherwise maps the HTTP method name to the matching resource call,
 * wrapping the request and response in new adapter objects. destroy clears both fields, so
 * requests are served only between init and destroy.
 */
package com.ibm.nex.core.rest.resource.servlet;

import com.ibm.nex.core.rest.resource.Activator;
import com.ibm.nex.core.rest.resource.HttpResource;
import com.ibm.nex.core.rest.resource.HttpResourceException;

import java.io.IOException;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * The "HttpResourceServlet" class allows resources to be deployed as a servlet.
 *
 */
public class HttpResourceServlet extends HttpResourceCommon implements
        Servlet {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
    
    /*
     * The servlet configuration
     */
    private ServletConfig config;
    
    /*
     * The HTTP resource handling the requests
     */
    private HttpResource resource;
    
    /* (non-Javadoc)
     * @see javax.servlet.Servlet#getServletConfig()
     */
    @Override
    public ServletConfig getServletConfig() {
        return config;
    }

    /* (non-Javadoc)
     * @see javax.servlet.Servlet#getServletInfo()
     */
    @Override
    public String getServletInfo() {
        // Uses the runtime class, so a subclass reports its own name rather than this one.
        return getClass().getName();
    }

    /* (non-Javadoc)
     * @see javax.servlet.Servlet#init(javax.servlet.ServletConfig)
     */
    @Override
    public void init(ServletConfig value) throws ServletException {
        this.config = value;
        
        // A missing parameter fails init with a ServletException, so the container does not put
        // the servlet into service.
        String beanName = config.getInitParameter("beanName");
        if ( beanName == null )
            throw new ServletException("Required parameter 'beanName' not specified");
        
        /*
         * Look up the resource bean in either a web application context
         * or the core bundle.
         */
        ApplicationContext context = 
            (ApplicationContext) WebApplicationContextUtils
                .getWebApplicationContext(
                        config.getServletContext());
        
        // The web application context comes first. The bundle-level service is only a fallback
        // used when the servlet context has none.
        if ( context == null )
            context = (ApplicationContext) Activator.getDefault()
                .getService(ApplicationContext.class);
        
        if ( context == null )
            throw new ServletException("Could not find an application context");
        
        Object resourceObj = null;
        
        try {
            resourceObj = context.getBean(beanName);
        } catch (BeansException e) {
            // Any bean lookup failure, such as an unknown name, ends up as a ServletException that
            // names the bean.
            throw new ServletException("Unable to obtain bean '"+beanName+"'");
        }
        
        // instanceof is also false for a null bean, so a null result is rejected here as well.
        if ( !(resourceObj instanceof HttpResource) )
            throw new ServletException("Bean '"+beanName+"' not a valid HTTP resource");
        
        resource = (HttpResource) resourceObj;
    }

    /* (non-Javadoc)
     * @see javax.servlet.Servlet#destroy()
     */
    @Override
    public void destroy() {
        // Dropping the references after destroy means a later service call cannot reach the
        // resource.
        resource = null;
        config = null;
    }

    /* (non-Javadoc)
     * @see javax.servlet.Servlet#service(javax.servlet.ServletRequest, javax.servlet.ServletResponse)
     */
    @Override
    public void service(ServletRequest req, ServletResponse res)
            throws ServletException, IOException {
        
        // Both objects must be the HTTP kinds; a generic request or response is refused.
        if ( req instanceof HttpServletRequest && res instanceof HttpServletResponse )
            service((HttpServletRequest) req, (HttpServletResponse) res);
        else
            throw new ServletException("Unsupported protocol");
    }

    private void service(final HttpServletRequest request,
            final HttpServletResponse response) throws ServletException, IOException {

        String m = request.getMethod();
        
        if ( m == null )
            throw new ServletException("No method provided");
        
        /*
         * Query string handling
         */
        String q = request.getQueryString();
        
        // The whole query string must equal the keyword, ignoring case: "?WADL" matches, but
        // "?wadl&x=1" falls through to normal routing.
        if ( (q != null) && q.equalsIgnoreCase("wadl") ) {
            // The helper receives the resource bean's class loader, and the method-based call is
            // skipped.
            doGetWADL(request, response, resource.getClass().getClassLoader());
            return;
        }
        
        if ( (q != null) && q.equalsIgnoreCase("xsd") ) {
            doGetXSD(request, response, resource.getClass().getClassLoader());
            return;
        }
        
        /*
         * Route based on the input method
         */
        Method method;
        try {
            // Enum valueOf is exact and case-sensitive. A name that is not a Method constant, such
            // as lowercase "get", gets 405 Method Not Allowed.
            method = Method.valueOf(m);
        } catch (IllegalArgumentException e) {
            response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
            return;
        }
        
        try {
            // Each call gets its own new request and response adapters. A Method constant with no
            // case here produces no call and leaves the response untouched.
            switch ( method ) {
            case GET:
                resource.get(new HttpResourceRequestImpl(request, response),
                             new HttpResourceResponseImpl(request, response) );
                break;
            case POST:
                resource.post(new HttpResourceRequestImpl(request, response),
                             new HttpResourceResponseImpl(request, response) );
                break;
            case PUT:
                resource.put(new HttpResourceRequestImpl(request, response),
                             new HttpResourceResponseImpl(request, response) );
                break;
            case DELETE:
                resource.delete(new HttpResourceRequestImpl(request, response),
                             new HttpResourceResponseImpl(request, response) );
            }
        } catch (HttpResourceException e) {
            // The cause is kept so the container can report the resource's own error.
            throw new ServletException("Resource processing failed", e );
        }         
    }
}
