package br.com.quademex.hibernate;

import br.com.quademex.hibernate.domain.Bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Restrictions;

/**
 * Operações do Hibernate sobre os beans. Cada instância mantém uma sessão aberta entre as suas
 * chamadas; cada operação confirma a sua própria transação.
 */
public class HibernateOperation {
	
	/**
	 * Sessão desta instância.
	 */
	private Session session = HibernateUtil.getSessionFactory().openSession();
	
	
	/**
	 * Executa o trabalho numa transação, confirmada ao fim ou desfeita se o trabalho falhar.
	 * @param trabalho
	 * @return o resultado do trabalho.
	 * @throws Exception
	 */
	private <T> T executar(Callable<T> trabalho) throws Exception {
		Transaction transaction = session.beginTransaction();
		try {
			T resultado = trabalho.call();
			transaction.commit();
			return resultado;
		} finally {
			if( transaction.isActive() ) { transaction.rollback(); }
		}
	}
	
	
	/**
	 * Insere um Bean
	 * @param bean
	 * @return o id do bean salvo.
	 * @throws Exception
	 */
	public Serializable create(Bean bean) throws Exception {
		return executar(() -> session.save(bean));
	}
	
	
	/**
	 * Atualiza bean
	 * @param bean
	 * @return
	 * @throws Exception
	 */
	public Bean update(Bean bean) throws Exception {
		return executar(() -> { session.update(bean); return bean; });
	}
	
	
	/**
	 * Remove um Bean
	 * @param bean
	 * @throws Exception
	 */
	public void delete(Bean bean) throws Exception {
		executar(() -> { session.delete(bean); return null; });
	}
	
	
	/**
	 * Remove um bean, pelo seu id.
	 * @param klass
	 * @param id
	 * @throws Exception
	 */
	public void deleteById(Class<? extends Bean> klass, Serializable id) throws Exception {
		executar(() -> { session.delete(session.load(klass, id)); return null; });
	}
	
	
	/**
	 * Obtém o bean cuja propriedade é igual ao valor informado.
	 * @param klass
	 * @param propretyName
	 * @param value
	 * @return o bean, ou null se não houver.
	 * @throws Exception
	 */
	public Bean loadById(Class<? extends Bean> klass, String propretyName, Serializable value) throws Exception {
		return (Bean) executar(getCriteria(klass).add(Restrictions.eq(propretyName, value))::uniqueResult);
	}
	
	
	/**
	 * Obtém o bean cujas propriedades são iguais a cada valor do mapa.
	 * @param klass
	 * @param propretyName - nome da propriedade e o seu valor
	 * @return o bean, ou null se não houver.
	 * @throws Exception
	 */
	public Bean loadById(Class<? extends Bean> klass, Map<String,Object> propretyName) throws Exception {
		return (Bean) executar(getCriteria(klass).add(Restrictions.allEq(propretyName))::uniqueResult);
	}
	
	
	/**
	 * Lista todos os beans da classe.
	 * @param klass
	 * @return
	 * @throws Exception
	 */
	public List<?> listAll(Class<? extends Bean> klass) throws Exception {
		return listByCriteria(getCriteria(klass));
	}
	
	
	/**
	 * Obtém um Criteria da classe na sessão desta instância.
	 * @param klass
	 * @return
	 */
	public Criteria getCriteria(Class<? extends Bean> klass) {
		return session.createCriteria(klass);
	}
	
	
	/**
	 * Lista o resultado do Criteria.
	 * @param criteria
	 * @return
	 * @throws Exception
	 */
	public List<?> listByCriteria(Criteria criteria) throws Exception {
		return executar(criteria::list);
	}

} 
// Fim da classe HibernateOperation
