/*
 * Builds the inspector panel for a perspective-projection project: once `setParent` attaches it to
 * its parent, it fills the category and model selectors, registers the visibility checkboxes and
 * embeds inspectors for the parent's projection-plane size, plane position and three rotation
 * values. `buildDataBase` creates all three model categories. `buildChoice` lists one category's
 * model names in the current language, and `loadModel` finds the chosen model by that same name
 * and hands it to the parent to load its geometry. Item events from the selectors reload a model
 * and refresh the parent's camera, while the checkboxes switch vertex, polygon and joining-line
 * display on the parent's geometries. The `idiom` index picks the language for every label and for
 * every name comparison, so it must be set before any of these run.
 */
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jv.object.PsPanel;
import jv.object.PsUpdateIf;
import jv.project.PjProject_IP;

public class PjPerspective_IP extends PjProject_IP implements ActionListener, ItemListener {
	
	/**
	 * Parent project, assigned in setParent; both event handlers return at once while it is still
	 * null.
	 */
	protected PjPerspective m_pjPerspective;
	
	// Widgets
	protected Choice poly_category, poly_name;
	protected Panel m_aPanel, m_sPanel, m_pPanel, m_rot1Panel, m_rot2Panel, m_rot3Panel;
	protected Checkbox viewEdgesCB, viewVerticesCB, viewJoiningLinesCB;
	
	// Internacionalização
	protected int idiom = 0; // 0=pt-BR || 1=EN
	/**
	 * Each *_trans array holds the Portuguese text at index 0 and the English at index 1, and
	 * idiom picks the element; the category names taken from these arrays are also the keys that
	 * loadModel and buildChoice compare against.
	 */
	protected String[] 	title_trans 	                  = {"Projeções em Perspectiva", "Perspective Projections"};
	protected String[]  vis_transparency_trans            = {"Transparência:", "Transparency:"};
	protected String[]  vis_projectionplanesize_trans     = {"Visibilidade:", "Visibility:"};
	protected String[]  vis_projectionplaneposition_trans = {"Posição:", "Position:"};
	protected String[]  vis_vertices_trans                = {"Vértices", "Vertices"};
	protected String[]  vis_edges_trans                   = {"Exibir arestas", "Show edges"};
	protected String[]  vis_joininglines_trans            = {"Segmentos auxiliares", "Auxiliary segments"};
	protected String[]  vis_panel_trans                   = {"Exibir", "Show"};
	protected String[]  ppl_panel_trans                   = {"Plano de projeção", "Projection plane"};
	
	protected String[]  rot_panel_trans                   = {"Rotação", "Rotate"};
	protected String[]  rot1_trans                        = {"Eixo 1:", "Yaw:"};
	protected String[]  rot2_trans                        = {"Eixo 2:", "Pitch:"};
	protected String[]  rot3_trans                        = {"Eixo 3:", "Roll:"};
	
	protected String[] object_trans   = {"Objetos de estudo", "Objects of study"};
	protected String[] platonic_trans = {"Sólidos Platônicos", "Platonic Solids"};
	protected String[] animal_trans   = {"Animais", "Animals"};
	
	// Categorias de objetos
	protected Category object;
	/**
	 * Filled by buildDataBase, which setParent calls; before that they are null, so buildChoice
	 * and loadModel must not run earlier.
	 */
	protected Category platonic;
	protected Category animal;
	
	/**
	 * Model last matched by loadModel; a lookup that finds no match leaves it at its previous
	 * value.
	 */
	protected Model model;
	
	/**
	 * init runs here only when the object is exactly a PjPerspective_IP; for a subclass this
	 * constructor skips it.
	 */
	public PjPerspective_IP() {
		if (getClass() == PjPerspective_IP.class)
			init();
	}
	
	@Override
	public void init() {
		// Both selectors start empty; setParent fills them, because their entries depend on the
		// parent's idiom.
		super.init();
		add(new Label(" "));
		poly_category = new Choice();
		add(poly_category);
		poly_category.addItemListener(this);
		poly_name = new Choice();
		add(poly_name);
		poly_name.addItemListener(this);
		
		add(new Label(" "));
	}
	
	@Override
	public void setParent(PsUpdateIf parent) {
		super.setParent(parent);
		// The parent must be a PjPerspective; any other type makes this cast throw
		// ClassCastException.
		m_pjPerspective = (PjPerspective)parent;
		
		// The language has to be copied before the title and selector entries are added, since
		// every label is picked by this index.
		idiom = m_pjPerspective.idiom;
		addTitle(title_trans[idiom]);
		
		poly_category.add(object_trans[idiom]);
		poly_category.add(platonic_trans[idiom]);
		poly_category.add(animal_trans[idiom]);
		
		// The selection is made by item text, so the parent's category string must equal one of
		// the three translated category names just added.
		poly_category.select(m_pjPerspective.category);
		
		// Order matters: the categories must exist before buildChoice can list names, and
		// poly_name must be filled before the parent's solid can be selected and loaded.
		buildDataBase();
		buildChoice(m_pjPerspective.category);
		poly_name.select(m_pjPerspective.solid);
		loadModel(m_pjPerspective.category, m_pjPerspective.solid);
		
		m_pjPerspective.updateCamera();
		
		// Both selectors follow the parent's enable_choice flag; when it is false, the model
		// cannot be changed from this panel.
		poly_category.enable(m_pjPerspective.enable_choice);
		poly_name.enable(m_pjPerspective.enable_choice);
		 
		PsPanel visPanel = new PsPanel();
		visPanel.addLine(1);
		Label visLabel = new Label(vis_panel_trans[idiom], Label.CENTER);
		visLabel.setFont(new Font("TimesRoman",Font.BOLD,14));
		visPanel.add(visLabel);
		
		// The joining-lines and vertices checkboxes share this one-row, two-column grid.
		Panel c0Panel = new Panel();
		viewJoiningLinesCB = new Checkbox(vis_joininglines_trans[idiom]);
		viewJoiningLinesCB.addItemListener(this);
		viewJoiningLinesCB.setState(true);
		c0Panel.add(viewJoiningLinesCB);
		c0Panel.setLayout(new GridLayout(1,2));
		
		viewVerticesCB = new Checkbox(vis_vertices_trans[idiom]);
		viewVerticesCB.addItemListener(this);
		viewVerticesCB.setState(true);
		c0Panel.add(viewVerticesCB);
				
		viewEdgesCB = new Checkbox(vis_edges_trans[idiom]);
		viewEdgesCB.addItemListener(this);
		viewEdgesCB.setState(true);
		visPanel.add(c0Panel);
		
		add(visPanel);
		
		// Plane size - inspector panel
		PsPanel pplPanel = new PsPanel();
		pplPanel.addLine(1);
		Label pplLabel = new Label(ppl_panel_trans[idiom], Label.CENTER);
		pplLabel.setFont(new Font("TimesRoman",Font.BOLD,14));
		
		pplPanel.add(pplLabel);		
		// Each parameter inspector sits in its own one-cell grid panel. The parameter is renamed
		// to its translated label before the inspector is created.
		m_sPanel = new Panel();
		m_sPanel.setLayout(new GridLayout(1,1));
		pplPanel.add(m_sPanel);
		m_sPanel.removeAll();
		m_pjPerspective.projectionplanesize.setName(vis_projectionplanesize_trans[idiom]);
		m_sPanel.add(m_pjPerspective.projectionplanesize.newInspector("_IP"));
		
		// Plane Position - inspector panel
		m_pPanel = new Panel();
		m_pPanel.setLayout(new GridLayout(1,1));
		pplPanel.add(m_pPanel);
		m_pPanel.removeAll();
		m_pjPerspective.projectionplaneposition.setName(vis_projectionplaneposition_trans[idiom]);
		m_pPanel.add(m_pjPerspective.projectionplaneposition.newInspector("_IP"));
		
		pplPanel.addLine(1);
		add(pplPanel);
		
		// Rotation panel
		PsPanel rotPanel = new PsPanel(); 
		Label rotLabel = new Label(rot_panel_trans[idiom], Label.CENTER);
		rotLabel.setFont(new Font("TimesRoman",Font.BOLD,14));
		
		rotPanel.add(rotLabel);
		// The three rotation parameters use the same one-cell pattern, each renamed to its
		// translated axis label.
		m_rot1Panel = new Panel();
		m_rot1Panel.setLayout(new GridLayout(1,1));
		rotPanel.add(m_rot1Panel);
		m_rot1Panel.removeAll();
		m_pjPerspective.rot1.setName(rot1_trans[idiom]);
		m_rot1Panel.add(m_pjPerspective.rot1.newInspector("_IP"));
		
		m_rot2Panel = new Panel();
		m_rot2Panel.setLayout(new GridLayout(1,1));
		rotPanel.add(m_rot2Panel);
		m_rot2Panel.removeAll();
		m_pjPerspective.rot2.setName(rot2_trans[idiom]);
		m_rot2Panel.add(m_pjPerspective.rot2.newInspector("_IP"));
		
		m_rot3Panel = new Panel();
		m_rot3Panel.setLayout(new GridLayout(1,1));
		rotPanel.add(m_rot3Panel);
		m_rot3Panel.removeAll();
		m_pjPerspective.rot3.setName(rot3_trans[idiom]);
		m_rot3Panel.add(m_pjPerspective.rot3.newInspector("_IP"));
		
		add(rotPanel);
		
		super.setParent(parent);
	}
	
	/**
	 * Only the category whose translated name equals category is searched. Within it, each model's
	 * name in the current idiom is compared and the first match is kept. The three translated
	 * names differ, so at most one loop runs. category and model_name must name an existing model;
	 * otherwise model keeps its earlier value, which is null before the first match.
	 */
	public void loadModel(String category, String model_name) {
		int i;
		
		if(category.equals(object_trans[idiom])) {
			for(i=0; i<object.getNumberOfModels(); i++) {
				if(object.getModel(i).getName(idiom).equals(model_name)) {
					model = object.getModel(i);
					break;
				}
			}
		}
		if(category.equals(platonic_trans[idiom])) {
			for(i=0; i<platonic.getNumberOfModels(); i++) {
				if(platonic.getModel(i).getName(idiom).equals(model_name)) {
					model = platonic.getModel(i);
					break;
				}
			}
		}
		if(category.equals(animal_trans[idiom])) {
			for(i=0; i<animal.getNumberOfModels(); i++) {
				if(animal.getModel(i).getName(idiom).equals(model_name)) {
					model = animal.getModel(i);
					break;
				}
			}
		}
		
		// The parent's display flags are taken from the model before its geometry loads. The
		// vertices checkbox is synced only if it exists, because setParent calls this method
		// before building the checkboxes.
		m_pjPerspective.showVertices = model.isShowingVertices();
		m_pjPerspective.showEdges = model.isShowingEdges();
		if(viewVerticesCB != null)
			viewVerticesCB.setState(model.isShowingVertices());
		
		m_pjPerspective.loadGeometryFromFile(model);
		
	}
	
	/**
	 * An update coming from the parent project itself is reported as handled and not passed on;
	 * every other event goes to the base class.
	 */
	public boolean update(Object event) {
		if (m_pjPerspective == event)
			return true;
		return super.update(event);
	}

	public void actionPerformed(ActionEvent e) {
		if (m_pjPerspective == null)
			return;
	}
	
	public void itemStateChanged(ItemEvent e) {
		// Events arriving before setParent are ignored, since every branch below reaches into the
		// parent.
		if (m_pjPerspective == null)
			return;
		Object source = e.getSource();
		
		// A new category rebuilds the name list and loads its first entry. For example, choosing
		// the animal category lists Cavalo and Dromedário (or Horse and Dromedary) and loads the
		// horse.
		if (source == poly_category) {
			String category = poly_category.getSelectedItem();
			buildChoice(category);
			poly_name.select(0);
			loadModel(category, poly_name.getSelectedItem());
			
			m_pjPerspective.updateCamera();
		}
		if (source == poly_name) {
			loadModel(poly_category.getSelectedItem(), poly_name.getSelectedItem());
			m_pjPerspective.updateCamera();
		}
		// Polygon display is switched on the parent's poly geometry, and its update call follows
		// in both branches.
		if (source == viewEdgesCB) {
			if(viewEdgesCB.getState()) {
				m_pjPerspective.poly.showPolygons(true);
				m_pjPerspective.poly.update(m_pjPerspective.poly);
			}
			else {
				m_pjPerspective.poly.showPolygons(false);
				m_pjPerspective.poly.update(m_pjPerspective.poly);
			}
			return;
		}
		// Vertex visibility is set in three places: the poly geometry, the parent's showVertices
		// flag (which loadModel also sets) and the shadow geometry.
		if (source == viewVerticesCB) {
			if(viewVerticesCB.getState()) {
				m_pjPerspective.poly.showVertices(true);
				m_pjPerspective.showVertices = true;
				m_pjPerspective.poly.update(m_pjPerspective.poly);
				m_pjPerspective.shadow.showVertices(true);
				m_pjPerspective.shadow.update(m_pjPerspective.shadow);
			}
			else {
				m_pjPerspective.poly.showVertices(false);
				m_pjPerspective.showVertices = false;
				m_pjPerspective.poly.update(m_pjPerspective.poly);
				m_pjPerspective.shadow.showVertices(false);
				m_pjPerspective.shadow.update(m_pjPerspective.shadow);
			}
			return;
		}
		// Joining lines are shown or hidden by adding or removing that geometry on the parent
		// project, not through a display flag.
		if (source == viewJoiningLinesCB) {
			if(viewJoiningLinesCB.getState()) {
				m_pjPerspective.addGeometry(m_pjPerspective.joininglines);
			}
			else {
				m_pjPerspective.removeGeometry(m_pjPerspective.joininglines);
			}
			return;
		}
	}
		
	protected void updateModelSelectors() {
	}

	/**
	 * Clears poly_name and refills it, in index order, with the current-language names of the
	 * matching category; an unrecognised category leaves the list empty.
	 */
	protected void buildChoice(String category) {
		poly_name.removeAll();
		
		if(category.equals(object_trans[idiom])) {
			for(int i = 0; i < object.getNumberOfModels(); i++) {
				poly_name.add(object.getModel(i).getName(idiom));
			}
		}
		if(category.equals(platonic_trans[idiom])) {
			for(int i = 0; i < platonic.getNumberOfModels(); i++) {
				poly_name.add(platonic.getModel(i).getName(idiom));
			}
		}
		if(category.equals(animal_trans[idiom])) {
			for(int i = 0; i < animal.getNumberOfModels(); i++) {
				poly_name.add(animal.getModel(i).getName(idiom));
			}
		}
		
	}
	
	/**
	 * Each category gets a fixed capacity and is filled slot by slot through i, so the capacity
	 * must cover every model added: 12 for object (indices 0 to 11), 5 for platonic and 2 for
	 * animal. Each Model receives the category names, a two-language name, the jvx format and a
	 * file base name, followed by its own camera and plane settings.
	 */
	protected void buildDataBase() {
		int i = 0;
		
		object = new Category(object_trans, 12);
		
		// Objetos primitivos
		object.addModel(i, new Model(object_trans, new String[]{"Ponto", "Point"}, "jvx", "object-point",
									true, true, true, true));
		// The single point gets a vertex label and has rotation disabled.
		object.getModel(i).setDist(83.88919);
		object.getModel(i).showVertexLabels(true);
		object.getModel(i).enableRotation(false);
		i++;
		 
		object.addModel(i, new Model(object_trans, new String[]{"Segmentos (Exemplo 1)", "Segments (Example 1)"}, "jvx", "object-segment-1",
								true, true, true, true));
		object.getModel(i).setDist(44.75509);
		object.getModel(i).setZMax(-10);
		i++;
		
		object.addModel(i, new Model(object_trans, new String[]{"Segmentos (Exemplo 2)", "Segments (Example 2)"}, "jvx", "object-segment-2",
								true, true, true, true));
		object.getModel(i).setDist(58.26825);
		object.getModel(i).setVisibility(4);
		object.getModel(i).setZMax(-5);
		i++;
		
		object.addModel(i, new Model(object_trans, new String[]{"Segmentos (Exemplo 3)", "Segments (Example 3)"}, "jvx", "object-segment-3",
								true, true, true, true));
		object.getModel(i).setDist(64.77512);
		object.getModel(i).setZMax(-12);
		i++;
		
		object.addModel(i, new Model(object_trans, new String[]{"Segmentos (Exemplo 4)", "Segments (Example 4)"}, "jvx", "object-segment-4",
								true, true, true, true));
		object.getModel(i).setDist(44.53393);
		// Examples 4 and 5 share exactly the same eye, visibility and z settings and differ only
		// in file.
		object.getModel(i).setEye(10, 0, -30);
		object.getModel(i).setVisibility(1.6);
		object.getModel(i).setZVal(-5);
		object.getModel(i).setZMax(-4.95);
		i++;
		
		object.addModel(i, new Model(object_trans, new String[]{"Segmentos (Exemplo 5)", "Segments (Example 5)"}, "jvx", "object-segment-5",
								true, true, true, true));
		object.getModel(i).setDist(44.53393);
		object.getModel(i).setEye(10, 0, -30);
		object.getModel(i).setVisibility(1.6);
		object.getModel(i).setZVal(-5);
		object.getModel(i).setZMax(-4.95);
		i++;
		
		object.addModel(i, new Model(object_trans, new String[]{"Segmentos (Exemplo 6)", "Segments (Example 6)"}, "jvx", "object-segment-6",
								true, true, true, true));
		object.getModel(i).setDist(64.77512);
		object.getModel(i).setZMax(-10);
		i++;
		
		object.addModel(i, new Model(object_trans, new String[]{"Segmento dividido em duas partes iguais", "Segment divided in two equal parts"}, "jvx", "object-segment-7",
								true, true, true, true));
		object.getModel(i).setDist(44.75509);
		object.getModel(i).setZMax(-10);
		i++;
		
		object.addModel(i, new Model(object_trans, new String[]{"Segmento dividido na razão áurea", "Segment divided in the golden ratio"}, "jvx", "object-segment-8",
								true, true, true, true));
		object.getModel(i).setDist(44.75509);
		object.getModel(i).setZMax(-10);
		i++;
		
		object.addModel(i, new Model(object_trans, new String[]{"Triângulo equilátero", "Equilateral triangle"}, "jvx", "object-triangle-1",
				true, true, true, true));
		object.getModel(i).setDist(50);
		object.getModel(i).setZMax(-7);
		i++;
		
		object.addModel(i, new Model(object_trans, new String[]{"Círculo", "Circle"}, "jvx", "object-circle",
				true, true, true, true));
		object.getModel(i).setDist(50);
		i++;
		
		object.addModel(i, new Model(object_trans, new String[]{"MEC", "MEC"}, "jvx", "object-mec",
									false, true, true, true));
		object.getModel(i).setDist(50);
		object.getModel(i).setZVal(-10);
		i++;
		
		// Sólidos de Platão
		i = 0;
		platonic = new Category(platonic_trans, 5);
		
		platonic.addModel(i, new Model(platonic_trans, new String[]{"Tetraedro", "Tetrahedron"}, "jvx", "platonic-tetrahedron",
									true, true, true, true));
		// All Platonic solids use the same eye and z value; the octahedron, dodecahedron and
		// icosahedron also get setZMax(-10).
		platonic.getModel(i).setEye(0,0,-25);
		platonic.getModel(i).setZVal(-15);
		i++;
		
		platonic.addModel(i, new Model(platonic_trans, new String[]{"Cubo", "Cube"}, "jvx", "platonic-cube",
									true, true, true, true));
		platonic.getModel(i).setEye(0,0,-25);
		platonic.getModel(i).setZVal(-15);
		i++;
		
		platonic.addModel(i, new Model(platonic_trans, new String[]{"Octaedro", "Octahedron"}, "jvx", "platonic-octahedron",
									true, true, true, true));
		platonic.getModel(i).setEye(0,0,-25);
		platonic.getModel(i).setZVal(-15);
		platonic.getModel(i).setZMax(-10);
		i++;
		
		platonic.addModel(i, new Model(platonic_trans, new String[]{"Dodecaedro", "Dodecahedron"}, "jvx", "platonic-dodecahedron",
									true, true, true, true));
		platonic.getModel(i).setEye(0,0,-25);
		platonic.getModel(i).setZVal(-15);
		platonic.getModel(i).setZMax(-10);
		i++;
		
		platonic.addModel(i, new Model(platonic_trans, new String[]{"Icosaedro", "Icosahedron"}, "jvx", "platonic-icosahedron",
									true, true, true, true));
		platonic.getModel(i).setEye(0,0,-25);
		platonic.getModel(i).setZVal(-15);
		platonic.getModel(i).setZMax(-10);
		i++;
		
		// Animais
		i = 0;
		animal = new Category(animal_trans, 2);

		animal.addModel(i, new Model(animal_trans, new String[]{"Cavalo", "Horse"}, "jvx", "animal-horse",
									false, true, false, true));
		// Both animals are scaled by 12 with position control disabled and differ only in name and
		// file.
		animal.getModel(i).setScale(12);
		animal.getModel(i).setDist(55);
		animal.getModel(i).setZVal(-12);
		animal.getModel(i).enablePosition(false);
		i++;
		
		animal.addModel(i, new Model(animal_trans, new String[]{"Dromedário", "Dromedary"}, "jvx", "animal-dromedary",
									false, true, false, true));
		animal.getModel(i).setScale(12);
		animal.getModel(i).setDist(55);
		animal.getModel(i).setZVal(-12);
		animal.getModel(i).enablePosition(false);
		i++;
	}
}
