/**
 * A category of models, named in each idiom; its models are kept in index order.
 */
public class Category {
	
	protected String[] m_names;
	protected Model[] m_models;
	
	public Category(String[] names, int size) {
		m_names = names;
		m_models = new Model[size];
	}
	
	/**
	 * i must lie from 0 to size - 1; a slot never filled stays null.
	 */
	public void addModel(int i, Model model) {
		m_models[i] = model;
	}
	
	public Model getModel(int i) {
		return m_models[i];
	}
	
	public int getNumberOfModels() {
		return m_models.length;
	}
}
