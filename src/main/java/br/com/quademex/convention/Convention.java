package br.com.quademex.convention;

import java.lang.reflect.Field;

/**
 * Classe de convenções da aplicação.
 */
public abstract class Convention {
	
	/**
	 * Obtém o tipo do acessor.
	 * @param acessor
	 * @param f
	 * @return
	 */
	public static String getAcessorType(AcessorType acessor, Field f) {
		Class<?> klass = f.getType();
		if( acessor == null || klass == null ) { return null; }
		if( acessor == AcessorType.GETTER ) { // é getter
			// Both the primitive boolean and the Boolean wrapper take the "is" prefix; every other
			// type takes "get".
			if( Boolean.class.isAssignableFrom(klass) || klass.isAssignableFrom(Boolean.TYPE) ){
				// criar is
				return "is"; 					
			} else { return "get"; } 
		} else { // setter
			return "set";
		}	
	}
	
	/**
	 * Obtém o nome do método a partir do seu acessor.
	 * @param acessorType
	 * @param field
	 * @return
	 */
	public static String getMethodName(AcessorType acessorType, Field field) {
		
		StringBuffer methodName = new StringBuffer();
		
		methodName.append( field.getName() );
		// Only the first letter is raised: field "nome" becomes "Nome".
		methodName.setCharAt(0, Character.toUpperCase(field.getName().charAt(0)) );
		
		// The prefix goes in after capitalising, so a boolean field "ativo" gives "isAtivo" and a
		// String "nome" gives "getNome".
		methodName.insert(0, Convention.getAcessorType(acessorType, field));
		
		return methodName.toString();
	}
	
} 
// Fim da classe Convention
