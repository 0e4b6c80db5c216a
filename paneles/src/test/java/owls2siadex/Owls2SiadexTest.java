/*
 * Checks what Owls2Siadex reads from the example project. It covers the atomic processes, with
 * parameter names in slot order and their types. It also covers which slots and classes become
 * predicates and types, and the whole domain text.
 */
package owls2siadex;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Vector;

import org.junit.Test;

import paneles.Ventanas;

public class Owls2SiadexTest {
    Owls2Siadex parser = new Owls2Siadex("CompraVehiculos", Ventanas.Ejemplo());

    @Test
    public void leeLosProcesosConSusParametrosEnOrdenYSusTipos() {
        Vector procesos = parser.GetProcess();
        // The test relies on the knowledge base listing ComprarVehiculo as the first instance.
        assertEquals(2, procesos.size());
        Process compra = (Process) procesos.elementAt(0);
        assertEquals("ComprarVehiculo", compra.GetName());
        assertEquals(Arrays.asList("comprador", "coche", "vendedor"), compra.GetInput());
        assertEquals("factura", compra.GetOutput(0));
        assertEquals("Cliente", parser.GetInput("comprador").GetType());
        // An output with no class in parameterType gets the empty type, which Declarar writes as a
        // bare variable.
        assertEquals("", parser.GetOutput("factura").GetType());
        assertEquals("Vehiculo", parser.GetOutput("oferta").GetType());
    }

    @Test
    public void losSlotsYClasesDeOwlsNoSonPredicadosNiTipos() {
        HashSet predicados = new HashSet();
        for (Object p : parser.GetPredicates()) {
            predicados.add(((Predicate) p).GetName());
            assertEquals(2, ((Predicate) p).GetNumArg());
        }
        // hasInput, hasOutput and parameterType are left out, and each kept slot has two
        // arguments.
        assertEquals(new HashSet(Arrays.asList("tiene", "vende")), predicados);
        HashSet tipos = new HashSet();
        for (Object t : parser.GetTypes()) tipos.add(((Type) t).GetClass());
        assertEquals(new HashSet(Arrays.asList("Cliente", "Vehiculo", "Concesionario")), tipos);
    }

    /** prirodex's example domain is this text, so it stands for the whole layout. */
    @Test
    public void elDominioEsElDelEjemploDePrirodex() throws Exception {
        // The relative path holds only when the test runs from the module directory.
        String esperado = new String(Files.readAllBytes(new File("../prirodex/CompraVehiculos/CompraV3.pddl").toPath()));
        assertEquals(esperado, parser.GetDomain());
    }
}
