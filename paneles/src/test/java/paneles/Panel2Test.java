/*
 * Drives Panel2 through its buttons with a real gestor. Add opens VentanaNueva, whose new objects
 * reach the gestor and the list only when that window closes. Remove deletes the selected row from
 * both the list and the gestor by the same index. Ventanas.Cerrar runs after each test to close
 * the windows left open.
 */
package paneles;

import static org.junit.Assert.assertEquals;

import PelraVio.GestionPelraVio;

import java.awt.List;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

import owls2siadex.Owls2Siadex;

public class Panel2Test {
    Owls2Siadex parser = new Owls2Siadex("CompraVehiculos", Ventanas.Ejemplo());
    GestionPelraVio gestor = new GestionPelraVio(parser);
    Panel2 panel = new Panel2(parser, gestor);

    @After
    public void Cerrar() {
        Ventanas.Cerrar();
    }

    @Test
    public void addDaLosObjetosNuevosAlGestorYALaListaAlCerrar() throws Exception {
        Ventanas.Boton(panel, "Add").doClick();
        VentanaNueva nueva = (VentanaNueva) Ventanas.Ventana("Add new Instances");
        List tipos = Ventanas.Lista(nueva.getContentPane());
        // The type list holds one entry more than the parser has types.
        assertEquals(parser.GetTypes().size() + 1, tipos.getItemCount());
        for (int i = 0; i < tipos.getItemCount(); i++)
            if (tipos.getItem(i).equals("Cliente")) tipos.select(i);
        Ventanas.Buscar(nueva.getContentPane(), JTextField.class).setText("juan");
        Ventanas.Boton(nueva.getContentPane(), "Add").doClick();
        // Pressing the window's own Add puts nothing into the gestor yet.
        assertEquals(0, gestor.GetInstancias().size());
        // Closing the window is what hands the new object to the gestor and to the panel's list.
        nueva.dispatchEvent(new WindowEvent(nueva, WindowEvent.WINDOW_CLOSING));
        assertEquals("Cliente", gestor.GetInstancia(0).GetClase());
        assertEquals("juan --- Cliente", Ventanas.Lista(panel).getItem(0));
    }

    @Test
    public void removeQuitaLaFilaSeleccionadaYSinSeleccionNada() {
        Vector objetos = Ventanas.Objetos("juan", "object", "seat", "object");
        gestor.AddInstancias(objetos);
        panel.anadir_instancias(objetos);
        List lista = Ventanas.Lista(panel);
        // With no row selected, Remove changes neither the gestor nor the list.
        Ventanas.Boton(panel, "Remove").doClick();
        assertEquals(2, gestor.GetInstancias().size());
        assertEquals(2, lista.getItemCount());
        lista.select(0);
        Ventanas.Boton(panel, "Remove").doClick();
        // Removing row 0 moves the second object to the front, in the gestor and in the list
        // alike.
        assertEquals("seat", gestor.GetInstancia(0).GetNombre());
        assertEquals(1, gestor.GetInstancias().size());
        assertEquals("seat --- object", lista.getItem(0));
    }
}
