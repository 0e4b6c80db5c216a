package prirodex;

public class Main {
    public static void main(String[] args) {
        String dominio="";
        String problema="";
        String pathSiadex="/home/usuario/siadex/";
        Siadex siadex=new Siadex(pathSiadex);
        String resultado="";
        // Plans the fixed CompraVehiculos files and prints the plan.
        resultado=siadex.GetPlan();
        System.out.println(resultado);
    }
}
