package br.com.quademex.hibernate;

import br.com.quademex.hibernate.domain.Bean;
import br.com.quademex.reflection.ReflectionHelper;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.hibernate.type.Type;

/**
 * Controla a aplicação.
 */
public abstract class ControllerAPCC {
	
	/**
	 * Variável de singleton.
	 */
	protected static ControllerAPCC controller = null;

	
	/**
	 * Atualiza bean
	 * @param bean
	 * @return
	 * @throws Exception
	 */
	public Bean update(Bean bean) throws Exception {
		// Every operation builds a new HibernateOperation for the call; this class keeps no
		// instance.
		HibernateOperation hibernateOperation = new HibernateOperation() ;
		return hibernateOperation.update(bean);
	}
	
	
	/**
	 * Insere um Bean
	 * @param bean
	 * @return
	 * @throws Exception
	 */
	public Serializable insert(Bean bean) throws Exception {
		HibernateOperation hibernateOperation = new HibernateOperation() ;
		return hibernateOperation.create(bean);
	}
	

	/**
	 * Remove um Bean
	 * @param bean
	 * @throws Exception
	 */
	public void delete(Bean bean) throws Exception {
		HibernateOperation hibernateOperation = new HibernateOperation() ;
		hibernateOperation.delete(bean);
	}
	
	
	/**
	 * Remove um bean, pelo seu id.
	 * @param klass
	 * @param id
	 * @throws Exception 
	 */
	public void deleteById(Class<? extends Bean> klass, Serializable id)throws Exception{
		HibernateOperation hibernateOperation = new HibernateOperation() ;
		hibernateOperation.deleteById(klass, id);
	}
	
	
	/**
	 * Obtém um bean pelo seu id.
	 * @param klass
	 * @param propretyName
	 * @param id
	 * @return
	 * @throws Exception
	 */
	public Bean loadById(Class<? extends Bean> klass, String propretyName, Serializable id)throws Exception{
		HibernateOperation hibernateOperation = new HibernateOperation() ;
		return hibernateOperation.loadById(klass, propretyName, id) ;
	}
	
	
	/**
	 * Obtém um bean pelo seu id.
	 * 
	 * @param klass
	 * @param propretyName
	 * @return Retorna um bean.
	 */
	public Bean loadById(Class<? extends Bean> klass, Map<String,Object> propretyName)throws Exception{
		HibernateOperation hibernateOperation = new HibernateOperation() ;
		return hibernateOperation.loadById(klass, propretyName) ;
	}
	
	
	/**
	 * Lista todos os beans informados.
	 * @param klass
	 * @return
	 * @throws Exception 
	 */
	public List<?> listAll(Class<? extends Bean> klass) throws Exception {
		HibernateOperation hibernateOperation = new HibernateOperation() ;
		return hibernateOperation.listAll(klass);		
	}
	
	
	/**
	 * Obtém a primeira ocorrência do bean de acordo com o critério de ordenação informado.
	 * @param klass
	 * @param propretyName
	 * @return retorna um bean.
	 */
	@SuppressWarnings("unchecked")
	public Bean getFirstForm(Class<? extends Bean> klass, String propretyName)throws Exception {
		HibernateOperation hibernateOperation = new HibernateOperation() ;
		Criteria criteria = hibernateOperation.getCriteria(klass);
		// Ascending order on the given property, limited to one row, yields the first record; an
		// empty result returns null.
		criteria.addOrder(Order.asc(propretyName)).setMaxResults(1);
		List<Bean> result = (List<Bean>) hibernateOperation.listByCriteria(criteria);
		if( result != null && result.size()>0 ) {
			return result.get(0);
		}
		
		return null;	
	}
	
	
	/**
	 * Método auxiliar.
	 * @param klass
	 * @param type
	 * @param propretyName
	 * @param bean
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private Bean getPriorOrNext(Class<? extends Bean> klass, int type, String propretyName, Bean bean)throws Exception {
		HibernateOperation hibernateOperation = new HibernateOperation() ;
		Criteria criteria = hibernateOperation.getCriteria(klass);
		Field idField = ReflectionHelper.getIdField(bean.getClass() );
		Field nameField = ReflectionHelper.findField(bean.getClass(), propretyName);
		
		// The bean is reloaded by its id below, so the sort value compared is the stored one, not
		// any unsaved change held in memory.
		Object idObject = ReflectionHelper.getFieldValue(bean, idField);
		
		// Only Integer and String ids are handled; any other id type fails the String cast in the
		// else branch.
		if( idObject instanceof Integer) {
			bean = hibernateOperation.loadById(klass, idField.getName(), (Integer) idObject);
		} else {
			bean = hibernateOperation.loadById(klass, idField.getName(), ((String) idObject).trim());
		}
		
		// The sort value and the id are bound with their own types, so a numeric id compares as a
		// number; only Integer and String values are handled.
		Object valueNameField = ReflectionHelper.getFieldValue(bean, nameField);
		Object valueIdField = ReflectionHelper.getFieldValue(bean, idField);
		Type nameType = valueNameField instanceof Integer ? Hibernate.INTEGER : Hibernate.STRING;
		Type idType = valueIdField instanceof Integer ? Hibernate.INTEGER : Hibernate.STRING;
		// The restriction below is raw SQL, so it needs column names from the annotations; the
		// orderings use property names instead.
		String nameFieldBD = ReflectionHelper.getNameIdAnnotation(nameField);
		String nameIdFieldBD = ReflectionHelper.getNameIdAnnotation(idField);
		
		if( type == 1 ) { // prior
			// Prior: a smaller name, or the same name and a smaller id. The id breaks ties
			// between equal names.
			criteria.add(Restrictions.sqlRestriction(
					"("+nameFieldBD+" < ? or ("+nameFieldBD+" = ? and "+nameIdFieldBD+" < ?))",
					new Object[] { valueNameField, valueNameField, valueIdField }, new Type[] { nameType, nameType, idType }));
			// When the sort property is the id itself, the id is not ordered twice; descending
			// order makes the first row the nearest prior record.
			if( !idField.getName().equals(nameField.getName()) ){
				criteria.addOrder(Order.desc(nameField.getName())).addOrder(Order.desc(idField.getName())).setMaxResults(1);
			} else {
				criteria.addOrder(Order.desc(idField.getName())).setMaxResults(1);				
			}

		} else { // next
			// Next: the same comparison, with greater-than.
			criteria.add(Restrictions.sqlRestriction(
					"("+nameFieldBD+" > ? or ("+nameFieldBD+" = ? and "+nameIdFieldBD+" > ?))", 
					new Object[] { valueNameField, valueNameField, valueIdField }, new Type[] { nameType, nameType, idType }));
			if( !idField.getName().equals(nameField.getName()) ) {
				// Ascending order makes the first row the nearest next record.
				criteria.addOrder(Order.asc(nameField.getName())).addOrder(Order.asc(idField.getName())).setMaxResults(1);
			} else {
				criteria.addOrder(Order.asc(idField.getName())).setMaxResults(1);
			}
		}

		List<Bean> result = (List<Bean>) hibernateOperation.listByCriteria(criteria);

		if( result != null && result.size()>0 ) {
			return result.get(0);
		}
		
		// When no neighbour is found, the reloaded reference bean is returned, so callers stay on
		// the current record instead of receiving null.
		return bean; 

	}
	
	
	/**
	 * Retorna o bean anterior em relação ao bean enviado como parâmetro	
	 * a ordem é determinada pelo valor da tag propretyName.
	 * @param klass
	 * @param propretyName
	 * @param bean - bean de referência
	 * @return
	 */
	public Bean getPriorForm(Class<? extends Bean>klass, String propretyName, Bean bean)throws Exception {
		// Type 1 selects the prior branch in getPriorOrNext; any other value selects next.
		return this.getPriorOrNext(klass, 1, propretyName, bean);
	}
	
	
	/**
	 * Obtém o próximo bean em relação ao bean atual, de acordo com a propreiedade informada.
	 * @param klass
	 * @param propretyName
	 * @param bean
	 * @return
	 */
	public Bean getNextForm(Class<? extends Bean> klass, String propretyName, Bean bean)throws Exception {
		return this.getPriorOrNext(klass, 2, propretyName, bean);
		
	}
	
	
	/**
	 * Retorna o último bean, de acordo com a propreiedade informada.
	 * @param klass
	 * @param propretyName - Nome do campo de ordenação
	 */
	@SuppressWarnings("unchecked")
	public Bean getLastForm(Class<? extends Bean> klass, String propretyName)throws Exception {
		HibernateOperation hibernateOperation = new HibernateOperation() ;
		Criteria criteria = hibernateOperation.getCriteria(klass);
		criteria.addOrder(Order.desc(propretyName)).setMaxResults(1);
		List<Bean> result = (List<Bean>) hibernateOperation.listByCriteria(criteria);
		if( result != null && result.size()>0 ) {
			return result.get(0);
		}
		
		return null;	
	}
	
	
	/**
	 * Método generalizado para obter o filtro bean subordinado (masterForm, detailForm)
	 * @param type - tipo de consulta. 1 - primeira ocorrência, 2 - última ocorrência, outro - ocorrência na posição informada
	 * @param klass - Classe a ser consultada
	 * @param idPropretyName - Campo de ordenação
	 * @param searchPropretyName - Campo de pesquisa
	 * @param searchValue - Valor de pesquisa a ser aplicado
	 * @param position - Posição do bean
	 * @return Retorna um Bean, caso houver algum registro, caso contrário retorna null.
	 */
	@SuppressWarnings("unchecked")
	private Bean getAllSubordinateForm(int type, Class<? extends Bean> klass, String idPropretyName, String searchPropretyName, Object searchValue, int position)throws Exception {
		HibernateOperation hibernateOperation = new HibernateOperation() ;
		Criteria criteria = hibernateOperation.getCriteria(klass);
		
		// Every branch filters on searchPropretyName equal to searchValue; only the order and the
		// row limit differ.
		if( type == 1 ) { // first
			criteria.add(Restrictions.eq(searchPropretyName, searchValue)).addOrder(Order.asc(idPropretyName)).setMaxResults(1);
		} else if( type == 2 ) { // last
			// The last record is found as the first row of the descending order.
			criteria.add(Restrictions.eq(searchPropretyName, searchValue)).addOrder(Order.desc(idPropretyName)).setMaxResults(1);
		} else { //next or prior
			// Loads the first position rows in ascending order and returns the last of them, so
			// position is 1-based: position 3 returns the third match.
			criteria.add(Restrictions.eq(searchPropretyName, searchValue)).addOrder(Order.asc(idPropretyName)).setMaxResults(position);
		}
		
		List<Bean> result = (List<Bean>) hibernateOperation.listByCriteria(criteria);
		
		if( result != null && result.size()>0 ) {
			if( type == 1 || type == 2 ) {
				return result.get(0);
			} else { 
				// Position must run from 1 to the number of matches; otherwise get throws
				// IndexOutOfBoundsException.
				return result.get(position-1); 
			}

		}
		
		return null;
	}
	
	
	/**
	 * Obtém o primeiro bean subordinado (masterForm, detailForm)
	 * @param klass - Classe a ser consultada
	 * @param idPropretyName - Campo de ordenação
	 * @param searchPropretyName - Campo de pesquisa
	 * @param searchValue - Valor de pesquisa a ser aplicado
	 * @return
	 */
	public Bean getFirstSubordinateForm(Class<? extends Bean> klass, String idPropretyName, String searchPropretyName, Object searchValue)throws Exception {
		// The position argument 0 is ignored by the first and last branches.
		return this.getAllSubordinateForm(1, klass, idPropretyName, searchPropretyName, searchValue, 0);
	}
	
	
	/**
	 * Obtém o último bean subordinado (masterForm, detailForm)
	 * @param klass - Classe a ser consultada
	 * @param idPropretyName - Campo de ordenação
	 * @param searchPropretyName - Campo de pesquisa
	 * @param searchValue - Valor de pesquisa a ser aplicado
	 * @return
	 */
	public Bean getLastSubordinateForm(Class<? extends Bean> klass, String idPropretyName, String searchPropretyName, Object searchValue)throws Exception {
		return this.getAllSubordinateForm(2, klass, idPropretyName, searchPropretyName, searchValue, 0);
	}
	
	
	/**
	 * Obtém o bean subordinado (masterForm, detailForm) na posição informada.
	 * @param klass - Classe a ser consultada
	 * @param idPropretyName - Campo de ordenação
	 * @param searchPropretyName - Campo de pesquisa
	 * @param searchValue - Valor de pesquisa a ser aplicado
	 * @param position - Posição do bean
	 * @return Retorna um bean, caso houver algum registro, caso contrário retorna null.
	 */
	public Bean getNextSubordinateForm(Class<? extends Bean>klass, String idPropretyName, String searchPropretyName, Object searchValue, int position)throws Exception {
		// Next and prior share branch 3; the caller sets the direction through the position it
		// passes.
		return this.getAllSubordinateForm(3, klass, idPropretyName, searchPropretyName, searchValue, position);
	}
	
	
	/**
	 * Obtém o bean subordinado (masterForm, detailForm)
	 * @param klass - Classe a ser consultada
	 * @param idPropretyName - Campo de ordenação
	 * @param searchPropretyName - Campo de pesquisa
	 * @param searchValue - Valor de pesquisa a ser aplicado
	 * @param position - Posição do bean
	 * @return Retorna um bean, caso houver algum registro, caso contrário retorna null.
	 */
	public Bean getPriorSubordinateForm(Class<? extends Bean>klass, String idPropretyName, String searchPropretyName, Object searchValue, int position)throws Exception {
		// Same query as getNextSubordinateForm; only the position passed decides which record
		// comes back.
		return this.getAllSubordinateForm(3, klass, idPropretyName, searchPropretyName, searchValue, position);
	}
	
	
	/**
	 * Obtém o total de registros de um bean subordinado.
	 * @param klass
	 * @param idPropretyName - Campo de ordenação
	 * @param searchPropretyName - Campo de pesquisa
	 * @param searchValue - Valor de pesquisa a ser aplicado
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public int getTotalSubordinateForm(Class<? extends Bean>klass, String idPropretyName, String searchPropretyName, Object searchValue)throws Exception {
		HibernateOperation hibernateOperation = new HibernateOperation() ;
		Criteria criteria = hibernateOperation.getCriteria(klass);
		// The count is the size of the fully loaded list; the order added does not change it.
		criteria.add(Restrictions.eq(searchPropretyName, searchValue)).addOrder(Order.asc(idPropretyName));
		
		List<Bean> result = (List<Bean>) hibernateOperation.listByCriteria(criteria);
		
		if( result != null && result.size()>0 ) {
			return result.size();
		}
		
		// No matches and a null list both give 0.
		return 0;
	}
	

} 
// Fim da classe ControllerAPCC
