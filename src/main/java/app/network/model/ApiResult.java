package app.network.model;

/**
 * 终端访问API的返回值
 */
public final class ApiResult {
	// 成功
	private boolean success;
	// 内容
	private String content;
	/**
	 * Until the setters run, success is false and content and error are null. post copies the
	 * error on both the success and failure paths.
	 */
	private Throwable error;
	
	/**
	 * 访问是否成功
	 * 
	 * @return
	 */
	public boolean isSuccess() {
		return success;
	}		
	
	/**
	 * 获取返回的字符串内容；如果返回失败，则调用getError得到失败的原因。
	 * 
	 * @return
	 */
	public String getContent() {
		return content;
	}
	

	/**
	 * 访问失败的原因
	 * 
	 * @return
	 */
	public Throwable getError() {
		return error;
	}
	

	/**
	 * @param success the success to set
	 */
	public void setSuccess(boolean success) {
		this.success = success;
	}	

	/**
	 * @param content the content to set
	 */
	public void setContent(String content) {
		this.content = content;
	}	
	

	/**
	 * @param error the error to set
	 */
	public void setError(Throwable error) {
		this.error = error;
	}
}
