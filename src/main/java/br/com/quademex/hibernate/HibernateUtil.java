package br.com.quademex.hibernate;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Fábrica de sessões do Hibernate, construída do hibernate.cfg.xml que a aplicação põe no class path.
 */
public abstract class HibernateUtil {
	
	/**
	 * A única fábrica de sessões.
	 */
	private static SessionFactory sessionFactory = null;
	
	
	/**
	 * Obtém a fábrica de sessões, construída na primeira chamada.
	 * @return
	 */
	public static synchronized SessionFactory getSessionFactory() {
		if( sessionFactory == null ) {
			sessionFactory = new Configuration().configure().buildSessionFactory();
		}
		return sessionFactory;
	}

} 
// Fim da classe HibernateUtil
