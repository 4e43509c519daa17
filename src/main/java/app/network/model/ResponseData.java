package app.network.model;

import java.util.Map;

/**
 * 请求返回数据定义
 */
public class ResponseData {
	
	/**
	 * Plain holder. Every field stays null until its setter runs, and setHeaders keeps the given
	 * map itself.
	 */
	private Map<String, String> headers;
	private String message;
	private String body;
	
	/**
	 * @return the headers
	 */
	public Map<String, String> getHeaders() {
		return headers;
	}
	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}
	/**
	 * @return the body
	 */
	public String getBody() {
		return body;
	}
	/**
	 * @param headers the headers to set
	 */
	public void setHeaders(Map<String, String> headers) {
		this.headers = headers;
	}
	/**
	 * @param message the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}
	/**
	 * @param body the body to set
	 */
	public void setBody(String body) {
		this.body = body;
	}
}
