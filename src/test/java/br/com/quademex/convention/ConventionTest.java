/*
 * Checks the accessor names Convention builds from a field's type: an is prefix for boolean
 * fields, get or set otherwise.
 */
package br.com.quademex.convention;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Testa os nomes de getter e setter dados por Convention.
 */
public class ConventionTest {
	
	boolean ativo;
	Boolean pago;
	Object valor;
	
	@Test
	public void nomeDoMetodo() throws Exception {
		// Both the primitive boolean and the Boolean wrapper take is, while any other type, here
		// Object, takes get.
		assertEquals("isAtivo", Convention.getMethodName(AcessorType.GETTER, getClass().getDeclaredField("ativo")));
		assertEquals("isPago", Convention.getMethodName(AcessorType.GETTER, getClass().getDeclaredField("pago")));
		assertEquals("getValor", Convention.getMethodName(AcessorType.GETTER, getClass().getDeclaredField("valor")));
		assertEquals("setValor", Convention.getMethodName(AcessorType.SETTER, getClass().getDeclaredField("valor")));
	}

} 
// Fim da classe ConventionTest
