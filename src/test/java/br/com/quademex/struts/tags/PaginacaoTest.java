/*
 * Runs the Paginacao tag against a mocked PageContext and JspWriter. It checks the HTML the tag
 * writes for a given current page, number of visible neighbours and size.
 */
package br.com.quademex.struts.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.junit.Test;
import org.mockito.ArgumentCaptor;

/**
 * Testa a tag de paginação como um container JSP a executa.
 */
public class PaginacaoTest {
	
	/**
	 * Sets each attribute the tag reads before doEndTag. It then returns the one string written,
	 * and verify fails unless write(String) was called exactly once.
	 */
	private String escrever(int current, int visibles, int size) throws Exception {
		JspWriter out = mock(JspWriter.class);
		PageContext pageContext = mock(PageContext.class);
		when(pageContext.getOut()).thenReturn(out);
		Paginacao paginacao = new Paginacao();
		paginacao.setPageContext(pageContext);
		paginacao.setCurrent(current);
		paginacao.setVisibles(visibles);
		paginacao.setSize(size);
		paginacao.setAction("lista.do");
		paginacao.setParameters("&grupo=1");
		assertEquals(Paginacao.EVAL_PAGE, paginacao.doEndTag());
		ArgumentCaptor<String> escrito = ArgumentCaptor.forClass(String.class);
		verify(out).write(escrito.capture());
		return escrito.getValue();
	}
	
	@Test
	public void escreveOsLinksEmVoltaDaPaginaAtual() throws Exception {
		// With current 5 and visibles 2, the tag links pages 3 and 4 before, marks page 5 and
		// links pages 6 and 7 after. First uses typeOption 1, page links typeOption 2 and last
		// typeOption 3, and the parameters close each query.
		assertEquals("<a id=\"first\" href=lista.do?typeOption=1&grupo=1>Primeiro</a> "
				+ "<a id=\"before\" href=lista.do?typeOption=2&page=3&grupo=1>3</a> "
				+ "<a id=\"before\" href=lista.do?typeOption=2&page=4&grupo=1>4</a> "
				+ "<strong id=\"selected\">5 </strong>"
				+ "<a id=\"after\" href=lista.do?typeOption=2&page=6&grupo=1>6</a> "
				+ "<a id=\"after\" href=lista.do?typeOption=2&page=7&grupo=1>7</a> "
				+ "<a id=\"last\" href=lista.do?typeOption=3&grupo=1>Último</a> ", escrever(5, 2, 10));
	}
	
	@Test
	public void primeiraPaginaSemLinksAntes() throws Exception {
		// On page 1 no first or before links are written, so the output opens with the selected
		// page.
		assertTrue(escrever(1, 2, 10).startsWith("<strong id=\"selected\">1 </strong>"));
	}

} 
// Fim da classe PaginacaoTest
