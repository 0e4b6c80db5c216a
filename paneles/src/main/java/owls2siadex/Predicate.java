package owls2siadex;

/**
 * A predicate of the domain: one per slot of the knowledge base, with its number of arguments.
 */
public class Predicate{
    String nombre;
    int numArg;

    public Predicate(String nombre,int numArg){
	this.nombre=nombre;
	this.numArg=numArg;
    }

    public String GetName(){
	return nombre;
    }

    public int GetNumArg(){
	return numArg;
    }
}
