package br.com.quademex.hibernate;

import br.com.quademex.hibernate.domain.Bean;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Bean de teste com id String e colunas de nome padrão (sem @Column).
 */
@Entity
@Table(name = "cidade")
public class Cidade implements Bean {
	
	private static final long serialVersionUID = 1L;
	
	@Id
	private String sigla;
	
	private String nome;
	
	public Cidade() {
	}
	
	public Cidade(String sigla, String nome) {
		this.sigla = sigla;
		this.nome = nome;
	}
	
	public String getSigla() { return sigla; }
	public void setSigla(String sigla) { this.sigla = sigla; }
	public String getNome() { return nome; }
	public void setNome(String nome) { this.nome = nome; }

} 
// Fim da classe Cidade
