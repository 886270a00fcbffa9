package br.com.quademex.struts.tags;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class Paginacao extends TagSupport {

	private static final long serialVersionUID = -2264369377055269268L;

	private int visibles = 0;
	private int current = 0;
	private int size = 0;
	private String action = "";
	private String parameters = "";
	private String pageParam = "page";

	public int getVisibles() {
		return visibles;
	}

	public void setVisibles(int visibles) {
		this.visibles = visibles;
	}

	public int getCurrent() {
		return current;
	}

	public void setCurrent(int current) {
		this.current = current;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getAction() {
		return action.trim();
	}

	public String getParameters() {
		return parameters;
	}

	public void setParameters(String parameters) {
		this.parameters = parameters;
	}

	public String getPageParam() {
		return pageParam;
	}

	public void setPageParam(String pageParam) {
		this.pageParam = pageParam;
	}

	@Override
	public int doEndTag() throws JspException {
		StringBuffer sb = new StringBuffer();

		if (current > visibles) {
			sb.append(new StringBuilder("<a id=\"first\" href=").append(
					getAction()).append("?typeOption=1").append(parameters)
					.append(">Primeiro</a> ").toString());
		}

		int toFor = (current - visibles) >= 1 ? (current - visibles) : 1;

		for (int i = toFor; i < current; i++) {
			sb.append(new StringBuilder("<a id=\"before\" href=").append(
					getAction()).append("?typeOption=2&").append(pageParam)
					.append("=").append(i).append(parameters).append(">")
					.append(i).append("</a> ").toString());
		}

		sb.append(new StringBuilder("<strong id=\"selected\">").append(current)
				.append(" </strong>").toString());

		toFor = (current + visibles) >= size ? size : (current + visibles);

		for (int i = current + 1; i <= toFor; i++) {
			sb.append(new StringBuilder("<a id=\"after\" href=").append(
					getAction()).append("?typeOption=2&").append(pageParam)
					.append("=").append(i).append(parameters).append(">")
					.append(i).append("</a> ").toString());
		}

		if (((current + visibles) < size)) {
			sb.append(new StringBuilder("<a id=\"last\" href=").append(
					getAction()).append("?typeOption=3").append(parameters)
					.append(">Último</a> ").toString());
		}

		try {
			pageContext.getOut().write(sb.toString());
		} catch (IOException ioException) {
			throw new JspException(new StringBuilder("Error: Paginacao.doEndTag() -> ")
					.append(ioException.getMessage()).toString(), ioException);
		}

		release();

		return EVAL_PAGE;

	}

}
