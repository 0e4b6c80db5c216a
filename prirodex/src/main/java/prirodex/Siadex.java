package prirodex;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Runs the siadex executable under pathsiadex, which must end with a path separator because the
 * file name is appended directly.
 */
public class Siadex{
    String pathsiadex;
    public Siadex(String path){
        pathsiadex=path;
    }
    public String GetPlan() {
        // The command is split on spaces, so no path in it may contain spaces.
        String cmd = pathsiadex + "siadex" + " -xml " + "/home/usuario/CompraVehiculos/plan.xml" + "  " + "/home/usuario/CompraVehiculos/CompraV3.pddl" + " " + "/home/usuario/CompraVehiculos/problem2.pddl";
        System.out.println(cmd);
            try {
            Process p = new ProcessBuilder(cmd.split(" +")).redirectErrorStream(true).start();
            while(p.getInputStream().read()!=-1);//lee y descarta los mensajes, para que el planificador no se bloquee
            p.waitFor();
            // The planner writes the plan to plan.xml, which is read back as the result.
            return LeerPlan(new File("/home/usuario/CompraVehiculos/plan.xml"));
            }catch(Exception e) {
            System.out.println(e);
            }
      return "";
    }

    public String GetPriroDex(String dominio,String dominiopython,String name,String problema){
        try {
            //Escribo el dominio en un archivo
            File dom= File.createTempFile("domain", ".pddl");
            FileOutputStream salida = new FileOutputStream(dom);
            DataOutputStream sal = new DataOutputStream (salida);
            sal.writeBytes(dominio);
            sal.close();             
            //Escribo el python en un archivo
            File dir_siadex = new File(pathsiadex);
            // Unlike the PDDL files, this one goes in the siadex directory; its name is funciones,
            // then name, then random digits.
            File dompyt= File.createTempFile("funciones"+name, ".py", dir_siadex);
            salida = new FileOutputStream(dompyt);
            DataOutputStream sal_py = new DataOutputStream (salida);
            sal_py.writeBytes(dominiopython);
            sal_py.close();
            //Escribo el problema en un archivo
            File probl= File.createTempFile("problem", ".pddl");        
            salida = new FileOutputStream(probl);
            sal = new DataOutputStream (salida);
            sal.writeBytes(problema);
            sal.close();
            //Creo el archivo vacio a donde se guardara el plan
            File plan=File.createTempFile("resultado", ".xml");
            //Ejecuto Siadex
            // The planner writes its XML into the empty plan file, which is passed by absolute
            // path.
            String cmd = pathsiadex + "siadex" + " -xml " + plan.getAbsolutePath() + "  " + dom.getAbsolutePath() + " " + probl.getAbsolutePath();
            System.out.println(cmd);
                Process p = new ProcessBuilder(cmd.split(" +")).redirectErrorStream(true).start();
                while(p.getInputStream().read()!=-1);//lee y descarta los mensajes, para que el planificador no se bloquee
                p.waitFor();
            //Leo el plan del archivo y borro los temporales
                String resultado=LeerPlan(plan);
                dom.delete(); dompyt.delete(); probl.delete(); plan.delete();
                return resultado;

        }catch(Exception exc){
            // Any failure, including a failed launch, returns an empty string, the same as an
            // empty plan.
            System.out.println("Excepcion: "+exc);
            return "";
        }
    }

    /**
     * Reads back the XML plan that the planner wrote.
     */
    String LeerPlan(File plan) throws java.io.IOException {
                String resultado="";
                FileInputStream entrada = new FileInputStream(plan);
                DataInputStream entr= new DataInputStream (entrada);
                byte[]b =new byte[1024];
                int leidos=0;
                do{
                   leidos= entr.read(b);
                   for (int i=0; i<leidos; i++){
                       resultado=resultado+(char)b[i];
                    }
                }while(leidos==1024);
                entr.close();
                return resultado;
    }
}
