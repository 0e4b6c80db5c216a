package owls2siadex;

/**
 * An input or output of a process. The type is the name of the class in its parameterType slot,
 * "" when the parameter is untyped.
 */
public class Parameter{
    String nombre;
    String tipo;

    public Parameter(String nombre,String tipo){
	this.nombre=nombre;
	this.tipo=tipo;
    }

    public String GetName(){
	return nombre;
    }

    public String GetType(){
	return tipo;
    }
}
