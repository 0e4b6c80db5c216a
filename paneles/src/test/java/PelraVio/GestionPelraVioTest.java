/*
 * Checks that a problem written by GestionPelraVio reads back through CargarProblem into the same
 * objects, facts and tasks. It also checks that regenerating the loaded problem gives the same
 * text and that loading fills the three panels' lists. Escribir builds a problem on a fresh
 * gestor. Cargar writes that text to a temporary file and loads it into another gestor wired to
 * the shared panels.
 */
package PelraVio;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;

import owls2siadex.Owls2Siadex;
import owls2siadex.Predicate;
import owls2siadex.Process;

import paneles.Panel2;
import paneles.PanelInic;
import paneles.VentanaGoal;
import paneles.Ventanas;

public class GestionPelraVioTest {
    /**
     * Process 0 of this parser is ComprarVehiculo, with three inputs and one output, as
     * Owls2SiadexTest checks.
     */
    Owls2Siadex parser = new Owls2Siadex("CompraVehiculos", Ventanas.Ejemplo());
    /**
     * These panels are built with a null gestor; the tests only read their lists, which loading
     * fills.
     */
    Panel2 objetos = new Panel2(parser, null);
    PanelInic hechos = new PanelInic(parser, null);
    VentanaGoal metas = new VentanaGoal(parser, null);

    /** One fact and one task with cliente in their first slot; " " leaves that slot free. */
    String Escribir(String cliente) {
        GestionPelraVio gestor = new GestionPelraVio(parser);
        gestor.AddInstancias(Ventanas.Objetos("juan", "Cliente"));
        InstanciaPredicado tiene = new InstanciaPredicado(new Predicate("tiene", 2));
        // Slot 0 takes the argument, so passing a single space shows how an unfilled slot is
        // written.
        tiene.AddBindingAt(cliente, 0);
        tiene.AddBindingAt("seat", 1);
        Vector v = new Vector();
        v.add(tiene);
        gestor.AddInstanciasPredicado(v);
        InstanciaTask compra = new InstanciaTask((Process) parser.GetProcess().elementAt(0));
        // Input positions 0 to 2 and output 0 match ComprarVehiculo's three inputs and one output.
        compra.AddInput(cliente, 0);
        compra.AddInput("seat", 1);
        compra.AddInput("autosur", 2);
        compra.AddOutput("factura1", 0);
        v = new Vector();
        v.add(compra);
        gestor.AddInstanciasProcesos(v);
        gestor.GenerarProblem(parser.GetName(), "p1");
        return gestor.GetProblem();
    }

    GestionPelraVio Cargar(String texto, String nombre) throws Exception {
        File f = File.createTempFile("problem", ".pddl");
        f.deleteOnExit();
        // getBytes uses the platform charset; the texts here are plain ASCII.
        Files.write(f.toPath(), texto.getBytes());
        GestionPelraVio gestor = new GestionPelraVio(parser);
        gestor.FijaVentanas(objetos, hechos, metas);
        assertEquals(nombre, gestor.CargarProblem(f.getPath()));
        return gestor;
    }

    @Test
    public void unProblemaEscritoSeCargaConObjetosHechosYTareas() throws Exception {
        GestionPelraVio gestor = Cargar(Escribir("juan"), "p1");
        assertEquals("juan", gestor.GetInstancia(0).GetNombre());
        assertEquals("Cliente", gestor.GetInstancia(0).GetClase());
        assertEquals("tiene", gestor.GetInstanciaPredicado(0).GetPredicate().GetName());
        assertEquals("seat", gestor.GetInstanciaPredicado(0).GetBindingAt(1));
        InstanciaTask tarea = gestor.GetInstanciaProceso(0);
        assertEquals("ComprarVehiculo", tarea.GetName());
        assertEquals("autosur", tarea.GetInputAt(2));
        assertEquals("factura1", tarea.GetOutputAt(0));
        gestor.GenerarProblem(parser.GetName(), "p1");
        // Round trip: the loaded gestor must regenerate exactly the text a fresh one wrote.
        assertEquals(Escribir("juan"), gestor.GetProblem());
        assertEquals("juan --- Cliente", Ventanas.Lista(objetos).getItem(0));
        // Fact and task rows put a space after each argument, unlike the object row.
        assertEquals("tiene juan seat ", Ventanas.Lista(hechos).getItem(0));
        assertEquals("ComprarVehiculo juan seat autosur factura1 ", Ventanas.Lista(metas).getItem(0));
    }

    @Test
    public void unaTareaDeProcesoDesconocidoNoSeCarga() throws Exception {
        // Renaming the task head to a process the parser does not know drops only that task; the
        // fact still loads.
        GestionPelraVio gestor = Cargar(Escribir("juan").replace("(ComprarVehiculo", "(VenderVehiculo"), "p1");
        assertEquals(0, gestor.GetInstanciasProcesos().size());
        assertEquals(1, gestor.GetInstanciasPredicado().size());
    }

    @Test
    public void losHuecosLibresNoSeEscribenYLaTareaSeVuelveACargar() throws Exception {
        // The free first slot is left out of both rows: the fact keeps only its second argument,
        // after a space, and the task keeps three arguments.
        String texto = "(define (problem p1) (:domain CompraVehiculos)\n(:objects\njuan - Cliente\n)\n(:init \n( tiene seat )\n)\n"
                + "(:tasks-goal\n:tasks(\n(ComprarVehiculo seat autosur factura1 )\n)\n)\n)\n";
        assertEquals(texto, Escribir(" "));
        GestionPelraVio gestor = Cargar(texto, "p1");
        // The shortened task still loads, though it has fewer arguments than its process has
        // parameters.
        assertEquals(1, gestor.GetInstanciasProcesos().size());
        gestor.GenerarProblem(parser.GetName(), "p1");
        assertEquals(texto, gestor.GetProblem());
        assertEquals("ComprarVehiculo seat autosur factura1 ", Ventanas.Lista(metas).getItem(0));
    }
}
