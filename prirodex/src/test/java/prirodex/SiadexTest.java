/*
 * Runs Siadex.GetPriroDex and Main.main with the planner script from the stubs directory on the
 * CompraVehiculos example. The tests check the two plan steps, that a noisy planner does not hang
 * the call, that no planner gives an empty plan, and what main prints.
 */
package prirodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;

public class SiadexTest {
    static String Leer(String fichero) throws Exception {
        return new String(Files.readAllBytes(new File(fichero).toPath()));
    }

    /**
     * Creates the parent directories first, because Files.copy does not. It also overwrites any
     * earlier copy, so reruns work.
     */
    static void Copiar(String origen, File destino) throws Exception {
        destino.getParentFile().mkdirs();
        Files.copy(new File(origen).toPath(), destino.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * The tail every good plan ends with. Tests match only the end, so what comes before it may
     * vary.
     */
    static final String PASOS = "  <step n=\"1\">(ConsultarOferta autosur seat )</step>\n"
            + "  <step n=\"2\">(ComprarVehiculo juan seat autosur factura1 )</step>\n</plan>\n";

    @Test
    public void getPriroDexDevuelveElPlanDelProblema() throws Exception {
        File dir = Files.createTempDirectory("siadex").toFile();
        Copiar("../stubs/siadex", new File(dir, "siadex"));
        new File(dir, "siadex").setExecutable(true);
        // The directory is passed with a trailing slash, and the second argument is left empty.
        String plan = new Siadex(dir.getPath() + "/").GetPriroDex(Leer("CompraVehiculos/CompraV3.pddl"), "",
                "CompraVehiculos", Leer("CompraVehiculos/problem2.pddl"));
        assertTrue(plan, plan.startsWith("<?xml") && plan.endsWith(PASOS));
    }

    /** A planner that writes much to stdout and stderr before it plans, more than a pipe holds. */
    @Test(timeout = 20000)
    public void getPriroDexNoSeBloqueaConUnPlanificadorQueEscribeMucho() throws Exception {
        File dir = Files.createTempDirectory("siadex").toFile();
        Copiar("../stubs/siadex", new File(dir, "planificador"));
        File siadex = new File(dir, "siadex");
        // The planner is copied as planificador, and siadex becomes a wrapper that writes 200000
        // zero bytes to stdout, then to stderr, then execs it with the same arguments. If either
        // stream were left unread, the script would block and the timeout would fail the test.
        Files.write(siadex.toPath(), ("#!/bin/sh\nhead -c 200000 /dev/zero\nhead -c 200000 /dev/zero >&2\n"
                + "exec sh " + dir + "/planificador \"$@\"\n").getBytes());
        siadex.setExecutable(true);
        String plan = new Siadex(dir.getPath() + "/").GetPriroDex(Leer("CompraVehiculos/CompraV3.pddl"), "",
                "CompraVehiculos", Leer("CompraVehiculos/problem2.pddl"));
        assertTrue(plan, plan.endsWith(PASOS));
    }

    @Test
    public void sinPlanificadorElPlanQuedaVacio() throws Exception {
        File dir = Files.createTempDirectory("siadex").toFile();
        // An empty directory holds no siadex program, and the result is an empty string rather
        // than an exception.
        assertEquals("", new Siadex(dir.getPath() + "/").GetPriroDex("(define)", "", "x", "(define)"));
    }

    @Test
    public void mainImprimeLaOrdenYElPlanDelEjemplo() throws Exception {
        Copiar("../stubs/siadex", new File("/home/usuario/siadex/siadex"));
        new File("/home/usuario/siadex/siadex").setExecutable(true);
        Copiar("CompraVehiculos/CompraV3.pddl", new File("/home/usuario/CompraVehiculos/CompraV3.pddl"));
        Copiar("CompraVehiculos/problem2.pddl", new File("/home/usuario/CompraVehiculos/problem2.pddl"));
        // Main uses these fixed paths, so the inputs are copied there and any old plan.xml is
        // deleted, so a stale plan cannot pass the check.
        new File("/home/usuario/CompraVehiculos/plan.xml").delete();
        PrintStream consola = System.out;
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        System.setOut(new PrintStream(salida, true));
        try {
            Main.main(new String[0]);
        } finally {
            // Restored in finally, so later tests print to the console even if main throws.
            System.setOut(consola);
        }
        String texto = salida.toString();
        assertTrue(texto, texto.startsWith("/home/usuario/siadex/siadex -xml /home/usuario/CompraVehiculos/plan.xml "));
        // The command line comes first and the plan last, followed by one extra newline.
        assertTrue(texto, texto.endsWith(PASOS + "\n"));
    }
}
