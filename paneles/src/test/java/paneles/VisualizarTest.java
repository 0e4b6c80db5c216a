/*
 * Starts Visualizar's main and checks that a View Problem frame shows the example problem in its
 * text area. All windows are disposed after the test.
 */
package paneles;

import static org.junit.Assert.assertEquals;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Test;

public class VisualizarTest {
    @After
    public void Cerrar() {
        Ventanas.Cerrar();
    }

    @Test
    public void mainMuestraElProblemaDeEjemplo() throws Exception {
        Visualizar.main(new String[0]);
        assertEquals("ejemplo", Ventanas.Buscar(Ventanas.Ventana("View Problem"), JTextArea.class).getText());
    }
}
