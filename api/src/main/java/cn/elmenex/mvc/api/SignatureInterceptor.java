/*
 * Checks a request signature before an annotated handler runs. It joins the annotation's
 * parameters as name=value pairs and appends the secret key, then compares the MD5 hex of that
 * text with the client's signature. Key, client signature and failure handling all come from the
 * SignatureInterface.
 */
package cn.elmenex.mvc.api;

import cn.elmenex.common.utils.DigestUtils;
import cn.elmenex.common.utils.StringUtils;
import cn.elmenex.mvc.interceptor.AbstractInterceptor;

import java.lang.reflect.Method;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.method.HandlerMethod;

public class SignatureInterceptor extends AbstractInterceptor {

	private SignatureInterface handlerInterface;
	
	public SignatureInterceptor(SignatureInterface handlerInterface) {
		this.handlerInterface = handlerInterface;
	}
	
	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
		HandlerMethod handlerMethod = (HandlerMethod)handler;
        Method method = handlerMethod.getMethod();
        RequireSignature requireSignature = method.getAnnotation(RequireSignature.class);
        // Handlers without the annotation pass unchecked.
        if (requireSignature == null) {
			return true;
		}
        
        String[] parameters = requireSignature.parameters();
        StringBuilder paramBuilder = new StringBuilder("");
        for (String parameter : parameters) {
			// After the first pair the builder is never empty, so only later pairs get a leading
			// &, e.g. a=1&b=2.
			if (!StringUtils.isEmpty(paramBuilder.toString())) {
				paramBuilder.append("&");
			}
			paramBuilder.append(parameter);
			paramBuilder.append("=");
			paramBuilder.append(getParameter(request, parameter));
		}
        // 参数与密钥之间以 & 分隔
        paramBuilder.append("&");
        // Example: parameters {a,b}, a=1, b absent, key k gives a=1&b=&k.
        paramBuilder.append(handlerInterface.secretKey(request, response));
        
        // 后台生成签名
        String signature = DigestUtils.md5Hex(paramBuilder.toString());

        // Exact, case-sensitive match; a null client signature fails, and signatureFailed runs
        // before the request is stopped.
        if (!signature.equals(handlerInterface.signature(request, response))) {
        	handlerInterface.signatureFailed(request, response);
        	return false;
        }
        
		return true;
	}
	
	/**
	 * 获取参数
	 * @param request
	 * @param parameter
	 * @return 若不存在返回空字符串
	 */
	private String getParameter(HttpServletRequest request, String parameter) {
		String value = request.getParameter(parameter);
		// Absent and empty parameters sign alike.
		return value == null ? "" : value;
	}

}
