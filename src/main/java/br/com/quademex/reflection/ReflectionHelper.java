package br.com.quademex.reflection;

import br.com.quademex.convention.AcessorType;
import br.com.quademex.convention.Convention;

import java.lang.reflect.Field;

import javax.persistence.Column;
import javax.persistence.Id;

/**
 * Métodos auxiliares de reflexão sobre os beans.
 */
public abstract class ReflectionHelper {
	
	/**
	 * Obtém o campo anotado com @Id, na classe ou numa superclasse.
	 * @param klass
	 * @return o campo, ou null se não houver.
	 */
	public static Field getIdField(Class<?> klass) {
		for( Class<?> c = klass; c != null; c = c.getSuperclass() ) {
			for( Field f : c.getDeclaredFields() ) {
				if( f.isAnnotationPresent(Id.class) ) { return f; }
			}
		}
		return null;
	}
	
	
	/**
	 * Obtém o campo de nome informado, na classe ou numa superclasse.
	 * @param klass
	 * @param name
	 * @return o campo, ou null se não houver.
	 */
	public static Field findField(Class<?> klass, String name) {
		for( Class<?> c = klass; c != null; c = c.getSuperclass() ) {
			for( Field f : c.getDeclaredFields() ) {
				if( f.getName().equals(name) ) { return f; }
			}
		}
		return null;
	}
	
	
	/**
	 * Obtém o valor do campo pelo seu getter, nomeado por Convention.
	 * @param bean
	 * @param field
	 * @return
	 * @throws Exception
	 */
	public static Object getFieldValue(Object bean, Field field) throws Exception {
		return bean.getClass().getMethod(Convention.getMethodName(AcessorType.GETTER, field)).invoke(bean);
	}
	
	
	/**
	 * Obtém o nome da coluna da anotação @Column do campo, ou o nome do campo quando não há.
	 * @param field
	 * @return
	 */
	public static String getNameIdAnnotation(Field field) {
		Column column = field.getAnnotation(Column.class);
		if( column != null && column.name().length() > 0 ) {
			return column.name();
		}
		return field.getName();
	}

} 
// Fim da classe ReflectionHelper
