/*
 * Test entity whose column names differ from its field names. Queries that pass property names
 * such as codigo or grupo therefore show that they use field names, not column names.
 */
package br.com.quademex.hibernate;

import br.com.quademex.hibernate.domain.Bean;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Bean de teste, com nomes de coluna diferentes dos nomes dos campos.
 */
@Entity
@Table(name = "pessoa")
public class Pessoa implements Bean {
	
	private static final long serialVersionUID = 1L;
	
	@Id
	@Column(name = "cod_pessoa")
	private Integer codigo;
	
	/**
	 * The columns nm_pessoa and cod_grupo back the nome and grupo properties that the facade tests
	 * sort and filter by.
	 */
	@Column(name = "nm_pessoa")
	private String nome;
	
	@Column(name = "cod_grupo")
	private Integer grupo;
	
	/**
	 * Hibernate builds loaded rows through this no-argument constructor.
	 */
	public Pessoa() {
	}
	
	public Pessoa(Integer codigo, String nome, Integer grupo) {
		this.codigo = codigo;
		this.nome = nome;
		this.grupo = grupo;
	}
	
	public Integer getCodigo() { return codigo; }
	public void setCodigo(Integer codigo) { this.codigo = codigo; }
	public String getNome() { return nome; }
	public void setNome(String nome) { this.nome = nome; }
	public Integer getGrupo() { return grupo; }
	public void setGrupo(Integer grupo) { this.grupo = grupo; }

} 
// Fim da classe Pessoa
