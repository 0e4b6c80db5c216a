/*
 * Builds the Problem tab from the example project through Protégé's widget utilities. Each test
 * drives it through the toolbar's text field and buttons, checking the view windows, the save and
 * open round trip and the plan. The @After method disposes every window, so a frame left by one
 * test cannot match a title lookup in the next.
 */
package tabwidget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import edu.stanford.smi.protege.model.Project;
import edu.stanford.smi.protege.widget.WidgetUtilities;

import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

import paneles.BarraHerramientas;
import paneles.Panel2;
import paneles.PanelInic;
import paneles.VentanaGoal;
import paneles.Ventanas;

/** The tab as Protégé creates it from the example project, driven through its toolbar. */
public class ProblemTest {
    /**
     * JUnit makes a new instance for each test, so each test starts with its own tab and the
     * toolbar found inside it.
     */
    Problem tab = Crear();
    BarraHerramientas barra = Ventanas.Buscar(tab, BarraHerramientas.class);

    static Problem Crear() {
        Project project = Ventanas.Ejemplo();
        return (Problem) WidgetUtilities.createTabWidget(project.getTabWidgetDescriptor("tabwidget.Problem"), project);
    }

    @After
    public void Cerrar() {
        Ventanas.Cerrar();
    }

    String Texto(Frame ventana) {
        return Ventanas.Buscar(ventana, JTextArea.class).getText();
    }

    @Test
    public void laPestanaMuestraElProblemaYElDominioYGuardaLoEditado() throws Exception {
        assertEquals("Problem Editor", tab.getLabel());
        assertNotNull(tab.getIcon());
        // The first text field in the toolbar holds the problem name, and p7 must appear in the
        // generated header below.
        Ventanas.Buscar(barra, JTextField.class).setText("p7");
        Ventanas.Boton(barra, "Problem").doClick();
        Frame ver = Ventanas.Ventana("View Problem");
        assertTrue(Texto(ver).startsWith("(define (problem p7) (:domain CompraVehiculos)\n"));
        Ventanas.Buscar(ver, JTextArea.class).setText("editado");
        // Clic sends a real mouse click event, which these OK buttons need. The edited text then
        // replaces the manager's problem.
        Ventanas.Clic(Ventanas.Boton(ver, "OK"));
        assertEquals("editado", tab.gestor.GetProblem());

        Ventanas.Boton(barra, "Domain").doClick();
        ver = Ventanas.Ventana("View Domain");
        assertEquals(tab.parser.GetDomain(), Texto(ver));
        Ventanas.Buscar(ver, JTextArea.class).setText("dominio");
        Ventanas.Clic(Ventanas.Boton(ver, "OK"));
        assertEquals("dominio", tab.parser.GetDomain());
    }

    @Test
    public void saveYOpenLlevanElProblemaAlFicheroYDeVueltaALosPaneles() throws Exception {
        tab.gestor.AddInstancias(Ventanas.Objetos("juan", "Cliente"));
        tab.gestor.GenerarProblem("CompraVehiculos", "guardado");
        File fichero = File.createTempFile("problem", ".pddl");
        fichero.deleteOnExit();
        // Elegir must start before the click so its thread is already polling when the chooser
        // shows. It gives up after about ten seconds.
        Ventanas.Elegir(fichero);
        Ventanas.Boton(barra, "Save").doClick();
        assertEquals(tab.gestor.GetProblem(), new String(Files.readAllBytes(fichero.toPath())));

        // Opened into panels that hold another problem's rows, they show the saved one's alone.
        Problem otra = Crear();
        BarraHerramientas suya = Ventanas.Buscar(otra, BarraHerramientas.class);
        Ventanas.Elegir(new File("../prirodex/CompraVehiculos/problem2.pddl"));
        Ventanas.Boton(suya, "Open").doClick();
        // problem2.pddl fills the goal list with two rows, and the next Open has to clear them.
        assertEquals(2, Filas(otra, VentanaGoal.class).length);
        Ventanas.Elegir(fichero);
        Ventanas.Boton(suya, "Open").doClick();
        assertEquals("guardado", Ventanas.Buscar(suya, JTextField.class).getText());
        assertEquals("juan", otra.gestor.GetInstancia(0).GetNombre());
        // The saved problem has one object and nothing else. Only the objects list keeps a row,
        // and the other two lists end up empty.
        assertArrayEquals(new String[] {"juan --- Cliente"}, Filas(otra, Panel2.class));
        assertEquals(0, Filas(otra, PanelInic.class).length);
        assertEquals(0, Filas(otra, VentanaGoal.class).length);
    }

    /**
     * Returns the items of the first AWT list inside the first panel of that class in the tab.
     */
    String[] Filas(Problem pestana, Class<? extends Container> panel) {
        return Ventanas.Lista(Ventanas.Buscar(pestana, panel)).getItems();
    }

    @Test
    public void planMuestraElPlanDeLasTareasDelProblema() throws Exception {
        // Puts the planner script at a fixed path, replacing any earlier copy, and marks it
        // executable before the Plan button is pressed.
        File siadex = new File("/home/usuario/siadex/siadex");
        siadex.getParentFile().mkdirs();
        Files.copy(new File("../stubs/siadex").toPath(), siadex.toPath(), StandardCopyOption.REPLACE_EXISTING);
        siadex.setExecutable(true);
        tab.gestor.SetProblem(new String(Files.readAllBytes(new File("../prirodex/CompraVehiculos/problem2.pddl").toPath())));
        Ventanas.Boton(barra, "Plan").doClick();
        String plan = Texto(Ventanas.Ventana("Plan"));
        // Only the two steps and the closing tag are checked, and the whole plan serves as the
        // failure message.
        assertTrue(plan, plan.contains("<step n=\"1\">(ConsultarOferta autosur seat )</step>\n"
                + "  <step n=\"2\">(ComprarVehiculo juan seat autosur factura1 )</step>\n</plan>"));
    }
}
