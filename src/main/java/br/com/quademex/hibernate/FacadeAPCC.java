package br.com.quademex.hibernate;

import br.com.quademex.hibernate.domain.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Facade principal da aplicação.
 */
public abstract class FacadeAPCC {
	
	/**
	 * Both fields start as null and nothing in this class assigns them; every method below
	 * dereferences controller, so it must be set before any call or a NullPointerException
	 * follows.
	 */
	protected static FacadeAPCC facade = null;
	/**
	 * This field is separate from ControllerAPCC.controller; setting one does not set the other.
	 */
	protected static ControllerAPCC controller = null;
	
	
	/**
	 * Atualiza bean
	 * @param bean
	 * @return
	 * @throws Exception
	 */
	public Bean update(Bean bean) throws Exception {
		// The facade does no work itself; it returns whatever the controller returns.
		return controller.update(bean);
	}
	
	
	/**
	 * Insere um Bean
	 * @param bean
	 * @return
	 * @throws Exception
	 */
	public Serializable insert(Bean bean) throws Exception {
		return controller.insert(bean);
	}
	
	
	/**
	 * Remove um Bean
	 * @param bean
	 * @throws Exception
	 */
	public void delete(Bean bean) throws Exception {
		controller.delete(bean);
	}
	
	
	/**
	 * Remove um bean, pelo seu id.
	 * @param klass
	 * @param id
	 * @throws Exception 
	 */
	public void deleteById(Class<? extends Bean> klass, Serializable id)throws Exception{
		controller.deleteById(klass, id);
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
		return controller.loadById(klass, propretyName, id);
	}
	
	
	/**
	 * Lista todos os beans informados.
	 * @param klass
	 * @return
	 * @throws Exception 
	 */
	public List<?> listAll(Class<? extends Bean> klass) throws Exception {
		return controller.listAll(klass);
	}
	
	
	/**
	 * Obtém a primeira ocorrência do bean de acordo com o critério de ordenação informado.
	 * @param klass
	 * @param propretyName
	 * @return retorna um bean.
	 */
	public Bean getFirstForm(Class<? extends Bean> klass, String propretyName)throws Exception {
		// Null when the class has no records.
		return controller.getFirstForm(klass, propretyName);
	}
	
	
	/**
	 * Retorna o bean anterior em relação ao bean enviado como parâmetro.
	 * @param klass
	 * @param propretyName
	 * @param bean - bean de referência
	 * @return
	 */
	public Bean getPriorForm(Class<? extends Bean>klass, String propretyName, Bean bean)throws Exception {
		// When no prior record exists, the reloaded reference bean comes back, not null.
		return controller.getPriorForm(klass, propretyName, bean);
	}
	
	
	/**
	 * Obtém o próximo bean em relação ao bean atual, de acordo com a propreiedade informada.
	 * @param klass
	 * @param propretyName
	 * @param bean
	 * @return
	 */
	public Bean getNextForm(Class<? extends Bean>klass, String propretyName, Bean bean)throws Exception {
		// When no next record exists, the reloaded reference bean comes back, not null.
		return controller.getNextForm(klass, propretyName, bean);
	}
	
	
	/**
	 * Retorna o último bean, de acordo com a propreiedade informada.
	 * @param klass
	 * @param propretyName - Nome do campo de ordenação
	 */
	public Bean getLastForm(Class<? extends Bean> klass, String propretyName)throws Exception {
		// Descending order on propretyName, one row; null when the class has no records.
		return controller.getLastForm(klass, propretyName);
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
		return controller.getFirstSubordinateForm(klass, idPropretyName, searchPropretyName, searchValue);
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
		// Position is 1-based and must not exceed the number of matching records.
		return controller.getNextSubordinateForm(klass, idPropretyName, searchPropretyName, searchValue, position);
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
		// Runs the same query as getNextSubordinateForm; the position passed alone picks the
		// record.
		return controller.getPriorSubordinateForm(klass, idPropretyName, searchPropretyName, searchValue, position);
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
		return controller.getLastSubordinateForm(klass, idPropretyName, searchPropretyName, searchValue);
	}
	
	
	/**
	 * Obtém o total de registros de um bean subordinado.
	 * @param klass
	 * @param idPropretyName - Campo de ordenação
	 * @param searchPropretyName - Campo de pesquisa
	 * @param searchValue - Valor de pesquisa a ser aplicado
	 * @return
	 */
	public int getTotalSubordinateForm(Class<? extends Bean> klass, String idPropretyName, String searchPropretyName, Object searchValue)throws Exception {
		// Counts by loading all matching rows rather than by a count query.
		return controller.getTotalSubordinateForm(klass, idPropretyName, searchPropretyName, searchValue);
	}

} 
// Fim da classe FacadeAPCC
