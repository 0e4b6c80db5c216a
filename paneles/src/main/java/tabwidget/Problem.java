/*
 * Builds a Protege tab for editing a planning problem over the open project. One parser is made
 * from the project, and one manager wraps it; both are shared by three panels and a toolbar. The
 * manager gets the panels registered with it, and the panels sit in nested split panes.
 */
package tabwidget;

import PelraVio.GestionPelraVio;

import edu.stanford.smi.protege.Application;
import edu.stanford.smi.protege.util.ComponentFactory;
import edu.stanford.smi.protege.widget.AbstractTabWidget;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

import owls2siadex.Owls2Siadex;

import paneles.BarraHerramientas;
import paneles.Panel2;
import paneles.PanelInic;
import paneles.VentanaGoal;

public class Problem extends AbstractTabWidget {

    private JPanel mainpane;
    Owls2Siadex parser;
    GestionPelraVio gestor;

    public void initialize() {


        parser = new Owls2Siadex(getProject().getName(), getProject());
        gestor = new GestionPelraVio(parser);

        System.out.println("Start parser");

        setLabel("Problem Editor");
        setIcon(new ImageIcon(getClass().getResource(
                "/paneles/logosiadex.JPG")));

        setLayout(new BorderLayout());
        mainpane = ComponentFactory.createPanel();
        mainpane.setBorder(BorderFactory.createEtchedBorder());
        mainpane.setLayout(new BorderLayout());

        // All three panels and the toolbar receive the same parser and manager instances, so they
        // work on shared state.
        Panel2 panelObjetos = new Panel2(parser, gestor);
        PanelInic panelInic = new PanelInic(parser, gestor);
        VentanaGoal panelGoal = new VentanaGoal(parser, gestor);

        // Runs only after all three panels exist, since the manager is handed each of them.
        gestor.FijaVentanas(panelObjetos, panelInic, panelGoal);

        final JSplitPane splitpane = ComponentFactory.createLeftRightSplitPane(true);
        final JSplitPane split2 = new JSplitPane();

        splitpane.setLeftComponent(panelObjetos);
        splitpane.setRightComponent(panelInic);
        splitpane.setOneTouchExpandable(true);

        // With a vertical split, the left component sits on top and the right one below, so the
        // objects and initial-state pair sits above the goal panel.
        split2.setOrientation(JSplitPane.VERTICAL_SPLIT);
        split2.setLeftComponent(splitpane);
        split2.setRightComponent(panelGoal);

        mainpane.add(split2, BorderLayout.CENTER);
        this.add(mainpane, BorderLayout.CENTER);

        BarraHerramientas toolbar = new BarraHerramientas(gestor, parser);

        this.add(toolbar, BorderLayout.NORTH);
    }

    /**
     * Starts Protege with the given arguments.
     */
    public static void main(String args[]) {
        Application.main(args);
    }
}
