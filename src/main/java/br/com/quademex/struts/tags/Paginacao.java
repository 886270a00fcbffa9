/*
 * JSP custom tag that, at its end tag, writes a row of pagination links to the page output. The
 * page attributes are set through the setters before doEndTag runs. The row holds an optional
 * first-page link, up to visibles numbered links before the current page, the current page in
 * bold, up to visibles links after it capped at size, and an optional last-page link.
 */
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

		// The first-page link appears only when page 1 falls outside the window; current 5 and
		// visibles 3 give links 2 to 4 plus this link.
		if (current > visibles) {
			// parameters is appended as is, so it needs a leading & to form its own query field.
			sb.append("<a id=\"first\" href=" + getAction() + "?typeOption=1"
					+ parameters + ">Primeiro</a> ");
		}

		// The start is clamped to 1; current 2 and visibles 3 start at 1.
		int toFor = (current - visibles) >= 1 ? (current - visibles) : 1;

		for (int i = toFor; i < current; i++) {
			sb.append("<a id=\"before\" href=" + getAction() + "?typeOption=2&"
					+ pageParam + "=" + i + parameters + ">" + i + "</a> ");
		}

		sb.append("<strong id=\"selected\">" + current + " </strong>");

		// The end is capped at size; current 9, visibles 3 and size 10 stop at 10.
		toFor = (current + visibles) >= size ? size : (current + visibles);

		for (int i = current + 1; i <= toFor; i++) {
			sb.append("<a id=\"after\" href=" + getAction() + "?typeOption=2&"
					+ pageParam + "=" + i + parameters + ">" + i + "</a> ");
		}

		// The last-page link appears only when pages remain past the window.
		if ((current + visibles) < size) {
			sb.append("<a id=\"last\" href=" + getAction() + "?typeOption=3"
					+ parameters + ">Último</a> ");
		}

		try {
			pageContext.getOut().write(sb.toString());
		} catch (IOException ioException) {
			throw new JspException("Error: Paginacao.doEndTag() -> "
					+ ioException.getMessage(), ioException);
		}

		release();

		return EVAL_PAGE;

	}

}
