/*
 * Drives VentanaGoal and its task dialog with a real gestor that holds a Cliente, a Vehiculo and a
 * Concesionario object. Tarea binds ConsultarOferta's input through the Instance option and
 * reports which objects the dialog offered. Add, Modify and Remove must change the gestor and the
 * list together. A task with its output unbound is refused.
 */
package paneles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import PelraVio.GestionPelraVio;

import java.awt.Frame;
import java.awt.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

import owls2siadex.Owls2Siadex;

/** The goals: VentanaGoal and its dialog VentanaTask, clicked as a user would. */
public class VentanaGoalTest {
    Owls2Siadex parser = new Owls2Siadex("CompraVehiculos", Ventanas.Ejemplo());
    GestionPelraVio gestor = new GestionPelraVio(parser);
    VentanaGoal panel = new VentanaGoal(parser, gestor);
    List filas = Ventanas.Lista(panel);

    @After
    public void Cerrar() {
        Ventanas.Cerrar();
    }

    /** Picks ConsultarOferta in the open dialog, binds its input to an object it offers and, when
     *  one is given, its output to a value, then presses Add; answers the objects offered and the
     *  dialog's label. */
    String Tarea(String salida) throws Exception {
        Frame ventana = Ventanas.Ventana("Add new tasks");
        Ventanas.Fila(Ventanas.Lista(ventana), "ConsultarOferta ");
        Ventanas.Marcar(Ventanas.Boton(ventana, "Instance"));
        // Combo 1 holds the objects offered for the input, read before Add Input binds one.
        JComboBox ofrecidos = Ventanas.Todos(ventana, JComboBox.class).get(1);
        String ofertas = "";
        for (int i = 0; i < ofrecidos.getItemCount(); i++) ofertas += ofrecidos.getItemAt(i) + " ";
        Ventanas.Clic(Ventanas.Boton(ventana, "Add Input"));
        if (salida != null) {
            // Text field 1 takes the output's value.
            Ventanas.Todos(ventana, JTextField.class).get(1).setText(salida);
            Ventanas.Clic(Ventanas.Boton(ventana, "Add Output"));
        }
        JLabel aviso = Ventanas.Etiqueta(ventana, "...");
        Ventanas.Clic(Ventanas.Boton(ventana, "Add"));
        AbstractButton ok = Ventanas.Boton(ventana, "OK");
        if (ok.isVisible()) Ventanas.Clic(ok);
        // The answer lists the offered objects, each followed by a space, then a bar and the label
        // text.
        return ofertas + "| " + aviso.getText();
    }

    @Test
    public void addModifyYRemoveLlevanLasTareasAlGestorYALaLista() throws Exception {
        gestor.AddInstancias(Ventanas.Objetos("juan", "Cliente", "seat", "Vehiculo", "autosur", "Concesionario"));

        Ventanas.Clic(Ventanas.Boton(panel, "Add"));
        // Only the Concesionario object is offered for the input, and the output value is stored
        // as typed.
        assertEquals("autosur | Process added OK", Tarea("oferta1"));
        assertEquals("oferta1", gestor.GetInstanciaProceso(0).GetOutputAt(0));
        assertArrayEquals(new String[] {"ConsultarOferta autosur oferta1 "}, filas.getItems());

        filas.select(0);
        Ventanas.Clic(Ventanas.Boton(panel, "Modify"));
        // Modify opens the dialog offering only the selected task's process.
        assertEquals(1, Ventanas.Lista(Ventanas.Ventana("Add new tasks")).getItemCount());
        Tarea("oferta2");
        // Modify replaces the task rather than adding another.
        assertEquals(1, gestor.GetInstanciasProcesos().size());
        assertEquals("oferta2", gestor.GetInstanciaProceso(0).GetOutputAt(0));
        assertArrayEquals(new String[] {"ConsultarOferta autosur oferta2 "}, filas.getItems());

        filas.select(0);
        Ventanas.Clic(Ventanas.Boton(panel, "Remove"));
        assertEquals(0, gestor.GetInstanciasProcesos().size());
        assertEquals(0, filas.getItemCount());

        Ventanas.Clic(Ventanas.Boton(panel, "Add"));
        // With the output unbound, the label reports one input and zero outputs, and nothing is
        // stored or listed.
        assertEquals("autosur | Incorrect number of Input/Output bindings : 1 0", Tarea(null));
        assertEquals(0, gestor.GetInstanciasProcesos().size());
        assertEquals(0, filas.getItemCount());
    }
}
