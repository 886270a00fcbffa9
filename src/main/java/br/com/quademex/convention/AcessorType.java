package br.com.quademex.convention;

/**
 * Fornece um mapeamento dos "acessors" (Setters e Getters), suas nomeclaturas.
 */
public enum AcessorType {
	/**
	 * Convention.getAcessorType maps GETTER to "get" or "is" and SETTER to "set".
	 */
	GETTER,
	SETTER
} 
// Fim da classe AcessorType
