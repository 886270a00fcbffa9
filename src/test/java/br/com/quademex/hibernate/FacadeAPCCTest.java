/*
 * Exercises FacadeAPCC end to end through a test subclass. Each test starts from emptied pessoa
 * and cidade tables and saves beans through the facade. It then checks lookups, updates, removals,
 * counts and the first, last, next and prior navigation. That navigation orders rows by the given
 * property, with the id breaking ties.
 */
package br.com.quademex.hibernate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.quademex.hibernate.domain.Bean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/**
 * Testa os trabalhos da facade como uma aplicação a usa, no H2 em memória.
 */
public class FacadeAPCCTest {
	
	/**
	 * Facade da aplicação de teste.
	 */
	static class Facade extends FacadeAPCC {
		/**
		 * The test reads controller as FacadeAPCC.controller, so this assignment sets a field
		 * shared by every Facade.
		 */
		Facade() {
			controller = new ControllerAPCC() { };
		}
	}
	
	private final Facade facade = new Facade();
	
	@Before
	public void limpar() throws Exception {
		// Rows stay in the database between tests, so both tables are emptied before each one.
		for( Object bean : facade.listAll(Pessoa.class) ) { facade.delete((Bean) bean); }
		for( Object bean : facade.listAll(Cidade.class) ) { facade.delete((Bean) bean); }
	}
	
	private Pessoa salvar(int codigo, String nome, int grupo) throws Exception {
		Pessoa pessoa = new Pessoa(codigo, nome, grupo);
		facade.insert(pessoa);
		return pessoa;
	}
	
	private static Integer codigo(Bean bean) {
		return bean == null ? null : ((Pessoa) bean).getCodigo();
	}
	
	@Test
	public void insereELista() throws Exception {
		// insert is expected to return the saved id, here the codigo 1.
		assertEquals(1, facade.insert(new Pessoa(1, "Ana", 10)));
		List<?> todos = facade.listAll(Pessoa.class);
		assertEquals(1, todos.size());
		assertEquals("Ana", ((Pessoa) todos.get(0)).getNome());
	}
	
	@Test
	public void atualiza() throws Exception {
		salvar(1, "Ana", 10);
		// Lookups take the field name codigo, not the column name cod_pessoa.
		Pessoa pessoa = (Pessoa) facade.loadById(Pessoa.class, "codigo", 1);
		pessoa.setNome("Bia");
		facade.update(pessoa);
		assertEquals("Bia", ((Pessoa) facade.loadById(Pessoa.class, "codigo", 1)).getNome());
	}
	
	@Test
	public void removeEPeloId() throws Exception {
		salvar(1, "Ana", 10);
		salvar(2, "Bia", 10);
		facade.delete(facade.loadById(Pessoa.class, "codigo", 1));
		facade.deleteById(Pessoa.class, 2);
		assertTrue(facade.listAll(Pessoa.class).isEmpty());
	}
	
	@Test
	public void obtemPorPropriedadeEPorMapa() throws Exception {
		salvar(1, "Ana", 10);
		salvar(2, "Ana", 20);
		assertEquals(Integer.valueOf(2), codigo(facade.loadById(Pessoa.class, "grupo", 20)));
		assertNull(facade.loadById(Pessoa.class, "grupo", 30));
		Map<String,Object> propriedades = new HashMap<String,Object>();
		propriedades.put("nome", "Ana");
		propriedades.put("grupo", 10);
		// The map overload matches only beans equal on every entry: only codigo 1 has nome Ana and
		// grupo 10.
		assertEquals(Integer.valueOf(1), codigo(FacadeAPCC.controller.loadById(Pessoa.class, propriedades)));
	}
	
	@Test
	public void primeiroEUltimo() throws Exception {
		// An empty table gives null for both first and last.
		assertNull(facade.getFirstForm(Pessoa.class, "nome"));
		assertNull(facade.getLastForm(Pessoa.class, "nome"));
		salvar(1, "Caio", 10);
		salvar(2, "Ana", 10);
		salvar(3, "Bia", 10);
		// Sorted by nome the rows run Ana(2), Bia(3), Caio(1), so first is 2 and last is 1.
		assertEquals(Integer.valueOf(2), codigo(facade.getFirstForm(Pessoa.class, "nome")));
		assertEquals(Integer.valueOf(1), codigo(facade.getLastForm(Pessoa.class, "nome")));
	}
	
	@Test
	public void anteriorEProximoPeloNomeEPeloId() throws Exception {
		Pessoa bia = salvar(1, "Bia", 10);
		Pessoa ana2 = salvar(2, "Ana", 10);
		Pessoa ana3 = salvar(3, "Ana", 10);
		// Ordered by nome and then id the rows run Ana(2), Ana(3), Bia(1). At the ends next and
		// prior stay on the bean itself, so next of Bia returns Bia and prior of Ana(2) returns
		// Ana(2).
		assertEquals(Integer.valueOf(3), codigo(facade.getNextForm(Pessoa.class, "nome", ana2)));
		assertEquals(Integer.valueOf(1), codigo(facade.getNextForm(Pessoa.class, "nome", ana3)));
		assertEquals(Integer.valueOf(1), codigo(facade.getNextForm(Pessoa.class, "nome", bia)));
		assertEquals(Integer.valueOf(3), codigo(facade.getPriorForm(Pessoa.class, "nome", bia)));
		assertEquals(Integer.valueOf(2), codigo(facade.getPriorForm(Pessoa.class, "nome", ana3)));
		assertEquals(Integer.valueOf(2), codigo(facade.getPriorForm(Pessoa.class, "nome", ana2)));
		Pessoa caio9 = salvar(9, "Caio", 10);
		Pessoa caio10 = salvar(10, "Caio", 10);
		// Ids 9 and 10 check that ties are broken by the numeric id, where 9 comes before 10, and
		// not by its text.
		assertEquals(Integer.valueOf(10), codigo(facade.getNextForm(Pessoa.class, "nome", caio9)));
		assertEquals(Integer.valueOf(9), codigo(facade.getPriorForm(Pessoa.class, "nome", caio10)));
		assertEquals(Integer.valueOf(10), codigo(facade.getNextForm(Pessoa.class, "codigo", caio9)));
		assertEquals(Integer.valueOf(9), codigo(facade.getPriorForm(Pessoa.class, "codigo", caio10)));
	}
	
	@Test
	public void anteriorEProximoComIdString() throws Exception {
		Cidade rio = new Cidade("RJ", "Rio");
		facade.insert(new Cidade("SP", "Sampa"));
		facade.insert(rio);
		// Rio sorts before Sampa, so the next of Rio is SP and its prior is itself, here with a
		// String id and default column names.
		assertEquals("SP", ((Cidade) facade.getNextForm(Cidade.class, "nome", rio)).getSigla());
		assertEquals("RJ", ((Cidade) facade.getPriorForm(Cidade.class, "nome", rio)).getSigla());
	}
	
	@Test
	public void subordinados() throws Exception {
		salvar(1, "Ana", 10);
		salvar(2, "Bia", 20);
		salvar(3, "Caio", 10);
		salvar(4, "Duda", 10);
		// Group 10 holds codigos 1, 3 and 4. Next from 2, which is outside the group, is the first
		// greater codigo in the group, 3.
		assertEquals(Integer.valueOf(1), codigo(facade.getFirstSubordinateForm(Pessoa.class, "codigo", "grupo", 10)));
		assertEquals(Integer.valueOf(4), codigo(facade.getLastSubordinateForm(Pessoa.class, "codigo", "grupo", 10)));
		assertEquals(Integer.valueOf(3), codigo(facade.getNextSubordinateForm(Pessoa.class, "codigo", "grupo", 10, 2)));
		assertEquals(Integer.valueOf(3), codigo(facade.getPriorSubordinateForm(Pessoa.class, "codigo", "grupo", 10, 2)));
		// The total counts only rows of the group: 3 for group 10 and 0 for the empty group 99.
		assertEquals(3, facade.getTotalSubordinateForm(Pessoa.class, "codigo", "grupo", 10));
		assertNull(facade.getFirstSubordinateForm(Pessoa.class, "codigo", "grupo", 99));
		assertEquals(0, facade.getTotalSubordinateForm(Pessoa.class, "codigo", "grupo", 99));
	}

} 
// Fim da classe FacadeAPCCTest
