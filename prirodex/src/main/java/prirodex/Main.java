package prirodex;

public class Main {
    public static void main(String[] args) {
        String pathSiadex="/home/usuario/siadex/";
        Siadex siadex=new Siadex(pathSiadex);
        // Plans the fixed CompraVehiculos files and prints the plan.
        String resultado=siadex.GetPlan();
        System.out.println(resultado);
    }
}
