/*
 * Each test builds a parser, a gestor and a PanelInic on them, and reads the panel's list as
 * filas. Hecho fills the predicate dialog through its buttons and combos. Facts added, modified
 * and removed must show up in the gestor and in the list together. A fact with too few bindings,
 * or with no predicate chosen, must leave both empty.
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

/** The initial state: PanelInic and its dialog VentanaPredicados, clicked as a user would. */
public class PanelInicTest {
    Owls2Siadex parser = new Owls2Siadex("CompraVehiculos", Ventanas.Ejemplo());
    GestionPelraVio gestor = new GestionPelraVio(parser);
    PanelInic panel = new PanelInic(parser, gestor);
    List filas = Ventanas.Lista(panel);

    @After
    public void Cerrar() {
        Ventanas.Cerrar();
    }

    /** Picks the predicate "tiene" in the open dialog, binds arg_0 to an object and, when a
     *  constant is given, arg_1 to it, then presses Add and answers the dialog's label. */
    String Hecho(String objeto, String constante) throws Exception {
        // The dialog is found by its exact title, accented letter included.
        Frame ventana = Ventanas.Ventana("A\u00f1adir Predicados");
        Ventanas.Fila(Ventanas.Lista(ventana), "tiene ");
        // Combo 1 lists the objects to bind; combo 0 chooses which argument the next binding
        // fills, so index 1 picks arg_1.
        java.util.List<JComboBox> combos = Ventanas.Todos(ventana, JComboBox.class);
        combos.get(1).setSelectedItem(objeto);
        Ventanas.Clic(Ventanas.Boton(ventana, "Add Binding"));
        if (constante != null) {
            combos.get(0).setSelectedIndex(1);
            Ventanas.Marcar(Ventanas.Boton(ventana, "Constant"));
            Ventanas.Buscar(ventana, JTextField.class).setText(constante);
            Ventanas.Clic(Ventanas.Boton(ventana, "Add Binding"));
        }
        // The label is found by its starting text, so it must be looked up before Add changes it.
        JLabel aviso = Ventanas.Etiqueta(ventana, "....");
        Ventanas.Clic(Ventanas.Boton(ventana, "Add"));
        AbstractButton ok = Ventanas.Boton(ventana, "OK");
        // The confirmation button is pressed only when Add has shown it.
        if (ok.isVisible()) Ventanas.Clic(ok);
        return aviso.getText();
    }

    @Test
    public void addModifyYRemoveLlevanLosHechosAlGestorYALaLista() throws Exception {
        gestor.AddInstancias(Ventanas.Objetos("juan", "Cliente", "seat", "Vehiculo"));

        Ventanas.Boton(panel, "Add").doClick();
        // With both arguments bound, the fact is accepted and stored with the constant kept as
        // typed.
        assertEquals("Inputs Bindings ok", Hecho("juan", "rojo"));
        assertEquals("rojo", gestor.GetInstanciaPredicado(0).GetBindingAt(1));
        assertArrayEquals(new String[] {"tiene juan rojo "}, filas.getItems());

        filas.select(0);
        Ventanas.Clic(Ventanas.Boton(panel, "Modify"));
        // Modify opens the dialog offering only the selected fact's predicate.
        assertEquals(1, Ventanas.Lista(Ventanas.Ventana("A\u00f1adir Predicados")).getItemCount());
        Hecho("seat", "azul");
        // Modify replaces the fact in place rather than adding a second one.
        assertEquals(1, gestor.GetInstanciasPredicado().size());
        assertEquals("seat", gestor.GetInstanciaPredicado(0).GetBindingAt(0));
        assertArrayEquals(new String[] {"tiene seat azul "}, filas.getItems());

        filas.select(0);
        Ventanas.Clic(Ventanas.Boton(panel, "Remove"));
        assertEquals(0, gestor.GetInstanciasPredicado().size());
        assertEquals(0, filas.getItemCount());

        Ventanas.Boton(panel, "Add").doClick();
        // With only one of the two arguments bound, the fact is refused and nothing is stored or
        // shown.
        assertEquals("Less Inputs Binding", Hecho("juan", null));
        assertEquals(0, gestor.GetInstanciasPredicado().size());
        assertEquals(0, filas.getItemCount());
    }

    @Test
    public void addBindingYAddSinPredicadoElegidoNoGuardanNada() throws Exception {
        gestor.AddInstancias(Ventanas.Objetos("juan", "Cliente"));
        Ventanas.Boton(panel, "Add").doClick();
        Frame ventana = Ventanas.Ventana("A\u00f1adir Predicados");
        // Add Binding and Add with no predicate picked must neither store anything nor fail.
        Ventanas.Clic(Ventanas.Boton(ventana, "Add Binding"));
        Ventanas.Clic(Ventanas.Boton(ventana, "Add"));
        // A row picked without a click on it, as the keyboard does.
        Ventanas.Lista(ventana).select(0);
        // Add still stores nothing, and the dialog stays usable, as the next Hecho shows.
        Ventanas.Clic(Ventanas.Boton(ventana, "Add"));
        assertEquals(0, gestor.GetInstanciasPredicado().size());
        assertEquals("Inputs Bindings ok", Hecho("juan", "rojo"));
        assertArrayEquals(new String[] {"tiene juan rojo "}, filas.getItems());
    }
}
