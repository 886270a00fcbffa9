package br.com.quademex.hibernate.domain;

import java.io.Serializable;

/**
 * Tipo de todo bean persistido pela aplicação.
 */
public interface Bean extends Serializable {
} 
// Fim da classe Bean
